// Stand-in for the AnyLayer library (per.goweii.layer): keeps the activity a layer built without a
// context is shown on (the one most recently resumed).
package per.goweii.layer.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Map;

final class ActivityHolder {

    private static WeakReference<Activity> sResumed;
    private static boolean sRegistered;

    private ActivityHolder() {}

    static synchronized void register(Context context) {
        if (sRegistered || context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        if (!(app instanceof Application)) {
            return;
        }
        sRegistered = true;
        ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { sResumed = new WeakReference<>(activity); }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) {
                if (sResumed != null && sResumed.get() == activity) {
                    sResumed = null;
                }
            }
        });
    }

    /** The activity most recently resumed, or one the process's ActivityThread knows as alive. */
    static Activity current() {
        Activity activity = sResumed != null ? sResumed.get() : null;
        if (activity != null && !activity.isFinishing()) {
            return activity;
        }
        Activity found = null;
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Object app = threadClass.getMethod("currentApplication").invoke(null);
            if (app instanceof Context) {
                register((Context) app);
            }
            Field field = threadClass.getDeclaredField("mActivities");
            field.setAccessible(true);
            Map<?, ?> records = (Map<?, ?>) field.get(thread);
            for (Object record : records.values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity candidate = (Activity) activityField.get(record);
                if (candidate == null || candidate.isFinishing() || candidate.isDestroyed()) {
                    continue;
                }
                if (found == null || candidate.hasWindowFocus()) {
                    found = candidate;
                }
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // No ActivityThread to ask: only the tracked activity can be used.
        }
        return found;
    }
}
