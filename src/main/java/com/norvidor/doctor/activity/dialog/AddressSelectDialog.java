/*
 * Lets the user pick, add or swipe-delete a shipping address. Callers feed it a list through
 * setAddressList and learn of a tapped row through AddressSelectListener, after which the dialog
 * closes. Swiping a row shows a delete item. Confirming it in a reused NormalDialog stores the
 * address in mDeleteAddress, sends a delete request through the host activity and shows that
 * activity's loading view. The host must then pass the response to onDataResonse, which hides the
 * loading view and, when ret_code is 0, removes the stored address from AddressListHelper.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.welveto.ResolutionUtils;
import com.belvodor.lib.ui.dialog.NormalDialog;
import com.norvidor.customized.ThemeConfig;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.home.DistributionRuleActivity;
import com.norvidor.doctor.activity.home.NewAddressActivity;
import com.norvidor.doctor.activity.home.adapter.AddressListAdapter;
import com.norvidor.doctor.data.AddressListHelper;
import com.norvidor.doctor.view.swipemenu.SwipeMenu;
import com.norvidor.doctor.view.swipemenu.SwipeMenuCreator;
import com.norvidor.doctor.view.swipemenu.SwipeMenuItem;
import com.norvidor.doctor.view.swipemenu.SwipeMenuListView;
import com.norvidor.xingye.R;

import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuDelReceiveAddrRequest;
import norvidor.protocal.user.request.entity.JbuDelReceiveAddrEntity;

import model.ReceiveAddr;

import org.json.JSONObject;

import per.goweii.layer.core.Layer;

public class AddressSelectDialog extends YiBaoDialog {
    private View mViewTitleBar;
    private View mBtnBack;
    private View mBtnNew;
    private View mBtnRule;
    private SwipeMenuListView mListView;
    private AddressListAdapter mAddressListAdapter;
    private AddressSelectListener mAddressSelectListener;
    /**
     * Address chosen for deletion. It is set when the user confirms and read by onDataResonse, and
     * a second confirm before the response arrives overwrites it.
     */
    private ReceiveAddr mDeleteAddress;
    /**
     * Created on the first delete and reused for later ones.
     */
    private NormalDialog mDeleteDialog;

    public AddressSelectDialog(Context context) {
        super(context, R.layout.dialog_address_select, R.style.hkwbasedialog);
    }

    /**
     * Called from initState, after initUI has found mListView.
     */
    private void initListMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            // Each row gets exactly one menu item, so index 0 in the click listener below is
            // always the delete item. Its width and text size scale with the screen; for example,
            // at a width scale of 1.5 the item is 150 px wide.
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        mContext.getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.parseColor("#0099ff")));
                // set item width
                deleteItem.setWidth((int)(100f * ResolutionUtils.getScaleWidth()));
                // set item title
                deleteItem.setTitle("删除");
                // set item title fontsize
                deleteItem.setTitleSize((int)(25f * ResolutionUtils.getScaleHeight()));
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        mListView.setMenuCreator(creator);

        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        showDeleteDialog(position);
                        break;
                }
                return true;

            }
        });
    }

    /**
     * position is the row index from the swipe menu. It is looked up in the adapter only when Yes
     * is pressed.
     */
    private void showDeleteDialog(final int position) {
        if (mDeleteDialog == null) {
            mDeleteDialog = new NormalDialog(mContext);
            mDeleteDialog.setTitle("确定要删除该条收货地址吗？");
        } else {
            // Drops the previous delete's listener before the new one is set, so the Yes handler
            // uses this call's position.
            mDeleteDialog.setOnLayerClickListener(null);
        }
        mDeleteDialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
            @Override
            public void onClickYes(@NonNull Layer layer) {
                layer.dismiss();
                // Stored in a field because the response handler receives only the result and
                // needs to know which address to remove.
                mDeleteAddress = mAddressListAdapter.getItem(position);
                // 向服务器提交删除
                JbuDelReceiveAddrRequest request = new JbuDelReceiveAddrRequest();
                JbuDelReceiveAddrEntity entity = new JbuDelReceiveAddrEntity();
                entity.setReceive_addr_id(mDeleteAddress.getReceive_addr_id());
                PostDataCreator<JbuDelReceiveAddrEntity> creator = new PostDataCreator<>();
                // Wraps the entity into the request body under the request's key.
                JSONObject data = creator.getPostData(request.getKey(), entity);
                addRequest(request, data);
                // The loading view is shown on whichever base activity hosts the dialog;
                // onDataResonse hides it again.
                if(mContext instanceof YiBaoBaseActivity){
                    ((YiBaoBaseActivity)mContext).setLoadingVisible(true);
                } else if(mContext instanceof YiBaoBaseAutoSizeActivity){
                    ((YiBaoBaseAutoSizeActivity)mContext).setLoadingVisible(true);
                }
            }

            @Override
            public void onClickNo(@NonNull Layer layer) {
                layer.dismiss();
            }
        });
        mDeleteDialog.show();
    }

    @Override
    public void initManager() {
        mAddressListAdapter = new AddressListAdapter(mContext);
        mListView.setAdapter(mAddressListAdapter);
        // Tapping a row marks it selected in the adapter, reports it to the listener and closes
        // the dialog. A null item still closes the dialog, but without a callback.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ReceiveAddr address = mAddressListAdapter.getItem(position);
                if (address != null) {
                    String addressId = address.getReceive_addr_id();
                    mAddressListAdapter.setSelectAddressId(addressId);
                    mAddressListAdapter.notifyDataSetChanged();
                    if (mAddressSelectListener != null) {
                        mAddressSelectListener.onAddressSelect(address);
                    }
                }
                dismiss();
            }
        });
    }

    @Override
    public void initState() {
        setFullWidth();
        // Needs mListView, which initUI has already set because the base calls initUI first.
        initListMenu();
    }

    @Override
    public void initUI() {
        mViewTitleBar = findViewById(R.id.titlebar);
        mViewTitleBar.setBackgroundColor(ThemeConfig.getTitleBarColor());
        mBtnBack = findViewById(norvidor.protocal.R.id.btn_back);
        mBtnBack.setOnClickListener(this);
        mBtnRule = findViewById(R.id.btn_rule);
        mBtnRule.setOnClickListener(this);
        mListView = (SwipeMenuListView)findViewById(R.id.address_listview);
        mBtnNew = findViewById(R.id.btn_new_address);
        mBtnNew.setOnClickListener(this);

        // The rule button is hidden by default. setBtnRuleVisible can show it only after creation,
        // since mBtnRule is null before that.
        mBtnRule.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Starting NewAddressActivity leaves this dialog open.
        if (v == mBtnNew) {
            Intent intent = new Intent(mContext, NewAddressActivity.class);
            mContext.startActivity(intent);
        }

        if (v == mBtnBack) {
            dismiss();
        }

        if (v == mBtnRule) {
            Intent intent = new Intent(mContext, DistributionRuleActivity.class);
            mContext.startActivity(intent);
        }
    }

    /**
     * The host must feed results in; results of other request types are ignored. The loading view
     * is hidden for any delete result, but the address is removed only when ret_code is 0, and
     * other codes leave the list as it was.
     */
    public void onDataResonse(BaseHttpResult result) {
        if (result != null && result instanceof JbuDelReceiveAddrRequest.Result) {
            if (mContext instanceof YiBaoBaseActivity) {
                ((YiBaoBaseActivity) mContext).setLoadingVisible(false);
            } else if (mContext instanceof YiBaoBaseAutoSizeActivity) {
                ((YiBaoBaseAutoSizeActivity) mContext).setLoadingVisible(false);
            }
            JbuDelReceiveAddrRequest.Result res = (JbuDelReceiveAddrRequest.Result)result;
            switch (res.ret_code) {
                case 0:
                    // 删除成功
                    // 从列表中移除此项
                    AddressListHelper.getInstance().removeAddress(mDeleteAddress.getReceive_addr_id(
                            ));
                    break;
            }
        }
    }

    /**
     * Works only after the dialog has been created, because the adapter is built in initManager.
     */
    public void setAddressList(List<ReceiveAddr> list) {
        mAddressListAdapter.update(list);
        mAddressListAdapter.notifyDataSetChanged();
    }

    public void setAddressSelectListener(AddressSelectListener listener) {
        mAddressSelectListener = listener;
    }

    public void setBtnRuleVisible(boolean visible) {
        if (mBtnRule != null) {
            mBtnRule.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Marks the row with this id as selected. Like setAddressList, it needs the dialog to have
     * been created.
     */
    public void setSelectAddressId(String addressId) {
        mAddressListAdapter.setSelectAddressId(addressId);
        mAddressListAdapter.notifyDataSetChanged();
    }

    public interface AddressSelectListener {
        void onAddressSelect(ReceiveAddr address);
    }
}
