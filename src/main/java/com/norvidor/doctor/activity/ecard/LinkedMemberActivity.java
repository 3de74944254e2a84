/*
 * Shows a card's linked insured members in up to two swipe lists. Tapping a row opens the member's
 * detail screen, and swiping a row offers delete. The card comes in the launch intent and is read
 * in onCreate. initState sets up both lists' delete menus and sends the family-list request, and
 * onDataResonse handles both that result and the delete result. CustomerConfig.getShowLdbbxrType
 * decides which of the server's two member lists are shown. A successful delete, or an OK result
 * from the detail screen, sends the list request again.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.welveto.utils.ViewUtils;
import com.norvidor.customized.CustomerConfig;
import com.norvidor.customized.CustomerLdbbxr;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.dialog.DeleteDialog;
import com.norvidor.doctor.activity.ecard.adapter.LinkedMemberAdapter;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.LinkedMemberListHelper;
import com.norvidor.doctor.view.EmptyView;
import com.norvidor.doctor.view.swipemenu.SwipeMenuItem;
import com.norvidor.doctor.view.swipemenu.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.R;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbDeleteFamilyRequest;
import norvidor.protocal.ecard.request.EbGetFamilyListRequest;
import norvidor.protocal.ecard.request.entity.EbDeleteFamilyEntity;
import norvidor.protocal.ecard.request.entity.EbGetFamilyListEntity;

import model.CardHoldersFamily;
import model.MCard;

public class LinkedMemberActivity extends YiBaoBaseActivity {
    /**
     * onActivityResult reloads the list for these two request codes as well as for code 0.
     */
    private final static int REQUEST_ADD_LINKED = 5383;
    private final static int REQUEST_UPDATE_LINKED = 561;
    private DeleteDialog mDeleteDialog;
    private TextView mTvOldFamily;
    private EmptyView mEmptyView;
    private SwipeMenuListView mListView;
    private LinkedMemberAdapter mLinkedMemberAdapter;

    /**
     * Holds the second list from the result (getNewCardholdersFamilyList), which the update
     * methods call the tpa list, while mListView holds the local list.
     */
    private SwipeMenuListView mNewFamilyList;
    private LinkedMemberAdapter mNewFamilyLinkedAdapter;

    /**
     * Only the card key is public; the title key is private, so callers set the title only through
     * getLauncherIntent.
     */
    public static final String EXTRA_MCARD = "mcard";
    private static final String EXTRA_TITLE = "title";

    // 此类卡片有特殊的处理逻辑
    private boolean isXingYe = false;

    private MCard mMCard;
    private String mTitle;
    private View mViewTopLine;

    /**
     * A null or empty title falls back to the same default label the two-argument overload passes,
     * so mTitle is not empty when launched through these methods.
     */
    public static Intent getLauncherIntent(Context context, MCard mcard, String title) {
        Intent intent = new Intent(context, LinkedMemberActivity.class);
        intent.putExtra(EXTRA_MCARD, mcard);
        intent.putExtra(EXTRA_TITLE, TextUtils.isEmpty(title) ? "连带被保险人" : title);
        return intent;
    }

    public static Intent getLauncherIntent(Context context, MCard mcard) {
        return getLauncherIntent(context, mcard, "连带被保险人");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The card is read as a Serializable extra; if it is absent the screen finishes and
        // returns before the layout is set.
        mMCard = (MCard)getIntent().getSerializableExtra(EXTRA_MCARD);
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        if (mMCard == null) {
            finish();
            return;
        }
        // True only when the agency name equals a fixed value and the unit name contains a fixed
        // substring; it blocks every delete in canDelete and turns on status display in the list
        // result.
        isXingYe = "中国人民人寿保险股份有限公司福建省分公司".equals(mMCard.getAgtName()) && mMCard.getUnitName().contains("兴业银行");
        setContentView(com.norvidor.xingye.R.layout.activity_linkecd_member);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void initUI() {
        mViewTopLine = findViewById(R.id.top_line);
        mTvOldFamily = (TextView) findViewById(com.norvidor.xingye.R.id.tv_old_family);
        mListView = (SwipeMenuListView)findViewById(com.norvidor.xingye.R.id.linked_member_listview);
        mNewFamilyList = (SwipeMenuListView)findViewById(com.norvidor.xingye.R.id.new_family_list);
        mEmptyView = (EmptyView)findViewById(com.norvidor.xingye.R.id.empty_view);
    }

    @Override
    public void initState() {
        setTitleBarVisible(true);
        // The title gets a fixed prefix, and the list header reuses mTitle with a fixed suffix.
        setTitle("添加" + mTitle);
        mTvOldFamily.setText(mTitle + "列表");
        // Both lists get identical delete menus.
        initListMenu(mListView);
        initListMenu(mNewFamilyList);
        ebGetFamilyList();
    }

    private void initListMenu(SwipeMenuListView listView) {
        // set creator
        listView.setMenuCreator(menu -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
            // set item background
            deleteItem.setBackground(new ColorDrawable(Color.parseColor("#0099ff")));
            // set item width
            deleteItem.setWidth((int) (120f * ResolutionUtils.getScaleWidth()));
            // set item title
            deleteItem.setTitle("删除");
            // set item title fontsize
            deleteItem.setTitleSize((int) (30f * ResolutionUtils.getScaleHeight()));
            // set item title font color
            deleteItem.setTitleColor(Color.WHITE);
            // add to menu
            menu.addMenuItem(deleteItem);
        });
        // The item is looked up through this list's own adapter, so the same handler serves both
        // lists; index 0 is the only menu item created above.
        listView.setOnMenuItemClickListener((position, menu, index) -> {
            // Click event for delete
            if (index == 0) {
                ListAdapter adapter = listView.getAdapter();
                CardHoldersFamily child = (CardHoldersFamily)adapter.getItem(position);
                if (child != null) {
                    if (canDelete(child)) {
                        showDeleteDialog(child);
                    } else {
                        // Rejected deletes show a message chosen for this card.
                        MainAppLike.makeToast(CustomerLdbbxr.getDeleteFailed(mMCard));
                    }
                }
            }
            return true;
        });
    }

    @Override
    public void initManager() {
        mLinkedMemberAdapter = new LinkedMemberAdapter(this);
        mListView.setAdapter(mLinkedMemberAdapter);
        // Rows in either list open the detail screen through itemClick.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            CardHoldersFamily info = mLinkedMemberAdapter.getItem(position);
            itemClick(info);
        });

        mNewFamilyLinkedAdapter = new LinkedMemberAdapter(this);
        mNewFamilyList.setAdapter(mNewFamilyLinkedAdapter);
        mNewFamilyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CardHoldersFamily info = mNewFamilyLinkedAdapter.getItem(position);
                itemClick(info);
            }
        });
    }

    /**
     * The detail screen is started with request code 0, which onActivityResult treats as a reload
     * trigger when it returns RESULT_OK.
     */
    private void itemClick(CardHoldersFamily info) {
        Intent intent = new Intent(LinkedMemberActivity.this, LinkedmemberDetailActivity.class);
        intent.putExtra("data_obj", info);
        intent.putExtra("card", mMCard);
        startActivityForResult(intent, 0);
    }

    private void showDeleteDialog(CardHoldersFamily family) {
        // The dialog and its message are built once and reused, but the OK listener is replaced on
        // every call, so OK deletes the family passed most recently.
        if (mDeleteDialog == null) {
            mDeleteDialog = new DeleteDialog(LinkedMemberActivity.this);
            mDeleteDialog.setMessage(CustomerLdbbxr.getDeleteConfirm(mMCard));
        }
        mDeleteDialog.setClickOkListener(() -> {
            ebDeleteFamily(family);
        });
        mDeleteDialog.show();
    }

    /**
     * The config check runs first and can veto everything. After that, isHuaxiaBank or isXingYe
     * cards never allow delete. On isYinLian cards, an ebao family is deletable unless its
     * newCheckState is 0 or 99 (state 1 gives true, 99 gives false), and any other family follows
     * isModify. All other cards need an ebao family with a positive member id.
     */
    private boolean canDelete(CardHoldersFamily family) {
        boolean canDelete = false;
        if (CustomerConfig.isUnallowEditLdbbxr(mMCard)) {
            return false;
        }
        if ((EcardListHelper.isHuaxiaBank(mMCard) || isXingYe)) {
            // 此类卡片不允许删除
            canDelete = false;
        } else if (EcardListHelper.isYinLian(mMCard)) {
            if (family.isEbaoFamily()) {
                // 审核状态不为0和99时可以删除
                canDelete = family.getNewCheckState() != 0 && family.getNewCheckState() != 99;
            } else {
                // 是定制的话，可以删除
                canDelete = family.isModify();
            }
        } else {
            // The null check comes before the comparison, so a null boxed member id is not
            // unboxed.
            canDelete = family.isEbaoFamily() && family.getMemberId() != null && family.getMemberId() > 0
                    && family.getMemberId() != null && family.getMemberId() > 0;
        }

        return canDelete;
    }

    private void toggleEmptyView(boolean empty) {
        mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks for the list with get_type 0 and shows loading until onDataResonse receives the result.
     */
    private void ebGetFamilyList() {
        EbGetFamilyListRequest request = new EbGetFamilyListRequest();
        EbGetFamilyListEntity entity = new EbGetFamilyListEntity();
        entity.setMc_no(mMCard.getMcNO());
        entity.setGet_type(0);

        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));

        setLoadingVisible(true);
    }

    /**
     * The member is identified by both member ids, together with the card id.
     */
    private void ebDeleteFamily(CardHoldersFamily family) {
        EbDeleteFamilyRequest request = new EbDeleteFamilyRequest();
        EbDeleteFamilyEntity entity = new EbDeleteFamilyEntity();
        entity.setMemberId(family.getMemberId());
        entity.setSmemberId(family.getSmemberId());
        entity.setMcId(mMCard.getMcId());

        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));

        setLoadingVisible(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload; a cancelled child screen leaves the lists unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0 || requestCode == REQUEST_ADD_LINKED || requestCode == REQUEST_UPDATE_LINKED) {
                ebGetFamilyList();
            }
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult mBaseHttpResult) {
        if (mBaseHttpResult == null) {
            return;
        }
        if (mBaseHttpResult instanceof EbGetFamilyListRequest.Result) {
            // Loading is hidden whatever ret_code is, but the lists refresh only on 0, so a failed
            // reload keeps the previous rows.
            setLoadingVisible(false);
            EbGetFamilyListRequest.Result ret = (EbGetFamilyListRequest.Result)mBaseHttpResult;
            if (ret.ret_code == 0) {
                List<CardHoldersFamily> cardHoldersFamilys = ret.getCardHoldersFamilyList();
                List<CardHoldersFamily> newCardHoldersFamilys = ret.getNewCardholdersFamilyList();

                // The raw local list is also stored in the shared LinkedMemberListHelper singleton
                // for other screens to read.
                LinkedMemberListHelper.getInstance().setLinkedMemberList(cardHoldersFamilys);
                // Status display is only ever switched on here and is not reset on later loads.
                if (EcardListHelper.isHuaxiaBank(mMCard) || isXingYe || EcardListHelper.isYinLian(mMCard)) {
                    // 此类卡片显示审核状态
                    mLinkedMemberAdapter.setShowStatus(true);
                }
                // Type 1 shows only the new list, type 2 only the local list, and any other value
                // shows both.
                int showLdbbxrType = CustomerConfig.getShowLdbbxrType(mMCard);
                if (showLdbbxrType == 1) {
                    // 只展示tpa列表
                    updateOnlyTpaList(newCardHoldersFamilys);
                } else if (showLdbbxrType == 2) {
                    // 只展示本地的
                    updateLocalList(cardHoldersFamilys);
                } else {
                    // 两个列表都展示
                    updateLdbbxrList(cardHoldersFamilys, newCardHoldersFamilys);
                }
            }
        } else if (mBaseHttpResult instanceof EbDeleteFamilyRequest.Result) {
            setLoadingVisible(false);
            EbDeleteFamilyRequest.Result ret = (EbDeleteFamilyRequest.Result)mBaseHttpResult;
            if (ret.ret_code == 0) {
                // A successful delete reloads the whole list; a failed one only hides loading.
                ebGetFamilyList();
            }
        }
    }

    /**
     * Hides the local list and header. A null list counts as empty, and the empty view shows when
     * the adapter has no rows.
     */
    private void updateOnlyTpaList(List<CardHoldersFamily> etpaList) {
        mTvOldFamily.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);

        if (etpaList == null) {
            etpaList = new ArrayList<>();
        }
        mNewFamilyList.setVisibility(etpaList.size() > 0 ? View.VISIBLE : View.GONE);
        mNewFamilyLinkedAdapter.update(etpaList);
        mNewFamilyLinkedAdapter.notifyDataSetChanged();
        // The list height is recomputed after each data change because the list is sized to fit
        // its children.
        ViewUtils.setListViewHeightBasedOnChildren(mNewFamilyList);
        boolean isEmpty = mNewFamilyLinkedAdapter.getCount() <= 0;
        toggleEmptyView(isEmpty);
    }

    private void updateLocalList(List<CardHoldersFamily> localList) {
        mTvOldFamily.setVisibility(View.GONE);
        mNewFamilyList.setVisibility(View.GONE);

        if (localList == null) {
            localList = new ArrayList<>();
        }
        mLinkedMemberAdapter.update(localList);
        mLinkedMemberAdapter.notifyDataSetChanged();
        // The local list's visibility comes from the incoming list, while the empty view checks
        // the adapter count.
        boolean isEmpty = localList.size() <= 0;
        mListView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        ViewUtils.setListViewHeightBasedOnChildren(mListView);
        isEmpty = mLinkedMemberAdapter.getCount() <= 0;
        toggleEmptyView(isEmpty);
    }

    public void updateLdbbxrList(List<CardHoldersFamily> localList, List<CardHoldersFamily> etpaList) {
        // The local rows are copied into a new list before being handed to the adapter, and a null
        // list becomes an empty copy.
        List<CardHoldersFamily> localCopy = new ArrayList<>();
        if (localList != null) {
            localCopy.addAll(localList);
        }
        mLinkedMemberAdapter.update(localCopy);
        mLinkedMemberAdapter.notifyDataSetChanged();
        boolean isLocalEmpty = localCopy.size() <= 0;
        mTvOldFamily.setVisibility(isLocalEmpty ? View.GONE : View.VISIBLE);
        mListView.setVisibility(isLocalEmpty ? View.GONE : View.VISIBLE);
        ViewUtils.setListViewHeightBasedOnChildren(mListView);
        // A null new list leaves the adapter's previous rows in place, and these still count
        // toward isEtpaEmpty below.
        if (etpaList != null) {
            mNewFamilyLinkedAdapter.update(etpaList);
            mNewFamilyLinkedAdapter.notifyDataSetChanged();
            ViewUtils.setListViewHeightBasedOnChildren(mNewFamilyList);
        }
        boolean isEtpaEmpty = mNewFamilyLinkedAdapter.getCount() <= 0;

        mNewFamilyList.setVisibility(isEtpaEmpty ? View.GONE : View.VISIBLE);
        // The top line is hidden only when both lists are empty.
        mViewTopLine.setVisibility((isLocalEmpty && isEtpaEmpty) ? View.GONE : View.VISIBLE);
        // 两个列表都有数据时才显示列表标题
        mTvOldFamily.setVisibility((!isLocalEmpty && !isEtpaEmpty) ? View.VISIBLE : View.GONE);

        // Cards matched by isHuiZhou never show the header.
        if (EcardListHelper.isHuiZhou(mMCard)) {
            mTvOldFamily.setVisibility(View.GONE);
        }

        // For example, 0 local rows and 3 new rows give a count of 3, so the empty view is hidden,
        // and the header is hidden because the local list is empty.
        boolean isEmpty = (mLinkedMemberAdapter.getCount() + mNewFamilyLinkedAdapter.getCount()) <= 0;
        toggleEmptyView(isEmpty);
    }
}
