/*
 * Lets the user pick a whole-number height on a wheel running from MIN to MAX and saves it to the
 * server. The save goes either to the signed-in user or to the family member passed in the launch
 * intent as a FamilyExtra. A wheel index and its height always differ by MIN. Tapping complete
 * checks the value, posts a modify-user or modify-family request and shows a loading state.
 * onDataResonse hides it, updates the local user or family cache when ret_code is 0, and finishes
 * with RESULT_OK. A changing listener restyles the visible rows so the chosen one stands out and
 * its neighbours fade.
 */
package com.norvidor.doctor.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.view.wheel.OnWheelChangedListener;
import com.norvidor.doctor.view.wheel.WheelView;
import com.norvidor.doctor.view.wheel.adapter.NumericWheelAdapter;
import com.norvidor.xingye.R;

import java.math.BigDecimal;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuModifyFamilyRequest;
import norvidor.protocal.user.request.JbuModifyUserRequest;
import norvidor.protocal.user.request.entity.JbuModifyFamilyEntity;
import norvidor.protocal.user.request.entity.JbuModifyUserEntity;

public class SelectHeightActivity extends YiBaoBaseActivity {
    /**
     * Intent key under which getLaunchIntent stores the FamilyExtra as a Serializable and onCreate
     * reads it back.
     */
    public static final String EXTRA_FAMILY = "family";
    /**
     * Inclusive wheel bounds, so the adapter holds MAX - MIN + 1 = 361 values and index 0 is
     * height 40.
     */
    private static final int MIN = 40;
    private static final int MAX = 400;

    FamilyExtra mFamilyExtra;
    View mViewBack, mIvBack;
    View mBtnComplete;

    WheelView mWheelHeight;

    public static Intent getLaunchIntent(Context context, FamilyExtra family) {
        Intent intent = new Intent(context, SelectHeightActivity.class);
        intent.putExtra(EXTRA_FAMILY, family);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callers must launch through getLaunchIntent, because initState and updateHeight
        // dereference mFamilyExtra with no null check.
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        setContentView(R.layout.activity_select_height);

    }

    @Override
    public void initUI() {
        mViewBack = findViewById(R.id.layout_back_area);
        mIvBack = findViewById(R.id.iv_back);

        // The back area and the back icon both end the screen without saving, through onClick.
        mViewBack.setOnClickListener(this);
        mIvBack.setOnClickListener(this);

        mWheelHeight = (WheelView) findViewById(R.id.wheel_height);

        mBtnComplete = findViewById(R.id.btn_complete);
        mBtnComplete.setOnClickListener(this);
        mWheelHeight.setDrawShadows(false);
    }

    @Override
    public void initState() {
        BigDecimal curHeight = mFamilyExtra.user_height;
        // Only a stored height above zero and below MAX moves the wheel, for example 175 selects
        // index 135; a null or zero height leaves the selection as it is.
        if (curHeight != null && curHeight.intValue() > 0 && curHeight.intValue() < MAX) {
            mWheelHeight.setCurrentItem(curHeight.intValue() - MIN);
        }
    }

    NumericWheelAdapter mAdapter;

    @Override
    public void initManager() {
        // The bounds are inclusive, matching the MIN offset used by initState and
        // getCurrentHeight.
        mAdapter = new NumericWheelAdapter(this, MIN, MAX);
        mWheelHeight.setVisibleItems(5);
        mWheelHeight.setLineShader(BitmapFactory.decodeResource(getResources(), R.drawable.line_shader));
        mWheelHeight.setProvinceLineBorder(getResources().getColor(R.color.text_blue));

        mAdapter.setItemPadding(0);
        // Index 0 colours the selected row, 1 its direct neighbours and 2 every other row; the
        // listener below reuses this array.
        int[] textColors = new int[]{Color.parseColor("#0998FD"), Color.parseColor("#9ED8FF"), Color.parseColor("#D2EDFF")};
        mAdapter.setTextColors(textColors);
        mAdapter.setCurTextSize(65);
        mAdapter.setOtherTextSize(60);
        mWheelHeight.setViewAdapter(mAdapter);
        // On each change every child row of the wheel's layout is recoloured and resized, and
        // which child counts as selected depends on the scroll direction and on how close newValue
        // is to either end.
        mWheelHeight.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                ViewGroup viewGroup = wheel.getLayout();
                // Before the wheel has built its layout there are no rows, so nothing is restyled.
                if (viewGroup != null) {
                    int itemCount = viewGroup.getChildCount();
                    for (int i = 0; i < itemCount; i++) {
                        try {
                            // A child that is not a TextView throws here; the catch below logs it
                            // and the loop moves on to the next child.
                            TextView childView = (TextView) viewGroup.getChildAt(i);
                            // A smaller new value means scrolling toward lower heights; this
                            // branch places the selected child one slot above the middle and
                            // lowers the end threshold by one.
                            if (oldValue > newValue) {
                                // Near the start the selected child index equals newValue; with 5
                                // children and newValue 1, child 1 is selected and children 0 and
                                // 2 are neighbours.
                                if (itemCount / 2 > newValue) {
                                    if (i == newValue) {
                                        childView.setTextColor(textColors[0]);
                                        childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mAdapter.getTextSizeBig());
                                    } else if (i == newValue + 1 || i == newValue - 1) {
                                        childView.setTextColor(textColors[1]);
                                        childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mAdapter.getTextSizeSmall());
                                    } else {
                                        childView.setTextColor(textColors[2]);
                                        childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mAdapter.getTextSizeSmall());
                                    }
                                } else if (newValue >= MAX - 1 - itemCount / 2) {
                                    // With 5 children the threshold is 397, and newValue 397 gives
                                    // middle = 5 - 3 = 2.
                                    int middle = itemCount - (MAX - newValue);
                                    if (i == middle) {
                                        childView.setTextColor(textColors[0]);
                                        childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mAdapter.getTextSizeBig());
                                    } else if (i == middle + 1 || i == middle - 1) {
                                        childView.setTextColor(textColors[1]);
                                        childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mAdapter.getTextSizeSmall());
                                    } else {
                                        childView.setTextColor(textColors[2]);
                                        childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mAdapter.getTextSizeSmall());
                                    }
                                } else {
                                    // Away from both ends, with 5 children, child 1 is selected
                                    // and children 0 and 2 are neighbours.
                                    if (i == itemCount / 2 - 1) {
                                        childView.setTextColor(textColors[0]);
                                        childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mAdapter.getTextSizeBig());
                                    } else if (i == itemCount / 2 || i == itemCount / 2 - 2) {
                                        childView.setTextColor(textColors[1]);
                                        childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mAdapter.getTextSizeSmall());
                                    } else {
                                        childView.setTextColor(textColors[2]);
                                        childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mAdapter.getTextSizeSmall());
                                    }
                                }
                            } else {
                                // Also taken when oldValue equals newValue, so an unchanged value
                                // is styled as a scroll toward higher heights.
                                if (itemCount / 2 > newValue) {
                                    if (i == newValue) {
                                        childView.setTextColor(textColors[0]);
                                        childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mAdapter.getTextSizeBig());
                                    } else if (i == newValue + 1 || i == newValue - 1) {
                                        childView.setTextColor(textColors[1]);
                                        childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mAdapter.getTextSizeSmall());
                                    } else {
                                        childView.setTextColor(textColors[2]);
                                        childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mAdapter.getTextSizeSmall());
                                    }
                                } else if (newValue >= MAX - itemCount / 2) {
                                    int middle = itemCount - (MAX - newValue);
                                    if (i == middle) {
                                        childView.setTextColor(textColors[0]);
                                        childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mAdapter.getTextSizeBig());
                                    } else if (i == middle + 1 || i == middle - 1) {
                                        childView.setTextColor(textColors[1]);
                                        childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mAdapter.getTextSizeSmall());
                                    } else {
                                        childView.setTextColor(textColors[2]);
                                        childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mAdapter.getTextSizeSmall());
                                    }
                                } else {
                                    // Away from both ends, with 5 children, child 2 is selected
                                    // and children 1 and 3 are neighbours.
                                    if (i == itemCount / 2) {
                                        childView.setTextColor(textColors[0]);
                                        childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mAdapter.getTextSizeBig());
                                    } else if (i == itemCount / 2 - 1 || i == itemCount / 2 + 1) {
                                        childView.setTextColor(textColors[1]);
                                        childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mAdapter.getTextSizeSmall());
                                    } else {
                                        childView.setTextColor(textColors[2]);
                                        childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mAdapter.getTextSizeSmall());
                                    }
                                }
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        // The default selection is 170 (index 130).
        mWheelHeight.setCurrentItem(170 - MIN);
    }

    /**
     * Turns the wheel index back into a height by adding MIN; any exception yields 0, which
     * updateHeight treats as no choice made.
     */
    private float getCurrentHeight() {
        try {
            return mWheelHeight.getCurrentItem() + MIN;
        } catch (Exception e){

        }

        return 0;
    }
    private void updateHeight() {
        float curHeight = getCurrentHeight();
        // A result of 0 prompts the user to choose a height, and a value above MAX asks for one in
        // the normal range; neither case sends a request.
        if (curHeight <= 0) {
            MainAppLike.makeToast("请选择您的身高");
            return;
        } else if (curHeight > MAX) {
            MainAppLike.makeToast("请选择正常范围的身高值");
            return;
        }

        // is_self selects the user endpoint; any other member goes through the family endpoint,
        // which also needs family_id to name the member.
        if (mFamilyExtra.is_self) {
            JbuModifyUserRequest request = new JbuModifyUserRequest();
            JbuModifyUserEntity entity = new JbuModifyUserEntity();
            entity.setUser_height(curHeight);
            PostDataCreator creator = new PostDataCreator();
            // PostDataCreator builds the body from the request key and the entity, and addRequest
            // sends it; the reply comes back through onDataResonse.
            addRequest(request, creator.getPostData(request.getKey(), entity));
        } else {
            JbuModifyFamilyRequest request = new JbuModifyFamilyRequest();
            JbuModifyFamilyEntity entity = new JbuModifyFamilyEntity();
            entity.setFamily_id(mFamilyExtra.family_id);
            entity.setUser_height(curHeight);
            PostDataCreator creator = new PostDataCreator();
            addRequest(request, creator.getPostData(request.getKey(), entity));
        }
        // Loading stays visible until onDataResonse receives one of the two modify results.
        setLoadingVisible(true);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnComplete) {
            updateHeight();
        } else if (v == mViewBack || v == mIvBack) {
            finish();
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // A null result is ignored, and the loading state is left showing.
        if(null == result){
            return;
        }
        if (result instanceof JbuModifyUserRequest.Result) {
            setLoadingVisible(false);
            if (((JbuModifyUserRequest.Result) result).ret_code == 0) {
                // The height is read again from the wheel rather than taken from the request, and
                // the nulls are passed for the other user fields.
                UserStateHelper.getInstance().updateUser(null, null, null, null, getCurrentHeight(), null, null);
                // The launch intent, FamilyExtra included, is handed back unchanged as the result
                // data.
                setResult(RESULT_OK, getIntent());
                finish();
            } else {
                // On failure the screen stays open, so the user can tap complete again.
                MainAppLike.makeToast("保存失败");
            }
        }
        if (result instanceof JbuModifyFamilyRequest.Result) {
            setLoadingVisible(false);
            JbuModifyFamilyRequest.Result res = (JbuModifyFamilyRequest.Result) result;
            if (res.ret_code == 0) {
                // The family object returned by the server is handed to FamilyListHelper.addFamily
                // to refresh the local list.
                FamilyListHelper.getInstance().addFamily(res.mFamily);
                setResult(RESULT_OK, getIntent());
                finish();
            } else {
                MainAppLike.makeToast("保存失败");
            }
        }
    }

}
