/*
 * Lists the user's claim service cards so one can be picked, and lets the user add a new one.
 * initManager fills the list from the list cached in EcardListHelper and marks the card whose
 * number came in the EXTRA_MCARD_NO extra. A tap returns that card's number under the same key
 * with RESULT_OK. The footer row opens AddNewCardActivity; when it returns RESULT_OK, the list is
 * fetched from the server, written back to EcardListHelper and shown again. MyCardAdapter keeps
 * its own filtered copy of each list it is given.
 */
package com.norvidor.doctor.activity.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.norvidor.customized.CustomerConfig;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetMcartInfoRequest;
import norvidor.protocal.ecard.request.entity.EbGetMcartInfoEntity;

import model.MCard;

public class ChooseCardActivity extends YiBaoBaseActivity {

    /**
     * Intent extra key used both for the incoming selected card number and for the number returned
     * on a pick.
     */
    public final static String EXTRA_MCARD_NO = "mcard_no";
    private ListView mCardListView;
    private MyCardAdapter mMyCardAdapter;
    private View mFooterView;

    @Override
    public void initManager() {
        // Relies on initUI having set mCardListView. The footer is inflated with the list as
        // parent but not attached, then added as a footer with its own click listener, so taps on
        // it reach onClick.
        mFooterView = LayoutInflater.from(this).inflate(R.layout.dialog_payment_card_footer, mCardListView, false);
        mFooterView.setOnClickListener(this);
        mCardListView.addFooterView(mFooterView);
        ResolutionUtils.scale(mFooterView);
        mMyCardAdapter = new MyCardAdapter(this);
        mCardListView.setAdapter(mMyCardAdapter);
        List<MCard> cardList = EcardListHelper.getInstance().getEcardList();
        // The extra may be absent, leaving a null selection; the adapter then marks no row.
        String selectCardNo = getIntent().getStringExtra(EXTRA_MCARD_NO);
        // The selection is set before the data, and notifyDataSetChanged then redraws rows with
        // both.
        mMyCardAdapter.updateSelectCardNo(selectCardNo);
        mMyCardAdapter.updateData(cardList);
        mMyCardAdapter.notifyDataSetChanged();
        mCardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index the adapter's filtered list, so the returned number belongs to a
                // listed, non-cancelled card.
                MCard card = mMyCardAdapter.getItem(position);
                if (card != null) {
                    Intent i = new Intent();
                    i.putExtra(EXTRA_MCARD_NO, card.getMcNO());
                    setResult(Activity.RESULT_OK, i);
                    finish();
                }
            }
        });
    }

    @Override
    public void initState() {
        setTitle(getString(R.string.select_claim_service_card));
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mCardListView = (ListView) findViewById(R.id.card_list);

    }

    private void getEcardList() {
        EbGetMcartInfoRequest request = new EbGetMcartInfoRequest();
        EbGetMcartInfoEntity entity = new EbGetMcartInfoEntity();
        entity.setGet_num(-1);
        // Posts the card-list request; the loading indicator stays up until onDataResonse handles
        // the result.
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // AddNewCardActivity does not update EcardListHelper, so the list is fetched again
                // from the server instead of being read from the cache.
                case REQEST_CODE:
                    getEcardList();
                    break;
            }

        }
    }

    @Override
    public void onClick(View v) {
        if (v == mFooterView) {
            gotoBindCard();
        }
    }

    /**
     * Request code for starting AddNewCardActivity, checked in onActivityResult.
     */
    private final static int REQEST_CODE = 100;

    private void gotoBindCard() {
        Intent i = new Intent(this, AddNewCardActivity.class);
        startActivityForResult(i, REQEST_CODE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_card);

    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null) {
            if (result instanceof EbGetMcartInfoRequest.Result) {
                setLoadingVisible(false);
                EbGetMcartInfoRequest.Result cardResult = (EbGetMcartInfoRequest.Result) result;
                // On ret_code 0, the fresh list replaces the one cached in EcardListHelper and the
                // adapter re-filters it. On any other code, the loading indicator is hidden and
                // the current rows stay.
                if (cardResult.ret_code == 0) {
                    List<MCard> list = cardResult.mMCardList;
                    EcardListHelper.getInstance().setEcardList(list);
                    mMyCardAdapter.updateData(list);
                    mMyCardAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * Adapter over a private filtered copy of the card list plus the selected card number. Each
     * row shows the name from CustomerConfig.getInsureCompanyName, the last four digits and a
     * selection mark.
     */
    public static class MyCardAdapter extends YiBaoBaseAdapter {

        private List<MCard> mCardList = new ArrayList<>();
        private String mSelectCardNo = "";

        public MyCardAdapter(Context context) {
            super(context);
        }

        @Override
        public int getCount() {
            return mCardList != null ? mCardList.size() : 0;
        }

        @Override
        public MCard getItem(int position) {
            return mCardList != null ? mCardList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0;
        }

        /**
         * Clears the current rows first, so passing null or an empty list empties the adapter. The
         * caller's list is only read, never kept or changed.
         */
        public void updateData(List<MCard> list) {
            if (mCardList != null)
                mCardList.clear();
            if (list != null) {
                int count = list.size();
                for (int i = 0; i < count; i++) {
                    // Example: three cards whose states are null, a normal state, and one
                    // containing 注销 leave only the second row.
                    MCard card = list.get(i);
                    // only cards with a known state that are not cancelled are listed
                    if (card.getMcState() != null && !(card.getMcState().contains("注销"))) {
                        mCardList.add(card);
                    }
                }
            }
        }

        public void updateSelectCardNo(String selectNo) {
            mSelectCardNo = selectNo;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row and its ViewHolder when convertView is given, so
            // findViewById runs only when a row is first inflated.
            ViewHolder viewHolder = null;
            View view = convertView;
            if (view == null) {
                view = createView(R.layout.dialog_payment_card_item, parent);
                viewHolder = new ViewHolder();
                viewHolder.mTextCardNo = (TextView) view.findViewById(R.id.text_card_no);
                viewHolder.mTextStatus = (TextView) view.findViewById(R.id.text_status);
                viewHolder.mImageSelector = (ImageView) view.findViewById(R.id.image_select);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            MCard data = getItem(position);
            if (data != null) {
                // The card number needs at least four characters here. For "6222001234", end is 10
                // and substring(6, 10) gives "1234", shown as the company name followed by
                // "(1234)".
                int end = data.getMcNO().length();
                viewHolder.mTextCardNo.setText(CustomerConfig.getInsureCompanyName(data) + "(" + data.getMcNO().substring(end - 4,
                        end) + ")");
                // The status text is hidden on every row.
                viewHolder.mTextStatus.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the mark's space, so selected and unselected
                // rows line up. A null selection marks no row.
                if (mSelectCardNo != null && mSelectCardNo.equals(data.getMcNO())) {
                    viewHolder.mImageSelector.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mImageSelector.setVisibility(View.INVISIBLE);
                }

            }
            return view;
        }

        /**
         * Holds one row's child views so rebinding a recycled row skips the lookups.
         */
        public static class ViewHolder {
            public TextView mTextCardNo;
            public TextView mTextStatus;
            public ImageView mImageSelector;
        }

    }
}
