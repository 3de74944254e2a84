/*
 * A form that adds or edits a delivery address. An address id extra selects edit mode: updateAddr
 * prefills the form from AddressListHelper's stored address, and the title and button text change.
 * The region is chosen in a ProvinceCityDialog built once from the sorted-area result, which is
 * taken from AreaSorteHelper or fetched by getSortedArea. The dialog's OK callback stores the
 * province, city and district that the submit path reads. onClick validates the fields and sends
 * one request; on success onDataResonse passes the saved address to AddressListHelper and closes
 * the screen. A family-member dialog can fill in the name and mobile.
 */
package com.norvidor.doctor.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.welveto.utils.CommAppUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.dialog.ProvinceCityDialog;
import com.norvidor.doctor.activity.ecard.dialog.MyMemberListDialog;
import com.norvidor.doctor.data.AddressListHelper;
import com.norvidor.doctor.data.AreaSorteHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import norvidor.GlobalManager;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuGetSortedAreaRequest;
import norvidor.protocal.user.request.JbuOpReceiveAddrRequest;
import norvidor.protocal.user.request.entity.JbuGetSortedAreaEntity;
import norvidor.protocal.user.request.entity.JbuOpReceiveAddrEntity;

import model.Area;
import model.ReceiveAddr;

public class NewAddressActivity extends YiBaoBaseActivity {


    /**
     * Id of the address being edited; when absent or empty the form adds a new address.
     */
    public static final String EXTRA_ID = "address_id";
    private String mAddressID;
    private EditText     mEditName;
    private EditText     mEditMobile;
    private TextView     mTextAddress;
    private EditText     mEditStreet;
    private View         mBtnDefault;
    private CheckBox     mBoxDefault;
    private TextView        mBtnOK;
    private TextView mTextSelectFamily;

    private ProvinceCityDialog mProvinceCityDialog;
    /**
     * The current region selection, set either by the dialog's OK callback or by updateAddr from a
     * saved address. Submit reads the province and city, and reads the district only when it is
     * non-null.
     */
    private Area mProvince;
    private Area mCity;
    private Area mDistrict;

    /**
     * Created on first use and reused on later taps.
     */
    private MyMemberListDialog mMemeberdialog;
    @Override
    public void onCreate(Bundle icicle)
    {
        super.onCreate(icicle);
        mAddressID = getIntent().getStringExtra(EXTRA_ID);
        setContentView(R.layout.activity_new_address);
    }

    @Override
    public void initManager()
    {

    }

    @Override
    public void onDataResonse(BaseHttpResult response)
    {
        if (response == null)
            return;
        // A non-empty area result is cached in AreaSorteHelper, so later taps can build the dialog
        // without a new request; an empty province list shows nothing.
        if (response instanceof JbuGetSortedAreaRequest.Result)
        {
            setLoadingVisible(false);
            JbuGetSortedAreaRequest.Result result = (JbuGetSortedAreaRequest.Result) response;
            if (result.ret_code == 0)
            {
                if (result.mProvinceList != null && result.mProvinceList.size() > 0)
                {
                    AreaSorteHelper.getInstance().setResult(result);
                    getProvinceDialog(result);
                }
            }
        }

        if (response instanceof JbuOpReceiveAddrRequest.Result)
        {
            setLoadingVisible(false);
            JbuOpReceiveAddrRequest.Result result = (JbuOpReceiveAddrRequest.Result) response;
            // On success the returned address is handed to AddressListHelper before the screen
            // closes; on failure a toast is shown and the form stays open for another try.
            if (result.ret_code == 0)
            {
                MainAppLike.makeToast("操作成功");
                AddressListHelper.getInstance().opAddress(result.mReceiveAddr);
                finish();
            }
            else
            {
                MainAppLike.makeToast("操作失败");
            }
        }


    }

    @Override
    public void initUI() {
        mEditName       = (EditText) findViewById(R.id.name_text);
        mEditMobile     = (EditText) findViewById(R.id.mobile_text);
        mTextAddress    = (TextView) findViewById(R.id.address_text);
        mTextAddress.setOnClickListener(this);
        mEditStreet     = (EditText) findViewById(R.id.street_text);
        mTextSelectFamily = (TextView) findViewById(R.id.select_family);
        mBtnDefault = findViewById(R.id.default_address);
        mBoxDefault     = (CheckBox) findViewById(R.id.checkbox_default);
        mBtnDefault.setOnClickListener(this);
        mBtnOK          = (TextView)findViewById(R.id.btn_ok);
        mBtnOK.setOnClickListener(this);
        mTextSelectFamily.setOnClickListener(this);
    }

    @Override
    public void initState() {
        // Both texts depend only on whether an address id was given.
        setTitle(TextUtils.isEmpty(mAddressID) ? "添加收货地址" : "编辑收货地址");
        mBtnOK.setText(TextUtils.isEmpty(mAddressID) ? "确认添加" : "保存");
        setTitleBarVisible(true);
        // Prefills once now, and registers a retry listener that runs the same prefill again when
        // a request is retried.
        updateAddr();
        setRequestRetryListener(new RequestRetryListener() {
            @Override
            public void performRetry() {
                updateAddr();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == mBtnOK)
        {
            // The pattern removes every space, not just the ends, e.g. "Li  Ming " becomes
            // "LiMing"; a name made only of spaces counts as empty.
            String name = mEditName.getText().toString().replaceAll(" +", "");
            if (name.equals(""))
            {
                MainAppLike.makeToast("请输入收件人姓名");
                return;
            }
            if (CommAppUtils.emojiMatcher(name))
            {
                MainAppLike.makeToast("姓名:存在非法字符,请重新输入");
                return;
            }
            // The mobile is not stripped of spaces; GlobalManager.isMobileNO decides whether it is
            // accepted.
            String mobile = mEditMobile.getText().toString();
            if (mobile.equals(""))
            {
                MainAppLike.makeToast("请输入收件人手机");
                return;
            }
            if (!GlobalManager.isMobileNO(mobile))
            {
                MainAppLike.makeToast("请输入正确的手机号");
                return;
            }
            // This text is set only by the region dialog's OK callback or by updateAddr, which are
            // also the places that set mProvince and mCity.
            String area = mTextAddress.getText().toString();
            if(area.equals(""))
            {
                MainAppLike.makeToast("请选择所在地区");
                return;
            }
            String street = mEditStreet.getText().toString().replaceAll(" +", "");
            if (street.equals(""))
            {
                MainAppLike.makeToast("请输入详细地址");
                return;
            }
             if (CommAppUtils.emojiMatcher(street))
            {
                MainAppLike.makeToast("详细地址:存在非法字符,请重新输入");
                return;
            }
            // The checkbox maps to 1 when checked and 0 when not.
            Short isDefault = (short)(mBoxDefault.isChecked() ? 1 : 0);
            JbuOpReceiveAddrRequest request = new JbuOpReceiveAddrRequest();
            JbuOpReceiveAddrEntity entity = new JbuOpReceiveAddrEntity();
            // Sent exactly as given, so it is null in add mode.
            entity.setReceive_addr_id(mAddressID);
            entity.setReceive_name(name.replaceAll(" +", ""));
            entity.setMobile_no(mobile);
            entity.setProvince_id(mProvince.getArea_id());
            entity.setProvince_name(mProvince.getArea_name());
            entity.setCity_id(mCity.getArea_id());
            entity.setCity_name(mCity.getArea_name());
            // County fields are left out of the request when no district is selected.
            if (mDistrict != null) {
                entity.setCounty_id(mDistrict.getArea_id());
                entity.setCounty_name(mDistrict.getArea_name());
            }
            entity.setReceive_addr(street.replaceAll(" +", ""));
            entity.setIs_default(isDefault);
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
            setLoadingVisible(true);
        }
        // Tapping the row toggles the checkbox, so the whole row acts as its target.
        if (view == mBtnDefault)
        {
            mBoxDefault.setChecked(!mBoxDefault.isChecked());
        }
        // If the dialog already exists it is reopened with the current selection. Otherwise a
        // cached result with code 0 builds it at once; any other code triggers a fetch, and
        // onDataResonse builds the dialog when the reply arrives.
        if (view == mTextAddress)
        {
            if (mProvinceCityDialog != null)
            {
                mProvinceCityDialog.show();
                mProvinceCityDialog.updateSelect(mProvince, mCity, mDistrict);
            }
            else
            {
                JbuGetSortedAreaRequest.Result result = AreaSorteHelper.getInstance().getResult();
                if (result.ret_code == 0)
                    getProvinceDialog(result);
                else
                    getSortedArea();
            }
        }
        if (view == mTextSelectFamily) {
            showMemberDialog();
        }
    }

    /**
     * Builds the dialog only on the first call and always shows it with the current selection. Its
     * OK callback copies the selection and joins the names with no separator, e.g. province "A",
     * city "B" and no district give "AB".
     */
    private void getProvinceDialog(JbuGetSortedAreaRequest.Result result)
    {
        if (mProvinceCityDialog == null) {
            mProvinceCityDialog = new ProvinceCityDialog(this);
            mProvinceCityDialog.update(result.mProvinceList, result.mCityMap, result.mCountyMap);
            mProvinceCityDialog.setClickOkListener(new YiBaoDialog.ClickOkListener() {
                @Override
                public void onActionOK() {
                    mProvince = mProvinceCityDialog.getSelectProvince();
                    mCity = mProvinceCityDialog.getSelectCity();
                    mDistrict = mProvinceCityDialog.getSelectDistirct();
                    String address = "";
                    if (mProvince != null)
                    {
                        address += mProvince.getArea_name();
                    }
                    if (mCity != null)
                    {
                        address += mCity.getArea_name();
                    }
                    if (mDistrict != null)
                    {
                        address += mDistrict.getArea_name();
                    }
                    mTextAddress.setText(address);
                }
            });
        }
        mProvinceCityDialog.show();
        mProvinceCityDialog.updateSelect(mProvince, mCity, mDistrict);
    }

    /**
     * Caching is turned on under a fixed key; the result comes back through onDataResonse.
     */
    private void getSortedArea()
    {
        JbuGetSortedAreaRequest request = new JbuGetSortedAreaRequest();
        request.setShouldCache(true);
        request.setCacheKey("JbuGetSortedAreaRequest");
        JbuGetSortedAreaEntity entity = new JbuGetSortedAreaEntity();
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }


    /**
     * In edit mode this copies the stored address into the form and rebuilds the Area objects from
     * the stored ids and names. Nothing happens in add mode or when the id is not found.
     */
    private void updateAddr()
    {
        if (!TextUtils.isEmpty(mAddressID)) {
            ReceiveAddr addr = AddressListHelper.getInstance().getAddress(mAddressID);
            if (addr != null)
            {
                mEditName.setText(addr.getReceive_name());
                mEditMobile.setText(addr.getMobile_no());
                mEditStreet.setText(addr.getReceive_addr());
                mProvince = new Area();
                mCity = new Area();
                mDistrict = new Area();
                mProvince.setArea_id(addr.getProvince_id());
                mProvince.setArea_name(addr.getProvince_name());
                mCity.setArea_id(addr.getCity_id());
                mCity.setArea_name(addr.getCity_name());
                // mDistrict is still created when the county id is null, but its fields stay
                // unset, and the region text then shows only the province and city.
                if (addr.getCounty_id() == null) {
                    mTextAddress.setText(addr.getProvince_name() + addr.getCity_name());
                } else {
                    mDistrict.setArea_id(addr.getCounty_id());
                    mDistrict.setArea_name(addr.getCounty_name());
                    mTextAddress.setText(addr.getProvince_name() + addr.getCity_name() + addr.getCounty_name());
                }
                // Only a stored value of 1 checks the default box; every other value unchecks it.
                if (addr.getIs_default() == 1)
                {
                    mBoxDefault.setChecked(true);
                }
                else
                {
                    mBoxDefault.setChecked(false);
                }
            }
        }
    }
    /**
     * The selection listener is set again on every call. A non-null selected member overwrites the
     * name and mobile fields, and a null selection leaves them unchanged.
     */
    public void showMemberDialog() {
        if (mMemeberdialog == null) {
            mMemeberdialog = new MyMemberListDialog(this);
        }
        mMemeberdialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
            @Override
            public void onItemSelect(Object object) {
                FamilyExtra extra = (FamilyExtra)object;
                if (extra != null) {
                    mEditName.setText(extra.member_name);
                    mEditMobile.setText(extra.mobile_no);
                }
            }
        });
        mMemeberdialog.show();
    }
}
