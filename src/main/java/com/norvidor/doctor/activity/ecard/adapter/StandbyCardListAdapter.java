/*
 * Shows a list of secondary cards that hang off one main card and turns row clicks into card
 * actions. The caller supplies the cards, the main card number and the holder name through
 * updateData. getView builds or reuses each row, shows the panels and texts for the card's numeric
 * status, and tags every clickable view with that row's card. onClick reads that tag back and
 * either opens an activity with the card's details or calls cancelCard. cancelCard opens a shared
 * verification-code dialog for the logout, freeze or thaw action and tells the registered listener
 * which action was chosen.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welveto.utils.CommAppUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.activity.ecard.StandbyAccountManagerActivity;
import com.norvidor.doctor.activity.ecard.StandbyCActivateCardActivity;
import com.norvidor.doctor.activity.ecard.dialog.Supplement_Send_MessageCode_StateDialog;
import com.norvidor.xingye.R;

import java.util.List;

import model.AdditionalCard;

/**
 * Acts as its own click listener for every button in every row, so one onClick serves all rows and
 * tells them apart by view id and by the card stored in the view's tag.
 */
public class StandbyCardListAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

    /**
     * Optional callback set through setmCardStateOnClickListener; while it is null, cancelCard
     * skips the notification and the dialog still opens.
     */
    public CardStateOnClickListener mCardStateOnClickListener;
    /**
     * Stays null until updateData is first called; getCount then reports 0, so getView and getItem
     * are not asked for rows.
     */
    private List<AdditionalCard> mData;

    /**
     * Main card number, empty until updateData runs. It is the key passed to
     * CommAppUtils.cardlistno to find the main card's mobile number, and it goes into the extras
     * of both activities started from onClick.
     */
    private String mMcardNo = "";
    /**
     * One holder name for the whole list: getView writes this same value into every row, whatever
     * the row's card.
     */
    private String mCardName = "";
    /**
     * Created on the first cancelCard call and reused by later ones, so there is one dialog per
     * adapter and closeDialogTimer always reaches that same instance.
     */
    private Supplement_Send_MessageCode_StateDialog mSendMessageCodeDialog = null;

    /**
     * mContext must be an Activity, because onClick casts it to one to call
     * startActivityForResult.
     */
    public StandbyCardListAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    /**
     * Opens the verification-code dialog for one card action. mLifeflg is the action key
     * ("logout", "freeze" or "thaw") and dialogText is its display label. The card id, action,
     * main card mobile and main card number go into the dialog only when a mobile number is found
     * for mMcardNo. If none is found, the dialog is still shown without that data.
     */
    public void cancelCard(AdditionalCard card, String mLifeflg, String dialogText) {
        // Lazy creation, so an adapter whose actions are never used never builds a dialog.
        if (mSendMessageCodeDialog == null) {
            mSendMessageCodeDialog = new Supplement_Send_MessageCode_StateDialog(mContext);
        }

        // The same lookup is run again on the next line to pass the number; both calls depend on
        // mMcardNo having been set by updateData.
        if (CommAppUtils.cardlistno(mMcardNo).getMcMobile() != null) {
            mSendMessageCodeDialog.obtainPhonenumber(card.getCardId(), mLifeflg,
                    CommAppUtils.cardlistno(mMcardNo).getMcMobile(), mMcardNo, dialogText,
                    mContext);
        }

        // 给fragment传值
        if (mCardStateOnClickListener != null) {
            // The listener gets the same label that the dialog receives, for example "冻结" for the
            // freeze button.
            mCardStateOnClickListener.updateCardState(dialogText);
        }

        // The timer is stopped only after show(), so any countdown left over from an earlier use
        // of the shared dialog is stopped when it reopens; the button label is set last.
        mSendMessageCodeDialog.show();
        mSendMessageCodeDialog.closeTimer();
        mSendMessageCodeDialog.setButtonText("副卡");
    }

    /**
     * 关闭定时器
     */
    public void closeDialogTimer() {
        // Does nothing if cancelCard was never called, because the dialog only exists after that.
        if (mSendMessageCodeDialog != null) {
            mSendMessageCodeDialog.closeTimer();
            mSendMessageCodeDialog.dismiss();
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty and is not an error.
        if (mData != null) {
            return mData.size();
        } else {
            return 0;
        }
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public View getView(int position, View convertView, ViewGroup parent) {

        // ListView passes back a recycled row as convertView. A new row is inflated and its views
        // are looked up only when there is none; otherwise the holder stored in the row's tag
        // gives the same views without new findViewById calls.
        ViewHolder holder = null;

        View root = convertView;

        if (root == null) {
            holder = new ViewHolder();
            root = createView(R.layout.standbycard_list_item, parent);

            ViewHolder.setTextName(holder, (TextView) root.findViewById(R.id.mine_supplement_name));
            ViewHolder.setTextIdNo(holder, (TextView) root.findViewById(R.id.mine_supplement_idno));
            ViewHolder.setTextState(holder, (TextView) root.findViewById(R.id.account_info_state));

            ViewHolder.setReItemLayout(holder,
                    (RelativeLayout) root.findViewById(R.id.supp_itemlayout));
            ViewHolder.setTextPhoneNumber(holder,
                    (TextView) root.findViewById(R.id.phone_number));
            ViewHolder.setTextCardBalance(holder,
                    (TextView) root.findViewById(R.id.card_balance));
            ViewHolder.setViewNormal(holder, root.findViewById(R.id.card_normal_view));
            ViewHolder.setViewFreeze(holder, root.findViewById(R.id.card_freeze_view));
            ViewHolder.setTextCardCanceled(holder,
                    (TextView) root.findViewById(R.id.card_canceled));
            ViewHolder.setViewActivate(holder,
                    root.findViewById(R.id.card_activate_view));
            ViewHolder.setBtnCardActivate(holder,
                    (Button) root.findViewById(R.id.card_activate));
            ViewHolder.setBtnCardCancel(holder,
                    (Button) root.findViewById(R.id.card_cancel));
            ViewHolder.setBtnCardThaw(holder,
                    (Button) root.findViewById(R.id.card_thaw));
            ViewHolder.setBtnCardFreezeCancel(holder,
                    (Button) root.findViewById(R.id.card_freeze_cancel));
            ViewHolder.setBtnCardFreeze(holder,
                    (Button) root.findViewById(R.id.card_freeze));
            ViewHolder.setBtnCardNormalCancel(holder,
                    (Button) root.findViewById(R.id.card_normal_cancel));
            ViewHolder.setBtnCardManager(holder,
                    (Button) root.findViewById(R.id.card_normal_manager));
            ViewHolder.setViewStateLog(holder,
                    root.findViewById(R.id.state_log));

            // Listeners are attached only once, when a row is inflated. They all point at this
            // adapter, so a recycled row needs only new tags, not new listeners.
            ViewHolder.getReItemLayout(holder).setOnClickListener(this);
            ViewHolder.getBtnCardActivate(holder).setOnClickListener(this);
            ViewHolder.getBtnCardCancel(holder).setOnClickListener(this);
            ViewHolder.getBtnCardThaw(holder).setOnClickListener(this);
            ViewHolder.getBtnCardFreezeCancel(holder).setOnClickListener(this);
            ViewHolder.getBtnCardFreeze(holder).setOnClickListener(this);
            ViewHolder.getBtnCardNormalCancel(holder).setOnClickListener(this);
            ViewHolder.getBtnCardManager(holder).setOnClickListener(this);

            // The holder is stored in the root's tag so the recycling branch below can read it
            // back.
            root.setTag(holder);
        } else {
            holder = (ViewHolder) root.getTag();
        }

        // The code below runs for new and recycled rows alike, so every value and visibility must
        // be set again for each position, or a reused row would keep the previous card's display.
        AdditionalCard bean = getItem(position);

        // Each clickable view carries the current card; onClick reads the card from the clicked
        // view, so a recycled row's buttons act on the card now shown and not on the one they were
        // first made for.
        ViewHolder.getReItemLayout(holder).setTag(bean);
        ViewHolder.getBtnCardActivate(holder).setTag(bean);
        ViewHolder.getBtnCardCancel(holder).setTag(bean);
        ViewHolder.getBtnCardThaw(holder).setTag(bean);
        ViewHolder.getBtnCardFreezeCancel(holder).setTag(bean);
        ViewHolder.getBtnCardFreeze(holder).setTag(bean);
        ViewHolder.getBtnCardNormalCancel(holder).setTag(bean);
        ViewHolder.getBtnCardManager(holder).setTag(bean);
        ViewHolder.getViewStateLog(holder).setTag(bean);

        ViewHolder.getTextName(holder).setText(mCardName);
        // A null or empty card number shows the fixed placeholder "暂无" instead of a blank field.
        if (bean.getCardNo() != null && !bean.getCardNo().equals("")) {
            ViewHolder.getTextIdNo(holder).setText(bean.getCardNo());
        } else {
            ViewHolder.getTextIdNo(holder).setText("暂无");
        }

        // CommAppUtils.ebGetAdditionalCardList turns the numeric status into the label text; the
        // color is set further down from the same status.
        ViewHolder.getTextState(holder).setText(
                CommAppUtils.ebGetAdditionalCardList(bean.getCardStatus()));

        // Concatenating with "" turns the numeric balance into a string; setText with an int would
        // be read as a string resource id instead.
        ViewHolder.getTextCardBalance(holder).setText(bean.getCardBalance() + "");

        int mState = bean.getCardStatus();

        // At most one of the three action panels is visible: the normal panel for status 3, the
        // freeze panel for 5, the activate panel for 2. Any other status hides all three, for
        // example status 6.
        ViewHolder.getViewNormal(holder).setVisibility(mState == 3 ? View.VISIBLE : View.GONE);
        ViewHolder.getViewFreeze(holder).setVisibility(mState == 5 ? View.VISIBLE : View.GONE);
        ViewHolder.getViewActivate(holder).setVisibility(
                mState == 2 ? View.VISIBLE : View.GONE);

        // For these five statuses the phone field shows the fixed text "未绑定" even if the card
        // carries a mobile number.
        if (mState == 1 || mState == 2 || mState == 4 || mState == 7 || mState == 8) {
            ViewHolder.getTextPhoneNumber(holder).setText("未绑定");
        } else {
            // A null or empty mobile sets "" and not a placeholder, which also clears the number
            // left behind by a recycled row.
            if (bean.getMobilePhone() != null && !bean.getMobilePhone().equals("")) {
                ViewHolder.getTextPhoneNumber(holder).setText(bean.getMobilePhone());
            } else {
                ViewHolder.getTextPhoneNumber(holder).setText("");
            }
        }

        // 添加卡状态显示
        if (mState == 3) {
            // Status 3 is green, 5 is red, and every other status resets to black, so a recycled
            // row never keeps an earlier color.
            ViewHolder.getTextState(holder).setTextColor(
                    root.getResources().getColor(R.color.textcolor_green));
        } else if (mState == 5) {
            ViewHolder.getTextState(holder).setTextColor(
                    root.getResources().getColor(R.color.textcolor_red));
        } else {
            ViewHolder.getTextState(holder).setTextColor(
                    root.getResources().getColor(R.color.text_black));
        }

        // 逻辑处理
        if (mState == 6) {
            // Statuses 6, 1, 4, 7 and 8 each show their own fixed message in the same text view.
            // Status 2, 3 and 5 rows show their action panel instead and hide this text.
            ViewHolder.getTextCardCanceled(holder).setVisibility(View.VISIBLE);
            ViewHolder.getTextCardCanceled(holder).setText("此卡片已注销");
        } else if (mState == 1) {
            ViewHolder.getTextCardCanceled(holder).setVisibility(View.VISIBLE);
            ViewHolder.getTextCardCanceled(holder).setText("卡号将在审核通过后自动生成");
        } else if (mState == 4) {
            ViewHolder.getTextCardCanceled(holder).setVisibility(View.VISIBLE);
            ViewHolder.getTextCardCanceled(holder).setText("您提交的申请未通过审核");
        } else if (mState == 7) {
            ViewHolder.getTextCardCanceled(holder).setVisibility(View.VISIBLE);
            ViewHolder.getTextCardCanceled(holder).setText("您提交的申请已被退回");
        } else if (mState == 8) {
            ViewHolder.getTextCardCanceled(holder).setVisibility(View.VISIBLE);
            ViewHolder.getTextCardCanceled(holder).setText("此卡片待寄送");
        } else {
            // Hiding the text here is what clears a message that a recycled row showed for its
            // previous card.
            ViewHolder.getTextCardCanceled(holder).setVisibility(View.GONE);
        }

        return root;
    }

    @Override
    public AdditionalCard getItem(int position) {
        // A null list gives null, matching getCount's zero.
        if (mData != null) {
            return mData.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list is replaced.
        return position;
    }

    @Override
    public void onClick(View v) {
        // The card comes from the tag set in getView; all clickable views in a row carry the same
        // card.
        AdditionalCard bean = (AdditionalCard) v.getTag();
        switch (v.getId()) {

            // Opens the activation screen for a result with the card's id, number and phone plus
            // the list-wide main card number and holder name.
            case R.id.card_activate:
                if (bean != null) {
                    Intent membertocidnev = new Intent(mContext, StandbyCActivateCardActivity.class);
                    membertocidnev.putExtra("home_card_id", bean.getCardId());
                    membertocidnev.putExtra("mcard_no", this.mMcardNo);
                    membertocidnev.putExtra("cardname", this.mCardName);
                    membertocidnev.putExtra("cardphonenumber", bean.getMobilePhone());
                    membertocidnev.putExtra("cardno", bean.getCardNo());
                    // A missing have_cvv2 value is sent as 1.
                    membertocidnev.putExtra("have_cvv2", bean.getHave_cvv2() == null ? 1 : bean.getHave_cvv2());
                    ((Activity) mContext).startActivityForResult(membertocidnev, 0);
                }
                break;
            // Three buttons lead to the same logout action: card_cancel, card_freeze_cancel in the
            // freeze panel and card_normal_cancel in the normal panel.
            case R.id.card_cancel:
                cancelCard(bean, "logout", "注销");

                break;
            // Freeze uses the same dialog path as logout, only with the "freeze" key and its
            // label.
            case R.id.card_freeze:
                cancelCard(bean, "freeze", "冻结");
                break;
            case R.id.card_freeze_cancel:
                cancelCard(bean, "logout", "注销");
                break;
            case R.id.card_normal_cancel:
                cancelCard(bean, "logout", "注销");
                break;
            // Thaw also goes through cancelCard, with the "thaw" key.
            case R.id.card_thaw:
                cancelCard(bean, "thaw", "解冻");
                break;
            // Opens the management screen. The main card's mobile comes from the same
            // CommAppUtils.cardlistno lookup that cancelCard uses, and the card's balance and type
            // are sent along with its id, number and phone.
            case R.id.card_normal_manager:
                Intent memberinfomanageintent = new Intent(mContext, StandbyAccountManagerActivity.class);// 副卡管理页面
                memberinfomanageintent.putExtra("home_card_phonenumber", CommAppUtils
                        .cardlistno(this.mMcardNo).getMcMobile());
                memberinfomanageintent.putExtra("home_card_id", bean.getCardId());
                memberinfomanageintent.putExtra("home_membername", this.mCardName);
                memberinfomanageintent.putExtra("home_cardno", bean.getCardNo());
                memberinfomanageintent.putExtra("home_supp_phonenumber",
                        bean.getMobilePhone());
                memberinfomanageintent.putExtra("home_cardbalance", bean.getCardBalance());
                memberinfomanageintent.putExtra("card_type", bean.getCard_type());
                memberinfomanageintent.putExtra("mcardno", this.mMcardNo);

                ((Activity) mContext).startActivityForResult(memberinfomanageintent, 0);
                break;
            default:
                break;
        }
    }

    /**
     * 更新数据
     *
     * @param data
     */
    public void updateData(List<AdditionalCard> data, String mMcardNo,
                           String mCardname, String mHome_card_exp) {
        // The list is swapped and the refresh is requested before the main card number and name
        // are stored. The new values are in place only if the ListView rebuilds its rows after
        // this method returns.
        this.mData = data;
        notifyDataSetChanged();

        // These two values apply to every row and to every action started from onClick until the
        // next updateData call.
        this.mMcardNo = mMcardNo;
        this.mCardName = mCardname;
    }

    /**
     * Holds the views of one row. Static getters and setters take the holder as an argument, and
     * getView fills it once per inflated row.
     */
    public static class ViewHolder {
        private Button mBtnCardActivate; // 激活
        private Button mBtnCardCancel; // 注销
        private Button mBtnCardFreezeCancel, mBtnCardFreeze, mBtnCardManager;
        private Button mBtnCardThaw, mBtnCardNormalCancel;
        private RelativeLayout mReItemLayout;
        private TextView mTextCardBalance, mTextCardCanceled;
        private TextView mTextIdNo, mTextName;
        private TextView mTextPhoneNumber, mTextState;
        private View mViewActivate, mViewFreeze, mViewNormal;
        private View mViewStateLog;

        public static Button getBtnCardActivate(ViewHolder holder) {
            return holder.mBtnCardActivate;
        }

        public static Button getBtnCardCancel(ViewHolder holder) {
            return holder.mBtnCardCancel;
        }

        public static Button getBtnCardFreezeCancel(ViewHolder holder) {
            return holder.mBtnCardFreezeCancel;
        }

        public static Button getBtnCardFreeze(ViewHolder holder) {
            return holder.mBtnCardFreeze;
        }

        public static Button getBtnCardManager(ViewHolder holder) {
            return holder.mBtnCardManager;
        }

        public static Button getBtnCardNormalCancel(ViewHolder holder) {
            return holder.mBtnCardNormalCancel;
        }

        public static Button getBtnCardThaw(ViewHolder holder) {
            return holder.mBtnCardThaw;
        }

        public static RelativeLayout getReItemLayout(ViewHolder holder) {
            return holder.mReItemLayout;
        }

        public static TextView getTextCardBalance(ViewHolder holder) {
            return holder.mTextCardBalance;
        }

        public static TextView getTextCardCanceled(ViewHolder holder) {
            return holder.mTextCardCanceled;
        }

        public static TextView getTextIdNo(ViewHolder holder) {
            return holder.mTextIdNo;
        }

        public static TextView getTextName(ViewHolder holder) {
            return holder.mTextName;
        }

        public static TextView getTextPhoneNumber(ViewHolder holder) {
            return holder.mTextPhoneNumber;
        }

        public static TextView getTextState(ViewHolder holder) {
            return holder.mTextState;
        }

        public static View getViewActivate(ViewHolder holder) {
            return holder.mViewActivate;
        }

        public static View getViewFreeze(ViewHolder holder) {
            return holder.mViewFreeze;
        }

        public static View getViewNormal(ViewHolder holder) {
            return holder.mViewNormal;
        }

        public static View getViewStateLog(ViewHolder holder) {
            return holder.mViewStateLog;
        }

        public static void setBtnCardActivate(ViewHolder holder, Button mBtnCardActivate) {
            holder.mBtnCardActivate = mBtnCardActivate;
        }

        public static void setBtnCardCancel(ViewHolder holder, Button mBtnCardCancel) {
            holder.mBtnCardCancel = mBtnCardCancel;
        }

        public static void setBtnCardFreezeCancel(ViewHolder holder, Button mBtnCardFreezeCancel) {
            holder.mBtnCardFreezeCancel = mBtnCardFreezeCancel;
        }

        public static void setBtnCardFreeze(ViewHolder holder, Button mBtnCardFreeze) {
            holder.mBtnCardFreeze = mBtnCardFreeze;
        }

        public static void setBtnCardManager(ViewHolder holder, Button mBtnCardManager) {
            holder.mBtnCardManager = mBtnCardManager;
        }

        public static void setBtnCardNormalCancel(ViewHolder holder, Button mBtnCardNormalCancel) {
            holder.mBtnCardNormalCancel = mBtnCardNormalCancel;
        }

        public static void setBtnCardThaw(ViewHolder holder, Button mBtnCardThaw) {
            holder.mBtnCardThaw = mBtnCardThaw;
        }

        public static void setReItemLayout(ViewHolder holder, RelativeLayout mReItemLayout) {
            holder.mReItemLayout = mReItemLayout;
        }

        public static void setTextCardBalance(ViewHolder holder, TextView mTextCardBalance) {
            holder.mTextCardBalance = mTextCardBalance;
        }

        public static void setTextCardCanceled(ViewHolder holder, TextView mTextCardCanceled) {
            holder.mTextCardCanceled = mTextCardCanceled;
        }

        public static void setTextIdNo(ViewHolder holder, TextView mTextIdNo) {
            holder.mTextIdNo = mTextIdNo;
        }

        public static void setTextName(ViewHolder holder, TextView mTextName) {
            holder.mTextName = mTextName;
        }

        public static void setTextPhoneNumber(ViewHolder holder, TextView mTextPhoneNumber) {
            holder.mTextPhoneNumber = mTextPhoneNumber;
        }

        public static void setTextState(ViewHolder holder, TextView mTextState) {
            holder.mTextState = mTextState;
        }

        public static void setViewActivate(ViewHolder holder, View mViewActivate) {
            holder.mViewActivate = mViewActivate;
        }

        public static void setViewFreeze(ViewHolder holder, View mViewFreeze) {
            holder.mViewFreeze = mViewFreeze;
        }

        public static void setViewNormal(ViewHolder holder, View mViewNormal) {
            holder.mViewNormal = mViewNormal;
        }

        public static void setViewStateLog(ViewHolder holder, View mViewStateLog) {
            holder.mViewStateLog = mViewStateLog;
        }
    }

    // 刷新卡状态
    public void setmCardStateOnClickListener(
            CardStateOnClickListener mCardStateOnClickListener) {
        // Registers the callback that cancelCard notifies with each chosen action's label.
        this.mCardStateOnClickListener = mCardStateOnClickListener;
    }

    /**
     * Implemented by the owner of the list; updateCardState gets the action label passed to
     * cancelCard, such as "注销".
     */
    public interface CardStateOnClickListener {
        void updateCardState(String state);
    }
}
