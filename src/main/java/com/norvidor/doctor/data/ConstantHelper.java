/*
 * Process-wide holder for four counters and four menu ad image addresses. The addresses are read
 * from preferences once, when the single instance is built, with built-in fallbacks, so later
 * preference changes are not seen by this instance. The counters start at zero, are set through
 * chainable setters, and are reset by clear, which leaves the ad addresses unchanged.
 */
package com.norvidor.doctor.data;

import com.norvidor.doctor.MainAppLike;

import norvidor.PreferenceUtils;

public class ConstantHelper {
    /**
     * Preference keys that the getString calls below use to read the ad image addresses.
     */
    public static final String LAOBAI_MENU_AD="laobai_menu_ad";
    public static final String JTYS_MENU_AD="jtys_menu_ad";
    public static final String SYSM_MENU_AD="sysm_menu_ad";
    public static final String KQJK_MENU_AD="kqjk_menu_ad";
    private int mLaobaiUnread = 0;
    private int mFamilyMeasureCount = 0;
    private int mFamilyCommentCount = 0;
    private int mInvitedCount = 0;
    /**
     * These values are read during construction through MainAppLike.getContext(), so that context
     * must be available before getInstance is first called.
     */
    private String mLaobaiAd=PreferenceUtils.getString(MainAppLike.getContext(),LAOBAI_MENU_AD,"https://cdn.example/app/pic/menu_ad.png");
    private String mJTYSAd=PreferenceUtils.getString(MainAppLike.getContext(),JTYS_MENU_AD,"https://cdn.example/app/pic/menu_ad_JTYS.png");
    private String mSYSMAd=PreferenceUtils.getString(MainAppLike.getContext(),SYSM_MENU_AD,"https://cdn.example/app/pic/menu_ad_SYSM.png");
    private String mKQJKAd=PreferenceUtils.getString(MainAppLike.getContext(),KQJK_MENU_AD,"https://cdn.example/app/pic/menu_ad_KQJK.png");

    public void clear(){
        mLaobaiUnread = 0;
        mFamilyMeasureCount = 0;
        mFamilyCommentCount = 0;
        mInvitedCount = 0;
    }
    private ConstantHelper() {

    }

    /**
     * The JVM initializes ComHolder, and with it the instance, only on first access and only once,
     * without explicit locking.
     */
    public static class ComHolder {
        private static ConstantHelper mInstance = new ConstantHelper();

        private ComHolder() {

        }

        public static ConstantHelper getInstance() {
            return mInstance;
        }
    }

    public static ConstantHelper getInstance() {
        return ComHolder.getInstance();
    }

    public int getFamilyCommentCount() {
        return mFamilyCommentCount;
    }

    public int getFamilyMeasureCount() {
        return mFamilyMeasureCount;
    }

    public int getInvitedCount() {
        return mInvitedCount;
    }

    public int getLaobaiUnread() {
        return mLaobaiUnread;
    }

    /**
     * Each setter returns this so calls can be chained, for example
     * setLaobaiUnread(2).setInvitedCount(1).
     */
    public ConstantHelper setFamilyCommentCount(int familyCommentCount) {
        mFamilyCommentCount = familyCommentCount;
        return this;
    }

    public ConstantHelper setFamilyMeasureCount(int familyMeasureCount) {
        mFamilyMeasureCount = familyMeasureCount;
        return this;
    }

    public ConstantHelper setInvitedCount(int invitedCount) {
        mInvitedCount = invitedCount;
        return this;
    }

    public ConstantHelper setLaobaiUnread(int laobaiUnread) {
        mLaobaiUnread = laobaiUnread;
        return this;
    }

    public String getKQJKAd() {
        return mKQJKAd;
    }
    public String getJTYSAd() {
        return mJTYSAd;
    }
    public String getLaobaiAd() {
        return mLaobaiAd;
    }

    public String getSYSMAd() {
        return mSYSMAd;
    }
}
