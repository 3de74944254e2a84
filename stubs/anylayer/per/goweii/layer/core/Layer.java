// Stand-in for the AnyLayer library (per.goweii.layer): a layer is a content view shown in a full-window
// container on top of an activity's decor view, with optional enter/exit animators, click bindings,
// back-key and outside-touch handling.
package per.goweii.layer.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class Layer {

    public interface AnimatorCreator {
        Animator createInAnimator(View target);

        Animator createOutAnimator(View target);
    }

    public interface OnClickListener {
        void onClick(Layer layer, View view);
    }

    public interface OnPreShowListener {
        void onPreShow(Layer layer);
    }

    private static final class ClickBinding {
        final int[] ids;
        final OnClickListener listener;
        final boolean dismiss;

        ClickBinding(int[] ids, OnClickListener listener, boolean dismiss) {
            this.ids = ids;
            this.listener = listener;
            this.dismiss = dismiss;
        }
    }

    private final Context mContext;
    private Activity mActivity;
    private FrameLayout mContainer;
    private View mView;
    private boolean mShown;
    private boolean mViewCacheable;
    private Animator mRunningAnimator;
    private final List<ClickBinding> mClickBindings = new ArrayList<>();
    private final List<OnPreShowListener> mPreShowListeners = new ArrayList<>();

    /** Layout of the content; 0 when a subclass builds the content itself. */
    protected int mContentLayoutId;
    protected AnimatorCreator mContentAnimator;
    protected boolean mCancelableOnKeyBack = true;
    protected boolean mInterceptKeyBack = true;
    protected boolean mCancelableOnTouchOutside = false;
    protected boolean mOutsideInterceptTouchEvent = false;
    protected int mBackgroundColor = 0;

    /** Shows on the activity most recently resumed. */
    public Layer() {
        this(null);
    }

    public Layer(Context context) {
        mContext = context;
        ActivityHolder.register(context);
    }

    public Activity getActivity() {
        if (mActivity == null) {
            Activity activity = findActivity(mContext);
            if (activity == null) {
                activity = ActivityHolder.current();
            }
            if (activity == null) {
                throw new IllegalStateException("There is no activity to show the layer on");
            }
            mActivity = activity;
        }
        return mActivity;
    }

    public View getView() {
        return mView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return mView == null ? null : (V) mView.findViewById(id);
    }

    public boolean isShown() {
        return mShown;
    }

    public Layer setViewCacheable(boolean cacheable) {
        mViewCacheable = cacheable;
        return this;
    }

    public Layer setCancelableOnKeyBack(boolean cancelable) {
        mCancelableOnKeyBack = cancelable;
        return this;
    }

    public Layer setCancelableOnClickKeyBack(boolean cancelable) {
        return setCancelableOnKeyBack(cancelable);
    }

    public Layer addOnClickListener(OnClickListener listener, int... viewIds) {
        addClickBinding(new ClickBinding(viewIds, listener, false));
        return this;
    }

    public Layer addOnClickToDismissListener(OnClickListener listener, int... viewIds) {
        addClickBinding(new ClickBinding(viewIds, listener, true));
        return this;
    }

    public Layer addOnPreShowListener(OnPreShowListener listener) {
        mPreShowListeners.add(listener);
        return this;
    }

    public void show() {
        if (mShown) {
            return;
        }
        if (mRunningAnimator != null) {
            mRunningAnimator.cancel();
        }
        Activity activity = getActivity();
        if (mContainer == null || mView == null) {
            mContainer = new FrameLayout(activity);
            mView = onCreateContent(LayoutInflater.from(activity), mContainer);
            if (mView.getParent() == null) {
                mContainer.addView(mView);
            }
            for (ClickBinding binding : mClickBindings) {
                bind(binding);
            }
            onInitContainer();
            onCreate();
        }
        prepareContainer(mContainer);
        for (OnPreShowListener listener : new ArrayList<>(mPreShowListeners)) {
            listener.onPreShow(this);
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(mContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mShown = true;
        if (mInterceptKeyBack) {
            mContainer.requestFocus();
        }
        Animator in = mContentAnimator != null ? mContentAnimator.createInAnimator(mView) : null;
        if (in == null) {
            onPostShow();
            return;
        }
        mRunningAnimator = in;
        in.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mRunningAnimator = null;
                if (!mCancelled && mShown) {
                    onPostShow();
                }
            }
        });
        in.start();
    }

    public void dismiss() {
        dismiss(true);
    }

    public void dismiss(boolean withAnim) {
        if (!mShown) {
            return;
        }
        mShown = false;
        if (mRunningAnimator != null) {
            mRunningAnimator.cancel();
        }
        Animator out = withAnim && mContentAnimator != null && mView != null
                ? mContentAnimator.createOutAnimator(mView) : null;
        if (out == null) {
            detach();
            return;
        }
        mRunningAnimator = out;
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mRunningAnimator = null;
                detach();
            }
        });
        out.start();
    }

    /** Builds the content view; by default it inflates the layout set on the layer. */
    protected View onCreateContent(LayoutInflater inflater, ViewGroup parent) {
        if (mContentLayoutId == 0) {
            throw new IllegalStateException("The layer has no content view");
        }
        return inflater.inflate(mContentLayoutId, parent, false);
    }

    /** Called once the content view exists in its container. */
    protected void onInitContainer() {
    }

    /** Called after onInitContainer, each time the content view has been built. */
    protected void onCreate() {
    }

    /** Called when the layer is on screen and its enter animation has ended. */
    protected void onPostShow() {
    }

    /** Lets a subclass place the content in the container before each show. */
    protected void onLayoutContent(View content) {
    }

    private void prepareContainer(final FrameLayout container) {
        container.setBackgroundColor(mBackgroundColor);
        onLayoutContent(mView);
        container.setFocusable(mInterceptKeyBack);
        container.setFocusableInTouchMode(mInterceptKeyBack);
        container.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || !mShown) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP && mCancelableOnKeyBack) {
                dismiss();
            }
            return true;
        });
        container.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && isOutsideContent(event)
                    && mCancelableOnTouchOutside) {
                dismiss();
            }
            return mOutsideInterceptTouchEvent;
        });
    }

    private boolean isOutsideContent(MotionEvent event) {
        if (mView == null) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        return x < mView.getLeft() || x > mView.getRight() || y < mView.getTop() || y > mView.getBottom();
    }

    private void detach() {
        if (mContainer == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mContainer.getParent();
        if (parent != null) {
            parent.removeView(mContainer);
        }
        if (!mViewCacheable) {
            mContainer.removeAllViews();
            mContainer = null;
            mView = null;
        }
    }

    private void addClickBinding(ClickBinding binding) {
        mClickBindings.add(binding);
        if (mView != null) {
            bind(binding);
        }
    }

    private void bind(final ClickBinding binding) {
        for (int id : binding.ids) {
            View target = mView.findViewById(id);
            if (target == null) {
                continue;
            }
            target.setOnClickListener(v -> {
                if (binding.listener != null) {
                    binding.listener.onClick(this, v);
                }
                if (binding.dismiss) {
                    dismiss();
                }
            });
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                break;
            }
            context = base;
        }
        return null;
    }
}
