/*
 * Starts StubServer once for the class and resets the app session before each test, then sends
 * user-exists queries through the HttpConnector singleton and waits for the listener. exists
 * clears the previous outcome, sends the request's key and entity as post data, requires no error
 * and ret_code 0, and returns is_exist; the test expects 1 for an account just added to the server
 * and 0 for an unknown number.
 */
package norvidor.protocal;

import android.os.Looper;

import com.android.volley.VolleyError;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuQueryUserExistsRequest;
import norvidor.protocal.user.request.entity.JbuQueryUserExistsEntity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The Volley action plumbing that every screen's request goes through, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HttpConnectorTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @org.junit.Before
    public void appStart() throws Exception {
        com.norvidor.xingye.AppSession.processStarts();
    }

    /**
     * One-element arrays so the anonymous listener can store into them; each exists call clears
     * both first, so an earlier outcome cannot end the wait.
     */
    private final BaseHttpResult[] result = new BaseHttpResult[1];
    private final VolleyError[] error = new VolleyError[1];

    private void send(norvidor.protocal.base.BaseHttpRequest request, JSONObject body) throws Exception {
        HttpConnector.getInstance(RuntimeEnvironment.getApplication()).addRequest(request, body, new HttpConnector.DataResponseListener() {
            @Override
            public void onError(VolleyError e) { error[0] = e; }

            @Override
            public void onResponse(BaseHttpResult r) { result[0] = r; }
        });
        // Polls at most 200 times, each 50 ms of real sleep plus 50 ms of looper time; on timeout
        // both stay null, and exists then fails at assertNotNull.
        for (int i = 0; i < 200 && result[0] == null && error[0] == null; i++) {
            // Sleeping gives the request threads real time; idleFor then runs whatever they posted
            // to the main looper.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private int exists(String userName) throws Exception {
        result[0] = null;
        error[0] = null;
        JbuQueryUserExistsRequest request = new JbuQueryUserExistsRequest();
        JbuQueryUserExistsEntity entity = new JbuQueryUserExistsEntity();
        entity.user_name = userName;
        entity.user_kind = 11;
        send(request, new PostDataCreator<JbuQueryUserExistsEntity>().getPostData(request.getKey(), entity));
        assertNull(error[0]);
        assertNotNull(result[0]);
        assertEquals(0, ((JbuQueryUserExistsRequest.Result) result[0]).ret_code);
        return ((JbuQueryUserExistsRequest.Result) result[0]).is_exist;
    }

    @Test
    public void actionRequestIsAnsweredFromTheServersAccounts() throws Exception {
        StubServer.get().addAccount("13800000001", "secret123", "13800000001", "张三");
        assertEquals(1, exists("13800000001"));
        assertEquals(0, exists("13899999999"));
    }
}
