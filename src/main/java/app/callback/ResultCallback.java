/*
 * Callback that reports success with a code, a JSON object and a message, an error with a code and
 * a message, or a finish.
 */
package app.callback;

import org.json.JSONObject;

public interface ResultCallback {

    void onSuccess(int code, JSONObject resultObject, String msg);

    void onError(int code, String msg);

    void onFinish();
}
