// Stand-in for AppDress (com.lenebf.android.app_dress): no dress is configured, so wearing it leaves every
// screen as it is.
package com.lenebf.android.app_dress;

import android.app.Application;

public final class AppDress {

    private AppDress() {}

    public static void wear(Application application) {
    }
}
