/*
 * Shows the action menu for the currently selected insurance card and routes each tap to a screen,
 * web page or callback for that card. updateSelectCard stores the card and fetches its menu list
 * from the EcardListHelper singleton. The adapter methods read that list, and onClick reads the
 * stored card, so taps do nothing until a card is set. Rows alternate which of two margin views is
 * visible by position. onClick first handles the add-card entry, then sends an inactive card to
 * activation, and only then dispatches on the entry code.
 */
package com.norvidor.doctor.activity.page.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.customized.CustomerConfig;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MbClickUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.activity.ecard.AdvancesRecordActivity;
import com.norvidor.doctor.activity.ecard.EcardActivateActivity;
import com.norvidor.doctor.activity.ecard.LinkedMemberActivity;
import com.norvidor.doctor.activity.ecard.MyEcardMsgActivity;
import com.norvidor.doctor.activity.ecard.MyIntegralActivity;
import com.norvidor.doctor.activity.ecard.StandbyHomeListActivity;
import com.norvidor.doctor.activity.ecard.SupplementHomeListActivity;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import model.MCard;

public class InsuranceMenuAdapter extends YiBaoBaseAdapter implements View.OnClickListener{

    /**
     * The card every click acts on; while it is null, onClick ignores taps.
     */
    private MCard mSelectCard;

    private List<MenuItem> mMenuList;
    /**
     * Optional receiver for the xzlpfwh entry; when it is unset, that tap is only logged.
     */
    private AddCardListener mAddCardListener;

    public InsuranceMenuAdapter(Context context) {
        super(context);
    }

    /**
     * Instances come from EcardListHelper.getMenuList, whose result becomes this adapter's list.
     * pinyin is the code that onClick dispatches on, except for one entry that is matched by name.
     */
    public static class MenuItem {
        public int icon;
        public String name;
        public String pinyin;

        public MenuItem(int icon, String name, String pinyin) {
            this.icon = icon;
            this.name = name;
            this.pinyin = pinyin;
        }
    }

    @Override
    public int getCount() {
        return mMenuList != null ? mMenuList.size() : 0;
    }

    @Override
    public MenuItem getItem(int position) {
        return mMenuList != null ? mMenuList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = createView(R.layout.insurance_menu_item, parent);
            holder = new ViewHolder();
            holder.mItemView = convertView.findViewById(R.id.insurance_item_root);
            holder.mViewMargin0 = convertView.findViewById(R.id.insurance_item_margin_0);
            holder.mViewMargin1 = convertView.findViewById(R.id.insurance_item_margin_1);
            holder.mImageIcon = (ImageView) convertView.findViewById(R.id.insurance_item_icon);
            holder.mTextName = (TextView) convertView.findViewById(R.id.insurance_item_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MenuItem menuItem = getItem(position);
        if (menuItem != null) {
            // Even positions show margin 0 and hide margin 1, and odd positions do the reverse;
            // for example, position 3 shows only margin 1. Both are set on every bind because
            // recycled rows keep their last visibility.
            if (position % 2 == 0) {
                holder.mViewMargin0.setVisibility(View.VISIBLE);
                holder.mViewMargin1.setVisibility(View.GONE);
            } else {
                holder.mViewMargin0.setVisibility(View.GONE);
                holder.mViewMargin1.setVisibility(View.VISIBLE);
            }
            holder.mItemView.setTag(menuItem);
            holder.mItemView.setOnClickListener(this);
            // The icon is loaded from its drawable id through the project's Glide helper.
            ImageLoader.loadDrawableGlide(holder.mImageIcon, menuItem.icon);
            holder.mTextName.setText(menuItem.name);
        }

        return convertView;
    }

    private static class ViewHolder {
        public View mItemView;
        public View mViewMargin0, mViewMargin1;
        public ImageView mImageIcon;
        public TextView mTextName;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.insurance_item_root:
                MenuItem menuItem = (MenuItem) v.getTag();
                // A tap needs both a tagged item and a selected card. The click event is logged
                // before any routing.
                if (menuItem != null && mSelectCard != null) {
                    MbClickUtils.onClickEvent(mContext, "我的保险_" + menuItem.name);
                    // The add-card entry is checked first, so it works even on an inactive card,
                    // and it returns to skip all later routing.
                    if (TextUtils.equals(menuItem.pinyin, "xzlpfwh")) {
                        if (mAddCardListener != null) {
                            mAddCardListener.onAddCardClick();
                        }
                        return;
                    }
                    else if(TextUtils.equals(mSelectCard.getMcState(), "未激活")){
                        List<MCard> mCardList = new ArrayList<>();
                        mCardList.add(mSelectCard);
                        if (mCardList.size() > 0) {
                            MCard card = mCardList.get(0);
                            mContext.startActivity(EcardActivateActivity.getLauncherIntentInsurance(mContext,card));
                        }
                        return;
                    }
                    // Both record codes share one path. Cards that EcardListHelper.isJianYi
                    // accepts go through goToJYSMZF in consumeRecord mode; other cards open
                    // AdvancesRecordActivity with the card number and the entry label.
                    if ("zflpjl".equals(menuItem.pinyin) || "xfjl".equals(menuItem.pinyin)) {
                        if (EcardListHelper.isJianYi(mSelectCard)) {
                            ActivityUtils.goToJYSMZF(mContext,mSelectCard.getName(),mSelectCard.getPIN(),
                                    mSelectCard.getMcMobile(),mSelectCard.getMcNO(),"","consumeRecord");
                        } else {
                            Intent intent = new Intent(mContext, AdvancesRecordActivity.class);
                            intent.putExtra("cardid", mSelectCard.getMcNO());
                            intent.putExtra("title", menuItem.name);
                            mContext.startActivity(intent);
                        }
                    } else if ("wdbd".equals(menuItem.pinyin)) {
                        // MY_POLICY_LIST is used as a format pattern and filled with the card
                        // number.
                        String url = String.format(ActivityUtils.MY_POLICY_LIST, mSelectCard.getMcNO());
                        ActivityUtils.goToWebpage(mContext, url, menuItem.name);
                    } else if ("fzflpjl".equals(menuItem.pinyin)) {
                        // The URL is built by plain concatenation: CLAIM_RECORD_URL, then the card
                        // number, then whatever CustomerConfig.getTpaLpxc returns for the card,
                        // then the unit id parameter.
                        String url = ActivityUtils.CLAIM_RECORD_URL + mSelectCard.getMcNO() +
                                CustomerConfig.getTpaLpxc(mSelectCard)
                                + "&unitId=" + mSelectCard.getUnitId();
                        ActivityUtils.goToWebpage(mContext, url,  menuItem.name
                                , null, true, true);
                    } else if ("我的积分".equals(menuItem.name)) {
                        Intent intent = new Intent(mContext, MyIntegralActivity.class);
                        intent.putExtra("mcard_no", mSelectCard.getMcNO());
                        mContext.startActivity(intent);
                    } else if ("jjbjl".equals(menuItem.pinyin)) {
                        // RECHARGE_LIST is formatted with the unit id first and the card number
                        // second.
                        String url = String.format(ActivityUtils.RECHARGE_LIST, mSelectCard.getUnitId(), mSelectCard.getMcNO());
                        ActivityUtils.goToWebpage(mContext, url, menuItem.name);
                    } else if ("czjl".equals(menuItem.pinyin)) {
                        // The same list URL as jjbjl, with h=1 appended.
                        String url = String.format(ActivityUtils.RECHARGE_LIST, mSelectCard.getUnitId(), mSelectCard.getMcNO()) + "&h=1";
                        ActivityUtils.goToWebpage(mContext, url, menuItem.name);
                    } else if ("wdfsk".equals(menuItem.pinyin)) {
                        Intent intent = new Intent(mContext, SupplementHomeListActivity.class);
                        intent.putExtra("cardid", mSelectCard.getMcNO());
                        intent.putExtra("title", menuItem.name);
                        mContext.startActivity(intent);
                    } else if ("ldbbxr".equals(menuItem.pinyin)) {
                        mContext.startActivity(LinkedMemberActivity.getLauncherIntent(mContext, mSelectCard, menuItem.name));
                    } else if ("wdbyk".equals(menuItem.pinyin)) {
                        Intent intent = new Intent(mContext, StandbyHomeListActivity.class);
                        // Unlike the other screens, this one receives the whole card object under
                        // cardid, not the card number.
                        intent.putExtra("cardid", mSelectCard);
                        intent.putExtra("title", menuItem.name);
                        mContext.startActivity(intent);
                    } else if ("lpfwhsz".equals(menuItem.pinyin)) {
                        // The same split as the record entries, but goToJYSMZF gets the account
                        // mode. The other path also passes the card's password flag.
                        if (EcardListHelper.isJianYi(mSelectCard)) {
                            ActivityUtils.goToJYSMZF(mContext,mSelectCard.getName(),mSelectCard.getPIN(),
                                    mSelectCard.getMcMobile(),mSelectCard.getMcNO(),"","account");
                        } else {
                            Intent intent = new Intent(mContext, MyEcardMsgActivity.class);
                            intent.putExtra("ecard_no", mSelectCard.getMcNO());
                            intent.putExtra("pswd_flag", mSelectCard.getPswd_flag());
                            intent.putExtra("title", menuItem.name);
                            mContext.startActivity(intent);
                        }
                    } else if (TextUtils.equals("gdrbfcxlp", menuItem.pinyin)){
                        // Opens a fixed web page that does not depend on the card. An entry whose
                        // code matches no branch gets only the logged click.
                        ActivityUtils.goToWebpage(mContext,"https://m.provider.example/views/renbaoGd/index.jsp");
                    }
                }
                break;
        }
    }

    public void setAddCardListener(AddCardListener l) {
        mAddCardListener = l;
    }

    /**
     * Stores the card and rebuilds its menu together, so the list shown and the card used in
     * onClick stay in step.
     */
    public void updateSelectCard(MCard card) {
        this.mSelectCard = card;
        mMenuList = EcardListHelper.getInstance().getMenuList(card);
    }

    /**
     * Implemented by the host screen to handle taps on the add-card entry.
     */
    public interface AddCardListener {
        public void onAddCardClick();
    }
}
