package com.norvidor.xingye;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.flyco.tablayout.CommonTabLayout;
import com.norvidor.doctor.activity.GuideAddFamilyActivity;
import com.norvidor.doctor.activity.ecard.HomeSelectCityActivity;
import com.norvidor.doctor.activity.ecard.city.Contry;
import com.norvidor.doctor.activity.family.AddFamilySelectedListActivity;
import com.norvidor.doctor.activity.personal.MyFamiliesActivity;
import com.norvidor.xingye.activity.XyLoginActivity;
import com.norvidor.xingye.activity.XyMainActivity;
import com.norvidor.xingye.activity.XySplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helper shared by the job tests: plays the device's part, lets the app's background work finish, and signs in as a user does. */
public final class AppSession {
    private AppSession() {
    }

    /** Lets network threads answer, the main looper run what they posted and the started services run (about three seconds). */
    public static void settle() throws Exception {
        for (int i = 0; i < 12; i++) {
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            runStartedServices();
        }
    }

    private static Application processStarted, launched;

    /**
     * What a device does when it starts the app's process: it creates the content providers the manifest declares
     * (their onCreate sets up libraries, as utilcode's provider does Utils). Robolectric creates one only when it is
     * queried. Once per process.
     */
    public static void processStarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (processStarted == app) return;
        processStarted = app;
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
        }
    }

    private static Application servicesOf;
    private static final java.util.Map<String, Service> running = new java.util.HashMap<>();

    /**
     * What a device does with the services the app starts: it runs them, one of each class, which a later start only
     * hands its intent. Robolectric only records the start.
     */
    private static void runStartedServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (servicesOf != app) {
            servicesOf = app;
            running.clear();
        }
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            String name = i.getComponent().getClassName();
            Service s = running.get(name);
            if (s == null) running.put(name, s = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), i).create().get());
            s.onStartCommand(i, 0, 1);
        }
    }

    /** The service of that class that the app has started and the device runs, or null. */
    public static <T extends Service> T service(Class<T> type) {
        return type.cast(running.get(type.getName()));
    }

    /**
     * The real login screen (password, then the picture code it asks for); returns the screen it opens next, null if
     * refused. The first login of a process starts the app as a user does: the launcher's splash screen, whose privacy
     * terms the user accepts, opens the login screen.
     */
    public static Intent logIn(String user, String password) throws Exception {
        Intent login = null;
        if (launched != RuntimeEnvironment.getApplication()) {
            launched = RuntimeEnvironment.getApplication();
            processStarts();
            XySplashActivity splash = Robolectric.buildActivity(XySplashActivity.class).setup().get();
            splash.getWindow().getDecorView().findViewById(R.id.btn_agree).performClick();
            settle();
            login = shadowOf(splash).getNextStartedActivity();
        }
        XyLoginActivity a = Robolectric.buildActivity(XyLoginActivity.class, login).setup().get();
        ((TextView) a.findViewById(R.id.edt_login_username)).setText(user);
        ((TextView) a.findViewById(R.id.edt_login_password)).setText(password);
        ((CheckBox) a.findViewById(R.id.register_agree_checkbox)).setChecked(true);
        a.findViewById(R.id.btn_login_text).performClick();
        settle();
        ((TextView) a.findViewById(R.id.edt_login_verify_code)).setText(StubServer.get().showPictureCode(user));
        a.findViewById(R.id.btn_login_text).performClick();
        settle();
        Intent next = shadowOf(a).getNextStartedActivity();
        for (int i = 0; next == null && i < 32; i++) {
            Thread.sleep(250);   // a loaded machine: the answer is still on its way
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            next = shadowOf(a).getNextStartedActivity();
        }
        return next;
    }

    /** A picture as the gallery hands it back: a small PNG of one colour the test writes. */
    public static File picture(String name, int color) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** The gallery's answer to the picker the screen opened under this request code. */
    public static void picked(Activity a, int requestCode, File... files) throws Exception {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = new LocalMedia();
            m.setPath(f.getAbsolutePath());
            m.setRealPath(f.getAbsolutePath());
            list.add(m);
        }
        shadowOf(a).callOnActivityResult(requestCode, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
        settle();
    }

    /** The item rows of a list, without its header and footer rows. */
    public static int rows(ListView lv) {
        return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** The row for adapter item i of a list with header rows, laid out. */
    public static View row(ListView lv, int i) {
        lv.measure(0, 0);
        lv.layout(0, 0, 1080, 1920);
        return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
    }

    /** Taps tab i of the main screen's bottom bar as a user does. */
    public static void tapTab(XyMainActivity main, int i) throws Exception {
        CommonTabLayout tabs = main.findViewById(R.id.bottom_navigation);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
        settle();
    }

    /**
     * The city (id, name, index letter) enters the stand-in's service directory and the user picks it on
     * HomeSelectCityActivity, opened from the home tab's city name; returns that screen.
     */
    public static HomeSelectCityActivity pickCity(XyMainActivity main, String id, String name, String letter) throws Exception {
        JsonObject city = new JsonObject();
        city.addProperty("gpId", id);
        city.addProperty("gpName", name);
        city.add("remark_list", com.google.gson.JsonParser.parseString("[{\"key\":\"letter\",\"value\":\"" + letter + "\"}]"));
        StubServer.get().store().content("cities").add(city);
        main.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.tv_city_name).performClick();
        HomeSelectCityActivity pick = Robolectric.buildActivity(HomeSelectCityActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        ListView cities = (ListView) ((ViewGroup) pick.findViewById(R.id.home_select_city)).getChildAt(0);
        for (int i = 0; i < cities.getCount(); i++)
            if (name.equals(((Contry) cities.getItemAtPosition(i)).getNames())) cities.performItemClick(null, i, i);
        return pick;
    }

    /** Adds the account to the server stand-in and signs in with it. */
    public static void newUserLoggedIn(String mobile, String password, String realName) throws Exception {
        StubServer.get().addAccount(mobile, password, mobile, realName);
        assertNotNull("logged in", logIn(mobile, password));
    }

    /**
     * The signed-in user adds a family member without an account of its own, as "my families" opens
     * that form (menu → 添加无手机家人 → 确认创建); returns the member as the server stored it.
     */
    public static JsonObject addFamilyMember(String user, String name, String mobile) throws Exception {
        MyFamiliesActivity mine = Robolectric.buildActivity(MyFamiliesActivity.class).setup().get();
        settle();
        mine.onMenuClick(0);
        AddFamilySelectedListActivity roles = Robolectric.buildActivity(AddFamilySelectedListActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        settle();
        roles.onMenuClick(0);
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_confirm).performClick();
        GuideAddFamilyActivity form = Robolectric.buildActivity(GuideAddFamilyActivity.class,
                shadowOf(roles).getNextStartedActivity()).setup().get();
        ((TextView) form.findViewById(R.id.member_name)).setText(name);
        ((TextView) form.findViewById(R.id.member_phone)).setText(mobile);
        form.findViewById(R.id.sure).performClick();
        settle();
        assertTrue("member added", form.isFinishing());
        List<JsonObject> families = StubServer.get().store().find(user).list("families");
        return families.get(families.size() - 1);
    }
}
