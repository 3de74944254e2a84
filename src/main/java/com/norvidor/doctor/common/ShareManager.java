/*
 * Static helpers that turn share requests into platform actions and report each share to the
 * backend as a statistics request. The text-style entry points fill in missing title, content and
 * url, then call showShareDialog, which shows a toast and nothing more. invitedDownload and the
 * picture flow instead start the share directly. The nine-argument platformShare is the central
 * dispatch. SMS, clipboard and family-circle targets get their own intent or activity, SinaWeibo
 * gets rebuilt text, and every other platform goes to OnekeyShare. statisticsShare then records
 * the share. Statistics are sent only when the Context is one of the two base activity types that
 * queue requests.
 */
package com.norvidor.doctor.common;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.doctor.activity.ecard.ShareToFamilyCircleActivity;
import com.norvidor.doctor.data.entity.HealthInfoWrap;

import java.io.File;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.user.request.JbuAddUserFavoritesRequest;
import norvidor.protocal.user.request.entity.JbuAddUserFavoritesEntity;

import model.DoctorExt;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class ShareManager {

    /**
     * Fallback image used whenever a caller gives no usable image URL.
     */
    private static final String DEFAULT_IMAGE_URL = "http://appdown.shareapp.example/app/resource/app_download_qrcode.png";

    /**
     * Fills gaps so that later steps get non-null title, content and url. With only url, both
     * title and content become the url. With just one of title or content, the other copies it. A
     * missing url becomes three spaces. Example: title null, content "A" and url null give title
     * "A", content "A", url "   " and message "A A    ". If all three are null, nothing happens.
     * An empty or literal "null" image URL falls back to DEFAULT_IMAGE_URL.
     */
    private static void doShareTitleOrContextUrl(Context context, String title, String content, String url, String imgUrl, ShareConfig shareConfig) {
        if (title == null && content == null && url == null) {
            return;
        }
        if (title == null && content == null && url != null) {
            title = url;
            content = title;
        }
        if (title == null && content != null) {
            title = content;
        }
        if (content == null && title != null) {
            content = title;
        }
        if (url == null) {
            url = "   ";
        }
        showShareDialog(context, title, content, url, TextUtils.isEmpty(imgUrl)||"null".equals(imgUrl) ?DEFAULT_IMAGE_URL:imgUrl,title+" "+content+" "+url, shareConfig);
    }

    /**
     * 获取资讯类型
     */
    private static String getInfoType(ShareDataType shareDataType) {
        // OTHER maps to null, so the statistics entity carries no info type; every other enum
        // constant supplies its own type string.
        if(shareDataType == ShareDataType.OTHER){
            return null;
        }
        return shareDataType.getType();
    }

    /**
     * Reads a numeric id from the URL's doctorId query parameter, falling back to infoId only when
     * doctorId is absent or empty. Zero and non-numeric values give null. For example,
     * "?doctorId=12" returns 12, and "?doctorId=0" returns null without checking infoId.
     * "?infoId=x" throws NumberFormatException inside the try and also returns null.
     */
    private static Integer getShareInfoId(String url) {
        if(!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            String doctorId = uri.getQueryParameter("doctorId");
            if (TextUtils.isEmpty(doctorId)) {
                doctorId = uri.getQueryParameter("infoId");
            }
            if(!TextUtils.isEmpty(doctorId)) {
                try {
                    if(Integer.valueOf(doctorId)!=0){
                        return Integer.valueOf(doctorId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * 获取分享平台
     */
    private static String getToPlatForm(String platform){
        if(platform.equals(SinaWeibo.NAME)) {
            return "sina";
        }
        else if(platform.equals(ShareDialog.MESSAGE)) {
            return "sms";
        }else if(platform.equals(ShareDialog.FAMILY_CIRCLE)) {
            return "family_circle";
        }else if(platform.equals(QQ.NAME)) {
            return "qq";
        }else if(platform.equals(QZone.NAME)) {
            return "qq_zone";
        }else if(platform.equals(Wechat.NAME)) {
            return "wechat";
        }else if(platform.equals(WechatMoments.NAME)) {
            return "timeline";
        }
        return null;
    }

    /**
     * Shares a fixed app-download invitation. For the SMS target, the title becomes one longer
     * sentence and the url a shorter link, because the SMS body is built from title and url only.
     */
    public static void invitedDownload(Context context, String platform) {

        String title = "自助理赔：少生病，爱家人";
        String content = "我发现了一款很好用的健康管理APP，赶紧下载一起用！";
        String url = "http://www.shareapp.example/html/appDownload/downloading.html";
        if(platform.equals(ShareDialog.MESSAGE)){
            title = "［自助理赔：少生病，爱家人］我发现了一款很好用的健康管理APP，赶紧下载一起用！";
            url = "http://t.cn/RtvirSb";
        }
        ShareConfig shareConfig = new ShareConfig().withShareDataType(ShareDataType.INVITED_DOWNLOAD);
        platformShare(context, false, platform, title, content, url, DEFAULT_IMAGE_URL, shareConfig);
    }

    /**
     * Builds the SMS message as title immediately followed by url, with no separator, and forwards
     * everything to the full platformShare.
     */
    private static void platformShare(Context context, Boolean isSilent, String platform, String title, String commment, String url, String imagePath, ShareConfig shareConfig) {
        platformShare(context, Boolean.FALSE,platform,title,commment,url,imagePath,title+url,shareConfig);
    }

    /**
     * Sends directly to a fixed activity named by component: plain text when file is null,
     * otherwise the file as an image stream. Any exception when starting it, such as
     * ActivityNotFoundException when that package is absent, is caught and reported with a toast.
     */
    private static void shareWXFavorite(Context context, String fileText, File file) {
        try {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");//微信收藏Activity
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            if (file == null) {
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, fileText);
            } else {
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            MainAppLike.makeToast("微信分享异常，请检查客户端再试！");
        }
    }


    /**
     * Like shareWXFavorite, but it always sends the file as an image, to a different fixed
     * activity in the same package. A null file throws inside the try and ends in the same toast.
     */
    private static void shareWXFriend(Context context, File toShare) {

        try {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(comp);
            intent.setAction("android.intent.action.SEND");
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(toShare));
            context.startActivity(intent);
        } catch (Exception e) {

            e.printStackTrace();
            MainAppLike.makeToast("微信分享异常，请检查客户端再试！");
        }
    }

    /**
     * Ignores all its arguments and only shows a toast, so doShareTextConfig and
     * showShareDoctorDialog stop here without sharing or recording statistics.
     */
    private static void showShareDialog(Context context, String title, String content, String url, String imgUrl, String message, ShareConfig shareConfig) {
        MainAppLike.makeToast("暂不支持分享，尽情期待");
    }

    /**
     * 专家分享
     */
    public static void showShareDoctorDialog(final Context context, final DoctorExt doctorExt, final ShareConfig shareConfig) {
        // The share URL is ActivityUtils.DOCTOR_DETAIL_SHARE_URL with the doctor id appended
        // directly.
        StringBuilder shareBuilder = new StringBuilder();
        shareBuilder.append(ActivityUtils.DOCTOR_DETAIL_SHARE_URL);
        shareBuilder.append(doctorExt.getDoctor_id());

        // Each title piece is appended only when non-empty, with its own trailing separator. For
        // example, name N, department D and job title T give "N D/T "; with no department the
        // result is "N T ".
        StringBuilder titleBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(doctorExt.getDoctor_name())) {
            titleBuilder.append(doctorExt.getDoctor_name());
            titleBuilder.append(" ");
        }
        if (!TextUtils.isEmpty(doctorExt.getDept_name())) {
            titleBuilder.append(doctorExt.getDept_name());
            titleBuilder.append("/");
        }
        if (!TextUtils.isEmpty(doctorExt.getJob_title_name())) {
            titleBuilder.append(doctorExt.getJob_title_name());
            titleBuilder.append(" ");
        }


        // The content is empty when the doctor has no special skill, giving an empty content
        // string in the message.
        StringBuffer contentBuilder = new StringBuffer();
        if (!TextUtils.isEmpty(doctorExt.getSpecial_skill())) {
            contentBuilder.append("擅长领域：");
            contentBuilder.append(doctorExt.getSpecial_skill());
            contentBuilder.append(" ");
        }
        // A missing head thumbnail falls back to DEFAULT_IMAGE_URL; unlike
        // doShareTitleOrContextUrl, a literal "null" string is kept here.
        String imgUrl = doctorExt.getHead_thumb();
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = DEFAULT_IMAGE_URL;
        }

        String message = titleBuilder.toString() + " " + contentBuilder.toString() + " "
                + shareBuilder.toString();

        showShareDialog(context, titleBuilder.toString(), contentBuilder.toString(), shareBuilder.toString(), imgUrl, message, shareConfig);

    }

    /**
     * 分享勋章图片，并统计分享
     */
    public static void showSharePicDialog(final Context context,
                                          final int medal_grade_id,
                                          final String imagePath ,  final ShareConfig shareConfig) {
           // Changes the caller's ShareConfig and must run before initPlatform reads it, so the
           // picture dialog never offers the family-circle entry.
           shareConfig.withShowFamilyCircle(false);
            ShareDialog shareDialog = new ShareDialog(context);
            shareDialog.setOnPlatSelectedListener(new ShareDialog.OnPlatSelectedListener() {
                @Override
                public void onPlatSelected(final String platform) {
                    // Each selection opens OnekeyShare with only the image and the config's
                    // callback, then records the share with medal_grade_id as the info id.
                    OnekeyShare oks = new OnekeyShare();
                    oks.setSilent(false);
                    oks.setPlatform(platform);
                    oks.setImagePath(imagePath);
                    oks.setCallback(shareConfig.getListener());
                    oks.show(context);
                    recordShareMedal(context,medal_grade_id,platform,shareConfig);

                }
            });
            shareDialog.initPlatform(shareConfig);
            shareDialog.show();
    }

    /**
     * Public wrapper around statisticsShareMedal, which takes the info id directly instead of
     * parsing it from a URL.
     */
    public static void recordShareMedal(Context context, int infoId,String platform,ShareConfig shareConfig){
        statisticsShareMedal(context, infoId,platform,shareConfig);
    }

    /**
     * Builds the same favorites entity as statisticsShare, but with infoId passed in. The request
     * is queued only when context is a YiBaoBaseActivity or YiBaoBaseAutoSizeActivity; for any
     * other Context, no statistics are sent.
     */
    private static void statisticsShareMedal(Context context, final int infoId, String platform, ShareConfig shareConfig) {
        JbuAddUserFavoritesRequest request = new JbuAddUserFavoritesRequest();
        JbuAddUserFavoritesEntity entity = new JbuAddUserFavoritesEntity();
        entity.setFavorite_type(2);
        entity.setFrom_platform("zhyb");
        entity.setInfo_type(getInfoType(shareConfig.getShareDataType()));
        entity.setJbi_infomation_id(infoId);
        entity.setTo_platform(getToPlatForm(platform));
        JSONObject param = (new PostDataCreator<JbuAddUserFavoritesEntity>()).getPostData(request.getKey(), entity);
        if (context instanceof YiBaoBaseActivity)
            ((YiBaoBaseActivity) context).addRequest(request, param);
        else if (context instanceof YiBaoBaseAutoSizeActivity) {
            ((YiBaoBaseAutoSizeActivity) context).addRequest(request, param);
        }
    }


    private static void statisticsShare(Context context, final String url, String platform, ShareConfig shareConfig) {
        JbuAddUserFavoritesRequest request = new JbuAddUserFavoritesRequest();
        JbuAddUserFavoritesEntity entity = new JbuAddUserFavoritesEntity();
        entity.setFavorite_type(2);
        entity.setFrom_platform("zhyb");
        entity.setInfo_type(getInfoType(shareConfig.getShareDataType()));
        // The info id comes from the share URL and is null unless the URL carries a non-zero
        // numeric doctorId or infoId.
        entity.setJbi_infomation_id(getShareInfoId(url));
        entity.setTo_platform(getToPlatForm(platform));
        JSONObject param = (new PostDataCreator<JbuAddUserFavoritesEntity>()).getPostData(request.getKey(), entity);
        if (context instanceof YiBaoBaseActivity)
            ((YiBaoBaseActivity) context).addRequest(request, param);
        else if (context instanceof YiBaoBaseAutoSizeActivity) {
            ((YiBaoBaseAutoSizeActivity) context).addRequest(request, param);
        }
    }

    //各平台分享的实现
    private static void platformShare(Context context, Boolean isSilent, String platform, String title, String commment, String url, String imagePath, String message, ShareConfig shareConfig) {
        Log.i("platformShare","platformShare: "+shareConfig.getShareDataType());

        // Only the SinaWeibo and default branches below show this OnekeyShare; the SMS, copy and
        // family-circle branches use their own intent or activity.
        OnekeyShare oks = new OnekeyShare();
        oks.setSilent(false);
        oks.setPlatform(platform);
        oks.setTitle(title);
        oks.setImageUrl(imagePath);
        oks.setComment(commment);
        oks.setSite(commment);
        oks.setSiteUrl(url);
        oks.setTitleUrl(url);
        if (commment != null) {
            oks.setText(commment);
        }
        if (shareConfig.getListener() != null) {
            oks.setCallback(shareConfig.getListener());
        }
        // SMS opens the system composer with the prepared message as sms_body and no recipient.
        if (platform.equals(ShareDialog.MESSAGE)) {
            Uri smsToUri = Uri.parse("smsto:");
            Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
            intent.putExtra("sms_body", message);
            context.startActivity(intent);
        } else if (platform.equals(SinaWeibo.NAME)) {
            // SinaWeibo gets the url folded into the text instead of a link field: the bracketed
            // title, then the comment, an ellipsis, a fixed label and the url.
            oks.setUrl("");
            oks.setText("【" + title + "】" + commment + "......" + "详情点击:" + url);
            oks.show(context);
        } else if (platform.equals(ShareDialog.COPY)) {//复制链接
            // Copy puts only the url on the clipboard and confirms with a toast.
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(url);
            MainAppLike.makeToast("复制成功");
        } else if ( platform.equals(ShareDialog.FAMILY_CIRCLE)) { // 如果是家庭圈
            // Family circle takes infoId from the url query, defaulting to "0" when absent. It
            // opens ShareToFamilyCircleActivity with title, comment, image and url wrapped in a
            // HealthInfoWrap.
            Uri uri = Uri.parse(url);
            String infoId = uri.getQueryParameter("infoId");
            infoId = TextUtils.isEmpty(infoId) ? "0" : infoId;
            context.startActivity(ShareToFamilyCircleActivity.getLauncherIntent(context,
                    new HealthInfoWrap(infoId, title, commment, imagePath, url)));
        } else {
            // Every other platform gets the link field and the standard OnekeyShare flow.
            oks.setUrl(url);
            oks.show(context);
        }
        // Runs after every branch, including SMS, copy and family circle, so each selection is
        // counted once when it is dispatched.
        statisticsShare(context, url,platform,shareConfig);
    }

    /**
     * Public text entry point; doShareTitleOrContextUrl fills in any missing title, content, url
     * or image before the dialog step.
     */
    public static void doShareTextConfig(Context context, String title, String content, String url, String imageUrl, ShareConfig shareConfig) {
        doShareTitleOrContextUrl(context, title, content, url, imageUrl, shareConfig);
    }
}
