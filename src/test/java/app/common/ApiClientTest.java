/*
 * Runs an HttpServer on a loopback port, points ApiClient at it through the pigeon.baseUrl system
 * property, and records every ResultCallback call and every ValueHolder event in order. Each test
 * sets the canned reply, calls postJson or postJsonDirect, and waits in await for the finish
 * callback. It then checks the recorded strings, the body the server received and the stored
 * token. The https URLs passed in reach this server only through that property.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.callback.ResultCallback;
import app.model.ValueHolder;
import app.util.SpUtil;
import xix.exact.pigeon.App;
import xix.exact.pigeon.R;

/** ApiClient's answer handling against a local HTTP server that answers what each test sets. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private HttpServer server;
    /**
     * Volatile because the test thread sets reply and the server's handler thread reads it, while
     * lastBody is written by the handler and read by the test.
     */
    private volatile String reply;
    private volatile String lastBody;
    /**
     * Each callback appends one line, such as "success 10000 {...}", "error 1000 msg" or "finish",
     * and the tests compare against these strings.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<ValueHolder> events = new ArrayList<>();

    private final ResultCallback callback = new ResultCallback() {
        @Override public void onSuccess(int code, JSONObject resultObject, String msg) { calls.add("success " + code + " " + resultObject); }
        @Override public void onError(int code, String msg) { calls.add("error " + code + " " + msg); }
        @Override public void onFinish() { calls.add("finish"); }
    };

    @Subscribe
    public void onEvent(ValueHolder v) {
        events.add(v);
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free port, which is read back below to build the base URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            // Keeps the request body so tests can check what was sent, such as the token.
            lastBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        });
        server.start();
        System.setProperty("pigeon.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort());
        // The success test expects this token in the request body, and the log-out test expects it
        // to be cleared.
        SpUtil.put("token", "t-1");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop(0);
        System.clearProperty("pigeon.baseUrl");
    }

    private void await() {
        // Pumps the Robolectric main looper, where the callbacks arrive, until onFinish is
        // recorded. 250 rounds of 20 ms allow about five seconds before the assertion fails and
        // lists the calls so far.
        for (int i = 0; i < 250 && !calls.contains("finish"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue("no answer: " + calls, calls.contains("finish"));
    }

    @Test
    public void successPassesEnvelopeOrDataAndSendsToken() throws Exception {
        reply = "{\"code\":10000,\"message\":\"ok\",\"data\":{\"n\":1}}";
        // postJson hands the whole envelope to onSuccess, while postJsonDirect below hands over
        // only its data object.
        ApiClient.postJson(null, "https://api.example/user/getUserInfo", new JSONObject(), callback);
        await();
        assertEquals("t-1", new JSONObject(lastBody).getString("token"));
        assertEquals("success 10000 {\"code\":10000,\"message\":\"ok\",\"data\":{\"n\":1}}", calls.get(0));
        calls.clear();
        ApiClient.postJsonDirect(null, "https://api.example/user/getUserInfo", new JSONObject(), callback);
        await();
        assertEquals("success 10000 {\"n\":1}", calls.get(0));
        assertEquals("finish", calls.get(1));
    }

    @Test
    public void successWithoutDataIsAnErrorOnlyForDataCallers() {
        reply = "{\"code\":10000,\"message\":\"ok\"}";
        ApiClient.postJsonDirect(null, "https://api.example/user/editUserInfo", new JSONObject(), callback);
        await();
        // With no data field, the direct caller gets onError with code 1000, while postJson still
        // succeeds because it passes on the envelope.
        assertTrue(calls.get(0), calls.get(0).startsWith("error 1000 "));
        calls.clear();
        ApiClient.postJson(null, "https://api.example/user/editUserInfo", new JSONObject(), callback);
        await();
        assertTrue(calls.get(0), calls.get(0).startsWith("success 10000"));
    }

    @Test
    public void bodyThatIsNotAnEnvelopeGoesToOnError() {
        // A body that is not JSON also maps to error code 1000.
        reply = "<html>502 Bad Gateway</html>";
        ApiClient.postJson(null, "https://api.example/user/getUserInfo", new JSONObject(), callback);
        await();
        assertTrue(calls.get(0), calls.get(0).startsWith("error 1000 "));
    }

    @Test
    public void otherCodeGoesToOnErrorWithServerMessage() {
        reply = "{\"code\":10001,\"message\":\"bad code\"}";
        ApiClient.postJsonDirect(null, "https://api.example/user/login", new JSONObject(), callback);
        await();
        assertEquals("error 10001 bad code", calls.get(0));
        // A plain error code leaves the token in place and posts no event, unlike code 10002 in
        // the next test.
        assertEquals("t-1", SpUtil.getString("token"));
        assertTrue(events.isEmpty());
    }

    @Test
    public void loggedOutRemovesTokenAndPostsEvent() {
        reply = "{\"code\":10002,\"message\":\"logged out\"}";
        ApiClient.postJson(null, "https://api.example/user/getUserInfo", new JSONObject(), callback);
        await();
        assertEquals("error 10002 logged out", calls.get(0));
        // Code 10002 clears the token to an empty string and posts one ValueHolder with value 0.
        assertEquals("", SpUtil.getString("token"));
        assertEquals(1, events.size());
        assertEquals(0, events.get(0).getValue());
    }

    @Test
    public void failedTransportReportsLoginError() {
        // With the server stopped, the request fails in transport: the callback gets code -1 with
        // the app's login_error text. The handler never runs, so lastBody stays null.
        server.stop(0);
        ApiClient.postJsonDirect(null, "https://api.example/user/getUserInfo", new JSONObject(), callback);
        await();
        assertEquals("error -1 " + App.getInstance().getString(R.string.login_error), calls.get(0));
        assertNull(lastBody);
    }
}
