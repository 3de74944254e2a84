/*
 * Runs a banner carousel: a ViewPager whose pages are ImageViews built from a list given to
 * update, a row of dots marking the selected page, and a Handler that advances the page every
 * DELAY_SWITCH milliseconds. update stores the list, rebuilds the pages and dots, jumps to page 0
 * and restarts the timer. Each tick moves one page on, or back to the first page without animation
 * after the last, and posts the next tick only while there is more than one page. Tapping a page
 * opens a web page, the device shop or a local screen depending on the item's type and link. It
 * also records analytics when the index copied into the adapter equals AD_HOME. The handler and
 * the click listeners hold weak references, and dispose cancels the pending tick.
 */
package com.norvidor.doctor.activity.home.content;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welveto.ResolutionUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MbClickUtils;
import com.norvidor.doctor.activity.base.BaseViewContent;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.xingye.R;

import entity.Recommend;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import model.JsRecommendItem;
import model.JsRecommendItemExt;

import org.jetbrains.annotations.NotNull;

public class CommonAdvertisementContent extends BaseViewContent {
    private ViewPager mViewPager;
    private AdvertisementAdapter mAdvertisementAdapter;
    private LinearLayout mLayoutIndicator;
	/**
	 * Copied into the adapter only in initManager, so setADindex must run before that to have any
	 * effect.
	 */
	private int mADIndex = 0;
    private Handler mHandler = null;
    /**
     * what code of the auto-advance message; removeMessages with it cancels any pending tick.
     */
    private static final int MESSAGE_SWITCH = 0x00;
    private static final int DELAY_SWITCH = 5000;
    /**
     * Index value that turns on click analytics in OnItemChildClick.
     */
    public static final int AD_HOME = 1;
    public CommonAdvertisementContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.common_advertisement);
        // Handler() binds to the looper of the thread running this constructor, and the field is
        // non-null from here on for update and dispose.
        mHandler = new CommonHandler(this);
    }

    @Override
    public void initUI() {
        mViewPager = (ViewPager)findViewById(R.id.advertisement_viewpager);
        mLayoutIndicator = (LinearLayout)findViewById(R.id.advertisement_indicator);
    }

    /**
     * Creates one 19 by 18 ImageView per adapter page with 6 on each side, then
     * ResolutionUtils.scale adjusts the row. The dots have no image until updateIndicator sets
     * their backgrounds. With zero pages the row turns invisible but keeps its space.
     */
    private void initIndicator(){
        mLayoutIndicator.removeAllViews();
        int max = mAdvertisementAdapter.getCount();
        for(int index=0 ; index<max ; index++) {
            ImageView imageView = new ImageView(getContext());
            ViewGroup.LayoutParams viewLP = new ViewGroup.LayoutParams(19, 18);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(viewLP);
            lp.leftMargin = 6;
            lp.rightMargin = 6;
            mLayoutIndicator.addView(imageView, lp);
        }

        ResolutionUtils.scale(mLayoutIndicator);

        if(max<1){
            mLayoutIndicator.setVisibility(View.INVISIBLE);
        }else{
            mLayoutIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gives the dot at current the blue background and every other dot grey; a current outside
     * 0..count-1 leaves all dots grey.
     */
    private void updateIndicator(int current){
        int count = mLayoutIndicator.getChildCount();
        for(int i=0 ; i<count ; i++){
            ImageView childView = (ImageView) mLayoutIndicator.getChildAt(i);
            if(i==current){
                childView.setBackgroundResource(R.drawable.home_slide_bule);
            }else{
                childView.setBackgroundResource(R.drawable.home_slide_grey);
            }
        }
    }

    /**
     * Passing false does not show the row again; it becomes visible again only when initIndicator
     * runs on a later update with at least one page.
     */
    public void hideIndicator(Boolean hideIndicator){
        if(hideIndicator&&mLayoutIndicator!=null){
            mLayoutIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void initState() {
    }

    @Override
    public void initManager() {
        // The adapter starts with no list, so getCount is 0 and the pager stays empty until update
        // supplies items.
        mAdvertisementAdapter = new AdvertisementAdapter();
        mAdvertisementAdapter.setIndex(mADIndex);
        mViewPager.setAdapter(mAdvertisementAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
               // Keeps the dots in step with both swipes and the handler's setCurrentItem calls.
               updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void update(Object object) {
        // Only a non-empty ArrayList is accepted; an empty list, null or another type keeps the
        // old pages and leaves the timer as it was.
        if(object!=null && object instanceof ArrayList){
            ArrayList arrayList = (ArrayList) object;
            if(arrayList.size()==0){return;}
            // The adapter keeps this same list object, so it later reads whatever the caller's
            // list then holds.
            mAdvertisementAdapter.update(arrayList);
            // Because getItemPosition returns POSITION_NONE, this rebuilds every page instead of
            // reusing the old views.
            mAdvertisementAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(0);
            initIndicator();
            updateIndicator(0);
            // 主动切换
            mHandler.removeMessages(MESSAGE_SWITCH);
            // Removing pending ticks first means repeated updates leave a single tick, due 5000 ms
            // after the latest update.
            mHandler.sendEmptyMessageDelayed(MESSAGE_SWITCH, DELAY_SWITCH);
        }
    }

    /**
     * Each page is a plain ImageView and the view itself is returned as the page key, which
     * isViewFromObject relies on.
     */
    public static class AdvertisementAdapter extends PagerAdapter {
        private ArrayList<Object> mArrayList;
        private int mIndex = 0;

        @Override
        public int getCount() {
            if(mArrayList!=null){
                return mArrayList.size();
            }else{
                return 0;
            }

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager destroy and recreate all pages on each
            // notifyDataSetChanged.
            return POSITION_NONE;
        }

        @Override
        @NotNull
        public Object instantiateItem(ViewGroup container, int position) {
            final ImageView view = new ImageView(container.getContext());
            // Each page gets its own listener that fixes this position and reads the item from the
            // adapter's list at click time.
            view.setOnClickListener(new OnItemChildClick(this,position));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Object object = mArrayList.get(position);
            // Integer items go to the int overload with a placeholder and an error drawable;
            // String items are loaded as image paths; Recommend and JsRecommendItemExt give their
            // image source. Any other type leaves the page blank.
            if(object instanceof Integer){
                ImageLoader.loadImageWithPlaceAndErrorCrop(view,(int)object, norvidor.protocal.R.drawable.ps_ic_placeholder,R.drawable.common_error,new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide's normal target path.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The drawable is set here directly, and returning false still lets Glide
                        // deliver it to the target.
                        view.setImageDrawable(resource);
                        return false;
                    }

                });
            }else if(object instanceof String){
                ImageLoader.loadImageGlide(view,(String)object);
            }else if(object instanceof Recommend){
                ImageLoader.loadImageGlide(view,((Recommend)object).getImg_src());
            }else if(object instanceof JsRecommendItemExt){
                ImageLoader.loadImageGlide(view,((JsRecommendItemExt)object).getImgSrc());
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if(object!=null){
                container.removeView((View)object);
            }

        }

        public void update(ArrayList<Object> items){
            mArrayList = items;
        }

        public void setIndex(int index){
            mIndex = index;
        }
    }

    public static class OnItemChildClick implements View.OnClickListener{
        /**
         * Held weakly so a page's listener does not keep the adapter alive.
         */
        private WeakReference<AdvertisementAdapter> mHealthNursingAdapterWeakReference;
        private int mPosition;
        public OnItemChildClick(AdvertisementAdapter adapter,int position) {
            mHealthNursingAdapterWeakReference = new WeakReference<>(adapter);
            this.mPosition = position;
        }
		
        @Override
        public void onClick(View v) {
            AdvertisementAdapter adapter = mHealthNursingAdapterWeakReference.get();
            if (adapter != null) {
                // Any exception, for example a position past the end of a list that has since been
                // replaced, is printed instead of reaching the click dispatcher.
                try {
                    Object o = adapter.mArrayList.get(mPosition);
                    if(o instanceof Recommend){
                        Recommend recommend = (Recommend)o;
                        // Recommend items act only when ri_type is the string "4" and page_src is
                        // non-empty. Analytics record both the link and AD_ plus the position, so
                        // the third page logs AD_2.
                        if(recommend.getRi_type().equals("4")&&!((Recommend)o).getPage_src().equals("")){
                            // 埋点, 点击广告统计直接跳转网页的
                            if (adapter.mIndex == AD_HOME){
                                MbClickUtils.onClickEvent(v.getContext(), recommend.getPage_src());
                                MbClickUtils.onClickEvent(v.getContext(), "AD_" + mPosition);
                            }
                            // Links containing the shop host open the device shop; all others open
                            // a web page titled with ri_subject.
                            if(((Recommend)o).getPage_src().contains("mall.deviceshop.example")){
                                ActivityUtils.goToDeviceShop(v.getContext(), recommend.getPage_src());
                            }else{
                                ActivityUtils.goToWebpage(v.getContext(), recommend.getPage_src(), recommend.getRi_subject());
                            }
                        }
                    }else if(o instanceof JsRecommendItemExt){
                        JsRecommendItem recommend = (JsRecommendItemExt)o;
                        // Without a page link the click does nothing, not even analytics.
                        if(recommend.getPageSrc()==null){
                            return;
                        }
                        // 埋点, 点击广告统计直接跳转网页的
                        if (adapter.mIndex == AD_HOME){
                            MbClickUtils.onClickEvent(v.getContext(), recommend.getPageSrc());
                            MbClickUtils.onClickEvent(v.getContext(), "AD_" + mPosition);
                        }
                        // Checked in order: the app scheme opens a local screen, then the shop
                        // host, then any link starting with http, which is opened with
                        // ?from=jbt0006 appended. A link matching none of these is ignored.
                        if(recommend.getPageSrc().contains("app://healthapp.example/")){
                            ActivityUtils.startLocalActivity(v.getContext(),recommend.getPageSrc());
                        } else if(recommend.getPageSrc().contains("mall.deviceshop.example")){
                            ActivityUtils.goToDeviceShop(v.getContext(),recommend.getPageSrc());
                        }else if (recommend.getPageSrc().startsWith("http")) {
                            String url = recommend.getPageSrc() + "?from=jbt0006";
                            ActivityUtils.goToWebpage(v.getContext(), url);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Drives auto-advance. It drops messages once the content has been collected or its context,
     * which must be an Activity, is finishing, so the cycle stops with the screen.
     */
    public static class CommonHandler extends Handler{
        private WeakReference<CommonAdvertisementContent> mCommonAdvertisementContentWeakReference;
        public CommonHandler(CommonAdvertisementContent content) {
            this.mCommonAdvertisementContentWeakReference = new WeakReference<CommonAdvertisementContent>(content);
        }

        @Override
        public void handleMessage(@NotNull Message msg) {
            CommonAdvertisementContent content = this.mCommonAdvertisementContentWeakReference.get();
            if (content != null&&!((Activity)content.getContext()).isFinishing()) {
                switch (msg.what) {
                    case MESSAGE_SWITCH:{
                        int count = content.mAdvertisementAdapter.getCount();
                        // With one page or none no further tick is posted, so advancing stops
                        // until the next update restarts it. With three pages the order is 0 to 1
                        // to 2, animated, and then 2 jumps to 0 without animation.
                        if (count > 1) {
                            int currentPosition = content.mViewPager.getCurrentItem();
                            if (currentPosition == count - 1) {
                                content.mViewPager.setCurrentItem(0, false);
                            } else {
                                content.mViewPager.setCurrentItem(currentPosition + 1, true);
                            }
                            // Clearing first keeps exactly one pending tick even if update also
                            // posted one.
                            content.mHandler.removeMessages(MESSAGE_SWITCH);
                            content.mHandler.sendEmptyMessageDelayed(MESSAGE_SWITCH, DELAY_SWITCH);
                        }
                    }
                        break;
                }
            }
        }
    }

    /**
     * Stored only in this content; see mADIndex for when it reaches the adapter.
     */
    public void setADindex(int index){
        mADIndex = index;
    }

    @Override
    public void onClick(View v) {

    }

    public void dispose() {
        // Cancels the pending tick; nothing posts another until update runs again.
        mHandler.removeMessages(MESSAGE_SWITCH);
    }

}
