/*
 * Shows a fixed set of six health record menu entries and opens the screen that matches the tapped
 * entry for one family member. The menu is built once when the adapter is created. Each bound row
 * gets a click listener that passes the entry's code through dispatchItemClick to
 * handlerItemClick, which switches on the code. The member comes from setFamilyExtra and is read
 * only when a tap happens, so it must be set before any tap.
 */
package com.norvidor.doctor.activity.personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.personal.FamilyHealthBasicInfoActivity;
import com.norvidor.doctor.activity.personal.HealthMonitorActivity;
import com.norvidor.doctor.activity.personal.HospitalizeActivity;
import com.norvidor.doctor.activity.personal.PhysicalEReportActivity;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

public class HealthCloundAdapter extends RecyclerView.Adapter<HealthCloundAdapter.ViewHolder> {

    /**
     * Filled during field initialization, before the constructor body runs. This works because
     * getItemMenus uses only static codes and resource ids.
     */
    private List<ItemMenu> datas = getItemMenus();

    private FamilyExtra mFamilyExtra;

    /**
     * Menu codes. handlerItemClick switches on these values, so every ItemMenu code must be one of
     * them.
     */
    public static final String JBXX = "jbxx";
    public static final String JCJL = "jcjl";
    public static final String TXJL = "txjl";
    public static final String JYJL = "jyjl";
    public static final String TJBG = "tjbg";
    public static final String GRTJBG = "fxbg";


    public static class ItemMenu {

        public ItemMenu(int resId, String name,String code, int unReadCount) {
            this.resId = resId;
            this.name = name;
            this.code = code;
            this.unReadCount = unReadCount;
        }

        public int resId;

        public String name;

        public String code;

        int unReadCount;
    }

    /**
     * The order here is the display order. A new entry also needs a matching case in
     * handlerItemClick before a tap does anything.
     */
    private List<ItemMenu> getItemMenus() {
        List<ItemMenu> list = new ArrayList<>();
        list.add(new ItemMenu(R.drawable.dynamic_icon_jibenxinxi, "基本信息", JBXX,0));
        list.add(new ItemMenu(R.drawable.dynamic_icon_jiancejilu, "监测记录", JCJL,0));
        list.add(new ItemMenu(R.drawable.dynamic_icon_taixinjilu, "胎心记录", TXJL,0));
        list.add(new ItemMenu(R.drawable.dynamic_icon_jiuyijilu, "就医记录", JYJL,0));
        list.add(new ItemMenu(R.drawable.dynamic_icon_tijianbaogao, "体检报告",TJBG,0));
        list.add(new ItemMenu(R.drawable.dynamic_icon_fenxibaogao, "分析报告", GRTJBG,0));

        return list;
    }

    public HealthCloundAdapter() {

    }

    @Override
    public HealthCloundAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_health_clound_item,
                        parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvMenuIcon;
        TextView mTvMenuName;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvMenuIcon = (ImageView) itemView.findViewById(R.id.iv_menu_icon);
            mTvMenuName = (TextView) itemView.findViewById(R.id.tv_menu_name);
        }
    }

    @Override
    public void onBindViewHolder(HealthCloundAdapter.ViewHolder viewHolder, int position) {
        final ItemMenu info = datas.get(position);

        viewHolder.mIvMenuIcon.setImageResource(info.resId);
        viewHolder.mTvMenuName.setText(info.name);
        // The listener captures this row's entry, so a recycled view always dispatches the code of
        // the item now bound to it.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchItemClick(HealthCloundAdapter.this,v.getContext(), info.code);
            }
        });
    }

    private void handlerItemClick(Context context, String code) {
        // A switch on a String compares with equals; codes come only from the menu list, so none
        // of them is null.
        switch (code) {
            case JBXX:
                Intent intent = FamilyHealthBasicInfoActivity.getLuanchIntent(context, mFamilyExtra);
                context.startActivity(intent);
                break;
            case JCJL:
                Intent monitorIntent = new Intent(context, HealthMonitorActivity.class);
                // Passes show_type 0 and the member under the "family" key, the same key the
                // hospital and report screens receive.
                monitorIntent.putExtra("show_type", 0);
                monitorIntent.putExtra("family", mFamilyExtra);
                context.startActivity(monitorIntent);
                break;
            case TXJL:
                break;
            case JYJL:
                Intent hospitalizeIntent = new Intent(context, HospitalizeActivity.class);
                hospitalizeIntent.putExtra("family", mFamilyExtra);
                context.startActivity(hospitalizeIntent);
                break;
            case TJBG:
                Intent reportIntent = new Intent(context, PhysicalEReportActivity.class);
                reportIntent.putExtra("family", mFamilyExtra);
                context.startActivity(reportIntent);
                break;
            case GRTJBG:
                // Appends the member's user id to the report page address. mFamilyExtra must be
                // non-null here, or the tap throws.
                ActivityUtils.goToWebpage(context, ActivityUtils.PERSONAL_PHYSICAL_REPORT + mFamilyExtra.member_user_id);
                break;
        }
    }

    /**
     * Static entry point used by the row listener; it forwards to the private handler of the
     * adapter it is given.
     */
    public static void dispatchItemClick(HealthCloundAdapter adapter, Context context, String code){
        adapter.handlerItemClick(context, code);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setFamilyExtra(FamilyExtra familyExtra) {
        mFamilyExtra = familyExtra;
    }
}
