/*
 * Shows the details of either a medicine or a herb, chosen by which id arrives in the launching
 * intent, and the medicine id wins when both are set. A medicine is fetched with a RESTful request
 * that carries a bearer token, and its listener reports back through medicineSuccess or
 * medicineFailed. A herb is fetched with a keyed post request whose result comes back through
 * onDataResonse. Either path ends in one of the two updateInfo overloads, which reveal the root
 * view hidden in initUI and switch between the medicine and herb sections. A retry re-runs the
 * same choice through refreshResult and getDetail.
 */
package com.norvidor.doctor.activity.health;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.xingye.R;

import java.lang.ref.WeakReference;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.restful.RestfulRequest;
import norvidor.protocal.base.restful.StatusResponseListener;
import norvidor.protocal.base.restful.requestbody.GetMedicineDetailBody;
import norvidor.protocal.base.restful.response.MedicineDetailResponse;
import norvidor.protocal.foreground.request.JbGetHerbDetailRequest;
import norvidor.protocal.foreground.request.JbGetMedicineDetailRequest;
import norvidor.protocal.foreground.request.entity.JbGetHerbDetailEntity;

import model.HerbWithBLOBs;
import model.MedicineWithBLOBs;

public class MedicationDetailActivity extends YiBaoBaseActivity {

	/**
	 * Intent extra key for the medicine id; a non-empty value here takes precedence over the herb
	 * id.
	 */
	public final static String EXTRA_MED_ID = "MEDICINE_ID";

	/**
	 * Intent extra key for the herb id, consulted only when the medicine id is null or empty.
	 */
	public final static String EXTRA_HERT_ID = "HERT_ID";

	public final static String EXTRA_FAMILY_ID = "get_family_id";

	public final static String EXTRA_PRODUCT_ID = "product_id";

	private String mMedicineID;

	private String mHertID;

	private View mViewMedicine;

	private View mViewHerb;

	private TextView mTextName;

	private TextView mTextCompany;

	private ImageView mImageProduct;

	/**
	 * Set only by the keyed response path in onDataResonse; medicineSuccess passes its data
	 * straight to updateInfo without storing it here.
	 */
	private MedicineWithBLOBs mMedicineInfo = null;

	private HerbWithBLOBs mHerbWithInfo = null;

	/**
	 * Hidden in initUI and shown by either updateInfo overload, so the screen stays blank until a
	 * response is displayed.
	 */
	private View mViewRoot;

	private TextView mTextMedSpec;

	private TextView mTextMedComponent;

	private TextView mTextMedIndication;

	private TextView mTextMedUsage;

	private TextView mTextMedTaboo;

	private TextView mTextHerbPart;

	private TextView mTextHerbComponent;

	private TextView mTextHerbFunction;

	private TextView mTextHerbUsage;

	private TextView mTextHerbTaboo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both ids are read before the layout is set, so they are available when getDetail runs.
		mMedicineID = getIntent().getStringExtra(EXTRA_MED_ID);
		mHertID = getIntent().getStringExtra(EXTRA_HERT_ID);
		setContentView(R.layout.activity_medication_detail);
	}

	@Override
	public void initState() {
		setTitleBarVisible(true);
		getDetail();
	}

	/**
	 * If both ids are null or empty, no request is sent and the loading indicator is not shown.
	 */
	private void getDetail() {
		if (!TextUtils.isEmpty(mMedicineID)) {
			getMedicineDetail(mMedicineID);
		} else if (!TextUtils.isEmpty(mHertID)) {
			JbGetHerbDetailRequest mRequest = new JbGetHerbDetailRequest();
			JbGetHerbDetailEntity entity = new JbGetHerbDetailEntity();
			entity.setHerb_id(mHertID);
			// The herb result is delivered to onDataResonse as a JbGetHerbDetailRequest.Result.
			addRequest(mRequest, new PostDataCreator().getPostData(mRequest.getKey(), entity));
			setLoadingVisible(true);
		}
	}

	private void getMedicineDetail(String medId) {
		GetMedicineDetailBody body = new GetMedicineDetailBody();
		body.setMed_id(medId);
		body.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
		// The listener holds this activity only weakly, so a late response cannot keep a closed
		// screen alive.
		RestfulRequest request = new RestfulRequest(body, new MedicineDetailListener(this));
		addRequest(request);
		setLoadingVisible(true);
	}

	@Override
	public void initUI() {

		mViewRoot = findViewById(norvidor.protocal.R.id.root_view);

		mTextName = (TextView) findViewById(R.id.product_name);
		mTextCompany = (TextView) findViewById(R.id.product_company);
		mImageProduct = (ImageView) findViewById(R.id.product_image);
		mViewMedicine = findViewById(R.id.view_medicine);
		mViewHerb = findViewById(R.id.view_herb);

		mTextMedSpec = (TextView) findViewById(R.id.med_spec);
		mTextMedComponent = (TextView) findViewById(R.id.med_component);
		mTextMedIndication = (TextView) findViewById(R.id.med_indication);
		mTextMedUsage = (TextView) findViewById(R.id.med_usage);
		mTextMedTaboo = (TextView) findViewById(R.id.med_taboo);

		mTextHerbPart = (TextView) findViewById(R.id.herb_part);
		mTextHerbComponent = (TextView) findViewById(R.id.herb_component);
		mTextHerbFunction = (TextView) findViewById(R.id.herb_function);
		mTextHerbUsage = (TextView) findViewById(R.id.herb_usage);
		mTextHerbTaboo = (TextView) findViewById(R.id.herb_taboo);
		mViewRoot.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View view) {
	}

	/**
	 * Fills the medicine section and hides the herb section; when info is null the sections are
	 * switched but the fields keep whatever they showed before.
	 */
	private void updateInfo(MedicineWithBLOBs info) {
		mViewRoot.setVisibility(View.VISIBLE);
		mViewMedicine.setVisibility(View.VISIBLE);
		mViewHerb.setVisibility(View.GONE);
		if (info != null) {
			setTitle(info.getMed_name());
			mTextName.setText(info.getMed_name());
			final String company = info.getMed_factory();
			final String address = info.getFactory_addr();
			// Builds the maker text from whichever parts are present: company "A" with no address
			// gives "生产厂家：A", while no company and address "B" gives "\n生产地址：B".
			StringBuilder out = new StringBuilder();
			if (!TextUtils.isEmpty(company)) {
				out.append("生产厂家：");
				out.append(company);
			}
			if (!TextUtils.isEmpty(address)) {
				out.append("\n");
				out.append("生产地址：");
				out.append(address);
			}
			// Hidden when both company and address are empty, because the builder then has length
			// 0.
			mTextCompany.setVisibility(out.length() > 0 ? View.VISIBLE : View.GONE);
			mTextCompany.setText(out);
			if (!TextUtils.isEmpty(info.getImg_src())) {
				mImageProduct.setVisibility(View.VISIBLE);
				ImageLoader.loadImageWithPlaceAndErrorCrop(mImageProduct, info.getImg_src(), R.drawable.medical_default_big,
						R.drawable.medical_null_default);
			} else {
				// The view is hidden, and the fallback drawable is still set so that stale image
				// content is not kept.
				mImageProduct.setVisibility(View.GONE);
				mImageProduct.setImageResource(R.drawable.medical_null_default);
			}

			// Each field is converted inside its own try block, so an exception while parsing one
			// value blanks only that field and the others are still filled.
			try {
				mTextMedSpec.setText(Html.fromHtml(info.getMed_spec()));
			} catch (Exception e) {
				mTextMedSpec.setText("");
			}

			try {
				mTextMedComponent.setText(Html.fromHtml(info.getMed_component()));
			} catch (Exception e) {
				mTextMedComponent.setText("");
			}

			try {
				mTextMedIndication.setText(Html.fromHtml(info.getMed_action()));
			} catch (Exception e) {
				mTextMedIndication.setText("");
			}

			try {
				mTextMedUsage.setText(Html.fromHtml(info.getMed_usage()));
			} catch (Exception e) {
				mTextMedUsage.setText("");
			}

			try {
				mTextMedTaboo.setText(Html.fromHtml(info.getMed_taboo()));
			} catch (Exception e) {
				mTextMedTaboo.setText("");
			}
		}
	}

	@Override
	public void initManager() {
		// On retry, whichever request getDetail picks is sent again and the loading indicator is
		// shown.
		setRequestRetryListener(new RequestRetryListener() {
			@Override
			public void performRetry() {
				refreshResult(MedicationDetailActivity.this);
				setLoadingVisible(true);
			}
		});
	}

	public static void refreshResult(MedicationDetailActivity activity) {
		activity.getDetail();
	}

	/**
	 * Only a ret_code of 0 updates the screen; any other code just hides the loading indicator.
	 */
	@Override
	public void onDataResonse(BaseHttpResult result) {
		if (result != null) {
			if (result instanceof JbGetMedicineDetailRequest.Result) {
				setLoadingVisible(false);
				JbGetMedicineDetailRequest.Result r = (JbGetMedicineDetailRequest.Result) result;
				if (r.ret_code == 0) {
					mMedicineInfo = r.mMedicineWithBLOBs;
					updateInfo(mMedicineInfo);
				}
			}
			if (result instanceof JbGetHerbDetailRequest.Result) {
				setLoadingVisible(false);
				JbGetHerbDetailRequest.Result r = (JbGetHerbDetailRequest.Result) result;
				if (r.ret_code == 0) {
					mHerbWithInfo = r.mHerbWithBLOBs;
					updateInfo(mHerbWithInfo);
				}
			}
		}
	}

	/**
	 * Fills the herb section and hides the medicine section; herbs have no maker line, so the
	 * company text is always hidden.
	 */
	private void updateInfo(HerbWithBLOBs info) {
		mViewRoot.setVisibility(View.VISIBLE);
		mViewMedicine.setVisibility(View.GONE);
		mViewHerb.setVisibility(View.VISIBLE);
		if (info != null) {
			setTitle(info.getHerb_name());
			mTextName.setText(info.getHerb_name());
			mTextCompany.setVisibility(View.GONE);
			// The explicit null and empty checks decide the same cases as TextUtils.isEmpty in the
			// medicine overload.
			if (info.getImg_src() != null && !info.getImg_src().equals("")) {
				mImageProduct.setVisibility(View.VISIBLE);
				ImageLoader.loadImageWithPlaceAndErrorCrop(mImageProduct, info.getImg_src(), R.drawable.medical_default_big,
						R.drawable.medical_null_default);
			} else {
				mImageProduct.setVisibility(View.GONE);
				mImageProduct.setImageResource(R.drawable.medical_null_default);
			}
			try {
				mTextHerbPart.setText(Html.fromHtml(info.getHerb_part()));
			} catch (Exception e) {
				mTextHerbPart.setText("");
			}
			try {
				mTextHerbComponent.setText(Html.fromHtml(info.getHerb_component()));
			} catch (Exception e) {
				mTextHerbComponent.setText("");
			}
			try {
				mTextHerbFunction.setText(Html.fromHtml(info.getHerb_function()));
			} catch (Exception e) {
				mTextHerbFunction.setText("");
			}
			try {
				mTextHerbUsage.setText(Html.fromHtml(info.getHerb_usage()));
			} catch (Exception e) {
				mTextHerbUsage.setText("");
			}
			try {
				mTextHerbTaboo.setText(Html.fromHtml(info.getHerb_taboo()));
			} catch (Exception e) {
				mTextHerbTaboo.setText("");
			}
		}
	}

	/**
	 * Called for network errors and for responses whose isSuccess is false; it only hides the
	 * loading indicator, so the root stays hidden.
	 */
	public void medicineFailed() {
		setLoadingVisible(false);
	}

	public void medicineSuccess(MedicineWithBLOBs medicine) {
		setLoadingVisible(false);
		updateInfo(medicine);
	}

	/**
	 * A static class with a WeakReference, so that a pending request does not retain the activity;
	 * callbacks are dropped once the activity has been collected.
	 */
	public static class MedicineDetailListener extends StatusResponseListener<MedicineDetailResponse> {

		private WeakReference<MedicationDetailActivity> mReference;

		public MedicineDetailListener(MedicationDetailActivity activity) {
			mReference = new WeakReference<MedicationDetailActivity>(activity);
		}

		@Override
		public void onErrorResponse(VolleyError error, ErrorMessage message) {
			MedicationDetailActivity activity = mReference.get();
			if (activity != null) {
				activity.medicineFailed();
			}
		}

		@Override
		public void onResponse(MedicineDetailResponse response) {
			MedicationDetailActivity activity = mReference.get();
			if (activity != null) {
				// A response that arrives but does not report success is handled the same way as a
				// network error.
				if (response.isSuccess()) {
					activity.medicineSuccess(response.getData());
				} else {
					activity.medicineFailed();
				}
			}
		}
	}

}
