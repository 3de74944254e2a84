/*
 * Builds the service entries offered for a selected insurance card, each with an icon and a label,
 * and opens the matching screen on tap. updateSelectCard rebuilds the entry list from the card,
 * using a stored city preference and CustomerConfig rules, and the adapter methods read that list.
 * getView tags each row root with its MenuItem and registers the adapter as the click listener.
 * onClick reads the item back from the tag, starts the screen chosen by its display name and logs
 * a click event.
 */
package com.norvidor.doctor.activity.page.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.customized.CustomerConfig;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.MbClickUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.PreferenceUtils;

import model.MCard;

public class InsuranceEnterAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

    private List<MenuItem> mMenuList;

    /**
     * One entry: a drawable id, the display label, and a short code that CustomerConfig checks to
     * decide whether the entry is hidden for a card.
     */
    private static class MenuItem {
        public int icon;
        public String name;
        public String pinyin;

        public MenuItem(int icon, String name, String pinyin) {
            this.icon = icon;
            this.name = name;
            this.pinyin = pinyin;
        }
    }

    public InsuranceEnterAdapter(Context context) {
        super(context);
    }

    /**
     * A null card returns null, which getCount turns into zero rows. Otherwise eight entries are
     * listed in fixed order, or nine when the stored flag select_city_is_o2o is true. Then every
     * entry whose code CustomerConfig hides for this card is dropped.
     */
    private List<MenuItem> getEnterList(MCard card) {
        if (card == null) {
            return null;
        }
        List<MenuItem> menus = new ArrayList<>();

        menus.add(new MenuItem(R.drawable.insurance_service_icon1, "附近网点", "fjwd"));
        //城市是否o2o，true显示送药上门，不是不显示
        if (PreferenceUtils.getBoolean(MainAppLike.getContext(), "select_city_is_o2o", false))
            menus.add(new MenuItem(R.drawable.insurance_service_sysm, "送药上门", "sysm"));
        menus.add(new MenuItem(R.drawable.insurance_service_icon2, "合作医院", "hzyy"));
        // Kept in variables so the same objects can be checked and removed after filtering.
        // MenuItem has no equals override, so contains and remove match by reference.
        MenuItem wsydItem = new MenuItem(R.drawable.insurance_service_icon3, "网上药房", "wsyd");
        menus.add(wsydItem);
        MenuItem jrthItem = new MenuItem(R.drawable.insurance_service_icon4, "今日特惠", "jrth");
        menus.add(jrthItem);
        menus.add(new MenuItem(R.drawable.insurance_service_icon5, "牙科诊疗", "ykzl"));
        // Exactly one of two entries fills this slot: jzlt when the customer shows it and does not
        // hide it for this card, otherwise zybj, which the later filter may still drop.
        if (CustomerConfig.showJZLT() && !CustomerConfig.needHideAppFunction(card,  "jzlt")) {
            menus.add(new MenuItem(R.drawable.icon_jzltyy, "就诊绿通", "jzlt"));
        }else{
            menus.add(new MenuItem(R.drawable.insurance_service_icon6, "中医保健", "zybj"));
        }
        menus.add(new MenuItem(R.drawable.insurance_service_icon7, "预约体检", "yytj"));
        menus.add(new MenuItem(R.drawable.insurance_service_icon8, "预约疗养", "yyly"));

        //隐藏项目
        List<MenuItem> menus2 = new ArrayList<>();
        for (int i = 0, size = menus.size(); i < size; i++) {
            if (!CustomerConfig.needHideAppFunction(card, menus.get(i).pinyin)) {
                menus2.add(menus.get(i));
            }
        }
        //网上药房被隐藏时，今日特惠也一并移除
        if (!menus2.contains(wsydItem)) {
            menus2.remove(jrthItem);
        }


        return menus2;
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
            convertView = createView(R.layout.insurance_enter_item, parent);
            holder = new ViewHolder();
            holder.mItemView = convertView.findViewById(R.id.insurance_item_root);
            holder.mImageIcon = (ImageView) convertView.findViewById(R.id.insurance_enter_icon);
            holder.mTextName = (TextView) convertView.findViewById(R.id.insurance_enter_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MenuItem menuItem = getItem(position);
        if (menuItem != null) {
            // The row root carries its MenuItem, so onClick can recover it without knowing the
            // position.
            holder.mItemView.setTag(menuItem);
            holder.mItemView.setOnClickListener(this);
            holder.mImageIcon.setImageResource(menuItem.icon);
            holder.mTextName.setText(menuItem.name);
        }

        return convertView;
    }

    private static class ViewHolder {
        public View mItemView;
        public ImageView mImageIcon;
        public TextView mTextName;
    }

    @Override
    public void onClick(View v) {
        // Only taps on the row root are handled; that is the view registered in getView.
        switch (v.getId()) {
            case R.id.insurance_item_root:
                MenuItem menuItem = (MenuItem) v.getTag();
                if (menuItem != null) {
                    // The screen to open is chosen from the display label, not the code. The
                    // analytics event name is that same label with a fixed prefix.
                    ActivityUtils.goToActivity(menuItem.name, mContext);
                    MbClickUtils.onClickEvent(mContext, "我的保险_" + menuItem.name);
                }
                break;
        }
    }

    /**
     * Rebuilds the entry list from the card; a null card leaves the adapter empty.
     */
    public void updateSelectCard(MCard card) {
        mMenuList = getEnterList(card);
    }
}
