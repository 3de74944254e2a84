/*
 * Collects the details for a standby card request on a main card passed in through the intent,
 * asks the server to send a verification code, and submits the request. onCreate reads the MCard
 * and sets the layout; initUI binds the views and listeners and subscribes to the shared address
 * list; initState fills the form from the card and picks the address to show. Clicks go through
 * onClick, requests go out via addRequest, and results come back through onDataResonse, which
 * starts the code countdown or closes the screen on success. The chosen address is held in
 * mAddressId, where "-1" means none, and both the address dialog and the address observer keep it
 * current.
 */
package com.norvidor.doctor.activity.ecard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welveto.utils.CommAppUtils;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.dialog.AddressSelectDialog;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.AddressListHelper;
import com.norvidor.xingye.R;

import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.common.request.JbcSendCardVerifyCodeRequest;
import norvidor.protocal.common.request.entity.JbcSendCardVerifyCodeEntity;
import norvidor.protocal.ecard.request.EbOpAdditionalCardRequest;
import norvidor.protocal.ecard.request.entity.EbOpAdditionalCardEntity;
import norvidor.protocal.user.request.JbuDelReceiveAddrRequest;

import model.MCard;
import model.ReceiveAddr;

public class StandbyApplyForActivity extends YiBaoBaseActivity {
    /**
     * Intent extra key; onCreate reads a serialized MCard under it, not a plain card number
     * string.
     */
    public static final String MCARD_NO="mcardno";
    private RelativeLayout mReSelectFamily;
    private RelativeLayout mReSelectIdnoType;
    private TextView mTextSuppName;
    private TextView mTextShowIdnoType;
    private CheckBox mSuppCheckBoxImage;
    private Button mSubmitApplyfor;
    /**
     * Agreement toggle state used by checkboxState: 0 leaves submit enabled, 1 disables it.
     */
    private int mChecktag = 0 ;
    private TextView mTextSendMessageCode;//获取验证码
    /**
     * Seconds left on the resend countdown; sendCodeMessage resets it to 60 before each run, so
     * this starting value is never shown.
     */
    private int mTime = 120 ;
    /**
     * Shared by every countdown run; onDestroy cancels it and sets it to null, and sendCodeMessage
     * makes a new one if it finds null.
     */
    private Timer mTimer = new Timer();
    private TimerTask mTask ;
    private AddressSelectDialog mSelectAddressDialog = null;
    private RelativeLayout mReApplyforUploadLayout;
    private TextView mTextAddAddress;
    private TextView mTextSuppNamePhonenumber;//名字电话
    private TextView mTextDetailAddress;
    private View mSelectAddressLayout;
    private View mShowAddressLayout;
    private View mShowImageLayout;
    private ImageView mShowleftImage;
    private ImageView mShowRightImage;
    private ImageView mDeleteLeftImage;
    private ImageView mDeleteRrightImage;
    private TextView mTextSupplementAgreement;//备用卡协议
    private TextView mTextECardNo;
    private MCard mCardObj = null;
    private EditText mEditIdNO;
    private EditText mEditAllocationMoney;
    private EditText mEditPhoneNumber;
    private EditText mEditMainCardPhoneNumber;
    private EditText mEditMessageCode;
    /**
     * Receiving address id sent with the request; "-1" marks no address, and onClick refuses to
     * submit while it holds that value.
     */
    private String mAddressId = "-1";
    private Observer mAddressStateObserver;
    @Override
    public void initManager() {

    }

    /**
     * Needs initUI to have bound the views and onCreate to have set mCardObj, since it
     * dereferences both without checks.
     */
    @Override
    public void initState() {
        setTitle("申请备用卡");
        mTextECardNo.setText(mCardObj.getMcNO());
        mTextSuppName.setText(mCardObj.getName());
        mTextShowIdnoType.setText(CommAppUtils.idnoType(mCardObj.getIdType()+""));

        mEditIdNO.setText(mCardObj.getPIN());
        setTitleBarVisible(true);
        // Tag 0 marks an image slot as empty; showImage sets it to 1 once a picture is loaded.
        mShowleftImage.setTag(0);
        mShowRightImage.setTag(0);
        // Matches mChecktag's starting value 0, the state in which submit is allowed.
        mSubmitApplyfor.setEnabled(true);
        // Starts in the no-address state; the loop below switches to the address view only if the
        // list has entries.
        mShowAddressLayout.setVisibility(View.GONE);
        mSelectAddressLayout.setVisibility(View.VISIBLE);
        mShowImageLayout.setVisibility(View.GONE);
        mEditMainCardPhoneNumber.setText(CommAppUtils.phoneNumberShow(mCardObj.getMcMobile()));
        List<ReceiveAddr> addressList = null;
        addressList = AddressListHelper.getInstance().getAddressList();
        if(addressList!=null){
            int size = addressList.size();
            // Picks the entry flagged is_default == 1, else falls back to index 0 once the last
            // entry is reached unchecked. With three entries and the default at index 1, index 1
            // is shown; with none flagged, the i == 2 pass shows index 0. An empty list skips the
            // loop, leaving mAddressId at "-1".
            for (int i = 0; i <size; i++) {
                if(addressList.get(i).getIs_default() == 1){
                    showAddressDefault(addressList,i);
                    break;
                }else if(i == addressList.size()-1){
                    showAddressDefault(addressList,0);
                    break;
                }
            }
        }
    }
    //更改默认显示地址的样式
    public void showAddressDefault(List<ReceiveAddr> list,int i){
        // Records the id first so submission and later refreshes in updateAddress refer to the
        // entry being shown.
        mAddressId = list.get(i).getReceive_addr_id();
        mShowAddressLayout.setVisibility(View.VISIBLE);
        mSelectAddressLayout.setVisibility(View.GONE);
        mTextSuppNamePhonenumber.setText(list.get(i).getReceive_name() + "   " + list.get(i).getMobile_no());
        String county_name_addr;
        // A null county is replaced with an empty string so the concatenated address does not
        // contain the text "null".
        if(list.get(i).getCounty_name() !=null){
            county_name_addr = list.get(i).getCounty_name();
        }else{
            county_name_addr = "";
        }
        mTextDetailAddress.setText(list.get(i).getProvince_name()+ list.get(i).getCity_name()+county_name_addr+list.get(i).getReceive_addr());
    }
    //填充控件
    @Override
    public void initUI() {
        {
            mReSelectFamily = (RelativeLayout) findViewById(R.id.supp_appl_name_layout);
            mReSelectIdnoType = (RelativeLayout) findViewById(R.id.supp_selectidnot_type);
            mTextShowIdnoType = (TextView) findViewById(R.id.supp_show_idnotype);
            mTextSuppName = (TextView) findViewById(R.id.supp_applyfor_cardholderfamily);
            mSuppCheckBoxImage =(CheckBox) findViewById(R.id.supp_applyfor_check_iamgebtn);
            mSubmitApplyfor = (Button) findViewById(R.id.supp_submit_applyfor);
            mTextSendMessageCode =(TextView) findViewById(R.id.supp_applyfor_send_messagebtn);//发送验证码
            mReApplyforUploadLayout = (RelativeLayout) findViewById(R.id.supp_applyfor_upload_layout);
            mTextAddAddress = (TextView) findViewById(R.id.supp_applyfor_add_addressess);//打开地址选择框
            mTextSuppNamePhonenumber = (TextView) findViewById(R.id.supp_applyfor_name_phonenumber);//主卡收件人姓名和电话
            mTextDetailAddress = (TextView) findViewById(R.id.supp_applyfor_detailaddress);//详细地址（包括省市区）
            mSelectAddressLayout = findViewById(R.id.supp_applyfor_addreess_layout);
            mShowAddressLayout = findViewById(R.id.supp_applyfor_detail_addresslayout);
            mShowImageLayout = findViewById(R.id.supp_show_imagelayout);
            mShowleftImage = (ImageView) findViewById(R.id.supp_applyfor_imag_left_show);
            mShowRightImage = (ImageView) findViewById(R.id.supp_applyfor_imag_righshow);
            mDeleteLeftImage = (ImageView) findViewById(R.id.supp_applyfor_imag_left_delete);
            mDeleteRrightImage = (ImageView) findViewById(R.id.supp_applyfor_imag_right_delete);
            mEditIdNO = (EditText) findViewById(R.id.supp_applyfor_idno);//证件号码
            mEditAllocationMoney = (EditText) findViewById(R.id.supp_applyfor_allocation_money);//备用卡分配额度
            mEditPhoneNumber = (EditText)findViewById(R.id.supp_applyfor_suphonenumber);//备用卡办卡人信息
            mEditMainCardPhoneNumber = (EditText)findViewById(R.id.supp_applyfor_master_phonenumber);//备用卡主卡办卡人手机号码
            mEditMessageCode = (EditText) findViewById(R.id.supp_applyfor_messgeCode);
            mTextSupplementAgreement = (TextView) findViewById(R.id.supp_applyfor_protocol);
            mTextECardNo = (TextView) findViewById(R.id.supp_cardno);
        }
        {
            // The activity itself is the click handler for all these views, so onClick tells them
            // apart by comparing the clicked view with each field.
            mReSelectFamily.setOnClickListener(this);
            mReSelectIdnoType.setOnClickListener(this);
            mSuppCheckBoxImage.setOnClickListener(this);
            mSubmitApplyfor.setOnClickListener(this);
            mTextSendMessageCode.setOnClickListener(this);
            mReApplyforUploadLayout.setOnClickListener(this);
            mTextAddAddress.setOnClickListener(this);
            mShowAddressLayout.setOnClickListener(this);
            mDeleteLeftImage.setOnClickListener(this);
            mDeleteRrightImage.setOnClickListener(this);
            mTextSupplementAgreement.setOnClickListener(this);
        }
        {
            // Runs when the shared address list notifies; only the value 6 is acted on, by
            // refreshing the shown address and, if the dialog exists, giving it the new list and
            // current selection.
            mAddressStateObserver =new Observer() {
                @Override
                public void update(Observable o, final Object arg) {
                    if (arg != null && arg instanceof Integer) {
                        switch ((Integer) arg) {
                            case 6:
                                updateAddress();
                                if(mSelectAddressDialog!=null){
                                    mSelectAddressDialog.setAddressList( AddressListHelper.getInstance().getAddressList());
                                    mSelectAddressDialog.setSelectAddressId(mAddressId);
                                }
                                break;
                        }
                    }
                }
            };
            // Registers on a singleton, so onDestroy must remove this observer or the helper keeps
            // a reference to the finished activity.
            AddressListHelper.getInstance().addObserver(mAddressStateObserver);
        }
    }
    //更新地址
    public void updateAddress(){
        // Looks the current id up again in the refreshed list; if it is gone, for example after
        // the entry was deleted in the dialog, the screen falls back to the no-address state and
        // mAddressId returns to "-1".
        ReceiveAddr addr = AddressListHelper.getInstance().getSelectAddr(mAddressId);
        if(addr!=null){
            mShowAddressLayout.setVisibility(View.VISIBLE);
            mSelectAddressLayout.setVisibility(View.GONE);
            mTextSuppNamePhonenumber.setText(addr.getReceive_name() + "   " + addr.getMobile_no());
            String county = addr.getCounty_name() != null ? addr.getCounty_name() : "";
            mTextDetailAddress.setText(addr.getProvince_name() + addr.getCity_name() + county + addr.getReceive_addr());
            mAddressId = addr.getReceive_addr_id();
        }else{
            mAddressId = "-1";
            mShowAddressLayout.setVisibility(View.GONE);
            mSelectAddressLayout.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void onClick(View v) {

        // Views are compared by identity, and the checks are not chained with else, so each click
        // is matched against every branch.
        if(mSuppCheckBoxImage == v){
            checkboxState();
        }
        // Checks run in order: address chosen, amount present, amount numeric, amount at least
        // 500, ID number present, code present. The first failure shows a toast and stops. For
        // example, "499.99" fails only the minimum check, while "500" passes it.
        if(mSubmitApplyfor == v){
            if("-1".equals(mAddressId)){
                MainAppLike.makeToast("请添加收件地址");
                return;
            }

            if(mEditAllocationMoney.getText().toString().equals("")){
                MainAppLike.makeToast("请填写分配额度");
                return;
            }
            // Parsing once here turns a non-numeric amount into a toast instead of an exception;
            // the parsed value is discarded and the text is parsed again below.
            try{
                double money = Double.parseDouble(mEditAllocationMoney.getText().toString());
            }catch (Exception e){
                MainAppLike.makeToast("请填写正确的分配额度");
                return;
            }
            if(Double.parseDouble(mEditAllocationMoney.getText().toString())<500)
            {
                MainAppLike.makeToast("最低分配额度不低于500元");
                return;
            }
            if(mEditIdNO.getText().toString().equals("")){
                MainAppLike.makeToast("证件号码不能为空");
                return;
            }
            if(mEditMessageCode.getText().toString().equals("")){
                MainAppLike.makeToast("请填写验证码");
                return;
            }
            additionalCard();
        }
        //发送验证码
        if(mTextSendMessageCode == v){
            // The code is requested for the main card's number, not for any phone number typed on
            // the form.
            jbcSendVerifyCode(mCardObj.getMcNO());
        }
        //点击增加收件地址卡
        if(mTextAddAddress == v || mShowAddressLayout == v ){
            // The dialog is created once and reused; each opening passes it the current selection
            // and list and sets a new select listener.
            if(mSelectAddressDialog == null){
                mSelectAddressDialog = new AddressSelectDialog(this);
            }
            mSelectAddressDialog.show();
            mSelectAddressDialog.setSelectAddressId(mAddressId);
            mSelectAddressDialog.setAddressList( AddressListHelper.getInstance().getAddressList());
            mSelectAddressDialog.setAddressSelectListener(new AddressSelectDialog.AddressSelectListener() {
                @Override
                public void onAddressSelect(ReceiveAddr addr) {
                    // A null selection leaves the current address and mAddressId unchanged.
                    if(addr!=null){
                        mAddressId = addr.getReceive_addr_id();
                        mShowAddressLayout.setVisibility(View.VISIBLE);
                        mSelectAddressLayout.setVisibility(View.GONE);
                        String county;
                        if(addr.getCounty_name()!=null){
                            county = addr.getCounty_name();
                        }else {
                            county  = "";
                        }
                        mTextSuppNamePhonenumber.setText(addr.getReceive_name() + "   " + addr.getMobile_no());
                        mTextDetailAddress.setText(addr.getProvince_name()+addr.getCity_name()+ county +addr.getReceive_addr());
                    }

                }
            });
        }
        if(mTextSupplementAgreement == v){
            ActivityUtils.goToWebpage(this,ActivityUtils.STANDBY_CARD_URL,"备用卡协议");
        }
    }


    /**
     * Flips mChecktag between 0 and 1, enabling or disabling submit and swapping the button and
     * checkbox backgrounds to match. Submission is blocked only through the disabled button, since
     * onClick does not read mChecktag.
     */
    public void checkboxState(){
        if(mChecktag == 0){
            mSubmitApplyfor.setEnabled(false);
            mSubmitApplyfor.setBackgroundResource(R.drawable.common_button_disable);
            mSuppCheckBoxImage.setBackgroundResource(R.drawable.common_right_no);
            mChecktag =1;
        }else{
            mSubmitApplyfor.setEnabled(true);
            mSubmitApplyfor.setBackgroundResource(R.drawable.button_register_next_select);
            mSuppCheckBoxImage.setBackgroundResource(R.drawable.common_right_bule_one);
            mChecktag = 0;
        }
    }

    /**
     * Called only after the server confirms the code was sent; it disables the resend view until
     * the countdown ends.
     */
    public void sendCodeMessage(){
        mTextSendMessageCode.setEnabled(false);
        mTask= new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, so view updates are posted to
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With mTime set to 60, the first tick fires at once and shows 60. One
                        // tick a second counts down to 1, and the 61st tick sees 0, re-enables the
                        // view, restores its label and cancels the task.
                        if(mTime<=0){
                            mTextSendMessageCode.setEnabled(true);
                            mTextSendMessageCode.setText("获取验证码");
                            mTask.cancel();
                        }else{
                            mTextSendMessageCode.setText("已发送(" + mTime+ ")");
                        }
                        mTime--;
                    }
                });
            }
        };
        // Reset before scheduling so each send starts a fresh 60-second run no matter what earlier
        // runs left behind.
        mTime = 60;
        if(mTimer == null){
            mTimer = new Timer();
        }
        mTimer.schedule(mTask,0,1000);
    }
    /**
     * Loads the picture with a fallback drawable, reveals the companion view passed in, and marks
     * the target slot as filled with tag 1.
     */
    public void showImage(ImageView imageView,String path,ImageView showImage){
        ImageLoader.loadImageGlide(imageView,path,R.drawable.report_default);
        showImage.setVisibility(View.VISIBLE);
        imageView.setTag(1);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a card the screen cannot be filled, so it finishes before setContentView and
        // returns early.
        mCardObj = (MCard) getIntent().getSerializableExtra(MCARD_NO);
        if(mCardObj==null){
            finish();
            return;
        }
        setContentView(R.layout.activity_standby_apply_forcard);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Results are told apart by type; more than one branch could match only if a result shared
        // several of these types.
        if (result == null) {
            return;
        }
        // Address-delete results belong to the dialog, so they are forwarded to it if it exists
        // and otherwise dropped.
        if(result instanceof JbuDelReceiveAddrRequest.Result){
            if(mSelectAddressDialog!=null){
                mSelectAddressDialog.onDataResonse(result);
            }
        }
        if(result instanceof EbOpAdditionalCardRequest.Result){
            HttpPostResult res = (EbOpAdditionalCardRequest.Result)result;
            // Hides the loading state shown by additionalCard, whether or not the request
            // succeeded.
            setLoadingVisible(false);
            // A ret_code of 0 counts as success: the caller gets RESULT_OK and the screen closes;
            // any other code shows the server's ret_msg.
            if(res.ret_code == 0){
                MainAppLike.makeToast("备用卡申请成功");
                setResult(Activity.RESULT_OK);
                finish();
            }else{
                MainAppLike.makeToast(res.ret_msg);
            }
        }
        if(result instanceof JbcSendCardVerifyCodeRequest.Result){
            setLoadingVisible(false);
            JbcSendCardVerifyCodeRequest.Result res = (JbcSendCardVerifyCodeRequest.Result)result;
            if(res.ret_code == 0){
                MainAppLike.makeToast("验证码发送成功");
                // The countdown starts only on a confirmed send, so a failed send leaves the
                // resend view enabled.
                sendCodeMessage();
            }else{
                MainAppLike.makeToast("验证码发送失败");
            }
        }
    }
    //申请备用卡
    private void additionalCard( ) {
        EbOpAdditionalCardRequest request = new EbOpAdditionalCardRequest();
        EbOpAdditionalCardEntity entity = new EbOpAdditionalCardEntity();
        // Card type and card id are always sent as 0; the request identifies the main card by its
        // number.
        entity.setCard_type(0);
        entity.setCardId(0);
        entity.setMcNO(mCardObj.getMcNO());
        // Parses the amount again; onClick has already confirmed it parses and is at least 500
        // before calling here.
        entity.setCardBalance(Double.parseDouble(mEditAllocationMoney.getText().toString()));
        // Never "-1" at this point, because onClick returns early in that case.
        entity.setReceive_addr_id(mAddressId);
        entity.setVerify_code(mEditMessageCode.getText().toString());
        PostDataCreator creator = new PostDataCreator();
        // The body is built from the request key and the entity, and the reply arrives later
        // through onDataResonse, which also clears the loading state set next.
        addRequest(request, creator.getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }
    //发送短信接口
    private void jbcSendVerifyCode(String nO) {
        JbcSendCardVerifyCodeRequest request = new JbcSendCardVerifyCodeRequest();
        JbcSendCardVerifyCodeEntity entity = new JbcSendCardVerifyCodeEntity();
        entity.setMc_no(nO);
        // Fixed values sent with every code request from this screen.
        entity.setAuth_type(12);
        entity.setSend_type(1);
        PostDataCreator creator = new PostDataCreator();
        addRequest(request, creator.getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes from the singleton so later list changes do not call into this destroyed
        // activity.
        if(mAddressStateObserver!=null){
            AddressListHelper.getInstance().deleteObserver(mAddressStateObserver);
            mAddressStateObserver =null;
        }
        // Cancels a countdown that may still be running so no further UI updates are posted after
        // destruction.
        if(mTask!=null){
            mTask.cancel();
        }
        if(mTimer!=null){
            // Cancelling the Timer stops its thread, and purge drops cancelled tasks; the
            // reference is cleared so a later sendCodeMessage would create a new Timer.
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

}
