/*
 * Opens the measurement result screen with a monitor reading, as the blood pressure manager does,
 * and checks what reaches the stub server's BloodPressure list. Opening the screen with singleview
 * false stores the reading at once. A later commit either writes the remark onto that same stored
 * record, or refuses a blank remark and leaves the screen open. The store list is shared by every
 * test, so counts are taken relative to a size read beforehand and newest() reads the last
 * element.
 */
package com.norvidor.doctor.activity.home;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvidor.doctor.bluetooth.data.BloodPressureData;
import com.norvidor.doctor.data.FcFamilyListHelper;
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

import static com.norvidor.xingye.AppSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The measurement result screen a blood pressure monitor reading opens (ManagerBloodPressureV2Activity.onBTDataReceived). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeasureBloodPressureTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @After
    public void processEnds() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** Signs in through the real login screen (password + picture code). */
    private static void logIn(String user, String password) throws Exception {
        AppSession.newUserLoggedIn(user, password, "钱七");
    }

    /** Opens the result screen with a monitor reading, as the manager does for the selected (own) member. */
    private static MeasureBloodPressureV2Activity measured(int systolic, int diastolic, int heartRate) throws Exception {
        BloodPressureData data = new BloodPressureData();
        // Only the three values the screen shows and stores are set on the reading.
        data.systolicPressure = systolic;
        data.diastolicPressure = diastolic;
        data.heartRate = heartRate;
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MeasureBloodPressureV2Activity.class);
        i.putExtra("family", FcFamilyListHelper.getInstance().getMySelf());
        i.putExtra("data", data);
        // With singleview false the screen treats the reading as a new measurement and uploads it
        // when it opens; the count check in monitorReadingIsStoredShownAndItsRemarkSaved depends
        // on this.
        i.putExtra("singleview", false);
        MeasureBloodPressureV2Activity a = Robolectric.buildActivity(MeasureBloodPressureV2Activity.class, i).setup().get();
        // settle() lets the upload reach the store before the caller counts records.
        settle();
        return a;
    }

    private static List<JsonObject> pressures() {
        return StubServer.get().store().content("health:BloodPressure");
    }

    private static JsonObject newest() {
        List<JsonObject> all = pressures();
        // The newest record is the last one added. It throws on an empty list, so it is only
        // called after a reading has been stored.
        return all.get(all.size() - 1);
    }

    @Test
    public void monitorReadingIsStoredShownAndItsRemarkSaved() throws Exception {
        logIn("13800000161", "secret161");
        // The count is taken before measuring because earlier tests add to the same list.
        int before = pressures().size();
        MeasureBloodPressureV2Activity a = measured(135, 88, 76);

        assertEquals(before + 1, pressures().size());
        JsonObject stored = newest();
        assertEquals(135, stored.get("systolic_pressure").getAsInt());
        assertEquals(88, stored.get("diastolic_pressure").getAsInt());
        assertEquals(76, stored.get("heart_rate").getAsInt());
        assertEquals("135", ((TextView) a.findViewById(R.id.text_systolic_pressure)).getText().toString());
        assertEquals("88", ((TextView) a.findViewById(R.id.text_diastolic_pressure)).getText().toString());

        ((TextView) a.findViewById(R.id.remark_edit)).setText("早饭后测量");
        // The commit button's id comes from the norvidor.protocal R class, not from the app's own
        // R.
        a.findViewById(norvidor.protocal.R.id.btn_commit).performClick();
        settle();

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The remark is written onto the record created when the screen opened; no second record
        // is added.
        assertEquals("早饭后测量", newest().get("remark").getAsString());
        assertTrue(a.isFinishing());
    }

    @Test
    public void blankRemarkIsRefused() throws Exception {
        logIn("13800000162", "secret162");
        MeasureBloodPressureV2Activity a = measured(120, 78, 66);

        ((TextView) a.findViewById(R.id.remark_edit)).setText("   ");
        a.findViewById(norvidor.protocal.R.id.btn_commit).performClick();
        settle();

        assertEquals("备注不能为空", ShadowToast.getTextOfLatestToast());
        // The refused commit leaves the stored record without any remark key, and the screen stays
        // open.
        assertFalse(newest().has("remark"));
        assertFalse(a.isFinishing());
    }
}
