/*
 * Callback that receives a current count and a sum as two ints.
 */
package app.callback;

public interface PairProgressListener {
    void onProgress(int current, int sum);
}
