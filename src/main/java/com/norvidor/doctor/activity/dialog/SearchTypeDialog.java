/*
 * Offers a small popup with four search categories, placed near the top-left of the screen. The
 * caller sets the current category with setSelect before show, and show then highlights that
 * entry. Tapping any entry closes the popup and passes that entry's tag string to the
 * GetTypeListener.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class SearchTypeDialog extends YiBaoDialog {
    private View mViewOne;
    private View mViewTwo;
    private View mViewThree;
    private View mViewFour;
    private View mImageOne;
    private View mImageTwo;
    private View mImageThree;
    private View mImageFour;
    private TextView mTextWesternMedicine;
    private TextView mTextChinesemedicine;
    private TextView mTextTypeName;
    private TextView mTextHisease;
    private ImageView mImageWesternMedicine;
    private ImageView mImageChinesemedicine;
    private ImageView mImageTypeName;
    private ImageView mImageHisease;
    /**
     * Must be set through setSelect before show, since updateBackImg calls equals on it.
     */
    private String mType;
    public GetTypeListener mGetTypeListener;

    public SearchTypeDialog(Context context) {
        super(context, R.layout.dialog_search_type, R.style.hkwbasedialog_full);
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
    }

    @Override
    public void initUI() {
        mViewOne = findViewById(R.id.view_one);
        mViewTwo = findViewById(R.id.view_two);
        mViewThree = findViewById(R.id.view_three);
        mViewFour = findViewById(R.id.view_four);

        mViewOne.setOnClickListener(this);
        mViewTwo.setOnClickListener(this);
        mViewThree.setOnClickListener(this);
        mViewFour.setOnClickListener(this);

        mImageOne = findViewById(R.id.back_one);
        mImageTwo = findViewById(R.id.back_two);
        mImageThree = findViewById(R.id.back_three);
        mImageFour = findViewById(R.id.back_four);

        mTextWesternMedicine = (TextView) findViewById(R.id.homeserch_westernmedicine_text);
        mTextChinesemedicine = (TextView) findViewById(R.id.homeserch_chinesemedicine_text);
        mTextTypeName = (TextView) findViewById(R.id.type_name);
        mTextHisease = (TextView) findViewById(R.id.homeserch_disease_text);

        mImageWesternMedicine = (ImageView) findViewById(R.id.homeserch_westernmedicine_image);
        mImageChinesemedicine = (ImageView) findViewById(R.id.homeserch_chinesemedicine_image);
        mImageTypeName = (ImageView) findViewById(R.id.homeserch_symptom_image);
        mImageHisease = (ImageView) findViewById(R.id.homeserch_disease_image);

        // These tags are the values sent to the listener and compared against mType in
        // updateBackImg, so each string must match in both places.
        mViewOne.setTag("疾病");
        mViewTwo.setTag("中药");
        mViewThree.setTag("症状");
        mViewFour.setTag("西药");
    }

    /**
     * Every click reaching here comes from one of the four tagged views, because only those
     * register this listener.
     */
    @Override
    public void onClick(View view) {
        // The popup is dismissed before the callback runs, so the listener may open other UI
        // without this popup still showing.
        dismiss();
        if (mGetTypeListener != null) {
            mGetTypeListener.onGetType((String) view.getTag());
        }
    }

    @Override
    public void show() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Offsets are counted from the top-left corner and set before super.show; for example, a
        // width scale of 1.5 puts the left edge 45 px in.
        lp.gravity = Gravity.LEFT | Gravity.TOP;
        lp.x = (int) (30 * ResolutionUtils.getScaleWidth());
        lp.y = (int) (60 * ResolutionUtils.getScaleHeight());
        dialogWindow.setAttributes(lp);
        super.show();
        updateBackImg();
    }

    /**
     * The entry equal to mType gets its marker view, the first text color and its plain drawable;
     * the others get the second color and the "_b" drawable. A value matching none of the four
     * tags leaves every entry unhighlighted.
     */
    private void updateBackImg() {
        int yellowColor = mContext.getResources().getColor(R.color.clr_white);
        int grayColor = mContext.getResources().getColor(R.color.new_main_blue);
        mImageOne.setVisibility(mType.equals("疾病") ? View.VISIBLE : View.GONE);
        mImageTwo.setVisibility(mType.equals("中药") ? View.VISIBLE : View.GONE);
        mImageThree.setVisibility(mType.equals("症状") ? View.VISIBLE : View.GONE);
        mImageFour.setVisibility(mType.equals("西药") ? View.VISIBLE : View.GONE);
        mTextWesternMedicine.setTextColor(mType.equals("西药") ? yellowColor : grayColor);
        mTextChinesemedicine.setTextColor(mType.equals("中药") ? yellowColor : grayColor);
        mTextTypeName.setTextColor(mType.equals("症状") ? yellowColor : grayColor);
        mTextHisease.setTextColor(mType.equals("疾病") ? yellowColor : grayColor);
        mImageWesternMedicine.setImageResource(mType.equals("西药") ? R.drawable.search_four : R.drawable.search_four_b);
        mImageChinesemedicine.setImageResource(mType.equals("中药") ? R.drawable.search_two : R.drawable.search_two_b);
        mImageTypeName.setImageResource(mType.equals("症状") ? R.drawable.search_three : R.drawable.search_three_b);
        mImageHisease.setImageResource(mType.equals("疾病") ? R.drawable.search_one : R.drawable.search_one_b);
    }

    public void setSelect(String type) {
        mType = type;
    }

    public void setGetTypeListener(GetTypeListener listener) {
        this.mGetTypeListener = listener;
    }

    public interface GetTypeListener {
        public void onGetType(String type);
    }
}
