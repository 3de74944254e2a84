/*
 * Robolectric tests that log a user in against a local stub server, then drive pushes, in-app
 * links and web page script calls and check which screen each one starts. logInToMain registers an
 * account and builds the main screen from the intent that login returns. webPage opens a web
 * screen from that main screen, and pageLoads hands a url to the web view's client as page
 * navigation would. The stub server starts once per class, and Koin is stopped after each test.
 */
package com.norvidor.doctor.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.dialog.NotifyMessageDialog;
import com.norvidor.doctor.activity.home.CommonWebActivity;
import com.norvidor.doctor.activity.home.MainBloodPressureActivity;
import com.norvidor.libraryrtc.mvp.ui.activity.WaitingActivity;
import com.norvidor.xingye.AppSession;
import com.norvidor.xingye.R;
import com.norvidor.xingye.activity.XyMainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

import stubserver.StubServer;

import static com.norvidor.xingye.AppSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pushes and links that reach the app while a user is logged in, and the app's links inside its web pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushAndLinkTest {

    /**
     * Runs once per class, so all tests share one server's accounts and stored content; each test
     * therefore logs in with its own phone number.
     */
    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @After
    public void processEnds() {
        // Koin's global context outlives a single test. Stopping it lets the next test's
        // application start Koin again instead of hitting an already-started context.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** Logs in through the login screen and opens the main screen it starts. */
    private static XyMainActivity logInToMain(String user) throws Exception {
        // The account is added on the stub before logIn, so the login screen finds it on the
        // server.
        StubServer.get().addAccount(user, "secret123", user, "王五");
        Intent main = AppSession.logIn(user, "secret123");
        // Checks that the login intent targets the main screen before that activity is built from
        // it, so a wrong landing screen fails here rather than in a later assertion.
        assertEquals(XyMainActivity.class.getName(), main.getComponent().getClassName());
        XyMainActivity m = Robolectric.buildActivity(XyMainActivity.class, main).setup().get();
        settle();
        return m;
    }

    /** A web page of the app as a menu item opens it. */
    private static CommonWebActivity webPage(XyMainActivity main, String url) throws Exception {
        ActivityUtils.goToWebpage(main, url);
        // goToWebpage only records a started intent on the main screen. The web screen is then
        // built from that recorded intent, so it receives the same url extra.
        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        return web;
    }

    /** What the page's script does when it loads a url: the web view asks its client first. */
    private static boolean pageLoads(CommonWebActivity web, String url) {
        WebView view = web.findViewById(R.id.web_view);
        // Returns true when the client takes the url over itself instead of letting the web view
        // navigate to it. The app-link assertions depend on that result.
        return shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
    }

    @Test
    public void pushesAndLinksWhileLoggedInOpenTheirPageWithoutTheSplash() throws Exception {
        // Only the logged-in state matters in this test; the main screen returned here is not used
        // again.
        logInToMain("13811150001");
        Application app = RuntimeEnvironment.getApplication();

        Intent push = new Intent(app, NotifyActivity.class).putExtra(NotifyActivity.EXTRA_CUSTOM_CONTENT,
                "{\"type\":\"url\",\"value\":\"https://m.health.example/views/notice.jsp\"}");
        // A push of type url opens the common web screen directly, with the push value as its
        // web_url extra.
        NotifyActivity notify = Robolectric.buildActivity(NotifyActivity.class, push).setup().get();
        Intent page = shadowOf(notify).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://m.health.example/views/notice.jsp", page.getStringExtra("web_url"));

        // The target url is encoded so that its own ?x=1 stays part of dstUrl rather than becoming
        // a second parameter of the link. WebBridgeActivity receives the link as the data of an
        // ACTION_VIEW intent.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(ActivityUtils.LOCAL_LINK_SCHEME + "/webPage?dstUrl="
                + URLEncoder.encode("https://m.health.example/views/a.jsp?x=1", "UTF-8"))).setClass(app, WebBridgeActivity.class);
        WebBridgeActivity bridge = Robolectric.buildActivity(WebBridgeActivity.class, link).setup().get();
        Intent linked = shadowOf(bridge).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), linked.getComponent().getClassName());
        // The url arrives decoded and intact, with its query included.
        assertEquals("https://m.health.example/views/a.jsp?x=1", linked.getStringExtra("web_url"));

        // a push of type app hands its link on and closes, without a message dialog
        Intent appPush = new Intent(app, NotifyActivity.class).putExtra(NotifyActivity.EXTRA_CUSTOM_CONTENT,
                "{\"type\":\"app\",\"value\":\"" + ActivityUtils.LOCAL_LINK_SCHEME + "/xygl\"}");
        NotifyActivity handedOn = Robolectric.buildActivity(NotifyActivity.class, appPush).setup().get();
        Intent view = shadowOf(handedOn).getNextStartedActivity();
        // The push value is passed on unchanged as the data string of an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(ActivityUtils.LOCAL_LINK_SCHEME + "/xygl", view.getDataString());
        assertTrue(handedOn.isFinishing());
        // Only the dialog's type is checked, so having no dialog at all also passes.
        assertFalse(ShadowDialog.getLatestDialog() instanceof NotifyMessageDialog);
    }

    @Test
    public void appLinkClickedInsideAWebPageOpensTheLocalScreen() throws Exception {
        XyMainActivity main = logInToMain("13811150002");
        CommonWebActivity web = webPage(main, "https://m.health.example/views/hm/index.jsp");

        // For the local-scheme /xygl link, the client consumes the url and starts the blood
        // pressure screen rather than loading the page.
        assertTrue(pageLoads(web, ActivityUtils.LOCAL_LINK_SCHEME + "/xygl"));
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(MainBloodPressureActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void authorizationImageThePageSendsIsKeptThoughNoAuthorizationWasStored() throws Exception {
        XyMainActivity main = logInToMain("13811150004");
        CommonWebActivity web = webPage(main, "https://m.claims.example/views/xingye/familyAuth.jsp");
        // The handler class is registered under the name bridge, which is the host in the call url
        // below. The port, 1 here, is the callback id, as the onFinish reply in the signature test
        // shows for 7.
        com.norvidor.doctor.jsbridge.JSBridge.register("bridge", com.norvidor.doctor.jsbridge.BridgeImpl.class);
        com.norvidor.doctor.jsbridge.JSBridge.callJava(web, web.findViewById(R.id.web_view),
                "JSBridge://bridge:1/updatePowerOfAttorney?{\"powerOfAttorneyImgUrlKey\":\"https://files.example/auth.png\"}");
        // Reading with an empty default means a missing key fails the contains check instead of
        // returning null.
        assertTrue(norvidor.PreferenceUtils.getString(web, "power_of_attorney_data", "").contains("https://files.example/auth.png"));
        // After it stores the authorization, the web screen finishes.
        assertTrue(web.isFinishing());
    }

    @Test
    public void videoRoomTheWebPageEntersOpensTheWaitingScreen() throws Exception {
        XyMainActivity main = logInToMain("13811150003");
        // The audio, camera and storage permissions are granted before the page call, so entering
        // the room is not held up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // the room the doctor opened for this consultation
        JsonObject room = new JsonObject();
        room.addProperty("room_id", "R70001");
        room.addProperty("type", 1);
        room.addProperty("state", 1);
        room.addProperty("beat", System.currentTimeMillis());
        // The room is stored in the stub's rtc_rooms content before the page opens, so it already
        // exists when the page asks to enter R70001.
        StubServer.get().store().content("rtc_rooms").add(room);
        CommonWebActivity web = webPage(main, "https://m.health.example/views/hm/hm-renew.jsp");

        JSONObject call = new JSONObject();
        call.put("handlerName", "enterRTCVideoRoom");
        call.put("data", new JSONObject().put("roomID", "R70001").put("rtcToken", "page-token").toString());
        assertTrue(pageLoads(web, "yy://return/_fetchQueue/" + URLEncoder.encode(new JSONArray().put(call).toString(), "UTF-8")));
        settle();

        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(WaitingActivity.class.getName(), next.getComponent().getClassName());
    }
}
