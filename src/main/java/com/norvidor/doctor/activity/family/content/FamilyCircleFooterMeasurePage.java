/*
 * Builds a looping ViewPager footer that cycles through five measurement cards, each with a title,
 * an image and a value passed to ActivityUtils.goToActivity. The pager holds the cards plus one
 * fake page at each end: index 0 copies the last card and index size+1 copies the first. The
 * scroll listener jumps off those copies without animation, so swiping seems endless. Page
 * selection updates the shared title views and chooses between the measure button and the family
 * description. The arrows and the measure button read the current pager index and map it back to a
 * card the same way.
 */
package com.norvidor.doctor.activity.family.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.page.TabPageView;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

public class FamilyCircleFooterMeasurePage extends TabPageView implements View.OnClickListener {

    private ViewPager mVpFooterMeasure;
    private TextView mTvMeasureType;
    private Button mBtnMeasure;
    private ImageView mIvLeft;
    private ImageView mIvRight;
    /**
     * 和家人一起测量
     */
    private TextView mTvFamilyDes;
    private View mLayoutMeasureDes;
    private View mLayoutFooterMeasure;

    /**
     * Card list built by initFooterMeasure and null until then; onClick and the pager callbacks
     * read it, so they depend on that call having run.
     */
    private List<MeasureType> mMeasureTypes;

    public FamilyCircleFooterMeasurePage(Context context, ViewGroup parent) {
        super(context, R.layout.layout_family_circle_list_item_vp, parent);
    }

    public void initFooterMeasure() {
        // Returns early once the pager has pages, so repeated calls keep the existing adapter and
        // do not add a second page listener.
        if (mVpFooterMeasure.getAdapter() != null && mVpFooterMeasure.getAdapter().getCount() > 0) {
            return;
        }
        // 初始化 底部检测 模块
        mMeasureTypes = new ArrayList<>();
        // The first card is the family intro: selecting it hides the measure button and shows
        // mTvFamilyDes instead.
        mMeasureTypes.add(new MeasureType("和家人一起测量 关爱家人健康", "和家人一起测量 关爱家人健康", R.drawable.downpage_1));
        mMeasureTypes.add(new MeasureType("体重监测", "体重测量", R.drawable.downpage_tizhong));
        mMeasureTypes.add(new MeasureType("血压监测", "血压测量", R.drawable.downpage_xueya));
        mMeasureTypes.add(new MeasureType("血糖监测", "血糖测量", R.drawable.downpage_xuetang));
        mMeasureTypes.add(new MeasureType("尿酸监测", "尿酸测量", R.drawable.downpage_niaosuan));
        // Seven views for five cards: a leading copy, one view per card and a trailing copy. Each
        // view is created once here and reused by instantiateItem.
        final List<ImageView> pageViews = new ArrayList<>();
        ImageView head = new ImageView(mContext);
        head.setScaleType(ImageView.ScaleType.FIT_XY);
        pageViews.add(head);
        for (int i = 0; i < mMeasureTypes.size(); i++) {
            ImageView pageView = new ImageView(mContext);
            pageView.setScaleType(ImageView.ScaleType.FIT_XY);
            pageViews.add(pageView);
        }
        ImageView end = new ImageView(mContext);
        end.setScaleType(ImageView.ScaleType.FIT_XY);
        pageViews.add(end);
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;/*来判断 instantiateItem(ViewGroup, int)
                函数所返回来的 Key 与一个页面视图是否是 相关 */
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView pageView = pageViews.get(position);
                // Index 0 shows the last card's image and index size+1 (6 with five cards) shows
                // the first card's image, so each edge looks like its neighbour across the wrap.
                if (position == 0) {
                    ImageLoader.loadDrawableGlide(pageView, mMeasureTypes.get(mMeasureTypes.size() - 1).drawableId);
                } else if (position == mMeasureTypes.size() + 1) {
                    ImageLoader.loadDrawableGlide(pageView, mMeasureTypes.get(0).drawableId);
                } else {
                    ImageLoader.loadDrawableGlide(pageView, mMeasureTypes.get(position - 1).drawableId);
                }
                // The view itself is returned as the page key, which is why isViewFromObject
                // compares by identity.
                container.addView(pageView);
                return pageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            // Returns POSITION_NONE if the item is not found in its current position in the adapter;
            // POSITION_UNCHANGED if the item is always in its current position;
            // position otherwise.
            // position:See ViewPager.OnPageChangeListener.onPageSelected(int) for documentation about the values.
            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager drop and re-create every page whenever the adapter
                // reports a data change.
                return POSITION_NONE;
            }
        };
        mVpFooterMeasure.setAdapter(pagerAdapter);
        mVpFooterMeasure.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageViews.size() > 1) {
                    // Landing fully on the fake head (index 0, no offset) jumps to index 5, the
                    // real last card. Moving past index 5 onto the fake tail jumps to index 1, the
                    // real first card. Passing false skips the animation, so the swap is not
                    // visible.
                    if (position == 0 && positionOffsetPixels == 0) {
                        // 滚动到视图最左边（第一个假视图）的时候，向右拉动不放手
                        final int i = mMeasureTypes.size();
                        mVpFooterMeasure.setCurrentItem(i, false);
                    } else if (position > mMeasureTypes.size()) {
                        mVpFooterMeasure.setCurrentItem(1, false);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                MeasureType measureType;
                if (position == 0) {
                    measureType = mMeasureTypes.get(mMeasureTypes.size() - 1);

                } else if (position == mMeasureTypes.size() + 1) {
                    measureType = mMeasureTypes.get(0);
                } else {
                    measureType = mMeasureTypes.get(position - 1);
                }
                mTvMeasureType.setText(measureType.measureTitle);
                mTvFamilyDes.setText(measureType.measureTitle);
                // Index 1 and index size+1 both show the intro card, so both get the description
                // layout. Every other index shows the button, including the head copy at 0, which
                // maps to the last card.
                if (position == 1 || position == mMeasureTypes.size() + 1) {
                    mBtnMeasure.setVisibility(View.INVISIBLE);
                    mLayoutMeasureDes.setVisibility(View.GONE);
                    mTvFamilyDes.setVisibility(View.VISIBLE);
                } else {
                    mBtnMeasure.setVisibility(View.VISIBLE);
                    mLayoutMeasureDes.setVisibility(View.VISIBLE);
                    mTvFamilyDes.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Seeds the description for the intro card that setCurrentItem(1) opens on.
        mTvFamilyDes.setText(mMeasureTypes.get(0).measureTitle);
        // Keeps three pages on each side of the current one, so with seven pages all of them can
        // stay attached at once.
        mVpFooterMeasure.setOffscreenPageLimit(3);
        // Starts on index 1, the first real card, rather than on the fake head.
        mVpFooterMeasure.setCurrentItem(1);
    }

    @Override
    protected void initUI() {
        mVpFooterMeasure = findViewById(R.id.viewpager_measure);
        mTvMeasureType = findViewById(R.id.tv_measure_name);
        mBtnMeasure = findViewById(R.id.btn_measure);
        mIvLeft = findViewById(R.id.iv_left);
        mIvRight = findViewById(R.id.iv_right);
        mIvLeft.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        mBtnMeasure.setOnClickListener(this);
        mTvFamilyDes = findViewById(R.id.tv_family_measure_desc);
        mLayoutMeasureDes = findViewById(R.id.layout_measure_des);
        mLayoutFooterMeasure = findViewById(R.id.layout_footer_measure_container);
    }

    @Override
    protected void initManager() {

    }

    @Override
    protected void initState() {

    }

    @Override
    public void onClick(View v) {
        if (v == mIvLeft) {
            int currentItem = mVpFooterMeasure.getCurrentItem();
            // The left arrow does no wrapping of its own: from index 1 it moves to the fake head
            // at 0, and the scroll listener then turns that into index 5.
            int item = currentItem - 1;
            mVpFooterMeasure.setCurrentItem(item);
        } else if (v == mIvRight) {
            int currentItem = mVpFooterMeasure.getCurrentItem();
            // With seven pages the modulus is 7, so from index 5 the next item is 6, the fake
            // tail, which the scroll listener turns into index 1.
            int item = (currentItem + 1) % (mMeasureTypes.size() + 2);
            mVpFooterMeasure.setCurrentItem(item);
        } else if (v == mBtnMeasure) {
            int currentItem = mVpFooterMeasure.getCurrentItem();
            MeasureType measureType;
            // Uses the same index-to-card mapping as onPageSelected, so the button opens the card
            // that is on screen.
            if (currentItem == 0) {
                measureType = mMeasureTypes.get(mMeasureTypes.size() - 1);

            } else if (currentItem == mMeasureTypes.size() + 1) {
                measureType = mMeasureTypes.get(0);
            } else {
                measureType = mMeasureTypes.get(currentItem - 1);
            }
            ActivityUtils.goToActivity(measureType.measureTypeName, mContext);
        }
    }

    /**
     * One card: measureTypeName goes to ActivityUtils.goToActivity, measureTitle to the title
     * texts, and drawableId to the pager image.
     */
    public static class MeasureType{

        public String measureTypeName;
        public String measureTitle;
        public int drawableId;

        public MeasureType(String measureTypeName, String measureTitle, int drawableId) {
            this.measureTypeName = measureTypeName;
            this.measureTitle = measureTitle;
            this.drawableId = drawableId;
        }
    }

    public void hideMeasureVp() {
        // Hides the whole footer, pager included, without changing its pages or current index.
        mLayoutFooterMeasure.setVisibility(View.GONE);
    }

    public void showMeasureVp() {
        mLayoutFooterMeasure.setVisibility(View.VISIBLE);
    }
}
