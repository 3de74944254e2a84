/*
 * A horizontal family picker header. It inflates its own layout, fills a RecyclerView through
 * MeasureFamilyAdapter with members from FcFamilyListHelper and FamilyListHelper, and reports
 * selections to an OnFamilyChanged listener. Item taps and showFamilyList both go through
 * familySelected, which scrolls the member into view and then notifies the listener. Edge cover
 * images appear only when there are more than four members: updateFamilyListLayout sets their
 * starting state and the list width, and the scroll listener toggles them as either end is
 * reached. XML styling from the MeasureFamilyInfoLayout styleable goes to both the adapter and the
 * add-member button.
 */
package com.norvidor.doctor.activity.personal.content;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welveto.ResolutionUtils;
import com.welveto.utils.ViewUtils;
import com.norvidor.doctor.activity.family.AddFamilySelectedListActivity;
import com.norvidor.doctor.activity.family.adapter.MeasureFamilyAdapter;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MeasureFamilyInfoLayout extends LinearLayout {

    /**
     * Called from familySelected with the member that was tapped or preselected.
     */
    public interface OnFamilyChanged {
        void onFamilyChanged(FamilyExtra extra);
    }

    /**
     * Package-visible listener that may stay null, in which case a selection only scrolls the
     * list.
     */
    OnFamilyChanged mFamilyChanged;

    /**
     * Edge overlays, shown at an end of the list while more items lie beyond that end.
     */
    protected ImageView mLeftCover;
    protected ImageView mRightCover;

    protected ImageView mIvAddFamily;
    protected ImageView mIvAddFamilyBg;
    protected TextView mTvAddFamily;

    protected View mLayoutAdd;
    protected View mLayoutFamily;

    /**
     * Holds the member list and the selected index; it is created once in init and reused by every
     * showFamilyList call.
     */
    private MeasureFamilyAdapter mMeasureFamilyAdapter;
    private RecyclerView         mRecyclerView;

    /**
     * All three constructors go through init; only the ones taking an AttributeSet apply custom
     * styling.
     */
    public MeasureFamilyInfoLayout(Context context) {
        super(context);
        init(context, null);
    }

    public MeasureFamilyInfoLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MeasureFamilyInfoLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflated with attachToRoot false so ResolutionUtils.scale can adjust the tree before it
        // is added as this layout's child.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_measure_head_family_info, this, false);
        ResolutionUtils.scale(inflate);
        addView(inflate);


        mRecyclerView = inflate.findViewById(R.id.recycleview_families);
        mLeftCover = inflate.findViewById(R.id.iv_left_cover);
        mRightCover = inflate.findViewById(R.id.iv_right_cover);
        mLayoutFamily = inflate.findViewById(R.id.layout_family_list);
        mLayoutAdd = inflate.findViewById(R.id.layout_add_root);
        mIvAddFamily = inflate.findViewById(R.id.iv_add_family_avatar);
        mIvAddFamilyBg = inflate.findViewById(R.id.iv_add_avatar_bg);
        mTvAddFamily = inflate.findViewById(R.id.tv_add_family_call);

        // The add-member avatar opens AddFamilySelectedListActivity using this view's context.
        mIvAddFamily.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AddFamilySelectedListActivity.class);
                getContext().startActivity(intent);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Child 0 is the leftmost laid-out item. When its left edge has reached the left
                // padding, the list is at its start and the left overlay is hidden.
                View childAt = recyclerView.getChildAt(0);
                if (childAt == null) return;
                int left = childAt.getLeft();
                int paddingLeft = recyclerView.getPaddingLeft();

                // 边界处理
                if (left >= paddingLeft) {
                    mLeftCover.setVisibility(GONE);
                    // Overlays only apply with more than four items, the same threshold as
                    // updateFamilyListLayout; with four or fewer, both stay hidden whatever the
                    // scroll position.
                    if (recyclerView.getAdapter().getItemCount() > 4) {
                        mRightCover.setVisibility(VISIBLE);
                    } else {
                        mRightCover.setVisibility(GONE);
                    }
                } else {
                    if (recyclerView.getAdapter().getItemCount() > 4) {
                        mLeftCover.setVisibility(VISIBLE);
                    } else {
                        mLeftCover.setVisibility(GONE);
                    }
                }

                // The list counts as at its end when the last laid-out item fits inside the right
                // padding while the first has scrolled past the left padding; then the right
                // overlay hides. At the start, the else branch keeps the right overlay visible for
                // long lists, which agrees with the first check.
                View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                if (lastChild == null) return;
                // 边界处理
                if (lastChild.getRight() <= (recyclerView.getWidth() - recyclerView.getPaddingRight())
                        && left < paddingLeft) {
                    mRightCover.setVisibility(GONE);
                    if (recyclerView.getAdapter().getItemCount() > 4) {
                        mLeftCover.setVisibility(VISIBLE);
                    } else {
                        mLeftCover.setVisibility(GONE);
                    }
                } else {
                    if (recyclerView.getAdapter().getItemCount() > 4) {
                        mRightCover.setVisibility(VISIBLE);
                    } else {
                        mRightCover.setVisibility(GONE);
                    }
                }

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // The layout is horizontal and not reversed, so child 0 is the leftmost item, which the
        // scroll checks rely on.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mMeasureFamilyAdapter = new MeasureFamilyAdapter();
        mRecyclerView.setAdapter(mMeasureFamilyAdapter);
        // Taps take the same path as programmatic preselection, so the listener fires for both.
        mMeasureFamilyAdapter.setOnItemClickListener(new MeasureFamilyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FamilyExtra familyExtra, int position) {
                familySelected(familyExtra, position);
            }
        });

        if (attrs != null) {
            // Attributes are read by index, so 0 to 7 must match the order of the attributes in
            // the MeasureFamilyInfoLayout styleable; reordering that declaration swaps the values.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MeasureFamilyInfoLayout);

            int addIconRef = typedArray.getResourceId(0, R.drawable.touxiang3_add_icon);
            int addFontColor = typedArray.getColor(1, Color.WHITE);

            int coverLeftResId = typedArray.getResourceId(4, R.drawable.left_touxiangzhezhao);
            int coverRightResId = typedArray.getResourceId(5, R.drawable.right_touxiangzhezhao);

            int selectedBg = typedArray.getResourceId(6, R.drawable.bg_weight_circle_shape);
            // The colour fallbacks of 0 are never applied. The hasValue checks below pass a colour
            // to the adapter only when the XML sets one, leaving the adapter's own default
            // otherwise.
            int selectedColor = typedArray.getColor(7, 0);
            // The default avatar background is reused for the add button's background, so
            // unselected members and the add button share it.
            int defaultBg = typedArray.getResourceId(2, R.drawable.bg_white_circle);
            int defaultColor = typedArray.getColor(3, 0);

            mMeasureFamilyAdapter.setDefaultAvatarBg(defaultBg);
            if (typedArray.hasValue(3)) {
                mMeasureFamilyAdapter.setDefaultTextColor(defaultColor);
            }
            mMeasureFamilyAdapter.setSelectedAvatarBg(selectedBg);
            if (typedArray.hasValue(7)) {
                mMeasureFamilyAdapter.setSelectedColor(selectedColor);
            }
            mLeftCover.setImageResource(coverLeftResId);
            mRightCover.setImageResource(coverRightResId);
            mIvAddFamily.setImageResource(addIconRef);
            mIvAddFamilyBg.setImageResource(defaultBg);
            mTvAddFamily.setTextColor(addFontColor);
            // Releases the TypedArray only after every value has been read from it.
            typedArray.recycle();
        }
    }

    /**
     * Scrolls first, then notifies. This method does not touch the adapter's selected index;
     * showFamilyList sets that index before calling here.
     */
    public void familySelected(FamilyExtra familyExtra, int position) {
        // 移动到对应位置
        mRecyclerView.smoothScrollToPosition(position);

        if (mFamilyChanged != null) mFamilyChanged.onFamilyChanged(familyExtra);
    }

    /**
     * Rebuilds the list without preselecting anyone, so the listener is not called.
     */
    public void showFamilyList(boolean showConvertFamily) {
        showFamilyList(null, showConvertFamily);
    }

    /**
     * Must run after the adapter's contents change; showFamilyList calls it at its end.
     */
    public void updateFamilyListLayout() {
        // 判断数量大小来设置宽度
        if (mMeasureFamilyAdapter.getItemCount() > 4) {
            ViewGroup.LayoutParams layoutParams = mLayoutFamily.getLayoutParams();
            layoutParams.width = (int) (ViewUtils.getViewWidth(mLayoutAdd) * 4.5);
            mLayoutFamily.setLayoutParams(layoutParams);

            mLeftCover.setVisibility(VISIBLE);
            mRightCover.setVisibility(VISIBLE);
        } else {
            ViewGroup.LayoutParams layoutParams = mLayoutFamily.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mLayoutFamily.setLayoutParams(layoutParams);

            mLeftCover.setVisibility(GONE);
            mRightCover.setVisibility(GONE);
        }
    }

    /**
     * Members from FcFamilyListHelper come first, followed by convertible members when
     * showConvertFamily is true; adapter positions follow that order.
     */
    public void showFamilyList(FamilyExtra measureFor, boolean showConvertFamily) {
        List<FamilyExtra> familyExtras = new ArrayList<>();
        List<FamilyExtra> familyExtrauUsed = FcFamilyListHelper.getInstance().getFamilyExtraIncludeMySelf();
        familyExtras.addAll(familyExtrauUsed);
        if (showConvertFamily) {
            List<FamilyExtra> convertFamily = FamilyListHelper.getInstance().getConvertFamily(false);
            familyExtras.addAll(convertFamily);
        }

        // familyExtras is a new list, so the adapter is not handed the helpers' own list objects.
        mMeasureFamilyAdapter.resetList(familyExtras);

        // 指定位置显示
        if (measureFor != null) {
            // Matches by family_id using Objects.equals, so two null ids also match. The first hit
            // is selected, redrawn, scrolled to and reported, and later duplicates are ignored. If
            // nothing matches, setSelectedIndex is not called and the listener stays silent.
            for (int i = 0, j = familyExtras.size(); i < j; i++) {
                FamilyExtra tempFamily = familyExtras.get(i);
                if (Objects.equals(tempFamily.family_id, measureFor.family_id)) {
                    mMeasureFamilyAdapter.setSelectedIndex(i);
                    mMeasureFamilyAdapter.notifyDataSetChanged();
                    familySelected(tempFamily, i);
                    break;
                }
            }
        }
        // Runs on every call, whether or not a member was preselected, so the width and overlays
        // match the new count.
        updateFamilyListLayout();
    }

    /**
     * Delegates to the adapter, which keeps the selection state.
     */
    public FamilyExtra getSelectedFamily() {
        return mMeasureFamilyAdapter.getSelectedFamily();
    }

    public void setFamilyChanged(OnFamilyChanged familyChanged) {
        mFamilyChanged = familyChanged;
    }
}
