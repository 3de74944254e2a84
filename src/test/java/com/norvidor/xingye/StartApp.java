package com.norvidor.xingye;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static com.norvidor.xingye.AppSession.settle;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, run by build/start.sh (not part of the test suite): under Robolectric, with the server stand-in up,
 * it opens XySplashActivity (or -Dstart.activity with -Dstart.extras=k=v,k=v) and follows the activities the app starts,
 * printing each screen's visible texts and writing a screenshot of each under target/screens/, laid out on a phone's
 * screen (360 x 740 dp at xxhdpi). The host's part (the manifest's providers, the services the app starts) is
 * AppSession's, as in the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        stubserver.StubServer.start();
        AppSession.processStarts();
        String user = System.getProperty("start.user", "13800000001"), password = System.getProperty("start.password", "secret123");
        stubserver.StubServer.get().addAccount(user, password, user, "张三");
        String name = System.getProperty("start.activity", "");
        if (name.isEmpty()) name = "com.norvidor.xingye.activity.XySplashActivity";
        Intent intent = new Intent();
        String extras = System.getProperty("start.extras", "");
        for (String kv : extras.split(",")) {
            int i = kv.indexOf('=');
            if (i > 0) intent.putExtra(kv.substring(0, i), kv.substring(i + 1));
        }
        intent.setClassName("com.norvidor.xingye", name);
        for (int screen = 1; screen <= 8 && intent != null; screen++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(c, intent).setup().get();
            settle();
            show(screen + "-" + c.getSimpleName(), a.getWindow().getDecorView());
            Dialog d = ShadowDialog.getLatestDialog();
            View window = d != null && d.isShowing() ? d.getWindow().getDecorView() : a.getWindow().getDecorView();
            if (window != a.getWindow().getDecorView()) show(screen + "-" + c.getSimpleName() + "-dialog", window);
            View agree = clickable(window, "btn_agree", "agree", "confirm");
            if (agree != null && !(a instanceof com.norvidor.xingye.activity.XyLoginActivity)) {
                agree.performClick();
                settle();
            }
            if (a instanceof com.norvidor.xingye.activity.XyLoginActivity) {
                logIn(a, user, password, screen + "-" + c.getSimpleName());
            }
            intent = shadowOf(a).getNextStartedActivity();
            if (intent == null) intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    /** Types the account and password, agrees, asks for the picture code, types it and logs in, as a user does. */
    static void logIn(Activity a, String user, String password, String title) throws Exception {
        ((TextView) a.findViewById(R.id.edt_login_username)).setText(user);
        ((TextView) a.findViewById(R.id.edt_login_password)).setText(password);
        ((android.widget.CheckBox) a.findViewById(R.id.register_agree_checkbox)).setChecked(true);
        a.findViewById(R.id.btn_login_text).performClick();
        settle();
        ((TextView) a.findViewById(R.id.edt_login_verify_code)).setText(stubserver.StubServer.get().showPictureCode(user));
        show(title + "-filled", a.getWindow().getDecorView());
        a.findViewById(R.id.btn_login_text).performClick();
        settle();
    }

    /** Prints the visible texts of a window and writes its screenshot. */
    static void show(String title, View root) throws Exception {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("=== " + title + " ===");
        for (String t : texts) System.out.println("  " + t);
        File dir = new File("target/screens");
        dir.mkdirs();
        Bitmap bmp = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(new File(dir, title + ".png"))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View v, List<String> texts) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }

    /** The first shown clickable view whose id name holds one of the words. */
    private static View clickable(View v, String... words) {
        if (!v.isShown()) return null;
        if (v.getId() != View.NO_ID && v.isClickable()) {
            String id = v.getResources().getResourceEntryName(v.getId()).toLowerCase();
            for (String w : words) if (id.contains(w)) return v;
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = clickable(((ViewGroup) v).getChildAt(i), words);
            if (f != null) return f;
        }
        return null;
    }
}
