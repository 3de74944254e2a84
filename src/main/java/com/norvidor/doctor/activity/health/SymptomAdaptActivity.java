/*
 * Lets the user pick a body region, either by touching a drawn figure or from a two-column list,
 * then pages through that region's symptoms and opens one in SymptomDetailActivity. Touches on the
 * full-body or head image are matched against rectangles given in design units and scaled by
 * ResolutionUtils, per sex and per front or back side. A hit either swaps in the head close-up or
 * calls setSelectList with a numeric body id. setSelectList, the left list and the first body-list
 * response all set mBodyId and call JbGetSymptomList, whose results come back through
 * onDataResonse tagged with their page index and are added to SubLevelAdapter. mSelectSateMap
 * holds the highlighted body and symptom ids under the keys BODY and SYM, and both adapters read
 * it each time they bind a row.
 */
package com.norvidor.doctor.activity.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.common.TextEffectManager;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbGetBodyListRequest;
import norvidor.protocal.foreground.request.JbGetSymptomListRequest;
import norvidor.protocal.foreground.request.entity.JbGetBodyListEntity;
import norvidor.protocal.foreground.request.entity.JbGetSymptomListEntity;

import model.Body;
import model.Symptom;

/**
 * 症状适配Activity
 */
public class SymptomAdaptActivity extends YiBaoBaseActivity {

    /**
     * Selection shared by both adapters and the click handlers: key BODY holds the highlighted
     * body id and key SYM the highlighted symptom id, while a null value means nothing is
     * highlighted. Every comparison goes through Objects.equals, so null entries never throw.
     */
    public HashMap<String, String> mSelectSateMap = new HashMap<String, String>();

    // 每页个数20条
    private static final int PAGE_SIZE = 20;

    // 底部切换按钮相关
    private RelativeLayout mLayoutBody, mLayoutSymptomList;
    private TextView mTextBody, mTextSymptomList;

    /**
     * Container of the figure views; setSelectText makes it visible only in body mode.
     */
    private View mViewBody;
    /**
     * Container of the two lists; setSelectText makes it visible only in list mode.
     */
    private View mViewList;

    // 查看病症列表
    private ListView mTopLevelListView;
    /**
     * Right column; its inner ListView holds the symptom rows, and notifyComplete is called on it
     * after each load or clear.
     */
    private PullDownView mPullDownView;
    /**
     * The ListView wrapped by mPullDownView, taken from getListView in initUI; the symptom adapter
     * and row clicks are attached here, not to the wrapper.
     */
    private ListView listView;

    /**
     * Left-column adapter over the body list, created in initManager and filled by the body-list
     * response.
     */
    private TopLevelAdapter mTopLevelAdapter;
    private SubLevelAdapter mSubLevelAdapter;

    /**
     * 重绘发生的tag标记
     */
    private int mChangePositionTag = 0;

    // 当前已处于的页码索引
    private int mNowPageNo = 0;
    // 记录是否请求就数据标示
    private int mWetherRequestData = -1;

    /**
     * Body id sent with every symptom request. JbGetSymptomList sends nothing while it is null or
     * empty, for example before the body list has arrived.
     */
    private String mBodyId;
    // 上次选中的病症部位ID
    private String mLastSelectBodyId;

    // 查看人体图
    private View mViewBodyAll, mViewBodyHead;
    private TextView mTextOther;
    private TextView mTextMen, mTextWomen, mTextChild, mTextBothSide;
    /**
     * Sex selector labels and their circles; each sex click turns its own label white and its
     * circle blue, and resets the other two to blue labels and white circles.
     */
    private ImageView mIvMan, mIvWomen, mIvChild, mImageBody;
    private ImageView mImageHead;
    /**
     * Touch targets laid over the head close-up and the full figure; their listeners in
     * initManager run the hit tests.
     */
    private View mViewTouchHead, mViewTouchBody;
    // 一开始显示正面
    private boolean mSide = true;
    // 用户选择的性别，默认是男 1男2female 3child
    private int mSex = 1;
    private TextView mTextHeadBack;
    // 显示头部名称图片
    private ImageView mImageHeatPart;
    // 显示身体部位名称图片
    private ImageView mImageBodyPart;
    /**
     * Factors from design units to screen pixels. Every hit rectangle is written in design units
     * and multiplied by these, so with a width factor of 1.5 the bound 118 becomes 177 pixels.
     */
    private float mScaleWidth = ResolutionUtils.getScaleWidth();
    private float mScaleHeight = ResolutionUtils.getScaleHeight();
    /**
     * True while the list container is shown in place of the figure. setSelectText sets it, and
     * the back handlers read it to decide whether back returns to the figure.
     */
    private boolean mShowPart = false;

    /**
     * Left-column adapter over Body items; a row is highlighted when its body id equals the BODY
     * entry in mSelectSateMap.
     */
    public class TopLevelAdapter extends BaseAdapter {
        // 左侧部位数据集合
        private List<Body> mBodyList;

        private Context mContext;

        /**
         * Row views cached on the inflated row through setTag, so getView calls findViewById only
         * once per inflated row.
         */
        public class ViewHolder {
            public TextView mTextTitle;
            public ImageView mImageSelect;
        }

        public TopLevelAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public int getCount() {
            // Returns 0 until updateData has supplied a list, so the column is empty before the
            // body-list response arrives.
            return mBodyList != null ? mBodyList.size() : 0;
        }

        @Override
        public Body getItem(int position) {
            // Returns null only when no list has been set; an out-of-range position throws from
            // List.get.
            return mBodyList != null ? mBodyList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // Ids are not used; the click handlers look rows up by position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Inflates and scales a row only when the ListView offers no recycled view; a recycled
            // row already carries its ViewHolder in its tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.symptom_list_classify_item, parent, false);
                // Applies the screen's resolution scaling to the freshly inflated row.
                ResolutionUtils.scale(convertView);
                holder.mTextTitle = (TextView) convertView.findViewById(R.id.item_title);
                holder.mImageSelect = (ImageView) convertView.findViewById(R.id.item_select);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Body item = getItem(position);
            if (item != null) {
                holder.mTextTitle.setText(item.getBody_name());

                // Both colour and checkmark are set in each branch because a recycled row may
                // still show the state of the row it last displayed.
                if (Objects.equals(mSelectSateMap.get("BODY"), item.getBody_id())) {
                    holder.mTextTitle.setTextColor(getResources().getColor(R.color.new_main_blue));
                    holder.mImageSelect.setVisibility(View.VISIBLE);
                } else {
                    holder.mTextTitle.setTextColor(getResources().getColor(R.color.textcolor_black));
                    holder.mImageSelect.setVisibility(View.GONE);
                }
            }
            return convertView;
        }

        /**
         * Stores the list reference as given and does not notify; callers call
         * notifyDataSetChanged afterwards, as onDataResonse does.
         */
        public void updateData(List<Body> list) {
            this.mBodyList = list;
        }

    }

    /**
     * Right-column adapter that accumulates symptom pages: page 1 replaces the content and later
     * pages are appended.
     */
    public class SubLevelAdapter extends BaseAdapter {
        /**
         * Starts empty rather than null, so updateData can append to it directly.
         */
        private List<Symptom> mSymptomList = new ArrayList<Symptom>();

        private Context mContext;

        public class ViewHolder {
            public TextView mTextTitle;
        }

        public SubLevelAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return mSymptomList != null ? mSymptomList.size() : 0;
        }

        @Override
        public Symptom getItem(int position) {
            // An out-of-range position throws from ArrayList.get; the row click handler catches
            // that.
            return mSymptomList != null ? mSymptomList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflates and scales a row only when no recycled view is offered; otherwise the
                // cached ViewHolder is reused.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.symptom_list_classify_item_sub, parent,
                        false);
                ResolutionUtils.scale(convertView);
                holder.mTextTitle = (TextView) convertView.findViewById(R.id.item_sub_title);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Symptom item = getItem(position);
            if (item != null) {
                holder.mTextTitle.setText(item.getSym_name());

                String symId = item.getSym_id();
                // Only the text colour marks the selected symptom, since this row layout has no
                // checkmark view.
                if (Objects.equals(symId, mSelectSateMap.get("SYM"))) {
                    holder.mTextTitle.setTextColor(getResources().getColor(R.color.new_main_blue));
                } else {
                    holder.mTextTitle.setTextColor(getResources().getColor(R.color.textcolor_black));
                }
            }

            return convertView;
        }

        /**
         * isFirst clears the rows before appending. A null list with isFirst true just empties the
         * column, which changeData and the left-list click use to blank it. It notifies the
         * ListView itself, so callers need not.
         */
        public void updateData(List<Symptom> list, boolean isFirst) {
            if (isFirst) {
                mSymptomList.clear();
            }
            if (list != null) {
                mSymptomList.addAll(list);
            }
            notifyDataSetChanged();
        }

    }

    /**
     * Only sets the layout; view lookups, listeners and the first request live in initUI,
     * initManager and initState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_symptom_adapt);
    }

    /**
     * Reads mViewBody, mImageBody and other views that initUI looks up, so initUI must have run
     * first.
     */
    @Override
    public void initState() {
        setTitle("疾病查询");
        setTitleBarVisible(true);
        // Menu id 0 is the id that onMenuClick answers by opening the global search.
        setTitleMenu(0, R.drawable.medication_assistant_search);

        // 默认显示人体部位
        mViewBody.setVisibility(View.VISIBLE);
        // Loads the body list; its response fills the left column and makes its first body
        // current. With the defaults mSide true and mSex 1, the next call shows the front male
        // figure and head.
        JbGetBodyListRequest();

        // 只显示正面
        updateImage();
        // 只显示全身
        showHeadImage(false);
    }

    /**
     * Looks up every view and routes clicks to this activity's onClick. No data is loaded here;
     * that is left to initManager and initState.
     */
    @Override
    public void initUI() {
        // 底部切换按钮
        mLayoutBody = (RelativeLayout) findViewById(R.id.human_body);
        mLayoutSymptomList = (RelativeLayout) findViewById(R.id.symptom_list);
        mTextBody = (TextView) findViewById(R.id.human_body_text);
        mTextSymptomList = (TextView) findViewById(R.id.symptom_list_text);
        mLayoutBody.setOnClickListener(this);
        mLayoutSymptomList.setOnClickListener(this);

        // 查看病症列表
        mViewList = findViewById(R.id.view_list);
        mViewBody = findViewById(R.id.view_body);
        mTopLevelListView = (ListView) findViewById(R.id.classify_left_listview);
        mPullDownView = (PullDownView) findViewById(R.id.classify_right_listview);
        listView = mPullDownView.getListView();

        mViewBodyAll = findViewById(R.id.view_bodyall);
        mViewBodyHead = findViewById(R.id.view_head);
        mTextOther = (TextView) findViewById(R.id.body_other_symptom);
        mTextMen = (TextView) findViewById(R.id.tv_body_man);
        mIvMan = (ImageView) findViewById(R.id.iv_body_man);
        mTextWomen = (TextView) findViewById(R.id.tv_body_women);
        mIvWomen = (ImageView) findViewById(R.id.iv_body_women);
        mTextChild = (TextView) findViewById(R.id.tv_body_child);
        mIvChild = (ImageView) findViewById(R.id.iv_body_child);
        mTextBothSide = (TextView) findViewById(R.id.tv_body_both_side);
        mImageBody = (ImageView) findViewById(R.id.body_image);
        mTextHeadBack = (TextView) findViewById(R.id.body_head_back);
        mImageHead = (ImageView) findViewById(R.id.body_head);

        mTextOther.setOnClickListener(this);
        mTextMen.setOnClickListener(this);
        mTextWomen.setOnClickListener(this);
        mTextChild.setOnClickListener(this);
        mTextBothSide.setOnClickListener(this);
        mTextHeadBack.setOnClickListener(this);

        // Underlines the two text links shown over the figures.
        TextEffectManager.makeUnderLine(mTextOther);
        TextEffectManager.makeUnderLine(mTextHeadBack);

        mViewTouchHead = findViewById(R.id.view_head_image);
        mViewTouchBody = findViewById(R.id.view_bodyall_image);
        mImageHeatPart = (ImageView) findViewById(R.id.head_part);
        mImageBodyPart = (ImageView) findViewById(R.id.body_part);
    }

    @Override
    public void initManager() {
        // The button names the side a tap would switch to, so it reads 背面 while the front is
        // shown.
        mTextBothSide.setText(mSide ? "背面" : "正面");
        // 头部点击范围
        mViewTouchHead.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Runs on every event of the gesture, not only the lift, so the name image follows
                // the finger and, through changeData, the symptom list is cleared on each move.
                showHeadPart(event.getX(), event.getY());
                // Only the lift selects a region: the name image is hidden and the lift point is
                // tested against every head rectangle for the current sex.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mImageHeatPart.setVisibility(View.GONE);
                    float x = event.getX();
                    float y = event.getY();
                    /**
                     * 头部
                     */
                    if (mSex == 1) {// man
                        // Each test uses strict bounds scaled from design units, so a point
                        // exactly on an edge matches nothing. The tests are not chained with else:
                        // where rectangles overlap, each matching setSelectList runs in order and
                        // the later one leaves the final selection.
                        if (x > 118 * mScaleWidth && x < 595 * mScaleWidth) {
                            if (y > 60 * mScaleHeight && y < 365 * mScaleHeight) {
                                setSelectList(1);
                            }
                        }
                        // Paired rectangles on either side share one id, as do the two ear and two
                        // cheek pairs below. With factors of 1.0, a lift at (250, 430) lies inside
                        // x 215–325 and y 400–465 and selects id 24.
                        if (x > 215 * mScaleWidth && x < 325 * mScaleWidth) {
                            if (y > 400 * mScaleHeight && y < 465 * mScaleHeight) {
                                setSelectList(24);
                            }
                        }
                        if (x > 400 * mScaleWidth && x < 495 * mScaleWidth) {
                            if (y > 400 * mScaleHeight && y < 465 * mScaleHeight) {
                                setSelectList(24);
                            }
                        }
                        if (x > 325 * mScaleWidth && x < 400 * mScaleWidth) {
                            if (y > 430 * mScaleHeight && y < 555 * mScaleHeight) {
                                setSelectList(18);
                            }
                        }
                        if (x > 290 * mScaleWidth && x < 425 * mScaleWidth) {
                            if (y > 555 * mScaleHeight && y < 630 * mScaleHeight) {
                                setSelectList(20);
                            }
                        }
                        if (x > 135 * mScaleWidth && x < 220 * mScaleWidth) {
                            if (y > 430 * mScaleHeight && y < 555 * mScaleHeight) {
                                // 左耳
                                setSelectList(19);
                            }
                        }
                        if (x > 485 * mScaleWidth && x < 570 * mScaleWidth) {
                            if (y > 430 * mScaleHeight && y < 555 * mScaleHeight) {
                                // 右耳
                                setSelectList(19);
                            }
                        }
                        if (x > 220 * mScaleWidth && x < 290 * mScaleWidth) {
                            if (y > 465 * mScaleHeight && y < 630 * mScaleHeight) {
                                setSelectList(22);
                            }
                        }
                        if (x > 425 * mScaleWidth && x < 485 * mScaleWidth) {
                            if (y > 465 * mScaleHeight && y < 630 * mScaleHeight) {
                                setSelectList(22);
                            }
                        }
                    } else if (mSex == 2) {
                        // Same region layout for the female head image, with its own bounds.
                        if (x > 97 * mScaleWidth && x < 630 * mScaleWidth) {
                            if (y > 86 * mScaleHeight && y < 384 * mScaleHeight) {
                                setSelectList(1);
                            }
                        }
                        if (x > 205 * mScaleWidth && x < 313 * mScaleWidth) {
                            if (y > 400 * mScaleHeight && y < 455 * mScaleHeight) {
                                setSelectList(24);
                            }
                        }
                        if (x > 395 * mScaleWidth && x < 502 * mScaleWidth) {
                            if (y > 400 * mScaleHeight && y < 455 * mScaleHeight) {
                                setSelectList(24);
                            }
                        }
                        if (x > 313 * mScaleWidth && x < 395 * mScaleWidth) {
                            if (y > 455 * mScaleHeight && y < 555 * mScaleHeight) {
                                setSelectList(18);
                            }
                        }
                        if (x > 295 * mScaleWidth && x < 415 * mScaleWidth) {
                            if (y > 560 * mScaleHeight && y < 615 * mScaleHeight) {
                                setSelectList(20);
                            }
                        }
                        if (x > 135 * mScaleWidth && x < 195 * mScaleWidth) {
                            if (y > 444 * mScaleHeight && y < 545 * mScaleHeight) {
                                setSelectList(19);
                            }
                        }
                        if (x > 530 * mScaleWidth && x < 590 * mScaleWidth) {
                            if (y > 444 * mScaleHeight && y < 545 * mScaleHeight) {
                                setSelectList(19);
                            }
                        }
                        if (x > 195 * mScaleWidth && x < 295 * mScaleWidth) {
                            if (y > 455 * mScaleHeight && y < 645 * mScaleHeight) {
                                setSelectList(22);
                            }
                        }
                        if (x > 415 * mScaleWidth && x < 530 * mScaleWidth) {
                            if (y > 455 * mScaleHeight && y < 645 * mScaleHeight) {
                                setSelectList(22);
                            }
                        }
                    } else if (mSex == 3) {
                        // Same region layout for the child head image, with its own bounds.
                        if (x > 102 * mScaleWidth && x < 617 * mScaleWidth) {
                            if (y > 50 * mScaleHeight && y < 380 * mScaleHeight) {
                                setSelectList(1);
                            }
                        }
                        if (x > 220 * mScaleWidth && x < 318 * mScaleWidth) {
                            if (y > 413 * mScaleHeight && y < 483 * mScaleHeight) {
                                setSelectList(24);
                            }
                        }
                        if (x > 410 * mScaleWidth && x < 510 * mScaleWidth) {
                            if (y > 413 * mScaleHeight && y < 483 * mScaleHeight) {
                                setSelectList(24);
                            }
                        }
                        if (x > 330 * mScaleWidth && x < 395 * mScaleWidth) {
                            if (y > 413 * mScaleHeight && y < 525 * mScaleHeight) {
                                setSelectList(18);
                            }
                        }
                        if (x > 315 * mScaleWidth && x < 420 * mScaleWidth) {
                            if (y > 535 * mScaleHeight && y < 580 * mScaleHeight) {
                                setSelectList(20);
                            }
                        }
                        if (x > 130 * mScaleWidth && x < 190 * mScaleWidth) {
                            if (y > 400 * mScaleHeight && y < 510 * mScaleHeight) {
                                setSelectList(19);
                            }
                        }
                        if (x > 520 * mScaleWidth && x < 580 * mScaleWidth) {
                            if (y > 400 * mScaleHeight && y < 510 * mScaleHeight) {
                                setSelectList(19);
                            }
                        }
                        if (x > 190 * mScaleWidth && x < 315 * mScaleWidth) {
                            if (y > 483 * mScaleHeight && y < 630 * mScaleHeight) {
                                setSelectList(22);
                            }
                        }
                        if (x > 420 * mScaleWidth && x < 520 * mScaleWidth) {
                            if (y > 483 * mScaleHeight && y < 630 * mScaleHeight) {
                                setSelectList(22);
                            }
                        }
                    }
                }
                // Returning true consumes the down event, which lets this view keep receiving the
                // move and lift events of the same gesture.
                return true;
            }


        });
        // 身体
        mViewTouchBody.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // As with the head, this runs on every event, clearing the symptom list and
                // redrawing the region name as the finger moves.
                showBodyPart(event.getX(), event.getY());
                // On lift the name image is hidden and the lift point is tested against the body
                // rectangles for the current sex and side.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mImageBodyPart.setVisibility(View.GONE);
                    float x = event.getX();
                    float y = event.getY();
                    /** 身体 */
                    if (mSex == 1) {// man
                        // 头部
                        if (x > 158 * mScaleWidth && x < 270 * mScaleWidth) {
                            // The head rectangle selects no list entry; it swaps to the head
                            // close-up, where the head listener takes over. Only the front side
                            // has this rectangle.
                            if (y > 9 * mScaleHeight && y < 145 * mScaleHeight && mSide == true) {
                                showHeadImage(true);
                            }
                        }
                        // 颈部，仅正面
                        if (x > 164 * mScaleWidth && x < 265 * mScaleWidth) {
                            if (y > 145 * mScaleHeight && y < 175 * mScaleHeight && mSide == true) {
                                setSelectList(2);
                            }
                        }
                        // 胸腔，背面为背部
                        if (x > 130 * mScaleWidth && x < 300 * mScaleWidth) {
                            if (y > 175 * mScaleHeight && y < 285 * mScaleHeight) {
                                // On the back side mSide is false and the same rectangle selects
                                // the alternate id. The torso rectangles therefore serve both
                                // sides, while the neck, limb, hand and foot rectangles require
                                // the front.
                                setSelectList(mSide ? 3 : 16);
                            }
                        }
                        // 腹部，背面为腰部
                        if (x > 140 * mScaleWidth && x < 290 * mScaleWidth) {
                            if (y > 285 * mScaleHeight && y < 400 * mScaleHeight) {
                                // Abdomen band: the front selects 4 and the back 5; the hip band
                                // below chooses between its two ids the same way.
                                setSelectList(mSide ? 4 : 5);
                            }
                        }
                        // 胯部，背面为臀部
                        if (x > 130 * mScaleWidth && x < 300 * mScaleWidth) {
                            if (y > 400 * mScaleHeight && y < 485 * mScaleHeight) {
                                // 生殖器
                                setSelectList(mSide ? 10 : 6);
                            }
                        }
                        // 下肢
                        if (x > 130 * mScaleWidth && x < 300 * mScaleWidth) {
                            // Front-only rectangle: on the back side a lift here selects nothing,
                            // and showBodyPart shows no name for it either.
                            if (y > 485 * mScaleHeight && y < 793 * mScaleHeight && mSide == true) {
                                // 正面
                                setSelectList(8);
                            }
                        }
                        // 脚
                        if (x > 136 * mScaleWidth && x < 183 * mScaleWidth) {
                            if (y > 793 * mScaleHeight && y < 875 * mScaleHeight && mSide == true) {
                                // 正面
                                setSelectList(54);
                            }
                        }
                        if (x > 245 * mScaleWidth && x < 292 * mScaleWidth) {
                            if (y > 793 * mScaleHeight && y < 875 * mScaleHeight && mSide == true) {
                                setSelectList(54);
                            }
                        }
                        // 手
                        if (x > 30 * mScaleWidth && x < 90 * mScaleWidth) {
                            if (y > 430 * mScaleHeight && y < 530 * mScaleHeight && mSide == true) {
                                setSelectList(49);
                            }
                        }
                        if (x > 340 * mScaleWidth && x < 400 * mScaleWidth) {
                            if (y > 430 * mScaleHeight && y < 530 * mScaleHeight && mSide == true) {
                                setSelectList(49);
                            }
                        }
                        // 手臂
                        if (x > 63 * mScaleWidth && x < 130 * mScaleWidth) {
                            if (y > 175 * mScaleHeight && y < 430 * mScaleHeight && mSide == true) {
                                setSelectList(7);
                            }
                        }
                        if (x > 300 * mScaleWidth && x < 366 * mScaleWidth) {
                            if (y > 175 * mScaleHeight && y < 430 * mScaleHeight && mSide == true) {
                                setSelectList(7);
                            }
                        }
                    } else if (mSex == 2) {
                        // 脖子上面部位头部
                        if (x > 160 * mScaleWidth && x < 275 * mScaleWidth) {
                            if (y > 10 * mScaleHeight && y < 140 * mScaleHeight && mSide == true) {
                                showHeadImage(true);
                            }
                        }
                        if (x > 175 * mScaleWidth && x < 255 * mScaleWidth) {
                            if (y > 140 * mScaleHeight && y < 170 * mScaleHeight && mSide == true) {
                                // 前颈
                                setSelectList(2);
                            }
                        }
                        if (x > 140 * mScaleWidth && x < 290 * mScaleWidth) {
                            if (y > 170 * mScaleHeight && y < 285 * mScaleHeight) {
                                setSelectList(mSide ? 3 : 16);
                            }
                        }
                        // 腹部，背面为腰部
                        if (x > 150 * mScaleWidth && x < 280 * mScaleWidth) {
                            if (y > 285 * mScaleHeight && y < 390 * mScaleHeight) {
                                setSelectList(mSide ? 4 : 5);
                            }
                        }
                        // 胯部，背面为臀部
                        if (x > 130 * mScaleWidth && x < 300 * mScaleWidth) {
                            if (y > 400 * mScaleHeight && y < 465 * mScaleHeight) {
                                // The female hip rectangle selects 11 on the front, where the male
                                // and child ones select 10; the back id 6 is shared.
                                setSelectList(mSide ? 11 : 6);
                            }
                        }
                        // 腿
                        if (x > 120 * mScaleWidth && x < 310 * mScaleWidth) {
                            if (y > 465 * mScaleHeight && y < 793 * mScaleHeight && mSide == true) {
                                setSelectList(8);
                            }
                        }
                        // 脚
                        if (x > 136 * mScaleWidth && x < 160 * mScaleWidth) {
                            if (y > 793 * mScaleHeight && y < 875 * mScaleHeight && mSide == true) {
                                setSelectList(54);
                            }
                        }
                        if (x > 267 * mScaleWidth && x < 310 * mScaleWidth) {
                            if (y > 793 * mScaleHeight && y < 870 * mScaleHeight && mSide == true) {
                                setSelectList(54);
                            }
                        }
                        // 手
                        if (x > 30 * mScaleWidth && x < 90 * mScaleWidth) {
                            if (y > 430 * mScaleHeight && y < 530 * mScaleHeight && mSide == true) {
                                setSelectList(49);
                            }
                        }
                        if (x > 340 * mScaleWidth && x < 400 * mScaleWidth) {
                            if (y > 430 * mScaleHeight && y < 530 * mScaleHeight && mSide == true) {
                                setSelectList(49);
                            }
                        }
                        // 手臂
                        if (x > 55 * mScaleWidth && x < 130 * mScaleWidth) {
                            if (y > 170 * mScaleHeight && y < 430 * mScaleHeight && mSide == true) {
                                setSelectList(7);
                            }
                        }
                        if (x > 300 * mScaleWidth && x < 375 * mScaleWidth) {
                            if (y > 170 * mScaleHeight && y < 430 * mScaleHeight && mSide == true) {
                                setSelectList(7);
                            }
                        }
                    } else if (mSex == 3) {
                        // 头
                        if (x > 115 * mScaleWidth && x < 310 * mScaleWidth) {
                            // The child head rectangle is larger and lower than the adult ones,
                            // and the neck, torso and limb bands below shift down to match.
                            if (y > 65 * mScaleHeight && y < 270 * mScaleHeight && mSide == true) {
                                showHeadImage(true);
                            }
                        }
                        if (x > 175 * mScaleWidth && x < 250 * mScaleWidth) {
                            if (y > 270 * mScaleHeight && y < 290 * mScaleHeight && mSide == true) {
                                setSelectList(2);
                            }
                        }
                        if (x > 125 * mScaleWidth && x < 300 * mScaleWidth) {
                            if (y > 290 * mScaleHeight && y < 385 * mScaleHeight) {
                                setSelectList(mSide ? 3 : 16);
                            }
                        }
                        if (x > 130 * mScaleWidth && x < 295 * mScaleWidth) {
                            if (y > 385 * mScaleHeight && y < 475 * mScaleHeight) {
                                setSelectList(mSide ? 4 : 5);
                            }
                        }
                        // 胯部，背面为臀部
                        if (x > 125 * mScaleWidth && x < 300 * mScaleWidth) {
                            if (y > 475 * mScaleHeight && y < 560 * mScaleHeight) {
                                // 生殖器
                                setSelectList(mSide ? 10 : 6);
                            }
                        }
                        // 腿
                        if (x > 115 * mScaleWidth && x < 305 * mScaleWidth) {
                            if (y > 560 * mScaleHeight && y < 774 * mScaleHeight && mSide == true) {
                                setSelectList(8);
                            }
                        }
                        // 脚
                        if (x > 116 * mScaleWidth && x < 170 * mScaleWidth) {
                            if (y > 774 * mScaleHeight && y < 860 * mScaleHeight && mSide == true) {
                                setSelectList(54);
                            }
                        }
                        if (x > 250 * mScaleWidth && x < 306 * mScaleWidth) {
                            if (y > 774 * mScaleHeight && y < 860 * mScaleHeight && mSide == true) {
                                setSelectList(54);
                            }
                        }
                        // 手
                        if (x > 0 * mScaleWidth && x < 60 * mScaleWidth) {
                            // 0 * mScaleWidth is 0, so this hand rectangle starts at the left edge
                            // of the touch view.
                            if (y > 480 * mScaleHeight && y < 560 * mScaleHeight && mSide == true) {
                                setSelectList(49);
                            }
                        }
                        if (x > 362 * mScaleWidth && x < 422 * mScaleWidth) {
                            if (y > 480 * mScaleHeight && y < 560 * mScaleHeight && mSide == true) {
                                setSelectList(49);
                            }
                        }
                        // 手臂
                        if (x > 32 * mScaleWidth && x < 125 * mScaleWidth) {
                            if (y > 290 * mScaleHeight && y < 480 * mScaleHeight && mSide == true) {
                                setSelectList(7);
                            }
                        }
                        if (x > 300 * mScaleWidth && x < 380 * mScaleWidth) {
                            if (y > 290 * mScaleHeight && y < 480 * mScaleHeight && mSide == true) {
                                setSelectList(7);
                            }
                        }
                    }

                }
                // Consumes the gesture so the move and lift events keep arriving here.
                return true;
            }
        });

        // The adapters are created here; onDataResonse and setSelectList dereference them, so they
        // must not run before initManager.
        mTopLevelAdapter = new TopLevelAdapter(this);
        mSubLevelAdapter = new SubLevelAdapter(this);
        // 清除选中
        mSelectSateMap.put("BODY", null);
        mSelectSateMap.put("SYM", null);
        mTopLevelListView.setAdapter(mTopLevelAdapter);
        mTopLevelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlights the tapped body at once, before any of its symptoms load.
                mSelectSateMap.put("BODY", mTopLevelAdapter.getItem(position).getBody_id());
                mTopLevelAdapter.notifyDataSetChanged();

                mBodyId = mTopLevelAdapter.getItem(position).getBody_id();
                // Resetting the tag lets the first symptom of the coming page 1 become the
                // highlighted one.
                mChangePositionTag = 0;
                // Tapping the row whose symptoms are already loaded keeps them and sends no
                // request. setSelectList also sets mLastSelectBodyId, so a body chosen from the
                // figure counts as already loaded.
                if (Objects.equals(mLastSelectBodyId, mBodyId)) {
                    mWetherRequestData = 0;
                } else {
                    mWetherRequestData = 1;
                    // Requests page 1, then empties the column and resets the pull view so the
                    // previous body's rows do not stay visible while the new page loads.
                    JbGetSymptomList(1);

                    mSubLevelAdapter.updateData(null, true);
                    mPullDownView.notifyComplete(false, false);
                }
                // Recorded after the decision, so the next tap on this same row is recognised as a
                // repeat.
                mLastSelectBodyId = mBodyId;
            }
        });

        listView.setAdapter(mSubLevelAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                try {
                    // The adapter index is taken as the row position minus one. Any exception from
                    // the lookup, such as an out-of-range index, is caught and printed, and
                    // nothing is opened.
                    String symId = mSubLevelAdapter.getItem(position - 1).getSym_id();
                    // Highlights the symptom before leaving, and the refresh below keeps its
                    // colour current when the user comes back.
                    mSelectSateMap.put("SYM", symId);
                    Intent intent = new Intent(SymptomAdaptActivity.this, SymptomDetailActivity.class);
                    intent.putExtra("SYMPTON_ID", symId);
                    startActivity(intent);
                    mSubLevelAdapter.notifyDataSetChanged();

                    // 用户点击进去的时候标示为0
                    mChangePositionTag = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Puts the pull view in its idle, nothing-more state until the first symptom page reports
        // whether more may follow.
        mPullDownView.notifyComplete(false, false);
        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {

            // Requests the page after the last one that loaded. Setting mChangePositionTag to 1
            // keeps onDataResonse from moving the symptom highlight to the new page's first row.
            @Override
            public void onMore() {
                // 加载更多
                JbGetSymptomList(mNowPageNo + 1);
                // 分页的时候标示为1
                mChangePositionTag = 1;
            }

            // Refresh reloads page 1, which replaces the rows; the tag is left as it is, so the
            // highlight moves only if the last action reset it to 0.
            @Override
            public void onRefresh() {
                JbGetSymptomList(1);
            }

        });

        // Retrying reloads only the body list; its response then requests page 1 for the first
        // body.
        setRequestRetryListener(new RequestRetryListener() {
            @Override
            public void performRetry() {
                JbGetBodyListRequest();
                setLoadingVisible(true);
            }

        });
    }

    /**
     * In list mode the title-bar back empties the symptoms and returns to the figure, returning
     * true so the event counts as handled; in body mode it returns false.
     */
    @Override
    public boolean onBackClick() {
        if (mShowPart) {
            changeData();
            setSelectText("body");
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // In list mode, system back returns to the figure without clearing the symptoms; in body
        // mode it closes the activity.
        if (mShowPart) {
            setSelectText("body");
        } else {
            finish();
        }
    }

    /**
     * One handler for every clickable view. It compares view identities, and because each listener
     * is a distinct view, only one branch matches per click.
     */
    @Override
    public void onClick(View v) {

        // Going back to the figure also empties the symptom list.
        if (v == mLayoutBody) {
            setSelectText("body");
            changeData();
        }
        // Opening the list tab clears the column and reloads page 1 for the current mBodyId. If no
        // body id is known yet, no request is sent and the list stays empty.
        if (v == mLayoutSymptomList) {
            setSelectText("list");
            changeData();
            JbGetSymptomList(1);
        }
        // Each sex button recolours the labels, moves the blue circle, sets mSex for the hit tests
        // and redraws the figures; which of the full figure or the head close-up is shown stays
        // unchanged.
        if (v == mTextMen) {
            updateBodyText(mTextMen);
            updateImageSrc(mIvMan);
            mSex = 1;
            updateImage();
        }
        if (v == mTextWomen) {
            updateBodyText(mTextWomen);
            updateImageSrc(mIvWomen);
            mSex = 2;
            updateImage();
        }
        if (v == mTextChild) {
            mSex = 3;
            updateBodyText(mTextChild);
            updateImageSrc(mIvChild);
            updateImage();
        }
        // Flips between front and back. On the back, updateImage changes only the full-body image,
        // and the hit tests read the new mSide on the next lift.
        if (v == mTextBothSide) {
            mSide = !mSide;
            mTextBothSide.setText(mSide ? "背面" : "正面");
            updateImage();
        }
        // Region reached only from this link, since no figure rectangle uses id 13; it goes
        // through the same path as a touch.
        if (v == mTextOther) {
            // 其他
            setSelectList(13);
        }

        // Leaves the head close-up and shows the full figure again.
        if (v == mTextHeadBack) {
            showHeadImage(false);
        }
    }

    /**
     * Handles both request kinds by result type and ignores a null result. For each kind the
     * loading indicator is hidden, but content changes only when ret_code is 0.
     */
    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result == null) {
            return;
        }
        if (result instanceof JbGetBodyListRequest.Result) {
            setLoadingVisible(false);

            JbGetBodyListRequest.Result bodyListResult = (JbGetBodyListRequest.Result) result;
            if (bodyListResult.ret_code == 0) {
                List<Body> bodyList = bodyListResult.mBodyList;
                mTopLevelAdapter.updateData(bodyList);
                mTopLevelAdapter.notifyDataSetChanged();

                // Makes the first body current, requests its symptoms and highlights it.
                // mLastSelectBodyId is left unchanged, so a later tap on that row still sends a
                // request.
                if (bodyList != null && bodyList.size() > 0) {
                    Body body = bodyList.get(0);
                    if (body != null) {
                        mBodyId = body.getBody_id();
                        JbGetSymptomList(1);
                        mSelectSateMap.put("BODY", body.getBody_id());
                    }
                }
            }
        }

        if (result instanceof JbGetSymptomListRequest.Result) {
            setLoadingVisible(false);

            JbGetSymptomListRequest.Result symptomListResult = (JbGetSymptomListRequest.Result) result;
            // The tag is the page index that JbGetSymptomList stored on the request, so each
            // response knows which page it carries.
            int tag = (Integer) symptomListResult.getTag();
            if (symptomListResult.ret_code == 0) {
                // Recorded only on success, so onMore after a failed page asks for the same page
                // again.
                mNowPageNo = tag;
                // 第一页重置
                boolean isFirstPage = (tag == 1);
                List<Symptom> symptomList = symptomListResult.mSymptomList;
                // Page 1 replaces the rows and any later page appends, so a refresh or a new body
                // never mixes with the previous list.
                mSubLevelAdapter.updateData(symptomList, isFirstPage);
                mSubLevelAdapter.notifyDataSetChanged();

                // The highlight moves to the first returned symptom only when the tag is 0; during
                // load-more the previous highlight stays.
                if (symptomList != null && symptomList.size() > 0) {
                    Symptom symptom = symptomList.get(0);
                    if (symptom != null) {
                        // 分页加载时（mChangePositionTag为1）不改变选中项
                        if (mChangePositionTag == 0) {
                            mSelectSateMap.put("SYM", symptom.getSym_id());
                        }
                    }
                }
                // Hides the pull view when the list is still empty after this response.
                int count = mSubLevelAdapter.getCount();
                mPullDownView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
                // More pages are assumed only while every page so far came back full. On page 3
                // with 60 rows, 60 equals 20 × 3, so the pull view is told more may follow; with
                // 47 rows this is the last page. If the last page is exactly full, the next load
                // returns no rows, the count stays 60 rather than 80, and loading stops.
                boolean isLastPage = count != (PAGE_SIZE * tag);
                mPullDownView.notifyComplete(false, !isLastPage);
            }
        }
    }

    /**
     * The base handler runs first; menu id 0, set up in initState, then opens the global search.
     */
    @Override
    public void onMenuClick(int menuId) {
        super.onMenuClick(menuId);
        if (menuId == 0) {
            Intent intent = new Intent(this, GlobalSearchActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Empties the symptom column, resets the pull view and clears the load-more tag. Tab switches,
     * title-bar back and every touch event on the figures call it, so it runs many times during
     * one gesture.
     */
    public void changeData() {
        // The null check covers calls made before initManager creates the adapter; mPullDownView
        // is used without a check, so initUI must have run.
        if (mSubLevelAdapter != null) {
            mSubLevelAdapter.updateData(null, true);
        }
        mPullDownView.notifyComplete(false, false);
        mChangePositionTag = 0;
    }

    /**
     * Queues the body-list request with get_flag 1 and shows the loading indicator; the result
     * comes back through onDataResonse.
     */
    private void JbGetBodyListRequest() {
        JbGetBodyListRequest request = new JbGetBodyListRequest();
        JbGetBodyListEntity entity = new JbGetBodyListEntity();
        entity.setGet_flag(1);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    /**
     * Requests one page of symptoms for mBodyId. The page index doubles as the request tag read
     * back in onDataResonse, and page 1 is treated there as a reset. With no body id nothing is
     * sent and the loading indicator stays as it was.
     */
    private void JbGetSymptomList(int pageIndex) {
        JbGetSymptomListRequest request = new JbGetSymptomListRequest();
        JbGetSymptomListEntity entity = new JbGetSymptomListEntity();
        if (!TextUtils.isEmpty(mBodyId)) {
            request.setTag(pageIndex);
            entity.setBody_id(mBodyId);
            entity.setPage_no(pageIndex);
            entity.setPage_size(PAGE_SIZE);
            addRequest(request, new PostDataCreator().getPostData(entity));
            setLoadingVisible(true);
        }
    }

    // 设置选择的item
    private void setSelectList(int bodyId) {
        // Turns a region id into the string form used by Body ids, switches to the list view and
        // searches the loaded bodies. On the first match it highlights and scrolls to that row,
        // makes it current and last selected, and requests page 1. If no body has that id, for
        // example before the body list arrives, only the view switch happens.
        String id = String.valueOf(bodyId);
        setSelectText("list");
        for (int i = 0; i < mTopLevelAdapter.getCount(); i++) {
            Body item = mTopLevelAdapter.getItem(i);
            if (item != null && id.equals(item.getBody_id())) {
                mSelectSateMap.put("BODY", id);
                mTopLevelAdapter.notifyDataSetChanged();
                mTopLevelListView.setSelection(i);
                mBodyId = id;
                mLastSelectBodyId = id;
                JbGetSymptomList(1);
                break;
            }
        }
    }

    // 切换 body,list
    private void setSelectText(String flag) {
        // Accepts body or list; any other flag hides both containers and leaves the tab
        // backgrounds as they were.
        mViewBody.setVisibility(flag.equals("body") ? View.VISIBLE : View.GONE);
        mViewList.setVisibility(flag.equals("list") ? View.VISIBLE : View.GONE);
        if (flag.equals("body")) {
            mTextBody.setBackgroundResource(R.drawable.new_common_button_bg);
            mTextSymptomList.setBackgroundResource(R.drawable.new_common_button_whitlebg);
        } else if (flag.equals("list")) {
            mTextBody.setBackgroundResource(R.drawable.new_common_button_grayline);
            mTextSymptomList.setBackgroundResource(R.drawable.new_common_button_bg);
        }
        //body的时候 view_body可见，其余显示成list
        mViewBody.setVisibility(flag.equals("body") ? View.VISIBLE : View.GONE);
        // Records list mode for the back handlers; every flag other than body counts as list mode.
        mShowPart = !flag.equals("body");
    }

    /**
     * 切换身体
     */
    private void updateBodyText(TextView tv) {
        // Resets all three labels to blue, then whitens the chosen one, so only that label stands
        // out whatever was chosen before.
        mTextMen.setTextColor(getResources().getColor(R.color.new_main_blue));
        mTextWomen.setTextColor(getResources().getColor(R.color.new_main_blue));
        mTextChild.setTextColor(getResources().getColor(R.color.new_main_blue));
        tv.setTextColor(getResources().getColor(R.color.textcolor_white));
    }

    /**
     * 改变选中图片
     */
    private void updateImageSrc(ImageView iv) {
        // Resets all three circles to white, then marks the chosen one blue.
        mIvMan.setImageResource(R.drawable.indication_circle_white);
        mIvWomen.setImageResource(R.drawable.indication_circle_white);
        mIvChild.setImageResource(R.drawable.indication_circle_white);
        iv.setImageResource(R.drawable.indication_circle_blue);
    }

    /**
     * 切换图片
     */
    private void updateImage() {
        // The front view swaps both the body and head images for mSex; the back view swaps only
        // the body image, since the head rectangle on the figure works only on the front. An mSex
        // other than 1, 2 or 3 changes nothing.
        if (mSide) {
            switch (mSex) {
                case 1:
                    mImageBody.setImageResource(R.drawable.indication_man_positive);
                    mImageHead.setImageResource(R.drawable.indication_man_head);
                    break;
                case 2:
                    mImageBody.setImageResource(R.drawable.indication_woman_positive);
                    mImageHead.setImageResource(R.drawable.indication_woman_head);
                    break;
                case 3:
                    mImageBody.setImageResource(R.drawable.indication_children_positive);
                    mImageHead.setImageResource(R.drawable.indication_children_head);
                    break;

            }
        } else {
            switch (mSex) {
                case 1:
                    mImageBody.setImageResource(R.drawable.indication_man_back);
                    break;
                case 2:
                    mImageBody.setImageResource(R.drawable.indication_woman_back);
                    break;
                case 3:
                    mImageBody.setImageResource(R.drawable.indication_children_back);
                    break;
            }
        }
    }

    /**
     * 切换头部图片和全身图片 true: 显示头部图片
     */
    private void showHeadImage(boolean select) {
        // Shows exactly one of the full figure and the head close-up.
        mViewBodyAll.setVisibility(select ? View.GONE : View.VISIBLE);
        mViewBodyHead.setVisibility(select ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示头部名称
     */
    private void showHeadPart(float x, float y) {
        // Hides the name image and clears the symptom list, then shows the name image for
        // whichever head rectangle contains the point. The rectangles match the head touch
        // listener, so the name shown while dragging is the region selected on lift. Outside every
        // rectangle the image stays hidden.
        mImageHeatPart.setVisibility(View.GONE);
        changeData();
        if (mSex == 1) {// man
            // Same strict bounds as the listener: with factors of 2.0 this rectangle spans x 236
            // to 1190 and y 120 to 730, with both ends excluded.
            if (x > 118 * mScaleWidth && x < 595 * mScaleWidth) {
                if (y > 60 * mScaleHeight && y < 365 * mScaleHeight) {
                    mImageHeatPart.setImageResource(R.drawable.indication_hair_man);
                    mImageHeatPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 215 * mScaleWidth && x < 325 * mScaleWidth) {
                if (y > 400 * mScaleHeight && y < 465 * mScaleHeight) {
                    mImageHeatPart.setImageResource(R.drawable.indication_eyes_man);
                    mImageHeatPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 400 * mScaleWidth && x < 495 * mScaleWidth) {
                if (y > 400 * mScaleHeight && y < 465 * mScaleHeight) {
                    mImageHeatPart.setImageResource(R.drawable.indication_eyes_man);
                    mImageHeatPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 325 * mScaleWidth && x < 400 * mScaleWidth) {
                if (y > 430 * mScaleHeight && y < 555 * mScaleHeight) {
                    mImageHeatPart.setImageResource(R.drawable.indication_nose_man);
                    mImageHeatPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 290 * mScaleWidth && x < 425 * mScaleWidth) {
                if (y > 555 * mScaleHeight && y < 630 * mScaleHeight) {
                    mImageHeatPart.setImageResource(R.drawable.indication_mouth_man);
                    mImageHeatPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 135 * mScaleWidth && x < 220 * mScaleWidth) {
                if (y > 430 * mScaleHeight && y < 555 * mScaleHeight) {
                    // 左耳
                    mImageHeatPart.setImageResource(R.drawable.indication_ears_man);
                    mImageHeatPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 485 * mScaleWidth && x < 570 * mScaleWidth) {
                if (y > 430 * mScaleHeight && y < 555 * mScaleHeight) {
                    // 右耳
                    mImageHeatPart.setImageResource(R.drawable.indication_ears_man);
                    mImageHeatPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 220 * mScaleWidth && x < 290 * mScaleWidth) {
                if (y > 465 * mScaleHeight && y < 630 * mScaleHeight) {
                    mImageHeatPart.setImageResource(R.drawable.indication_cheek_man);
                    mImageHeatPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 425 * mScaleWidth && x < 485 * mScaleWidth) {
                if (y > 465 * mScaleHeight && y < 630 * mScaleHeight) {
                    mImageHeatPart.setImageResource(R.drawable.indication_cheek_man);
                    mImageHeatPart.setVisibility(View.VISIBLE);
                }
            }
        } else if (mSex == 2) {
            // Female head names, with the female rectangles from the listener.
            if (x > 97 * mScaleWidth && x < 630 * mScaleWidth) {
                if (y > 86 * mScaleHeight && y < 384 * mScaleHeight) {
                    mImageHeatPart.setImageResource(R.drawable.indication_hair_woman);
                    mImageHeatPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 205 * mScaleWidth && x < 313 * mScaleWidth) {
                if (y > 400 * mScaleHeight && y < 455 * mScaleHeight) {
                    mImageHeatPart.setImageResource(R.drawable.indication_eyes_woman);
                    mImageHeatPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 395 * mScaleWidth && x < 502 * mScaleWidth) {
                if (y > 400 * mScaleHeight && y < 455 * mScaleHeight) {
                    mImageHeatPart.setImageResource(R.drawable.indication_eyes_woman);
                    mImageHeatPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 313 * mScaleWidth && x < 395 * mScaleWidth) {
                if (y > 455 * mScaleHeight && y < 555 * mScaleHeight) {
                    mImageHeatPart.setImageResource(R.drawable.indication_nose_woman);
                    mImageHeatPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 295 * mScaleWidth && x < 415 * mScaleWidth) {
                if (y > 560 * mScaleHeight && y < 615 * mScaleHeight) {
                    mImageHeatPart.setImageResource(R.drawable.indication_mouth_woman);
                    mImageHeatPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 135 * mScaleWidth && x < 195 * mScaleWidth) {
                if (y > 444 * mScaleHeight && y < 545 * mScaleHeight) {
                    mImageHeatPart.setImageResource(R.drawable.indication_ears_woman);
                    mImageHeatPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 530 * mScaleWidth && x < 590 * mScaleWidth) {
                if (y > 444 * mScaleHeight && y < 545 * mScaleHeight) {
                    mImageHeatPart.setImageResource(R.drawable.indication_ears_woman);
                    mImageHeatPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 195 * mScaleWidth && x < 295 * mScaleWidth) {
                if (y > 455 * mScaleHeight && y < 645 * mScaleHeight) {
                    mImageHeatPart.setImageResource(R.drawable.indication_cheek_woman);
                    mImageHeatPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 415 * mScaleWidth && x < 530 * mScaleWidth) {
                if (y > 455 * mScaleHeight && y < 645 * mScaleHeight) {
                    mImageHeatPart.setImageResource(R.drawable.indication_cheek_woman);
                    mImageHeatPart.setVisibility(View.VISIBLE);
                }
            }
        } else if (mSex == 3) {
            // Child head names, with the child rectangles from the listener.
            if (x > 102 * mScaleWidth && x < 617 * mScaleWidth) {
                if (y > 50 * mScaleHeight && y < 380 * mScaleHeight) {
                    mImageHeatPart.setImageResource(R.drawable.indication_hair_child);
                    mImageHeatPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 220 * mScaleWidth && x < 318 * mScaleWidth) {
                if (y > 413 * mScaleHeight && y < 483 * mScaleHeight) {
                    mImageHeatPart.setImageResource(R.drawable.indication_eyes_child);
                    mImageHeatPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 410 * mScaleWidth && x < 510 * mScaleWidth) {
                if (y > 413 * mScaleHeight && y < 483 * mScaleHeight) {
                    mImageHeatPart.setImageResource(R.drawable.indication_eyes_child);
                    mImageHeatPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 330 * mScaleWidth && x < 395 * mScaleWidth) {
                if (y > 413 * mScaleHeight && y < 525 * mScaleHeight) {
                    mImageHeatPart.setImageResource(R.drawable.indication_nose_child);
                    mImageHeatPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 315 * mScaleWidth && x < 420 * mScaleWidth) {
                if (y > 535 * mScaleHeight && y < 580 * mScaleHeight) {
                    mImageHeatPart.setImageResource(R.drawable.indication_mouth_child);
                    mImageHeatPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 130 * mScaleWidth && x < 190 * mScaleWidth) {
                if (y > 400 * mScaleHeight && y < 510 * mScaleHeight) {
                    mImageHeatPart.setImageResource(R.drawable.indication_ears_child);
                    mImageHeatPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 520 * mScaleWidth && x < 580 * mScaleWidth) {
                if (y > 400 * mScaleHeight && y < 510 * mScaleHeight) {
                    mImageHeatPart.setImageResource(R.drawable.indication_ears_child);
                    mImageHeatPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 190 * mScaleWidth && x < 315 * mScaleWidth) {
                if (y > 483 * mScaleHeight && y < 630 * mScaleHeight) {
                    mImageHeatPart.setImageResource(R.drawable.indication_cheek_child);
                    mImageHeatPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 420 * mScaleWidth && x < 520 * mScaleWidth) {
                if (y > 483 * mScaleHeight && y < 630 * mScaleHeight) {
                    mImageHeatPart.setImageResource(R.drawable.indication_cheek_child);
                    mImageHeatPart.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 显示身体名称
     */
    private void showBodyPart(float x, float y) {
        // Body counterpart of showHeadPart, using the body rectangles from the body touch
        // listener. There is no name image for the head rectangle, so touching the head leaves the
        // image hidden until the lift swaps to the close-up.
        mImageBodyPart.setVisibility(View.GONE);
        changeData();
        if (mSex == 1) {// man
            if (x > 164 * mScaleWidth && x < 265 * mScaleWidth) {
                if (y > 145 * mScaleHeight && y < 175 * mScaleHeight && mSide == true) {
                    mImageBodyPart.setImageResource(R.drawable.indication_neck_man);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 130 * mScaleWidth && x < 300 * mScaleWidth) {
                if (y > 175 * mScaleHeight && y < 285 * mScaleHeight) {
                    // The torso bands choose a front or back name image by mSide, just as the
                    // listener chooses a front or back id.
                    mImageBodyPart.setImageResource(mSide ? R.drawable.indication_chest_man : R.drawable.indication_back_man);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 140 * mScaleWidth && x < 290 * mScaleWidth) {
                if (y > 285 * mScaleHeight && y < 400 * mScaleHeight) {
                    mImageBodyPart.setImageResource(mSide ? R.drawable.indication_abdomen_man : R.drawable.indication_wais_man);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 130 * mScaleWidth && x < 300 * mScaleWidth) {
                if (y > 400 * mScaleHeight && y < 485 * mScaleHeight) {
                    mImageBodyPart.setImageResource(mSide ? R.drawable.indication_genitals_man : R.drawable.indication_hips_man);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 130 * mScaleWidth && x < 300 * mScaleWidth) {
                if (y > 485 * mScaleHeight && y < 793 * mScaleHeight && mSide == true) {
                    mImageBodyPart.setImageResource(R.drawable.indication_leg_man);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 136 * mScaleWidth && x < 183 * mScaleWidth) {
                if (y > 793 * mScaleHeight && y < 875 * mScaleHeight && mSide == true) {
                    mImageBodyPart.setImageResource(R.drawable.indication_feet_man);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 245 * mScaleWidth && x < 292 * mScaleWidth) {
                if (y > 793 * mScaleHeight && y < 875 * mScaleHeight && mSide == true) {
                    mImageBodyPart.setImageResource(R.drawable.indication_feet_man);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 30 * mScaleWidth && x < 90 * mScaleWidth) {
                if (y > 430 * mScaleHeight && y < 530 * mScaleHeight && mSide == true) {
                    mImageBodyPart.setImageResource(R.drawable.indication_hand_man);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 340 * mScaleWidth && x < 400 * mScaleWidth) {
                if (y > 430 * mScaleHeight && y < 530 * mScaleHeight && mSide == true) {
                    mImageBodyPart.setImageResource(R.drawable.indication_hand_man);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 63 * mScaleWidth && x < 130 * mScaleWidth) {
                if (y > 175 * mScaleHeight && y < 430 * mScaleHeight && mSide == true) {
                    mImageBodyPart.setImageResource(R.drawable.indication_arm_man);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 300 * mScaleWidth && x < 366 * mScaleWidth) {
                if (y > 175 * mScaleHeight && y < 430 * mScaleHeight && mSide == true) {
                    mImageBodyPart.setImageResource(R.drawable.indication_arm_man);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
        } else if (mSex == 2) {
            // Female body names, with the female rectangles and front-only rules from the
            // listener.
            if (x > 175 * mScaleWidth && x < 255 * mScaleWidth) {
                if (y > 140 * mScaleHeight && y < 170 * mScaleHeight && mSide) {
                    mImageBodyPart.setImageResource(R.drawable.indication_neck_woman);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 140 * mScaleWidth && x < 290 * mScaleWidth) {
                if (y > 170 * mScaleHeight && y < 285 * mScaleHeight) {
                    mImageBodyPart.setImageResource(mSide ? R.drawable.indication_chest_woman : R.drawable.indication_back_woman);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 150 * mScaleWidth && x < 280 * mScaleWidth) {
                if (y > 285 * mScaleHeight && y < 390 * mScaleHeight) {
                    mImageBodyPart.setImageResource(mSide ? R.drawable.indication_abdomen_woman : R.drawable.indication_wais_woman);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 130 * mScaleWidth && x < 300 * mScaleWidth) {
                if (y > 400 * mScaleHeight && y < 465 * mScaleHeight) {
                    mImageBodyPart.setImageResource(mSide ? R.drawable.indication_genitals_woman : R.drawable.indication_hips_woman);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 120 * mScaleWidth && x < 310 * mScaleWidth) {
                if (y > 465 * mScaleHeight && y < 793 * mScaleHeight && mSide == true) {
                    mImageBodyPart.setImageResource(R.drawable.indication_leg_woman);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 136 * mScaleWidth && x < 160 * mScaleWidth) {
                if (y > 793 * mScaleHeight && y < 875 * mScaleHeight && mSide == true) {
                    mImageBodyPart.setImageResource(R.drawable.indication_feet_woman);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 267 * mScaleWidth && x < 310 * mScaleWidth) {
                if (y > 793 * mScaleHeight && y < 870 * mScaleHeight && mSide == true) {
                    mImageBodyPart.setImageResource(R.drawable.indication_feet_woman);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 30 * mScaleWidth && x < 90 * mScaleWidth) {
                if (y > 430 * mScaleHeight && y < 530 * mScaleHeight && mSide == true) {
                    mImageBodyPart.setImageResource(R.drawable.indication_hand_woman);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 340 * mScaleWidth && x < 400 * mScaleWidth) {
                if (y > 430 * mScaleHeight && y < 530 * mScaleHeight && mSide == true) {
                    mImageBodyPart.setImageResource(R.drawable.indication_hand_woman);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 55 * mScaleWidth && x < 130 * mScaleWidth) {
                if (y > 170 * mScaleHeight && y < 430 * mScaleHeight && mSide) {
                    mImageBodyPart.setImageResource(R.drawable.indication_arm_woman);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 300 * mScaleWidth && x < 375 * mScaleWidth) {
                if (y > 170 * mScaleHeight && y < 430 * mScaleHeight && mSide) {
                    mImageBodyPart.setImageResource(R.drawable.indication_arm_woman);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
        } else if (mSex == 3) {
            // Child body names, with the child rectangles and front-only rules from the listener.
            if (x > 175 * mScaleWidth && x < 250 * mScaleWidth) {
                if (y > 270 * mScaleHeight && y < 290 * mScaleHeight && mSide) {
                    mImageBodyPart.setImageResource(R.drawable.indication_neck_child);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 125 * mScaleWidth && x < 300 * mScaleWidth) {
                if (y > 290 * mScaleHeight && y < 385 * mScaleHeight) {
                    mImageBodyPart.setImageResource(mSide ? R.drawable.indication_chest_child : R.drawable.indication_back_child);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 130 * mScaleWidth && x < 295 * mScaleWidth) {
                if (y > 385 * mScaleHeight && y < 475 * mScaleHeight) {
                    mImageBodyPart.setImageResource(mSide ? R.drawable.indication_abdomen_child : R.drawable.indication_wais_child);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 125 * mScaleWidth && x < 300 * mScaleWidth) {
                if (y > 475 * mScaleHeight && y < 560 * mScaleHeight) {
                    mImageBodyPart.setImageResource(mSide ? R.drawable.indication_genitals_child : R.drawable.indication_hips_child);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 115 * mScaleWidth && x < 305 * mScaleWidth) {
                if (y > 560 * mScaleHeight && y < 774 * mScaleHeight && mSide == true) {
                    mImageBodyPart.setImageResource(R.drawable.indication_leg_child);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 116 * mScaleWidth && x < 170 * mScaleWidth) {
                if (y > 774 * mScaleHeight && y < 860 * mScaleHeight && mSide == true) {
                    mImageBodyPart.setImageResource(R.drawable.indication_feet_child);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 250 * mScaleWidth && x < 306 * mScaleWidth) {
                if (y > 774 * mScaleHeight && y < 860 * mScaleHeight && mSide == true) {
                    mImageBodyPart.setImageResource(R.drawable.indication_feet_child);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
            // As in the listener, this hand rectangle starts at x 0, the left edge of the touch
            // view.
            if (x > 0 * mScaleWidth && x < 60 * mScaleWidth) {
                if (y > 480 * mScaleHeight && y < 560 * mScaleHeight && mSide == true) {
                    mImageBodyPart.setImageResource(R.drawable.indication_hand_child);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 362 * mScaleWidth && x < 422 * mScaleWidth) {
                if (y > 480 * mScaleHeight && y < 560 * mScaleHeight && mSide == true) {
                    mImageBodyPart.setImageResource(R.drawable.indication_hand_child);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 32 * mScaleWidth && x < 125 * mScaleWidth) {
                if (y > 290 * mScaleHeight && y < 480 * mScaleHeight && mSide == true) {
                    mImageBodyPart.setImageResource(R.drawable.indication_arm_child);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
            if (x > 300 * mScaleWidth && x < 380 * mScaleWidth) {
                if (y > 290 * mScaleHeight && y < 480 * mScaleHeight && mSide == true) {
                    mImageBodyPart.setImageResource(R.drawable.indication_arm_child);
                    mImageBodyPart.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
