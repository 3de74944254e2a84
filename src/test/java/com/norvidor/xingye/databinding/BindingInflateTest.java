/*
 * Loads every class named *Binding.class from two databinding package folders under the test
 * class-output root and calls its static inflate into a fresh FrameLayout under Robolectric, with
 * AppTheme applied. The folders are read on disk, so the set follows whatever layouts the build
 * produced. Failures thrown inside inflate are collected with their cause instead of ending the
 * loop, and one assertion at the end lists them all.
 */
package com.norvidor.xingye.databinding;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every binding class in the build inflates its layout: each bound view is there, under the type the binding casts to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.norvidor.xingye.R.style.AppTheme));
        // R.class lies four folders below the output root, hence four getParentFile calls;
        // File(URI) accepts only file: URIs, so classes packed in a jar fail here.
        File classes = new File(com.norvidor.xingye.R.class.getClassLoader().getResource("com/norvidor/xingye/R.class").toURI()).getParentFile().getParentFile().getParentFile().getParentFile();
        List<String> failed = new ArrayList<>();
        int tried = 0;
        for (String pkg : new String[]{"com.norvidor.xingye.databinding", "com.belvodor.lib.facecheck.databinding"}) {
            File[] files = new File(classes, pkg.replace('.', '/')).listFiles();
            // listFiles gives null for a missing folder, so a package absent from this build is
            // skipped.
            if (files == null) continue;
            for (File f : files) {
                String n = f.getName();
                if (!n.endsWith("Binding.class")) continue;
                Class<?> c = Class.forName(pkg + "." + n.substring(0, n.length() - 6));
                if (androidx.databinding.ViewDataBinding.class.isAssignableFrom(c) && !mapperInBuild()) continue;
                FrameLayout parent = new FrameLayout(inflater.getContext());
                try {
                    Method m;
                    try {
                        m = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                        m.invoke(null, inflater, parent, false);
                    } catch (NoSuchMethodException e) {
                        // Layouts with a merge root get only this two-argument inflate; a class
                        // with neither form throws NoSuchMethodException out of the test.
                        m = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                        m.invoke(null, inflater, parent);
                    }
                    tried++;
                } catch (java.lang.reflect.InvocationTargetException e) {
                    failed.add(c.getSimpleName() + ": " + e.getCause());
                }
            }
        }
        // tried counts only successes, so this catches the case where discovery found no class at
        // all.
        assertTrue("no binding class found", tried + failed.size() > 0);
        assertEquals(String.join("\n", failed), 0, failed.size());
    }

    /** DataBindingUtil finds DataBinding layouts through the mapper, which compiles once all the *Impl classes do. */
    private static boolean mapperInBuild() {
        try {
            Class.forName("androidx.databinding.DataBinderMapperImpl");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
