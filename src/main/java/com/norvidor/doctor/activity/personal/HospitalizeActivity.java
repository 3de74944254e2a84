/*
 * Lists one family member's hospitalization records and lets the user open, add or swipe-delete
 * them, and, for the logged-in user's own records, checks and updates a TPA authorization setting.
 * initUI must run before initManager and initState, because both use the views it looks up. Every
 * request goes through addRequest, and every reply comes back through onDataResonse, which handles
 * it by its result type. A confirmed delete, a RESULT_OK from the add/edit screen, a retry and a
 * granted authorization all reload the list with getHospitalizeList, so the adapter always shows
 * the server's latest page.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.welveto.ResolutionUtils;
import com.welveto.utils.ViewUtils;
import com.belvodor.lib.ui.dialog.NormalDialog;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.personal.adapter.AuthTpaDialog;
import com.norvidor.doctor.activity.personal.adapter.HospitalizeAdapter;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.view.swipemenu.SwipeMenu;
import com.norvidor.doctor.view.swipemenu.SwipeMenuCreator;
import com.norvidor.doctor.view.swipemenu.SwipeMenuItem;
import com.norvidor.doctor.view.swipemenu.SwipeMenuListView;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbDeleteHospitalizeRequest;
import norvidor.protocal.foreground.request.JbGetHospitalizeListRequest;
import norvidor.protocal.foreground.request.entity.JbDeleteHospitalizeEntity;
import norvidor.protocal.foreground.request.entity.JbGetHospitalizeListEntity;
import norvidor.protocal.tpa.request.JbCheckAuthTpaRequest;
import norvidor.protocal.tpa.request.JbModifyAuthTpaRequest;
import norvidor.protocal.tpa.request.entity.JbCheckAuthTpaEntity;
import norvidor.protocal.tpa.request.entity.JbModifyAuthTpaEntity;

import model.Hospitalize;

import org.json.JSONObject;

import per.goweii.layer.core.Layer;

public class HospitalizeActivity extends YiBaoBaseActivity {
    public static final String EXTRA_FAMILY = "family";

    /**
     * Shared request code for both the add and the edit launches, so onActivityResult can reload
     * after either of them with a single check.
     */
    private final int REQUEST_OP = 0x144;

    private FamilyExtra mFamilyExtra;
    private View mShowNoData;
    private SwipeMenuListView mListView;
    private HospitalizeAdapter mHospitalizeAdapter;
    private NormalDialog mDeleteDialog;
    private View mLayoutAdd;
    private View mLayoutHasTpa;
    private View mLayoutAuthorizeSuccess;
    private AuthTpaDialog mAuthTpaDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later step reads mFamilyExtra, so without the extra the screen closes before it
        // inflates its layout.
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        if (mFamilyExtra == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_hospitalize);
    }

    @Override
    public void initManager() {
        mHospitalizeAdapter = new HospitalizeAdapter(this, mFamilyExtra);
        mListView.setAdapter(mHospitalizeAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Hospitalize hospital = mHospitalizeAdapter.getItem(position);
                if (hospital != null) {
                    Intent intent = new Intent(HospitalizeActivity.this, HospitalizeAddActivity.class);
                    intent.putExtra("hospitalize_id", hospital.getHospitalize_id());
                    intent.putExtra(EXTRA_FAMILY, mFamilyExtra);
                    // Falls back to 0 when the record has no source value, so the editor always
                    // receives an int.
                    intent.putExtra("from_type", hospital.getHospitalize_from() != null ? hospital.getHospitalize_from() : 0);
                    startActivityForResult(intent, REQUEST_OP);
                }
            }
        });

        // The authorization check runs only when the shown member is the logged-in user.
        if (mFamilyExtra.member_user_id == UserStateHelper.getInstance().getUserId()) {
            checkAuthTpa();
        }
        // Loads the list at once, and the retry listener reissues the same request if it fails.
        getHospitalizeList();
        setRequestRetryListener(new RequestRetryListener() {
            @Override
            public void performRetry() {
                getHospitalizeList();
            }
        });
    }

    @Override
    public void initState() {
        setTitle("就医记录");
        setTitleBarVisible(true);
        // Records are read-only only when the member is neither an old member nor the current
        // user: is_old_member false with another user's id hides the add button and the delete
        // menu. Any other case shows both.
        if (!mFamilyExtra.is_old_member && mFamilyExtra.member_user_id != UserStateHelper.getInstance().getUserId()) {
            mLayoutAdd.setVisibility(View.GONE);
        } else {
            mLayoutAdd.setVisibility(View.VISIBLE);
            initListMenu();
        }
    }

    @Override
    public void initUI() {
        mLayoutHasTpa = findViewById(R.id.layout_has_tpa_tips);
        mLayoutAuthorizeSuccess = findViewById(R.id.layout_authorize_tpa_tips);
        mListView = (SwipeMenuListView) findViewById(R.id.records_listview);
        mShowNoData = findViewById(R.id.nodata_image_layout);
        mLayoutAdd = findViewById(R.id.layout_add);
        mLayoutAdd.setOnClickListener(this);
        mLayoutHasTpa.setOnClickListener(this);
    }

    private void getHospitalizeList() {
        JbGetHospitalizeListRequest request = new JbGetHospitalizeListRequest();
        JbGetHospitalizeListEntity entity = new JbGetHospitalizeListEntity();
        // Fetches a single page of at most 200 records, so any records past 200 are never listed.
        entity.setPage_no(1);
        entity.setPage_size(200);
        entity.setGet_user_id(mFamilyExtra.member_user_id);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    private void initListMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.parseColor("#FF0000")));
                // Width and text size are base values of 100 and 25, scaled by the screen factors
                // from ResolutionUtils.
                deleteItem.setWidth((int) (ResolutionUtils.getScaleWidth() * 100.0f));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize((int) (ResolutionUtils.getScaleHeight() * 25f));
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };

        mListView.setMenuCreator(creator);
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The menu holds only the delete item, so index 0 is the only case.
                switch (index) {
                    case 0:
                        showDeleteDialog(position);
                        break;
                }

                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mLayoutAdd) {
            Intent intent = new Intent(HospitalizeActivity.this, HospitalizeAddActivity.class);
            intent.putExtra(EXTRA_FAMILY, mFamilyExtra);
            startActivityForResult(intent, REQUEST_OP);
        } else if(v == mLayoutHasTpa) {
            showAuthTpaDialog();
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null) {
            if (result instanceof JbGetHospitalizeListRequest.Result) {
                setLoadingVisible(false);
                JbGetHospitalizeListRequest.Result iresult = (JbGetHospitalizeListRequest.Result) result;
                // On a failed reply the adapter keeps its old rows, but the empty view is still
                // set from the current count.
                if (iresult.ret_code == 0) {
                    mHospitalizeAdapter.update(iresult.mHospitalizeListExtList);
                    mHospitalizeAdapter.notifyDataSetChanged();
                }
                int itemCount = mHospitalizeAdapter.getCount();
                if (itemCount == 0) {
                    mShowNoData.setVisibility(View.VISIBLE);
                } else {
                    mShowNoData.setVisibility(View.GONE);
                }
            }

            if (result instanceof JbDeleteHospitalizeRequest.Result) {
                setLoadingVisible(false);
                JbDeleteHospitalizeRequest.Result iresult = (JbDeleteHospitalizeRequest.Result) result;
                if (iresult.ret_code == 0) {
                    MainAppLike.makeToast( "删除成功");
                    // The row is not removed locally. The list is fetched again, so it matches the
                    // server.
                    getHospitalizeList();
                } else {
                    MainAppLike.makeToast( "删除失败");
                }
            }

            if (result instanceof JbCheckAuthTpaRequest.Result) {
                setLoadingVisible(false);
                JbCheckAuthTpaRequest.Result iresult = (JbCheckAuthTpaRequest.Result) result;
                if (iresult.ret_code == 0) {
                    // An auth_tpa of 1 counts as already authorized and shows nothing. Any other
                    // value with a deal_count above 0 slides the reminder banner in.
                    if (iresult.auth_tpa != null && iresult.auth_tpa.intValue() == 1) {
                        // 已授权
                    } else if (iresult.deal_count != null && iresult.deal_count > 0) {
                        // 有提醒
                        ViewUtils.slideInFromTop(mLayoutHasTpa, false);
                    }
                    // The dialog opens by itself only while mAuthTpaDialog is still null, meaning
                    // at most once per activity, and only when auth_tpa is exactly 0. For example,
                    // auth_tpa 0 with deal_count 3 shows the banner and the dialog, while auth_tpa
                    // 2 with deal_count 3 shows only the banner.
                    if (mAuthTpaDialog == null && iresult.auth_tpa != null && iresult.auth_tpa.intValue() == 0
                            && iresult.deal_count != null && iresult.deal_count > 0) {
                        // 默认值为弹出提醒
                        showAuthTpaDialog();
                    }
                }
            } else if (result instanceof JbModifyAuthTpaRequest.Result) {
                JbModifyAuthTpaRequest.Result iresult = (JbModifyAuthTpaRequest.Result) result;
                if (iresult.ret_code == 0) {
                    // The tag is the auth value set in modifyAuthTpa. A 1 (granted) swaps the
                    // banner for the success tip and reloads the list, leaving the spinner on
                    // until the list reply turns it off. A 2 only turns off the spinner.
                    if (iresult.getTag() != null && (int) iresult.getTag() == 1) {
                        mLayoutHasTpa.setVisibility(View.GONE);
                        ViewUtils.slideInFromTop(mLayoutAuthorizeSuccess, true);
                        getHospitalizeList();
                    } else {
                        setLoadingVisible(false);
                    }
                } else {
                    setLoadingVisible(false);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the add and the edit launches use REQUEST_OP, and only a RESULT_OK reply causes a
        // reload.
        if (requestCode == REQUEST_OP && resultCode == RESULT_OK) {
            getHospitalizeList();
        }
    }

    private void showDeleteDialog(final int position) {
        if (mDeleteDialog == null) {
            mDeleteDialog = new NormalDialog(this);
            mDeleteDialog.setTitle("确定删除这条记录吗？");
        }
        // The dialog object is reused, but its listener is set again on each call so that it holds
        // the current position.
        mDeleteDialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
            @Override
            public void onClickYes(@NonNull Layer layer) {
                // The item is looked up by position when the user confirms. If the adapter returns
                // null, nothing is sent, but the dialog still closes.
                Hospitalize hospital = mHospitalizeAdapter.getItem(position);
                if (hospital != null) {
                    JbDeleteHospitalizeRequest request = new JbDeleteHospitalizeRequest();
                    JbDeleteHospitalizeEntity entity = new JbDeleteHospitalizeEntity();
                    entity.setHospitalize_id(hospital.getHospitalize_id());
                    JSONObject object = new PostDataCreator().getPostData(request.getKey(), entity);
                    addRequest(request, object);
                    setLoadingVisible(true);
                }
                layer.dismiss();
            }

            @Override
            public void onClickNo(@NonNull Layer layer) {
                layer.dismiss();
            }
        });
        mDeleteDialog.show();
    }

    public void checkAuthTpa() {
        JbCheckAuthTpaRequest request = new JbCheckAuthTpaRequest();
        JbCheckAuthTpaEntity entity = new JbCheckAuthTpaEntity();
        // No spinner is shown here, but the reply handler turns it off anyway.
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
    }

    public void modifyAuthTpa(int auth) {
        JbModifyAuthTpaRequest request = new JbModifyAuthTpaRequest();
        JbModifyAuthTpaEntity entity = new JbModifyAuthTpaEntity();
        entity.setAuth_tpa(auth);
        // The reply is matched only by its type, so the tag carries the chosen value back to the
        // handler to tell a grant from a refusal.
        request.setTag(auth);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    private void showAuthTpaDialog() {
        if (mAuthTpaDialog == null) {
            mAuthTpaDialog = new AuthTpaDialog(this);
        }
        // The listener is set again on each show. Authorizing sends 1 and declining sends 2.
        mAuthTpaDialog.setOnAuthTpaListener(new AuthTpaDialog.OnAuthTpaListener() {
            @Override
            public void onNoAuth() {
                modifyAuthTpa(2);
            }

            @Override
            public void onAuth() {
                modifyAuthTpa(1);
            }
        });
        mAuthTpaDialog.show();
    }
}
