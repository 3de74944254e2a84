/*
 * Shows and edits the payout bank account for the card passed in the intent. onCreate closes the
 * page if no card was passed. initManager relies on initUI having already bound the views.
 * initState fetches the saved account, and onDataResonse fills the fields and remembers what the
 * server returned. Saving checks that both fields are filled. If both match the remembered values,
 * it closes without a request; otherwise it posts the new account and closes when the server
 * returns ret_code 0.
 */
package com.norvidor.doctor.activity.ecard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbCollectBankAccountRequest;
import norvidor.protocal.ecard.request.EbGetCollectBankAccountRequest;
import norvidor.protocal.ecard.request.entity.EbCollectBankAccountEntity;
import norvidor.protocal.ecard.request.entity.EbGetCollectBankAccountEntity;

import model.MCard;

/** 
 * 理赔金账户页面
 * 
 */
public class ClaimAccountActivity extends YiBaoBaseActivity
{
	/**
	 * Intent key for the Serializable MCard this page requires.
	 */
	public static final  String  EXTRA_MCARD = "mcard";

	/** 用户名称 **/
	private TextView mTextUserName;
	/** 银行卡卡号 **/
	private EditText mEditAccountNo;
	/** 开户行名称 **/
	private EditText mEditOpeningBank;
	/** 保存按钮 **/
	private View mViewSave;
	/** 当前卡信息，用于显示姓名和提交账户 **/
	private MCard mMCard;
	/** 上一次保存的银行帐号，用于判断用户未真正修改数据 **/
	private String mLastAccountNo;
	/**
	 * Set together with mLastAccountNo only from a non-empty server value; while either is null,
	 * every save goes to the network.
	 */
	private String mLastOpeningBank;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		mMCard = (MCard)getIntent().getSerializableExtra(EXTRA_MCARD);
		if (mMCard == null)
		{
			// Return before setContentView so no layout is inflated for a page that is closing.
			finish();
			return;
		}
		setContentView(R.layout.activity_claim_account);
		
	}
	
	@Override
	public void initManager() {
		//屏蔽姓名前面的内容
		StringBuilder sb = new StringBuilder();
		// Expects a non-empty name, since the last character is always kept.
		String showName = mMCard.getName();
		// Appends one star per character except the last, e.g. a three-character name "ABC"
		// becomes "**C".
		for (int i = 0,j=showName.length();i<j-1;i++)
		{
			sb.append("*");		
		}
		sb.append(showName.substring(showName.length()-1));
		mTextUserName.setText(sb.toString());
	}


    @Override
    public void initState() {
        setTitleBarVisible(true);
        setTitle("理赔金账户");
        
        // The loading indicator stays up until onDataResonse receives this request's result.
        getCollectBankAccount();
    }
    

	@Override
	public void initUI() {
		mTextUserName = (TextView)findViewById(R.id.people_name);
		mEditAccountNo = (EditText)findViewById(R.id.bank_num);
		mEditOpeningBank = (EditText)findViewById(R.id.bank_name);
		mViewSave = findViewById(R.id.btn_ok);
		
		mViewSave.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if(v == mViewSave){
			// Trimmed, so input made only of spaces counts as empty.
			String atno = mEditAccountNo.getText().toString().trim();
			if (TextUtils.isEmpty(atno))
			{
				MainAppLike.makeToast("请输入银行卡卡号");
				
				return;
			}
			String atbn = mEditOpeningBank.getText().toString().trim();
			if (TextUtils.isEmpty(atbn))
			{
				MainAppLike.makeToast("请输入开户行名称");
				return;
			}
			
			//用户没有修改任何数据，不网络请求
			if (mLastAccountNo != null && atno.equals(mLastAccountNo) && mLastOpeningBank != null && atbn.equals(mLastOpeningBank))
			{
				// Reached only when both values came from the server and neither was edited, so
				// this counts as success without a request.
				MainAppLike.makeToast("保存成功");
				finish();
				return;
			}
			
			// On success the response handler shows the toast and closes the page.
			collectBankAccount(atno, atbn);
		}
	}

	/** 上传理赔金账户信息 **/
	private void collectBankAccount(String account_no, String account_bank)
	{
		EbCollectBankAccountRequest request = new EbCollectBankAccountRequest();
		EbCollectBankAccountEntity entity = new EbCollectBankAccountEntity();
		
		entity.setMcard_id(mMCard.getMcId());
		// The full card name is sent, not the masked text shown on screen.
		entity.setAccount_name(mMCard.getName());
		entity.setAccount_no(account_no);
		entity.setAccount_bank(account_bank);
		
		String key = request.getKey();
		PostDataCreator creator = new PostDataCreator();
		addRequest(request, creator.getPostData(key, entity));
		
		// Hidden again in onDataResonse when the save result arrives.
		setLoadingVisible(true);
	}
	
	/** 获取最新的理赔金账户 **/
	private void getCollectBankAccount()
	{
		EbGetCollectBankAccountRequest request = new EbGetCollectBankAccountRequest();
		EbGetCollectBankAccountEntity entity = new EbGetCollectBankAccountEntity();
		
		entity.setMcard_id(mMCard.getMcId());
		
		String key = request.getKey();
		PostDataCreator creator = new PostDataCreator();
		addRequest(request, creator.getPostData(key, entity));
		
		setLoadingVisible(true);
	}

	@Override
	public void onDataResonse(BaseHttpResult request) {
		if (request == null)
		{
			return;
		}
		// Each result type hides the loading indicator, whatever its ret_code.
		if (request instanceof EbGetCollectBankAccountRequest.Result)
		{
			setLoadingVisible(false);
			EbGetCollectBankAccountRequest.Result result = (EbGetCollectBankAccountRequest.Result)request;
			if (result.ret_code == 0)
			{
				// An empty server field leaves its input blank and its last value null, which
				// disables the unchanged-data shortcut.
				if (!TextUtils.isEmpty(result.account_no))
				{
					mEditAccountNo.setText(result.account_no);
					mLastAccountNo = result.account_no;
				}
				if (!TextUtils.isEmpty(result.account_bank))
				{
					mEditOpeningBank.setText(result.account_bank);
					mLastOpeningBank = result.account_bank;
				}
			}
		}
		if (request instanceof EbCollectBankAccountRequest.Result)
		{
			setLoadingVisible(false);
			EbCollectBankAccountRequest.Result result = (EbCollectBankAccountRequest.Result)request;
			// On a non-zero ret_code the page stays open and shows no message.
			if (result.ret_code == 0)
			{
				MainAppLike.makeToast("保存成功");
				finish();
			}
		}
	}
}
