/*
 * Tests NorviDorService, the service the app starts when a user signs in, as AppSession runs it.
 * started settles first, so the launch's deferred work and the started services run, then returns
 * the running instance. The location test seeds a city in the server's list, hands the service's
 * listener a fix and reads the city id and name it saves in preferences. The push test taps
 * NotifyActivity with the message id in its custom content and checks the store marks that message
 * read. The step test installs a step-counter sensor, stores a step record whose boot time differs
 * from the device's by 10 s, and feeds one sensor event to check the day's count keeps its
 * history.
 */
package com.norvidor.doctor.service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;

import com.baidu.location.BDLocation;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvidor.doctor.activity.NotifyActivity;
import com.norvidor.xingye.AppSession;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import norvidor.PreferenceUtils;
import norvidor.protocal.JsonBuilder;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The app's background service: the city of a location fix, the read state of a clicked push, and the day's step count. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NorviDorServiceTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @After
    public void processEnds() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** The service as the app started it at its launch, past its deferred set-up. */
    private static NorviDorService started() throws Exception {
        // Settling runs the services the app started, through AppSession.
        AppSession.settle();
        // AppSession.service returns null when no service of that class is running.
        return AppSession.service(NorviDorService.class);
    }

    @Test
    public void locationFixGivesTheServiceCityOfItsName() throws Exception {
        // A city with id 330100 and an empty remark_list, added to the server's "cities" content
        // before login.
        JsonObject hz = new JsonObject();
        hz.addProperty("gpId", "330100");
        hz.addProperty("gpName", "杭州");
        hz.add("remark_list", new JsonArray());
        StubServer.get().store().content("cities").add(hz);
        AppSession.newUserLoggedIn("13800000901", "secret123", "赵一");
        NorviDorService service = started();

        BDLocation fix = new BDLocation();   // what the location SDK hands its listener
        fix.setCity("杭州市");
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        // The listener is built directly around the service and called as the SDK would call it.
        new NorviDorService.MyLocationListener(service).onLocation(fix);
        AppSession.settle();
        // The preference keys are read exactly as the service spells them.
        assertEquals("330100", PreferenceUtils.getString(service, "loction_cityid", null));
        assertEquals("杭州", PreferenceUtils.getString(service, "loction_city_name", null));
    }

    @Test
    public void pushClickMarksItsMessageRead() throws Exception {
        AppSession.newUserLoggedIn("13800000902", "secret123", "赵二");
        StubServer.get().sendMessage("13800000902", 1, "系统消息", "体检提醒", "明天上午体检。");
        JsonObject msg = StubServer.get().store().find("13800000902").list("messages").get(0);
        // The service is started before the tap, as it would be at the app's launch.
        started();

        // the user taps the push: its content names the message
        Robolectric.buildActivity(NotifyActivity.class, new Intent(RuntimeEnvironment.getApplication(), NotifyActivity.class)
                .putExtra(NotifyActivity.EXTRA_CUSTOM_CONTENT, "{\"msgid\":" + msg.get("msg_id").getAsInt() + "}")).setup();
        AppSession.settle();
        assertEquals(1, msg.get("is_read").getAsInt());
    }

    @Test
    public void clockMovedForwardWithoutRebootKeepsTheDaysSteps() throws Exception {
        AppSession.newUserLoggedIn("13800000903", "secret123", "赵三");
        NorviDorService service = started();
        // The step-counter feature and sensor must both exist before the broadcast so the service
        // can find the counter.
        shadowOf(service.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER, true);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        SensorManager sensors = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(counter);
        service.sendBroadcast(new Intent(NorviDorService.ACTION_RECORD_STEP));
        AppSession.settle();

        // 2000 steps so far today, recorded before the clock was synced 10 s forward (no reboot)
        StepSensorManager.StepRecord record = new StepSensorManager.StepRecord();
        // Wall time minus elapsed realtime is the boot instant in ms; dividing by 1000 gives
        // seconds, and the extra minus 10 makes the stored boot time 10 s earlier than the
        // device's, as happens when the clock is synced forward without a reboot.
        record.powerup_time = (System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000 - 10;
        record.record_time = System.currentTimeMillis();
        // Counter value 1000 at the day's start and 3000 at the last record, so 2000 steps so far.
        record.zero_value = 1000;
        record.total_value = 3000;
        // Stored as JSON under the same key the service reads.
        PreferenceUtils.putString(service, "step_record_v1", JsonBuilder.toJson(record));
        // A counter reading of 3100 keeps the zero value 1000, giving 3100 − 1000 = 2100;
        // resetting the record on the 10 s boot-time mismatch would lose the 2000 steps already
        // counted.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{3100}).build());
        assertEquals(2100, StepSensorManager.getRecordStepCount(StepSensorManager.getStepRecord(service)));
    }
}
