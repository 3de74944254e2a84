// Stand-in for AppDress (com.lenebf.android.app_dress): a colour treatment for the app's screens.
package com.lenebf.android.app_dress;

public abstract class DressColor {
}
