/*
 * Edits a weight in one of two modes, chosen by the launch extras. With a FamilyExtra, it shows
 * the stored weight. On save it posts the value to the server as the user's own weight or as a
 * family member's weight, and then closes once onDataResonse sees success and has updated the
 * local user or family cache. Without one, it prompts for a baby's weight and hands the entered
 * value back to the caller as a result extra. Typing is limited to one decimal place, and save
 * rejects values at or below 0 or above 500.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.welveto.utils.CommAppUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.math.BigDecimal;

import norvidor.GlobalManager;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuModifyFamilyRequest;
import norvidor.protocal.user.request.JbuModifyUserRequest;
import norvidor.protocal.user.request.entity.JbuModifyFamilyEntity;
import norvidor.protocal.user.request.entity.JbuModifyUserEntity;

public class InputWeightActivity extends YiBaoBaseActivity {

    public static final String EXTRA_FAMILY = "family";
    /**
     * Serves as both the input key, with the prefilled weight, and the result key that getWeight
     * reads back.
     */
    public static final String EXTRA_WEIGHT = "weight";
    private EditText mEditWeight;
    private String mWeight;

    private FamilyExtra mFamilyExtra;
    private View mIvClear;

    /**
     * Launches server-save mode. mFamilyExtra is non-null, so updateWeight sends a modify request
     * instead of returning a result.
     */
    public static Intent getLaunchIntent(Context context, FamilyExtra familyHideExtra) {
        Intent mIntent = new Intent(context, InputWeightActivity.class);
        mIntent.putExtra(EXTRA_FAMILY, familyHideExtra);
        return mIntent;
    }

    /**
     * Launches local mode. The string only prefills the field, and the saved value comes back
     * through setResult under the same key.
     */
    public static Intent getLaunchIntent(Context context, String weight) {
        Intent mIntent = new Intent(context, InputWeightActivity.class);
        mIntent.putExtra(EXTRA_WEIGHT, weight);
        return mIntent;
    }

    /**
     * Reads the string written by updateWeight, which is String.valueOf of a float, e.g. 3.5f
     * gives "3.5".
     */
    public static String getWeight(Intent data) {
        return data.getStringExtra(EXTRA_WEIGHT);
    }

    @Override
    public void initState() {
        setTitle("体重");
        setTitleBarVisible(true);
        setTitleMenu(0, "保存");
        if (mFamilyExtra != null) {
            BigDecimal inputWeight = mFamilyExtra.user_weight;
            if (inputWeight != null) {
                // The stored BigDecimal is formatted by retainOneNumber before display. A null
                // weight leaves the field empty.
                String reserveString = CommAppUtils.retainOneNumber(inputWeight);
                mEditWeight.setText(reserveString);
                mEditWeight.setSelection(reserveString.length());
            }
        } else {
            setTitle("重量");
            mEditWeight.setHint("请输入宝宝的重量");
            // An empty or null extra leaves the hint visible instead of writing an empty string
            // into the field.
            if (!TextUtils.isEmpty(mWeight)) {
                mEditWeight.setText(mWeight);
                mEditWeight.setSelection(mWeight.length());
            }
        }
        GlobalManager.showSoftInput(mEditWeight, true);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null result here selects local mode everywhere else in the class.
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        mWeight = getIntent().getStringExtra(EXTRA_WEIGHT);
        setContentView(R.layout.activity_input_weight);
    }

    @Override
    public void initUI() {
        mIvClear = findViewById(R.id.iv_clear);
        mIvClear.setOnClickListener(this);
        // The clear icon's listener is set here, but its visibility is driven by the text watcher
        // in initManager.
        mEditWeight = (EditText) this.findViewById(R.id.edit_weight);

    }

    @Override
    public void onClick(View view) {
        if (view == mIvClear) {
            mEditWeight.setText("");
        }

    }

    @Override
    public void initManager() {
        mEditWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keep at most one digit after the decimal point
                if (s.toString().contains(".")) {
                    // For "12.34" the length is 5 and the dot is at index 2, so 5-1-2 = 2 > 1 and
                    // the text is cut to subSequence(0, 4) = "12.3".
                    if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2);
                        // setText fires this watcher again. The second pass sees one digit after
                        // the dot, the condition fails, and the recursion stops.
                        mEditWeight.setText(s);
                        mEditWeight.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while there is text, so clearing the field hides the
                // icon too.
                if (s.length() > 0) {
                    mIvClear.setVisibility(View.VISIBLE);
                } else {
                    mIvClear.setVisibility(View.GONE);
                }

            }
        });

    }

    @Override
    public void onMenuClick(int menuId) {
        super.onMenuClick(menuId);
        // Id 0 matches the save menu added by setTitleMenu in initState.
        if (menuId == 0) {
            updateWeight();
        }
    }

    /**
     * Returns 0 for an empty field or one that fails to parse (e.g. "."). updateWeight treats 0 as
     * no input.
     */
    private float getCurrentWeight() {
        String weightStr = mEditWeight.getText().toString().trim();
        float w = 0;
        if (TextUtils.isEmpty(weightStr)) {
            return w;
        }

        try {
            w = Float.valueOf(weightStr);
        } catch (Exception e) {
            w = 0;
        }
        return w;
    }

    private void updateWeight() {
        //更新体重
        float currentweight = 0;
        currentweight = getCurrentWeight();
        // Because unparseable text already became 0, one check covers empty, bad and non-positive
        // input.
        if (currentweight <= 0) {
            MainAppLike.makeToast("请输入您的体重");
            return;
        }
        if (currentweight > 500) {
            MainAppLike.makeToast("请输入正常范围的体重值");
            return;
        }
        // A FamilyExtra marked is_self goes to the user endpoint without an id. Any other family
        // member is addressed by family_id.
        if (mFamilyExtra != null) {
            if (mFamilyExtra.is_self) {
                JbuModifyUserRequest request = new JbuModifyUserRequest();
                JbuModifyUserEntity postEntity = new JbuModifyUserEntity();
                postEntity.setUser_weight(currentweight);
                addRequest(request, new PostDataCreator().getPostData(
                        request.getKey(), postEntity));
            } else {
                JbuModifyFamilyRequest request = new JbuModifyFamilyRequest();
                JbuModifyFamilyEntity postEntity = new JbuModifyFamilyEntity();
                postEntity.setFamily_id(mFamilyExtra.family_id);
                postEntity.setUser_weight(currentweight);
                addRequest(request, new PostDataCreator().getPostData(request.getKey(), postEntity));
            }
            // The loading indicator stays up until onDataResonse receives the matching result
            // type.
            setLoadingVisible(true);
        } else {
            // Reuses the launching intent, so any extras it carried are returned alongside the new
            // weight.
            Intent intent = getIntent();
            intent.putExtra(EXTRA_WEIGHT, String.valueOf(currentweight));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult data) {
        if (data == null) {
            return;
        }
        if (data instanceof JbuModifyUserRequest.Result) {
            setLoadingVisible(false);
            JbuModifyUserRequest.Result res = (JbuModifyUserRequest.Result) data;
            if (res.ret_code == 0) {
                // The weight is re-read from the field when the response arrives, not taken from
                // the value that was posted.
                UserStateHelper.getInstance().updateUser(null, null, null, null, null,
                        getCurrentWeight(), null);
                finish();
            } else {
                MainAppLike.makeToast("保存失败");
            }
        }
        if (data instanceof JbuModifyFamilyRequest.Result) {
            setLoadingVisible(false);
            JbuModifyFamilyRequest.Result result = (JbuModifyFamilyRequest.Result) data;
            if (result.ret_code == 0) {
                // On success the family record returned by the server is passed to addFamily
                // before closing. A failure toasts and keeps the screen open.
                FamilyListHelper.getInstance().addFamily(result.mFamily);
                finish();
            } else {
                MainAppLike.makeToast("保存失败");
            }
        }
    }
}
