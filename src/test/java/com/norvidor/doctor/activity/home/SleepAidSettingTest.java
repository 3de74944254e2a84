/*
 * Pairs a sleep light by simulating a Bluetooth LE scan result and a GATT connection, then opens
 * the 助眠设置 screen twice to check that the chosen auto-off time is saved and shown again. Every
 * return to the aid settings goes through the sleep screen's row, which only opens them for a
 * connected light. Saving an untouched setting is checked against the scene JSON kept in
 * preferences under nox_sleep_scene.
 */
package com.norvidor.doctor.activity.home;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norvidor.doctor.bluetooth.device.nox.bean.SleepSceneConfig;
import com.norvidor.doctor.bluetooth.device.nox.interfaces.INoxManager;
import com.norvidor.xingye.AppSession;
import com.welveto.utils.GsonHelper;
import com.norvidor.xingye.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import norvidor.PreferenceUtils;
import stubserver.StubServer;

import static com.norvidor.xingye.AppSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sleep light's aid settings (助眠设置): the chosen auto-off time is kept and shown when the screen opens again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SleepAidSettingTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @After
    public void processEnds() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** The aid settings as the sleep screen's 助眠设置 row opens them. */
    private static SleepAidSettingActivity openAidSettings(SleepLightActivity light) {
        // Tapping the row only starts the aid settings when a light is connected; without one,
        // SleepAndOximeterTest shows that the tap gives a "请先连接设备" toast instead.
        light.findViewById(R.id.ll_sleep_help).performClick();
        Intent next = shadowOf(light).getNextStartedActivity();
        assertEquals(SleepAidSettingActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SleepAidSettingActivity.class, next).setup().get();
    }

    @Test
    public void chosenAutoOffTimeIsSavedAndShownAgain() throws Exception {
        AppSession.newUserLoggedIn("13800000193", "secret193", "冯二");
        Context app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // The adapter is switched on before the sleep screen is built, so the search it starts can
        // scan.
        shadowOf(adapter).setEnabled(true);
        SleepLightActivity light = Robolectric.buildActivity(SleepLightActivity.class,
                new Intent(app, SleepLightActivity.class)).setup().get();
        // the light is paired through the add-device search: the scan finds it, the user taps it and it connects
        light.findViewById(R.id.rl_sl_add).performClick();
        SearchSleepDeviceActivity search = Robolectric.buildActivity(SearchSleepDeviceActivity.class,
                shadowOf(light).getNextStartedActivity()).setup().get();
        // settle() lets the search screen start its LE scan before the scan callback is read.
        settle();
        BluetoothDevice nox = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(nox).setName("NOX2B-01");
        // The one LE scan callback the search registered is called directly, with RSSI -50 and an
        // empty scan record, as if the scan had found the device.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(nox, -50, new byte[0]);
        ((ListView) search.findViewById(R.id.rv_sl_device_list)).performItemClick(null, 0, 0);
        // Status 0 is GATT_SUCCESS; together with STATE_CONNECTED it completes the pairing the aid
        // settings row checks for.
        shadowOf(nox).simulateGattConnectionChange(0, BluetoothProfile.STATE_CONNECTED);
        settle();

        SleepAidSettingActivity aid = openAidSettings(light);
        // On first opening, with nothing saved yet, the 15-minute option is the one selected.
        assertTrue("15 minutes first", ((RadioButton) aid.findViewById(R.id.rb_15)).isChecked());
        aid.findViewById(R.id.rb_45).performClick();
        // The title bar's right button saves the choice; no settle() is needed before reopening.
        aid.findViewById(R.id.rl_sl_right).performClick();

        // A fresh screen built from a new click reads the saved time back, not the earlier
        // screen's state.
        SleepAidSettingActivity again = openAidSettings(light);
        assertTrue(((RadioButton) again.findViewById(R.id.rb_45)).isChecked());
        assertFalse(((RadioButton) again.findViewById(R.id.rb_15)).isChecked());
        assertEquals("灯光将在你入睡 45 分钟后自动关闭", ((TextView) again.findViewById(R.id.tv_tips)).getText().toString());

        // saved again untouched, the light keeps the mode and brightness it was stored with
        again.findViewById(R.id.rl_sl_right).performClick();
        // The saved scene is read back from preferences as JSON and parsed with GsonHelper.
        SleepSceneConfig kept = GsonHelper.stringToBean(PreferenceUtils.getString(app, "nox_sleep_scene", ""), SleepSceneConfig.class);
        assertEquals(INoxManager.SleepAidCtrlMode.SLEEPAID, kept.light.ctrlMode);
        // Saving again leaves the mode and brightness as they were stored, so 70 is expected.
        assertEquals(70, kept.light.brightness);
    }
}
