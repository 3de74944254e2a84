/*
 * Shows the detail of one supplementary card, picked by a nonzero card id in the launching intent,
 * and lets the user edit a rejected application, activate the card, cancel the application or log
 * the card out. Requests go out through the base activity's addRequest: ebGetSupplementDetail
 * fetches the card and ebModifyAdditionalCardState cancels it. Replies come back into
 * onDataResonse, which branches on the result type. The loaded AdditionalCard is kept in
 * additionalCardObj and feeds both the screen fields and the extras handed to the edit and
 * activation screens. An OK result from those screens, or a successful state change, starts a
 * fresh detail request so the view shows the new state.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.welveto.utils.CommAppUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.ecard.adapter.SupplementCardDetailLogAdapter;
import com.norvidor.doctor.activity.ecard.dialog.Supplement_Send_MessageCode_StateDialog;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.view.ListViewWithSrollView;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.common.request.JbcSendCardVerifyCodeRequest;
import norvidor.protocal.ecard.request.EbGetAdditionalCardDetailRequest;
import norvidor.protocal.ecard.request.EbModifyAdditionalCardStateRequest;
import norvidor.protocal.ecard.request.entity.EbGetAdditionalCardDetailEntity;
import norvidor.protocal.ecard.request.entity.EbModifyAdditionalCardStateEntity;

import model.AdditionalCard;

/**
 * 附属卡 审核失败详情   待激活
 */
public class SupplementCheckFailDetailActivity extends YiBaoBaseActivity{

    private Button mBtnUpdateApplyfor;  //修改申请
    private Button mBtnActivateCard;    //激活卡
    private TextView mTextSuppName;     //姓名
    private TextView mTextSuppIdNo;     //身份证号
    private ImageView mImageLeft;       //左图
    private ImageView mImageRight;      //右图
    private TextView mTextSuppNamePhoneNumber;      //姓名和电话号
    private TextView mTextDetailAddress;            //详细地址
    private TextView mTextSuppMoney;                //附属卡金额
    private TextView mTextSuppPhoneNumber;          //手机号
    private TextView mTextSuppStatus;               //附属卡当前状态
    private TextView mTextIdNoType;                 //证件类型
    private Button mBtnCancelCard;                  //注销卡
    /**
     * Made visible only when a detail result arrives, so the fields stay hidden until the first
     * response is handled.
     */
    private LinearLayout mLinCheckfailDetailLayout;    /*详情布局，加载详情后显示*/
    private Button mCancelApplyfor;                 //取消申请
    private RelativeLayout mAactivateLayout;        /*待激活 按钮*/
    private LinearLayout mLinCheckFailLayout;      /*审核失败 按钮*/
    private SupplementCardDetailLogAdapter mAdapter;                    //list控件适配器
    private ListViewWithSrollView mStateLogListView;                    //list控件
    /**
     * Read as an int with default 0, and onCreate treats 0 as missing.
     */
    public static final String EXTRA_SUPPLEMENT_CARDID="detail_card_id";    //附属卡id
    public static final String EXTRA_SUPPLEMENT_FailTYPE="detail_fail_type";//附属卡类型
    public static final String MCARD_NO="mcard_no";//卡号
    /**
     * Zero means no card; ebGetSupplementDetail sends nothing while this is 0.
     */
    private int mCardId=0;
    private String mMcardNO="";
    /**
     * Stays null until a detail response is handled, and the edit and activate buttons ignore
     * clicks while it is null.
     */
    private AdditionalCard additionalCardObj = null;
    //注销个人卡弹出框
    private Supplement_Send_MessageCode_StateDialog mSendMessageCodeDialog =null;
    /**
     * The edit and activation screens both use this code, so onActivityResult cannot tell which
     * one returned and refreshes for either.
     */
    public static final int REQUEST_CODE = 0;       //激活卡请求码
    /**
     * Set to "activate", "logout" or "cancel" by the matching click, and read when the cancel
     * result arrives to word the toast through CommAppUtils.cardState.
     */
    private String mCardState="";     //附属卡状态   激活、注销

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCardId =getIntent().getIntExtra(EXTRA_SUPPLEMENT_CARDID,0);
        // Without a card id there is nothing to load, so the activity closes before inflating its
        // layout.
        if (mCardId==0){
            finish();
            return;
        }
        setContentView(R.layout.activity_supplement_checkfail_detail);
    }

    @Override
    public void initState() {
        setTitle("附属卡详情");
        setTitleBarVisible(true);
        // May be null if the extra is absent; the logout branch looks the card up by this number.
        mMcardNO=getIntent().getStringExtra(MCARD_NO);
        ebGetSupplementDetail();
    }

    @Override
    public void initUI() {
        //日志列表
        mStateLogListView = findViewById(R.id.supp_loglistview);
        LayoutInflater inflater = LayoutInflater.from(this);
        //底部说明
        View footerView = inflater.inflate(R.layout.supplement_checkfail_detail_footderview, mStateLogListView, false);
        // Passing false for selectable keeps the explanation footer from reacting to list clicks.
        mStateLogListView.addFooterView(footerView, null, false);
        ResolutionUtils.scale(footerView);

        mLinCheckFailLayout = findViewById(R.id.supp_card_check_fail_layout);
        mBtnUpdateApplyfor = findViewById(R.id.supp_update_applyfor);
        mBtnActivateCard = findViewById(R.id.supp_activatecard);
        mLinCheckfailDetailLayout=findViewById(R.id.supp_checkfail_detaillayout);
        mAactivateLayout=findViewById(R.id.supp_card_activate_layout);
        mTextSuppName=findViewById(R.id.supp_updatename);
        mTextSuppIdNo=findViewById(R.id.supp_idneo);
        mImageLeft=findViewById(R.id.supp_image_left);
        mImageRight=findViewById(R.id.supp_image_right);
        mTextSuppNamePhoneNumber=findViewById(R.id.supp_name_phoennumber);
        mTextSuppMoney=findViewById(R.id.supp_money);
        mTextSuppPhoneNumber=findViewById(R.id.supp_phonenumber);
        mTextSuppStatus=findViewById(R.id.supp_status);
        mTextDetailAddress=findViewById(R.id.retailshop_distance);
        mTextIdNoType=findViewById(R.id.supp_idnotype);
        mBtnCancelCard=findViewById(R.id.supp_activlogoutfrostcard);
        mCancelApplyfor=findViewById(R.id.supp_cancel_applyfor);
        mBtnUpdateApplyfor.setOnClickListener(this);
        mBtnActivateCard.setOnClickListener(this);
        mBtnCancelCard.setOnClickListener(this);
        mCancelApplyfor.setOnClickListener(this);
        String failType=getIntent().getStringExtra(EXTRA_SUPPLEMENT_FailTYPE);
        // This first choice of button panel comes from the caller's text label; onDataResonse
        // later replaces it using the loaded card status.
        mLinCheckFailLayout.setVisibility(failType.equals("审核失败")?View.VISIBLE:View.GONE);
        mAactivateLayout.setVisibility(failType.equals("待激活")?View.VISIBLE:View.GONE);

    }

    @Override
    public void onClick(View v) {
        //修改申请
        if(v==mBtnUpdateApplyfor&&additionalCardObj!=null){
            Intent intent = new Intent(this, SupplementUpdateApplyForActivity.class);
            intent.putExtra("mcardno",mMcardNO);
            intent.putExtra("update","updatecard");
            Bundle bundle = new Bundle();
            bundle.putSerializable(SupplementUpdateApplyForActivity.EXTRA_SUPPLEMENT_CARDOBJ, additionalCardObj);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE);
        }
        //激活卡
        if (v==mBtnActivateCard&&additionalCardObj!=null){
            // The activation screen gets the card id, card number, member name and mobile, so it
            // needs no second detail lookup.
            Intent intent = new Intent(this, SupplementCActivateCardActivity.class);
            intent.putExtra("home_card_id", mCardId);
            intent.putExtra("mcard_no", mMcardNO);
            intent.putExtra("cardname",additionalCardObj.getMemberName());
            intent.putExtra("cardphonenumber",additionalCardObj.getMobilePhone());
            startActivityForResult(intent, REQUEST_CODE);
            mCardState="activate";
        }
        //注销
        if (v==mBtnCancelCard){
            // The dialog is built on the first logout tap and then reused, so later taps reopen
            // the same instance.
            if (mSendMessageCodeDialog==null){
                mSendMessageCodeDialog =new Supplement_Send_MessageCode_StateDialog(this);
            }
            // The phone number comes from CommAppUtils.cardlistno for the current card number, and
            // it is handed to the dialog only when it is not null.
            if (CommAppUtils.cardlistno(mMcardNO).getMcMobile()!=null) {
                mSendMessageCodeDialog.obtainPhonenumber(mCardId, "logout",CommAppUtils.cardlistno(mMcardNO).getMcMobile(),
                        mMcardNO,"注销",this);
            }
            mCardState="logout";
            mSendMessageCodeDialog.show();
            mSendMessageCodeDialog.closeTimer();
        }
        //取消申请
        if (v==mCancelApplyfor){
            ebModifyAdditionalCardState();
            mCardState="cancel";
        }
    }

    //附属卡   取消申请
    private void ebModifyAdditionalCardState(){
        // Posts a "cancel" operation for mCardId; the reply is handled in the
        // EbModifyAdditionalCardStateRequest branch of onDataResonse.
        EbModifyAdditionalCardStateRequest request =new EbModifyAdditionalCardStateRequest();
        EbModifyAdditionalCardStateEntity entity =new EbModifyAdditionalCardStateEntity();
        entity.setCardId(mCardId);
        entity.setOperation("cancel");
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    //激活卡  返回详情刷新数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Anything other than RESULT_OK, such as the user backing out, leaves the screen
        // unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // Closes any open logout dialog and stops its timer before the detail is fetched
            // again.
            if (mSendMessageCodeDialog!=null){
                mSendMessageCodeDialog.closeTimer();
                mSendMessageCodeDialog.dismiss();
            }
            ebGetSupplementDetail();
        }
    }

    @Override
    public void initManager() {
        mAdapter=new SupplementCardDetailLogAdapter(this);
        mStateLogListView.setAdapter(mAdapter);
    }
    //请求网络
    private void ebGetSupplementDetail(){
        // Guards against sending a request for the placeholder id 0.
        if(mCardId!=0){
            EbGetAdditionalCardDetailRequest request=new EbGetAdditionalCardDetailRequest();
            EbGetAdditionalCardDetailEntity entity=new EbGetAdditionalCardDetailEntity();
            entity.setCardId(mCardId);
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
            setLoadingVisible(true);
        }
    }
    @Override
    public void onDataResonse(BaseHttpResult mResult) {
        if (mResult!=null){
            //获取附属卡详情成功
            if (mResult instanceof EbGetAdditionalCardDetailRequest.Result){
                setLoadingVisible(false);
                mLinCheckfailDetailLayout.setVisibility(View.VISIBLE);
                // The object is replaced on every detail response, so the next edit or activation
                // screen gets the latest data.
                additionalCardObj = ((EbGetAdditionalCardDetailRequest.Result) mResult).mAdditionalCardObj;
                if (additionalCardObj!=null){
                    int cardType=additionalCardObj.getCardStatus();
                    // Status 4 shows the rejected-application buttons and status 2 the activation
                    // buttons; any other status hides both panels, e.g. status 1 shows neither.
                    mLinCheckFailLayout.setVisibility(cardType==4?View.VISIBLE:View.GONE);
                    mAactivateLayout.setVisibility(cardType==2?View.VISIBLE:View.GONE);
                    mTextSuppName.setText(additionalCardObj.getMemberName());
                    mTextSuppIdNo.setText(""+additionalCardObj.getIdentityNo());
                    if (additionalCardObj.getAttachmentURLs()!=null){
                        // Attachment URLs come as one string joined by '@'. Empty pieces are
                        // dropped, so "@a" splits into ["", "a"] and leaves one URL in mValue.
                        String srt[]=additionalCardObj.getAttachmentURLs().split("@");
                        List<String> mValue = new ArrayList<>();
                        for(int i=0,size=srt.length;i<size;i++){
                            if(srt[i].length()!=0){
                                mValue.add(srt[i]);
                            }
                        }
                        // With one usable URL only the left image is loaded, e.g. "@a" puts "a" on
                        // the left. With "a@b", srt and mValue both have two entries and the right
                        // image gets "b".
                        if (mValue.size()==1){
                            ImageLoader.loadImageWithPlaceAndErrorCrop(mImageLeft,mValue.get(0),R.drawable.informationpicature,
                                    R.drawable.informationpicature);
                        }else if (srt.length>1){
                            ImageLoader.loadImageWithPlaceAndErrorCrop(mImageLeft,mValue.get(0),R.drawable.informationpicature
                                    ,R.drawable.informationpicature);
                            ImageLoader.loadImageWithPlaceAndErrorCrop(mImageRight,mValue.get(1),R.drawable.informationpicature
                                    ,R.drawable.informationpicature);
                        }
                    }
                    mTextSuppNamePhoneNumber.setText(additionalCardObj.getAddressee()+"   "+additionalCardObj.getAddresseeContact());
                    // Province, city, district and street are joined with no separator into one
                    // line.
                    mTextDetailAddress.setText(additionalCardObj.getProvince()+additionalCardObj.getCity()+additionalCardObj.getDistrict()
                            +additionalCardObj.getAddress());
                    mTextSuppMoney.setText(additionalCardObj.getCardBalance()+"元");
                    mTextSuppPhoneNumber.setText(""+additionalCardObj.getMobilePhone());
                    // Status 1 turns the status text red; the label itself comes from
                    // CommAppUtils.ebGetAdditionalCardList for the numeric status.
                    if (additionalCardObj.getCardStatus()==1){
                        mTextSuppStatus.setTextColor(getResources().getColor(R.color.red));
                    }
                    mTextSuppStatus.setText(CommAppUtils.ebGetAdditionalCardList(additionalCardObj.getCardStatus()));
                    mTextIdNoType.setText(CommAppUtils.idnoType(additionalCardObj.getIdType()));
                    // Gives the card's log entries to the list adapter, which redraws the log
                    // above the footer.
                    mAdapter.updateData(additionalCardObj.getLog_list());
                }
            }

            //附属卡 发送注销验证码
            if (mResult instanceof JbcSendCardVerifyCodeRequest.Result) {
                // A ret_code of 0 counts as sent; any other code shows the failure toast.
                if (((JbcSendCardVerifyCodeRequest.Result) mResult).ret_code==0){
                    MainAppLike.makeToast("验证码发送成功");
                }else {
                    MainAppLike.makeToast("验证码发送失败");
                }
            }

            //附属卡 取消申请
            if (mResult instanceof EbModifyAdditionalCardStateRequest.Result) {
                setLoadingVisible(false);
                // On success the toast names the action from mCardState, so the wording depends on
                // which button was pressed last.
                if (((EbModifyAdditionalCardStateRequest.Result) mResult).ret_code==0){
                    MainAppLike.makeToast(CommAppUtils.cardState(mCardState)+"成功");
                    if (mSendMessageCodeDialog!=null){
                        mSendMessageCodeDialog.closeTimer();
                        mSendMessageCodeDialog.dismiss();
                    }
                    // Reloads the card so the status and button panels match the new state.
                    ebGetSupplementDetail();
                    // Marks this screen's result as OK, so a caller that started it for a result
                    // sees the change when it closes.
                    setResult(RESULT_OK);
                }else {
                    MainAppLike.makeToast(CommAppUtils.cardState(mCardState)+"失败");
                }
            }
        }
    }
}
