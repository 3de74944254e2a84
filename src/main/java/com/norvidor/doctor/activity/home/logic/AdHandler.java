/*
 * Handles a tap on a recommendation item. It logs a click event for the item's page source, then
 * opens the source in the web view with a from=jbt0005 parameter if it is an http source, or
 * launches an in-app screen if it uses the app scheme.
 */
package com.norvidor.doctor.activity.home.logic;

import android.content.Context;

import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MbClickUtils;

import model.JsRecommendItem;

public class AdHandler {

    /**
     * 显示推荐详情
     */
    public static void showRecommendDetail(Context context, JsRecommendItem item) {
        if (item != null && item.getPageSrc() != null) {
            MbClickUtils.onClickEvent(context, item.getPageSrc());
            // If the source already has a query string, the parameter is joined with & instead of
            // ?. For example, page?id=1 becomes page?id=1&from=jbt0005.
            if (item.getPageSrc().startsWith("http") && item.getPageSrc().contains("?")) {
                ActivityUtils.goToWebpage(context, item.getPageSrc() + "&from=jbt0005");
            } else if (item.getPageSrc().startsWith("http")) {
                ActivityUtils.goToWebpage(context, item.getPageSrc() + "?from=jbt0005");
            } else if (item.getPageSrc().contains("app://healthapp.example")) {
                ActivityUtils.startLocalActivity(context, item.getPageSrc());
            }
        }
    }

}
