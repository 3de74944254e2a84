package com.norvidor.doctor.activity.ecard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvidor.doctor.activity.ecard.city.Contry;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing a city for the health examination from the server's city list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectCityTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @After
    public void processEnds() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 12; i++) {
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    private static JsonObject city(String id, String name, String letter) {
        JsonObject c = new JsonObject();
        c.addProperty("gpId", id);
        c.addProperty("gpName", name);
        JsonArray remarks = new JsonArray();
        JsonObject r = new JsonObject();
        r.addProperty("key", "letter");
        r.addProperty("value", letter);
        remarks.add(r);
        c.add("remark_list", remarks);
        return c;
    }

    private static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = listIn(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }

    /** The app's start: the login screen (the examination is for a logged-in user). */
    private static void logIn(String user, String password) throws Exception {
        com.norvidor.xingye.activity.XyLoginActivity a =
                Robolectric.buildActivity(com.norvidor.xingye.activity.XyLoginActivity.class).setup().get();
        ((android.widget.TextView) a.findViewById(com.norvidor.xingye.R.id.edt_login_username)).setText(user);
        ((android.widget.TextView) a.findViewById(com.norvidor.xingye.R.id.edt_login_password)).setText(password);
        ((android.widget.CheckBox) a.findViewById(com.norvidor.xingye.R.id.register_agree_checkbox)).setChecked(true);
        a.findViewById(com.norvidor.xingye.R.id.btn_login_text).performClick();
        settle();
        ((android.widget.TextView) a.findViewById(com.norvidor.xingye.R.id.edt_login_verify_code))
                .setText(StubServer.get().showPictureCode(user));
        a.findViewById(com.norvidor.xingye.R.id.btn_login_text).performClick();
        settle();
        assertNotNull("logged in", shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void pickedCityGoesBackToTheExamination() throws Exception {
        StubServer.get().addAccount("13800000051", "secret123", "13800000051", "吴十");
        logIn("13800000051", "secret123");
        List<JsonObject> cities = StubServer.get().store().content("cities");
        cities.add(city("330100", "杭州", "H"));
        cities.add(city("110100", "北京", "B"));
        // as HealthExaminationActivity opens it
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomeSelectCityActivity.class);
        intent.putExtra("extra_exminatag", "health_examination");
        intent.putExtras(new Bundle());
        HomeSelectCityActivity a = Robolectric.buildActivity(HomeSelectCityActivity.class, intent).setup().get();
        settle();

        ListView list = listIn(a.findViewById(com.norvidor.xingye.R.id.home_select_city));
        assertNotNull(list);
        int at = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row instanceof Contry && "杭州".equals(((Contry) row).getNames())) at = i;
        }
        assertTrue("the server's city is listed", at >= 0);
        assertFalse(a.isFinishing());
        list.performItemClick(null, at, list.getAdapter().getItemId(at));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("330100", result.getStringExtra(HomeSelectCityActivity.EXTRA_EXAMINACITYID));
        assertEquals("杭州", result.getStringExtra(HomeSelectCityActivity.EXTRA_EXAMINACITYNAME));
    }
}
