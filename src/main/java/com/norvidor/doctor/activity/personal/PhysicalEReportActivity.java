/*
 * Shows the physical-examination report list for one family member passed in as a FamilyExtra, and
 * lets permitted users add or delete reports. onCreate closes the screen when the extra is absent.
 * initManager binds the adapter and sends the first list request, which the retry listener and
 * onActivityResult also send again. onDataResonse handles two results: the list result refills the
 * adapter and the empty-state view, and a successful delete result triggers a reload. Adding goes
 * through UploadReportActivity for a result, while deleting goes through a swipe menu and a reused
 * confirmation dialog.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welveto.ResolutionUtils;
import com.belvodor.lib.ui.dialog.NormalDialog;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.personal.adapter.PhysicalReportAdapter;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.view.swipemenu.SwipeMenu;
import com.norvidor.doctor.view.swipemenu.SwipeMenuCreator;
import com.norvidor.doctor.view.swipemenu.SwipeMenuItem;
import com.norvidor.doctor.view.swipemenu.SwipeMenuListView;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbDeleteCheckupRequest;
import norvidor.protocal.foreground.request.JbGetCheckupListRequest;
import norvidor.protocal.foreground.request.entity.JbDeleteCheckupEntity;
import norvidor.protocal.foreground.request.entity.JbGetCheckupListEntity;

import model.CheckUp;
import model.CheckUpListExt;

import org.json.JSONObject;

import per.goweii.layer.core.Layer;

public class PhysicalEReportActivity extends YiBaoBaseActivity {

    public final static String EXTRA_FAMILY = "family";
    /**
     * Request code for the upload screen; onActivityResult reloads only when this code comes back
     * with RESULT_OK.
     */
    private final int REQUEST_OP = 0x128;
    /**
     * Sent to UploadReportActivity as both the key and the value of one extra.
     */
    public static final String EXTRA_parameter = "physical";

    private SwipeMenuListView mListView;
    private View mShowNoData;
    View mLayoutAdd;
    TextView mTvAdd;
    private FamilyExtra mFamilyExtra;
    private PhysicalReportAdapter mCheckupAdapter;
    private NormalDialog mDeleteDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        // Without a family there is no member id to query, so the activity finishes and skips
        // setContentView; initState and getCheckupList both dereference mFamilyExtra.
        if (mFamilyExtra == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_medical_report);
    }

    @Override
    public void initUI() {
        mListView = (SwipeMenuListView) findViewById(R.id.report_listview);
        mShowNoData = findViewById(R.id.nodata_image_layout);
        mLayoutAdd  = findViewById(R.id.layout_add);
        mTvAdd    = (TextView) findViewById(R.id.tv_add);

        mLayoutAdd.setOnClickListener(this);
    }

    @Override
    public void initManager() {
        mCheckupAdapter = new PhysicalReportAdapter(this);
        mListView.setAdapter(mCheckupAdapter);

        // The list is loaded only once the adapter exists, because onDataResonse writes results
        // into mCheckupAdapter.
        getCheckupList();

        // A retry repeats the same single-page request.
        setRequestRetryListener(new RequestRetryListener() {
            @Override
            public void performRetry() {
                getCheckupList();
            }
        });
    }

    @Override
    public void initState() {
        setTitle("体检报告");
        setTitleBarVisible(true);
        // Adding and swipe-to-delete are offered only for an old member or when the member is the
        // logged-in user. For anyone else the menu creator is never installed, so rows have no
        // delete action.
        if (mFamilyExtra.is_old_member || mFamilyExtra.member_user_id == UserStateHelper.getInstance().getUserId()) {
            mLayoutAdd.setVisibility(View.VISIBLE);
            initListMenu();
        } else {
            mLayoutAdd.setVisibility(View.GONE);
        }
        // Tag 0 starts a one-way flag that onDataResonse may switch to 1. It must hold an Integer,
        // because onDataResonse unboxes it with an int cast.
        mListView.setTag(0);
    }

    private void getCheckupList() {
        JbGetCheckupListRequest request = new JbGetCheckupListRequest();
        JbGetCheckupListEntity entity = new JbGetCheckupListEntity();
        // Fetches page 1 with up to 200 entries in one request; no further pages are requested
        // here.
        entity.setPage_no(1);
        entity.setPage_size(200);
        entity.setGet_user_id(mFamilyExtra.member_user_id);
        JSONObject jsonObject = new PostDataCreator().getPostData(request.getKey(), entity);
        addRequest(request, jsonObject);
        // The spinner stays up until the list result arrives and onDataResonse hides it.
        setLoadingVisible(true);
    }

    private void initListMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.parseColor("#FF0000")));
                // Width and text size scale with the ResolutionUtils factors, and the int cast
                // drops fractions: a width factor of 1.5 gives 150, and 1.234 gives 123.
                deleteItem.setWidth((int) (100 * ResolutionUtils.getScaleWidth()));// 宽
                deleteItem.setTitle("删除");// 标题
                deleteItem.setTitleSize((int) (25 * ResolutionUtils.getScaleHeight()));
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };

        mListView.setMenuCreator(creator);
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the delete button, the only item the creator adds. Other indexes do
                // nothing, but the click is still reported as handled.
                switch (index) {
                    case 0: //删除
                        showDeleteDialog(position);
                        break;
                }
                return true;
            }

        });
    }

    private void showDeleteDialog(final int position) {
        // The dialog is built once and reused, but its listener is replaced on every call so that
        // it captures the position of the row just swiped.
        if (mDeleteDialog == null) {
            mDeleteDialog = new NormalDialog(PhysicalEReportActivity.this);
            mDeleteDialog.setTitle("确定删除这条记录吗？");
        }
        mDeleteDialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
            @Override
            public void onClickYes(@NonNull Layer layer) {
                // The row is looked up only when Yes is pressed. A null item sends no request, but
                // the dialog is dismissed either way.
                CheckUp item = mCheckupAdapter.getItem(position);
                if (item != null) {
                    JbDeleteCheckupRequest request = new JbDeleteCheckupRequest();
                    JbDeleteCheckupEntity entity = new JbDeleteCheckupEntity();
                    entity.setCheckup_id(item.getCheckup_id());
                    JSONObject jsonObject = new PostDataCreator<JbDeleteCheckupEntity>().getPostData(request.getKey(), entity);
                    // The row is not removed here; it disappears only when the delete result
                    // succeeds and the list is reloaded.
                    addRequest(request, jsonObject);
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

    @Override
    public void onClick(View view) {
        if (view == mLayoutAdd) {
            Intent intent = new Intent(this, UploadReportActivity.class);
            intent.putExtra(EXTRA_FAMILY, mFamilyExtra);
            intent.putExtra(EXTRA_parameter, EXTRA_parameter);
            startActivityForResult(intent, REQUEST_OP);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled upload leaves the list unchanged.
        if (requestCode == REQUEST_OP && resultCode == RESULT_OK) {
            getCheckupList();
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult httpResult) {
        // A null result returns early and leaves the loading indicator as it was.
        if (httpResult == null) {
            return;
        }
        if (httpResult instanceof JbGetCheckupListRequest.Result) {
            setLoadingVisible(false);
            JbGetCheckupListRequest.Result result = (JbGetCheckupListRequest.Result)httpResult;
            if (result.ret_code == 0) {
                int currentTag = (int) mListView.getTag();
                // Only a non-empty response that arrives while the tag is still 0 can set the
                // flag. For example, if the last of three entries has five images, the tag becomes
                // 1, and later loads skip this check.
                if (result.mCheckUpListExtList.size() > 0 && currentTag == 0) {
                    CheckUpListExt mCheckUpListExt = result.mCheckUpListExtList.get(result.mCheckUpListExtList.size() - 1);
                    if (mCheckUpListExt.getImg_list().size() > 4) {
                        mListView.setTag(1);
                    }
                }
                mCheckupAdapter.update(result.mCheckUpListExtList);
                mCheckupAdapter.notifyDataSetChanged();
            }
            // This runs even when ret_code is non-zero, so after a failed reload the adapter keeps
            // its earlier rows and the empty view follows that count.
            int itemCount = mCheckupAdapter.getCount();
            mShowNoData.setVisibility(itemCount == 0 ? View.VISIBLE : View.GONE);
        }

        if (httpResult instanceof JbDeleteCheckupRequest.Result) {
            setLoadingVisible(false);
            JbDeleteCheckupRequest.Result result = (JbDeleteCheckupRequest.Result) httpResult;
            if (result.ret_code == 0) {
                MainAppLike.makeToast("删除成功");
                // A successful delete reloads the whole list rather than removing the row locally.
                getCheckupList();
            } else {
                MainAppLike.makeToast("删除失败");
            }
        }
    }
}
