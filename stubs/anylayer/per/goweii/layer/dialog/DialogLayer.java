// Stand-in for the AnyLayer library (per.goweii.layer): a dialog layer - content placed by gravity over an
// optional dimmed background, closable by the back key or a touch outside the content.
package per.goweii.layer.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import per.goweii.layer.core.Layer;

public class DialogLayer extends Layer {

    private static final int DIM_DEFAULT = Color.argb(153, 0, 0, 0);

    private int mGravity = Gravity.CENTER;

    public DialogLayer() {
        super();
        init();
    }

    public DialogLayer(Context context) {
        super(context);
        init();
    }

    private void init() {
        mCancelableOnTouchOutside = true;
        mOutsideInterceptTouchEvent = true;
    }

    public DialogLayer setContentView(int layoutId) {
        mContentLayoutId = layoutId;
        return this;
    }

    @Override
    public DialogLayer setViewCacheable(boolean cacheable) {
        super.setViewCacheable(cacheable);
        return this;
    }

    @Override
    public DialogLayer setCancelableOnKeyBack(boolean cancelable) {
        super.setCancelableOnKeyBack(cancelable);
        return this;
    }

    @Override
    public DialogLayer setCancelableOnClickKeyBack(boolean cancelable) {
        super.setCancelableOnClickKeyBack(cancelable);
        return this;
    }

    public DialogLayer setCancelableOnTouchOutside(boolean cancelable) {
        mCancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogLayer setOutsideInterceptTouchEvent(boolean intercept) {
        mOutsideInterceptTouchEvent = intercept;
        return this;
    }

    public DialogLayer setBackgroundDimDefault() {
        mBackgroundColor = DIM_DEFAULT;
        return this;
    }

    public DialogLayer setGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public DialogLayer setAnimator(AnimatorCreator creator) {
        return setContentAnimator(creator);
    }

    public DialogLayer setContentAnimator(AnimatorCreator creator) {
        mContentAnimator = creator;
        return this;
    }

    @Override
    protected void onLayoutContent(View content) {
        ViewGroup.LayoutParams params = content.getLayoutParams();
        FrameLayout.LayoutParams frameParams = params instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) params
                : new FrameLayout.LayoutParams(params != null ? params : new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frameParams.gravity = mGravity;
        content.setLayoutParams(frameParams);
    }
}
