/*
 * Covers sleep monitoring and oximeter measuring with Robolectric against the stub server's health
 * lists. Sleep sessions are simulated by pushing a PhoneAlgorithmOut result to the callbacks
 * registered in AppManager's private map, which is reached by reflection. The oximeter is
 * simulated with a granted permission set, an LE scan result and an SpO2 callback, after which the
 * looper is advanced past the 30-second measurement. The result screen's stored record, grade and
 * remark commit are then checked against the store. Each test signs in its own user, and counts
 * are compared with values read beforehand because the store is shared.
 */
package com.norvidor.doctor.activity.home;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.medica.xiangshui.jni.phone.PhoneAlgorithmOut;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.personal.HealthMonitorActivity;
import com.norvidor.doctor.bluetooth.device.nox.BaseCallback;
import com.norvidor.doctor.bluetooth.device.nox.bean.CallbackData;
import com.norvidor.doctor.bluetooth.device.nox.manager.AppManager;
import com.norvidor.doctor.bluetooth.device.oximeter.FingerOximeterCallback;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.view.chart.BarChartView;
import com.norvidor.doctor.view.draw.DrawThreadNW;
import com.norvidor.xingye.AppSession;
import com.norvidor.xingye.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.norvidor.xingye.AppSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sleep monitoring (睡眠监测) and oximeter measuring (血氧监测) with its result screen, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SleepAndOximeterTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @After
    public void processEnds() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Each health kind lives in the store under the key "health:" followed by the kind, for
     * example "health:Sleeps" or "health:Oxygen".
     */
    private static List<JsonObject> stored(String kind) {
        return StubServer.get().store().content("health:" + kind);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The phone-side sleep collection ends: its result goes to the callbacks registered with AppManager, as the manager delivers it. */
    @SuppressWarnings("unchecked")
    private static void sessionEnds(int monitor, int deep, int light, int wake, int trans) throws Exception {
        PhoneAlgorithmOut out = new PhoneAlgorithmOut();
        out.monitormins = monitor;
        // deepmins is a short field, so the int argument is narrowed.
        out.deepmins = (short) deep;
        out.lightmins = light;
        out.wakemins = wake;
        out.transmins = trans;
        // mCallbacks is private, so it is read by reflection from the AppManager singleton; its
        // keys are the registered callbacks.
        Field f = AppManager.class.getDeclaredField("mCallbacks");
        f.setAccessible(true);
        Map<BaseCallback, String> callbacks = (Map<BaseCallback, String>) f.get(AppManager.getInstance(RuntimeEnvironment.getApplication()));
        // The keys are copied first, so that a callback which unregisters while being called does
        // not alter the map during the loop. Every callback receives the same CallbackData, marked
        // successful and carrying the result.
        for (BaseCallback cb : new ArrayList<>(callbacks.keySet())) cb.onDataCallback(new CallbackData(10012, true, out));
        // settle() lets any upload the callbacks start reach the store before the caller checks
        // it.
        settle();
    }

    @Test
    public void sleepSessionIsStoredAndChartedButAShortOneIsDroppedAndAidSettingsNeedTheLight() throws Exception {
        AppSession.newUserLoggedIn("13800000181", "secret181", "冯二");
        SleepLightActivity light = Robolectric.buildActivity(SleepLightActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SleepLightActivity.class)).setup().get();
        settle();
        int before = stored("Sleeps").size();
        light.findViewById(R.id.ll_sleep_help).performClick();   // the aid settings need a connected light
        // With no light connected, the aid settings row gives this toast and opens nothing.
        assertEquals("请先连接设备", ShadowToast.getTextOfLatestToast());

        // An 8-minute session is below the 10-minute floor in the toast, so nothing is stored and
        // the size stays at before.
        sessionEnds(8, 2, 5, 1, 0);
        assertEquals("无法监测少于 10 分钟的数据", ShadowToast.getTextOfLatestToast());
        assertEquals(before, stored("Sleeps").size());

        // A 480-minute session is long enough to be kept, adding exactly one Sleeps record.
        sessionEnds(480, 120, 300, 10, 20);
        assertEquals(before + 1, stored("Sleeps").size());
        JsonObject night = stored("Sleeps").get(stored("Sleeps").size() - 1);
        assertEquals(120, night.get("deep_sleep").getAsInt());
        // Deep sleep is stored as passed (120), while light sleep is checked as 330, not the 300
        // given as lightmins.
        assertEquals(330, night.get("light_sleep").getAsInt());

        Intent records = HealthMonitorActivity.getLauncherIntent(RuntimeEnvironment.getApplication(),
                FcFamilyListHelper.getInstance().getMySelf(), 3);
        HealthMonitorActivity m = Robolectric.buildActivity(HealthMonitorActivity.class, records).setup().get();
        settle();
        // The single night this user has stored gives the bar chart one x-axis label.
        assertEquals(1, ((BarChartView) m.findViewById(R.id.sleep_barchart)).getAxisXTickLabelCount());
    }

    @Test
    public void oximeterFirstOpensTheGuideThenItsReadingIsStoredGradedShownAndRemarked() throws Exception {
        AppSession.newUserLoggedIn("13800000182", "secret182", "陈三");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // With no oximeter reading kept for this user, the route opens the device guide first.
        ActivityUtils.goToActivity("血氧监测", home);   // first use: the device guide, whose start button opens the measuring screen
        Intent guide = shadowOf(home).getNextStartedActivity();
        assertEquals(BTDeviceGuideActivity.class.getName(), guide.getComponent().getClassName());
        BTDeviceGuideActivity g = Robolectric.buildActivity(BTDeviceGuideActivity.class, guide).setup().get();
        g.findViewById(R.id.view_start_measure).performClick();
        Intent measure = shadowOf(g).getNextStartedActivity();
        assertEquals(MeasureOximeterActivity.class.getName(), measure.getComponent().getClassName());

        // the phone has Bluetooth LE, switched on, and the user allows its use; closing the screen's guide starts the search
        Application app = RuntimeEnvironment.getApplication();
        // The permissions, the LE feature and an enabled adapter must all be set before the
        // measuring screen is built, because its search depends on them.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MeasureOximeterActivity m = Robolectric.buildActivity(MeasureOximeterActivity.class, measure).setup().get();
        settle();
        // The progress ring is drawn into an offscreen 100x100 bitmap.
        m.findViewById(R.id.num_porgress).draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));   // its progress ring draws
        // The latest dialog is the screen's own guide, and it must be dismissed before the scan
        // result below arrives.
        ShadowDialog.getLatestDialog().dismiss();
        settle();
        // the oximeter is found; the maker's SDK then reports its reading through the callback the screen builds for it
        // (on its handler and wave view), as the device's data would
        BluetoothDevice oximeter = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(oximeter).setName("PC-60F");
        // The scan callback receives the PC-60F device with RSSI -50 and an empty scan record.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).getSingleLeScanCallback().onLeScan(oximeter, -50, new byte[0]);
        settle();
        DrawThreadNW wave = m.findViewById(R.id.draw_thread_nw);
        // 93 is the SpO2 and 78 the pulse rate, the two values the result checks below read back
        // from the store.
        new FingerOximeterCallback(wave.getmHandler(), wave).OnGetSpO2Param(93, 78, 2.5f, true);
        // Advancing the main looper 31 seconds, one second past the 30-second measurement, lets
        // the timed finish start the result screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));   // the measurement's 30 s
        Intent result = shadowOf(m).getNextStartedActivity();
        assertEquals(MeasureOximeterResultActivity.class.getName(), result.getComponent().getClassName());
        MeasureOximeterResultActivity a = Robolectric.buildActivity(MeasureOximeterResultActivity.class, result).setup().get();
        settle();

        JsonObject kept = stored("Oxygen").get(stored("Oxygen").size() - 1);
        assertEquals(93, kept.get("spo2").getAsInt());
        assertEquals(78, kept.get("pr").getAsInt());
        // SpO2 93 is stored with risk grade 1, and the result screen shows it as 偏低.
        assertEquals(1, kept.get("risk_grade").getAsInt());
        assertEquals("93%", text(a, R.id.tv_spo2));
        assertEquals("偏低", text(a, R.id.text_state));
        // The description shown is exactly the evaluation_result text the server stored.
        assertEquals(kept.get("evaluation_result").getAsString(), text(a, R.id.text_description));

        ((TextView) a.findViewById(R.id.remark_edit)).setText("  ");
        a.findViewById(norvidor.protocal.R.id.btn_commit).performClick();
        // No settle() is needed: a remark of only spaces is refused on the spot and the screen
        // stays open.
        assertEquals("备注不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        ((TextView) a.findViewById(R.id.remark_edit)).setText("爬楼后测量");
        a.findViewById(norvidor.protocal.R.id.btn_commit).performClick();
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The remark is written onto the newest Oxygen record, the one stored for this
        // measurement.
        assertEquals("爬楼后测量", stored("Oxygen").get(stored("Oxygen").size() - 1).get("remark").getAsString());
        assertTrue(a.isFinishing());

        // Now that a reading is kept, the same route skips the guide.
        ActivityUtils.goToActivity("血氧监测", home);   // once a reading is kept: straight to measuring
        assertEquals(MeasureOximeterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
