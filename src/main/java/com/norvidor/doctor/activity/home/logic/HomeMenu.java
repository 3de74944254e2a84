/*
 * Mutable holder for one home menu entry: a name and two int icon values, set in the constructor
 * and changeable through setters.
 */
package com.norvidor.doctor.activity.home.logic;

public class HomeMenu {
    /**
     * Icons are plain ints; nothing here checks that they are valid resources.
     */
    private int mTopIcon;

    private int mMainIcon;

    private String mMenuName;

    public HomeMenu(int topIcon, int mainIcon, String menuName) {
        mTopIcon = topIcon;
        mMainIcon = mainIcon;
        mMenuName = menuName;
    }

    public int getMainIcon() {
        return mMainIcon;
    }

    public String getMenuName() {
        return mMenuName;
    }

    public int getTopIcon() {
        return mTopIcon;
    }

    public void setMainIcon(int mainIcon) {
        this.mMainIcon = mainIcon;
    }

    public void setMenuName(String menuName) {
        this.mMenuName = menuName;
    }

    public void setTopIcon(int topIcon) {
        this.mTopIcon = topIcon;
    }
}
