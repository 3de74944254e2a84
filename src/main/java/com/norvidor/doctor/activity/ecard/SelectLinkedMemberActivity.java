/*
 * Lets the user pick the insured person for a card, either the card holder or a linked family
 * member, and returns the choice to the caller. Callers build the intent with getLauncherIntent;
 * onCreate reads the card, title and continuity-photo-claim flag, and calls finish when the card
 * is missing. initManager first fills the list with only the holder's own row. ebGetFamilyList
 * then fetches the family lists, decrypts each identity number on the io thread, and replaces the
 * list with the holder row plus the lists chosen by the card's configured selection type. A tapped
 * row is returned under EXTRA_RESULT_CARDHOLD_FAMILY with RESULT_OK. In continuity claim mode,
 * rows whose check flag is false cannot be picked.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.welveto.utils.ViewUtils;
import com.norvidor.customized.CustomerConfig;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.ecard.adapter.LinkedMemberAdapter;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.LinkedMemberListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.mvp.data.RetrofitManager;
import com.norvidor.doctor.mvp.data.old.BaseResponse;
import com.norvidor.doctor.mvp.data.old.request.GetCardFamilyListRequest;
import com.norvidor.doctor.mvp.data.old.respone.CardFamilyListResponse;
import com.norvidor.doctor.view.EmptyView;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import norvidor.DES3Utils;
import norvidor.protocal.R;
import norvidor.protocal.base.BaseHttpResult;

import model.CardHoldersFamily;
import model.MCard;

public class SelectLinkedMemberActivity extends YiBaoBaseActivity {
    /**
     * Result extra key under which the chosen CardHoldersFamily is returned.
     */
    public static final String EXTRA_RESULT_CARDHOLD_FAMILY = "card_hold_family";
    public static final String EXTRA_MCARD = "mcard";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTINUITY_PHOTO_CLAIM = "continuity_photo_claim";

    private static final int REQUEST_ADD_LINKED = 0x1507; // 添加连带成员

    private ListView mListView;
    private EmptyView mEmptyView;
    private View mViewTopLine;

    private MCard mMCard;
    private String mTitle;
    private boolean mContinuityPhotoClaim;
    private LinkedMemberAdapter mLinkedMemberAdapter;

    /**
     * Uses the default title "选择连带保险人" (select linked insured person).
     */
    public static Intent getLauncherIntent(Context context, MCard mCard, boolean isContinuityPhotoClaim) {
        return getLauncherIntent(context, mCard, isContinuityPhotoClaim, "选择连带保险人");
    }

    /**
     * The card goes in as a serializable extra and is read back with getSerializableExtra in
     * onCreate; the continuity flag defaults to false when missing.
     */
    public static Intent getLauncherIntent(Context context, MCard mCard, boolean isContinuityPhotoClaim, String title) {
        Intent intent = new Intent(context, SelectLinkedMemberActivity.class);
        intent.putExtra(EXTRA_MCARD, mCard);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTINUITY_PHOTO_CLAIM, isContinuityPhotoClaim);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMCard = (MCard) getIntent().getSerializableExtra(EXTRA_MCARD);
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        mContinuityPhotoClaim = getIntent().getBooleanExtra(EXTRA_CONTINUITY_PHOTO_CLAIM, false);
        // Every later step reads mMCard, so a launch without a card finishes the screen. finish
        // does not end onCreate, so the layout is still set.
        if (mMCard == null) {
            finish();
        }
        setContentView(com.norvidor.xingye.R.layout.activity_select_linked_member);
    }


    @Override
    public void initState() {
        setTitleBarVisible(true);
        setTitle(mTitle);
        // Starts the network fetch; until it returns, the list shows only the holder row added in
        // initManager.
        ebGetFamilyList();
    }

    @Override
    public void initUI() {
        mViewTopLine = findViewById(R.id.top_line);
        mListView = (ListView) findViewById(com.norvidor.xingye.R.id.linked_member_listview);
        mEmptyView = (EmptyView) findViewById(com.norvidor.xingye.R.id.empty_view);
    }

    @Override
    public void initManager() {
        mLinkedMemberAdapter = new LinkedMemberAdapter(this);
        mListView.setAdapter(mLinkedMemberAdapter);
        // Tells the adapter whether each row should display its continuity-claim eligibility.
        mLinkedMemberAdapter.setShowCheckAddPhotoClaim(mContinuityPhotoClaim);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // The adapter position maps straight to the item because the list has no header rows.
            CardHoldersFamily cardHoldersFamily = mLinkedMemberAdapter.getItem(position);
            // In continuity claim mode a row not marked isCheckAddPhotoClaim ignores taps. Any
            // other row is returned to the caller and the screen closes.
            if (mContinuityPhotoClaim && !cardHoldersFamily.isCheckAddPhotoClaim()) {
                // 连续理赔时，不可加入的保险人不能选择
                return;
            }
            Intent intent = new Intent();
            intent.putExtra(EXTRA_RESULT_CARDHOLD_FAMILY, mLinkedMemberAdapter.getItem(position));
            setResult(RESULT_OK, intent);
            finish();
        });

        // The placeholder holder row passes true, so in continuity mode it stays selectable until
        // the server's flag replaces it.
        List<CardHoldersFamily> selfCardHoldersFamilys = new ArrayList<>();
        selfCardHoldersFamilys.add(createCardHoldersFamily(true));
        mLinkedMemberAdapter.update(selfCardHoldersFamilys);
    }

    @NonNull
    private CardHoldersFamily createCardHoldersFamily(boolean selfCanContinuityClaim) {
        CardHoldersFamily cardHoldersFamily = new CardHoldersFamily();
        cardHoldersFamily.setBirthday(mMCard.getBirthday());
        cardHoldersFamily.setGender(mMCard.getSex());
        if (mContinuityPhotoClaim) {
            cardHoldersFamily.setCheckAddPhotoClaim(selfCanContinuityClaim); // 连续个险理赔的时候，本人也要进行识别
        }
        cardHoldersFamily.setMemberId(UserStateHelper.getInstance().getUserId());
        if (EcardListHelper.getInstance().isIDcardInfoFromServer(mMCard)) {
            if (!TextUtils.isEmpty(mMCard.getAccountName())) {
                cardHoldersFamily.setMemberName(mMCard.getAccountName());
            } else {
                cardHoldersFamily.setMemberName(mMCard.getName());
            }
        } else {
            cardHoldersFamily.setMemberName(mMCard.getName());
        }
        // idType is turned into a string and parsed back to Integer, so a non-numeric value would
        // throw NumberFormatException.
        cardHoldersFamily.setIdType(Integer.valueOf(mMCard.getIdType() + ""));
        cardHoldersFamily.setIdentityNo(mMCard.getPIN());
        cardHoldersFamily.setRelationship(0);
        return cardHoldersFamily;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for REQUEST_ADD_LINKED reloads the family lists; other results
        // are ignored.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_ADD_LINKED:
                        ebGetFamilyList();
                        break;
                }
                break;
        }
    }

    private void ebGetFamilyList() {
        GetCardFamilyListRequest request = new GetCardFamilyListRequest(mMCard.getMcNO(), 0, mContinuityPhotoClaim);
        RetrofitManager.getInstance()
                .getApiService()
                .getCardFamilyList(request.generateSignHeader(), request)
                .map(response -> {
                    if (response.isSuccessful() && response.getBody() != null) {
                        List<CardHoldersFamily> familyList = response.getBody().getFamilyList();
                        if (familyList != null && !familyList.isEmpty()) {
                            for (CardHoldersFamily cardHoldersFamily : familyList) {
                                String decrypt = DES3Utils.decrypt(cardHoldersFamily.getIdentityNo());
                                cardHoldersFamily.setIdentityNo(decrypt);
                            }
                        }
                        response.getBody().setFamilyList(familyList != null ? familyList : new ArrayList<>());

                        List<CardHoldersFamily> newFamilyList = response.getBody().getNewFamilyList();
                        if (newFamilyList != null && !newFamilyList.isEmpty()) {
                            for (CardHoldersFamily cardHoldersFamily : newFamilyList) {
                                String decrypt = DES3Utils.decrypt(cardHoldersFamily.getIdentityNo());
                                cardHoldersFamily.setIdentityNo(decrypt);
                            }
                        }
                        response.getBody().setNewFamilyList(newFamilyList != null ? newFamilyList : new ArrayList<>());
                    }
                    return response;
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> setLoadingVisible(true))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> setLoadingVisible(false))
                .subscribe(new SingleObserver<BaseResponse<CardFamilyListResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onSuccess(BaseResponse<CardFamilyListResponse> response) {
                        // An expired token shows a toast and logs out before any list is touched.
                        if (response.isTokenOverdue()) {
                            MainAppLike.makeToast("登录信息过期，请重新登录");
                            ActivityUtils.logout(SelectLinkedMemberActivity.this);
                            return;
                        }
                        if (response.isSuccessful()) {
                            CardFamilyListResponse cardFamilyResponse = response.getBody();
                            // Only familyList, not newFamilyList, is stored in
                            // LinkedMemberListHelper for later screens.
                            LinkedMemberListHelper.getInstance().setLinkedMemberList(cardFamilyResponse.getFamilyList());
                            List<CardHoldersFamily> data = new ArrayList<>();
                            // The holder row is rebuilt with the server's
                            // selfCanContinuityPhotoClaim flag and always comes first.
                            data.add(createCardHoldersFamily(cardFamilyResponse.getSelfCanContinuityPhotoClaim()));
                            // Type 3 adds the new list then the family list, type 1 only the new
                            // list, and type 2 only the family list. For example, type 2 with
                            // three family members gives four rows. Other positive values add
                            // nothing after the holder, and values of zero or below fall back to
                            // card-issuer checks.
                            int selectAccidentPersonType = CustomerConfig.getSelectAccidentPersonType(mMCard);
                            switch (selectAccidentPersonType) {
                                case 3:
                                    data.addAll(cardFamilyResponse.getNewFamilyList());
                                    data.addAll(cardFamilyResponse.getFamilyList());
                                    break;
                                case 1:
                                    data.addAll(cardFamilyResponse.getNewFamilyList());
                                    break;
                                case 2:
                                    data.addAll(cardFamilyResponse.getFamilyList());
                                    break;
                                default:
                                    if (selectAccidentPersonType <= 0) {
                                        // Three card-issuer checks add only the new list, one
                                        // issuer check adds both lists, and all other cards add
                                        // the family list.
                                        if (EcardListHelper.isHuaxiaBank(mMCard)
                                                || EcardListHelper.isYinLian(mMCard)
                                                || EcardListHelper.isRenbaoFour(mMCard)) {
                                            data.addAll(cardFamilyResponse.getNewFamilyList());
                                        } else if (EcardListHelper.getInstance().isGuoTaiJunAn()) {
                                            data.addAll(cardFamilyResponse.getNewFamilyList());
                                            data.addAll(cardFamilyResponse.getFamilyList());
                                        } else {
                                            data.addAll(cardFamilyResponse.getFamilyList());
                                        }
                                    }
                                    break;
                            }
                            mLinkedMemberAdapter.update(data);
                            mLinkedMemberAdapter.notifyDataSetChanged();
                            boolean isEmpty = data.size() <= 0;
                            mViewTopLine.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                            mListView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                            // Resizes the ListView to fit all its rows after the data change.
                            ViewUtils.setListViewHeightBasedOnChildren(mListView);
                            mEmptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                        }
                    }

                    // On error nothing is done here beyond doFinally hiding the loading indicator,
                    // and the list keeps its earlier content.
                    @Override public void onError(Throwable e) {}
                });
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDataResonse(BaseHttpResult resp) { }

}
