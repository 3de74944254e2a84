/*
 * Shows a full-width dialog pinned to the bottom of the screen, with a grid of share targets, and
 * reports which target the user taps. The constructor inflates the grid layout and places the
 * window at the bottom. initPlatform then fills the adapter from a ShareConfig. A tap on the grid
 * dismisses the dialog and passes the chosen item's platform type to the registered
 * OnPlatSelectedListener. The three string constants mark entries that are not SDK platforms, so
 * ShareManager can match them alongside the SDK NAME values.
 */
package com.norvidor.doctor.common;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.welveto.ResolutionUtils;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog {

    /**
     * Type keys for the three optional entries that are not SDK platforms. ShareManager compares
     * the selected platform string against these with equals, so their values must stay distinct
     * from every SDK platform NAME.
     */
    public static final String FAMILY_CIRCLE = "family_circle";
    public static final String COPY = "copy";
    public static final String MESSAGE = "message";

    /**
     * Package-visible and may be null; a tap with no listener set still dismisses the dialog but
     * reports nothing.
     */
    OnPlatSelectedListener mOnPlatSelectedListener;
    private GridView mGridView;
    private PlatformAdapter mPlatformAdapter;

    public ShareDialog(Context context) {
        super(context, R.style.custom_bottom_dialog);
        initView(context);
        setBottomGravity();
    }

    private void initView(final Context context) {
        View mainView = LayoutInflater.from(context).inflate(R.layout.dialog_share_platform, null);
        mGridView = (GridView) mainView.findViewById(R.id.grid_platform);
        mPlatformAdapter = new PlatformAdapter();
        mGridView.setAdapter(mPlatformAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the callback runs, so it is already closing when
                // the listener starts the share.
                dismiss();
                // Position indexes straight into the list built by initPlatform. For example,
                // position 5 is the message entry when isShowMsg is true; otherwise it is the copy
                // entry, if that is enabled.
                PlatformItem item = getPlatformAdapter(ShareDialog.this).getItem(position); //点击后获取平台的type
                if (mOnPlatSelectedListener != null) {
                    mOnPlatSelectedListener.onPlatSelected(item.getPlatType());
                }
            }
        });
        addContentView(mainView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ResolutionUtils.scale(mGridView);
    }

    /**
     * Builds a fresh list on each call and hands it to update. The five SDK platforms always come
     * first. Message, copy link and family circle follow in that fixed order, each added only when
     * its ShareConfig flag is true. A null shareConfig throws on the first flag check.
     */
    public void initPlatform(ShareConfig shareConfig) {
        List<PlatformItem> platformItems = new ArrayList<>();
        platformItems.add(new PlatformItem("微信好友", R.drawable.ssdk_oks_classic_wechat, Wechat.NAME));
        platformItems.add(new PlatformItem("微信朋友圈", R.drawable.ssdk_oks_classic_wechatmoments, WechatMoments.NAME));
        platformItems.add(new PlatformItem("QQ", R.drawable.ssdk_oks_classic_qq, QQ.NAME));
        platformItems.add(new PlatformItem("QQ空间", R.drawable.ssdk_oks_classic_qzone, QZone.NAME));
        platformItems.add(new PlatformItem("新浪微博", R.drawable.ssdk_oks_classic_sinaweibo, SinaWeibo.NAME));
        if (shareConfig.isShowMsg()) {
            platformItems.add(new PlatformItem("信息", R.drawable.ssdk_oks_classic_shortmessage, MESSAGE));
        }

        if (shareConfig.isShowCopy()){
            platformItems.add(new PlatformItem("复制链接", R.drawable.share_link, COPY));
        }
        if (shareConfig.isShowFamilyCircle()) {
            platformItems.add(new PlatformItem("家庭圈", R.drawable.family_button, FAMILY_CIRCLE));
        }
        mPlatformAdapter.update(platformItems);
    }

    /**
     * Sets the window width to the full display width in pixels and anchors the window to the
     * bottom edge.
     */
    public void setBottomGravity() {
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        wl.width = metrics.widthPixels;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
    }

    /**
     * Static accessor that the click handler uses to reach the adapter of the enclosing dialog
     * instance.
     */
    public static PlatformAdapter getPlatformAdapter(ShareDialog dialog){
        return dialog.mPlatformAdapter;
    }

    /**
     * 平台选择回调
     */
    public interface OnPlatSelectedListener{

        void onPlatSelected(String platform);

    }

    /**
     * Replaces any earlier listener; passing null turns off the selection callback.
     */
    public void setOnPlatSelectedListener(OnPlatSelectedListener onPlatSelectedListener) {
        mOnPlatSelectedListener = onPlatSelectedListener;
    }

    @Override
    public void show() {
        super.show();
    }
}
