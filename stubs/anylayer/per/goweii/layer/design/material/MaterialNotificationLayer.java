// Stand-in for the AnyLayer library (per.goweii.layer): a notification layer - content at the top of the
// window that leaves touches and the back key to the activity and goes away by itself after a while
// unless auto-dismiss is turned off.
package per.goweii.layer.design.material;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import per.goweii.layer.core.Layer;

public class MaterialNotificationLayer extends Layer {

    private static final long AUTO_DISMISS_DELAY = 5000L;

    private boolean mAutoDismiss = true;
    private CharSequence mTitle;
    private CharSequence mDesc;
    private final Runnable mAutoDismissRunnable = () -> {
        if (mAutoDismiss) {
            dismiss();
        }
    };

    public MaterialNotificationLayer(Context context) {
        super(context);
        mInterceptKeyBack = false;
        mCancelableOnTouchOutside = false;
        mOutsideInterceptTouchEvent = false;
    }

    public MaterialNotificationLayer setAutoDismiss(boolean autoDismiss) {
        mAutoDismiss = autoDismiss;
        View view = getView();
        if (view != null && !autoDismiss) {
            view.removeCallbacks(mAutoDismissRunnable);
        }
        return this;
    }

    /** Shown in the content's view with id layer_design_material_notification_title. */
    public MaterialNotificationLayer setTitle(CharSequence title) {
        mTitle = title;
        bindText("layer_design_material_notification_title", title);
        return this;
    }

    /** Shown in the content's view with id layer_design_material_notification_desc. */
    public MaterialNotificationLayer setDesc(CharSequence desc) {
        mDesc = desc;
        bindText("layer_design_material_notification_desc", desc);
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (mTitle != null) {
            bindText("layer_design_material_notification_title", mTitle);
        }
        if (mDesc != null) {
            bindText("layer_design_material_notification_desc", mDesc);
        }
    }

    private void bindText(String idName, CharSequence text) {
        View view = getView();
        if (view == null) {
            return;
        }
        int id = view.getResources().getIdentifier(idName, "id", view.getContext().getPackageName());
        View target = id != 0 ? view.findViewById(id) : null;
        if (target instanceof TextView) {
            ((TextView) target).setText(text);
        }
    }

    @Override
    protected void onPostShow() {
        super.onPostShow();
        View view = getView();
        if (view != null && mAutoDismiss) {
            view.removeCallbacks(mAutoDismissRunnable);
            view.postDelayed(mAutoDismissRunnable, AUTO_DISMISS_DELAY);
        }
    }

    @Override
    protected void onLayoutContent(View content) {
        ViewGroup.LayoutParams params = content.getLayoutParams();
        FrameLayout.LayoutParams frameParams = params instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) params
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameParams.gravity = Gravity.TOP;
        content.setLayoutParams(frameParams);
    }
}
