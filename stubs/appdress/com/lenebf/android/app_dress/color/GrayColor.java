// Stand-in for AppDress (com.lenebf.android.app_dress): the grey colour treatment.
package com.lenebf.android.app_dress.color;

import com.lenebf.android.app_dress.DressColor;

public class GrayColor extends DressColor {
}
