/*
 * Shows the personal-center menu as a RecyclerView list and routes each tap to a screen, a web
 * page or a network lookup chosen by the item's menu code. The adapter keeps one list of MenuItem
 * entries: updateList replaces it wholesale, the deprecated addMenuItem and removeByMenuCode edit
 * it in place, and each path then calls notifyDataSetChanged. onBindViewHolder fills a ViewHolder
 * from an item and wires its click to onItemClick. onItemClick logs a click event, dispatches on
 * the code and then clears the item's new-function flag through PersonalMenuManager, so a later
 * rebind hides the badge unless the unread count is still positive.
 */
package com.norvidor.doctor.activity.page.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.welveto.ResolutionUtils;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.MbClickUtils;
import com.norvidor.doctor.activity.MainActivity;
import com.norvidor.doctor.activity.home.LogisticHistoryActivity;
import com.norvidor.doctor.activity.page.PersonalMenuManager;
import com.norvidor.doctor.activity.pay.FingerprintSettingActivity;
import com.norvidor.doctor.activity.personal.FeedbackActivity;
import com.norvidor.doctor.activity.personal.InviteDownloadActivity;
import com.norvidor.doctor.activity.personal.MyEvaluateActivity;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import norvidor.PreferenceUtils;
import norvidor.protocal.base.restful.RestfulRequest;
import norvidor.protocal.base.restful.RestfulResponseListener;
import norvidor.protocal.base.restful.requestbody.GetUserGroupRequestBody;
import norvidor.protocal.base.restful.response.UserGroupResponseBody;

public class PersonalCenterMenuAdapter extends RecyclerView.Adapter<PersonalCenterMenuAdapter.ViewHolder> {
    /**
     * Backing list for every row; getItemCount and onBindViewHolder index straight into it by
     * adapter position.
     */
    private List<MenuItem> mMenuItemList = new ArrayList<>();

    /**
     * Dispatch is an if-else chain calling equals on getMenuCode, so a null code throws
     * NullPointerException, and any code matching no branch falls through to the final else.
     */
    private void onItemClick(Context mContext, MenuItem item) {
        // The event name is a fixed prefix plus the display name, so renaming a menu item changes
        // the event it logs.
        MbClickUtils.onClickEvent(mContext, "我的_" + item.getMenuName());
        if (item.getMenuCode().equals("jkda")) {
            ActivityUtils.goToActivity("健康档案", mContext);
        } else if (item.getMenuCode().equals("wdsc")) {
            ActivityUtils.goToActivity("我的收藏", mContext);
        } else if (item.getMenuCode().equals("ylfw")) {
            ActivityUtils.goToActivity("医疗服务", mContext);
        } else if (item.getMenuCode().equals("wdjr")) {
            ActivityUtils.goToActivity("我的家人", mContext);
        } else if (item.getMenuCode().equals("wdyy")) {
            ActivityUtils.goToActivity("我的预约", mContext);
        } else if (item.getMenuCode().equals("wddp")) {
            mContext.startActivity(new Intent(mContext, MyEvaluateActivity.class));
        } else if (item.getMenuCode().equals("wdtx")) {
            ActivityUtils.goToActivity("用药提醒", mContext);
        } else if (item.getMenuCode().equals("jtys")) {
            ActivityUtils.goToWebpage(mContext, "https://m-user.health-app.example/followedDoctor?");
        } else if (item.getMenuCode().equals("zwsz")) {
            mContext.startActivity(new Intent(mContext, FingerprintSettingActivity.class));
            PreferenceUtils.putBoolean(mContext, "fingerprint", false);
        } else if (item.getMenuCode().equals("yqxz")) {
            mContext.startActivity(new Intent(mContext, InviteDownloadActivity.class));
        } else if (item.getMenuCode().equals("yjfk")) {
            mContext.startActivity(new Intent(mContext, FeedbackActivity.class));
        } else if (item.getMenuCode().equals("wddd")) {
            ActivityUtils.goToActivity("我的订单", mContext);
        } else if (item.getMenuCode().equals("wsyf")) {
            ActivityUtils.goToActivity("网上药房", mContext);
        } else if (item.getMenuCode().equals("wdkd")) {
            mContext.startActivity(new Intent(mContext, LogisticHistoryActivity.class));
        } else if (item.getMenuCode().equals("jktt")) {
            ActivityUtils.goToActivity("健康头条", mContext);
        } else if (item.getMenuCode().equals("zpcj")) {
            ActivityUtils.goToWebpage(mContext, "http://lottery.partner.example/njf/turntable?type=1");
        } else if (item.getMenuCode().equals("wjkjl")) {
            // This branch casts the context to MainActivity for the loading indicator and request
            // queue, so it works only when the row's view belongs to that activity; the listener
            // below uses the final copy.
            final Context context = mContext;
            ((MainActivity) mContext).setLoadingVisible(true);
            GetUserGroupRequestBody getUserGroupRequestBody = new GetUserGroupRequestBody();
            // The header value is "Bearer " followed by the current token id.
            getUserGroupRequestBody.putHeader("Authorization", String.format("Bearer %s", new Object[]{UserStateHelper.getInstance().getTokenId()}));
            getUserGroupRequestBody.setUser_id(UserStateHelper.getInstance().getUserId());
            ((MainActivity) mContext).addRequest(new RestfulRequest(0, getUserGroupRequestBody, new RestfulResponseListener<UserGroupResponseBody>() {
                public void onErrorResponse(VolleyError volleyError) {
                    ((MainActivity) context).handleError(volleyError);
                }

                public void onResponse(UserGroupResponseBody userGroupResponseBody) {
                    ((MainActivity) context).setLoadingVisible(false);
                    // Only a successful response acts: zero entries shows a toast, one entry opens
                    // a web page, and more than one opens the list screen. A failed response just
                    // hides the loader.
                    if (userGroupResponseBody.isSuccess()) {
                        if (userGroupResponseBody.getData().size() == 0) {
                            MainAppLike.makeToast("没有微健康记录");
                        } else if (userGroupResponseBody.getData().size() == 1) {
                            // With a single entry whose id is X, the page opened is JBH_PERSON
                            // followed by X.
                            ActivityUtils.goToWebpage(context, ActivityUtils.JBH_PERSON + userGroupResponseBody.getData().get(0).getId());
                        } else if (userGroupResponseBody.getData().size() > 1) {
                            ActivityUtils.goToActivity("微健康记录", context);
                        }
                    }
                }
            }));
        } else {
            // Unknown codes use the display name as the route key for goToActivity.
            ActivityUtils.goToActivity(item.menuName, mContext);
        }
        // Runs after every branch, including the network branch, before its reply has arrived.
        PersonalMenuManager.removeNewStateItem(mContext, item.getMenuCode());
    }

    @Deprecated
    public void addMenuItem(MenuItem menuItem) {
        // Look for an existing item with the same menu code
        int i = 0;
        // Linear scan that stops at the first item with an equal code; i ends equal to size when
        // none matches.
        while (i < this.mMenuItemList.size() && !this.mMenuItemList.get(i).getMenuCode().equals(menuItem.getMenuCode())) {
            i++;
        }
        // A duplicate code is dropped and the existing item stays as it was, but the list is still
        // re-sorted and refreshed.
        if (i >= this.mMenuItemList.size()) {
            this.mMenuItemList.add(menuItem);
        }
        // Sorts ascending by sort value; Collections.sort is stable, so items with equal values
        // keep their insertion order. For example, sort values 3 then 1 end up as 1, 3.
        Collections.sort(this.mMenuItemList, new Comparator<MenuItem>() {
            public int compare(MenuItem menuItem, MenuItem menuItem2) {
                return menuItem.getSort() - menuItem2.getSort();
            }
        });
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return this.mMenuItemList.size();
    }

    /**
     * Returns the live list rather than a copy; changes made through it are not followed by
     * notifyDataSetChanged.
     */
    public List<MenuItem> getMenuItemList() {
        return this.mMenuItemList;
    }

    @Deprecated
    public void removeByMenuCode(String str) {
        // Removes only the first matching item, and returning right after the removal ends the
        // for-each before its iterator touches the modified list.
        for (MenuItem menuItem : this.mMenuItemList) {
            if (menuItem.getMenuCode().equals(str)) {
                this.mMenuItemList.remove(menuItem);
                notifyDataSetChanged();
                return;
            }
        }
    }

    public void updateList(List<MenuItem> list) {
        // A null argument leaves the current rows untouched, while an empty list clears them; the
        // items themselves are shared by reference, not copied.
        if (list != null) {
            this.mMenuItemList.clear();
            this.mMenuItemList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final MenuItem menuItem = this.mMenuItemList.get(position);
        // Positions 0 to 3 show the top separator and position 4 onward hide it; both branches set
        // visibility because recycled holders keep their last state.
        if (position > 3) {
            viewHolder.mViewTop.setVisibility(View.GONE);
        } else {
            viewHolder.mViewTop.setVisibility(View.VISIBLE);
        }
        viewHolder.mTvMenuName.setText(menuItem.getMenuName());
        viewHolder.mIvMenuIcon.setImageResource(menuItem.getMenuIcon());
        // The badge shows when the item has unread entries or PersonalMenuManager still marks its
        // code as new.
        if (menuItem.getUnReadCount() > 0 || PersonalMenuManager.isNewFunction(viewHolder.itemView.getContext(), menuItem.getMenuCode())) {
            viewHolder.mIvMenuCount.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIvMenuCount.setVisibility(View.GONE);
        }
        // Each bind installs a fresh listener that captures this row's item, replacing the one
        // left by an earlier bind of the recycled holder.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PersonalCenterMenuAdapter.this.onItemClick(view.getContext(), menuItem);
            }
        });
    }

    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_personal_center_menu_item, viewGroup, false);
        ResolutionUtils.scale(inflate);
        return new ViewHolder(inflate);
    }

    /**
     * Data for one row; sort has no setter, so an item's order key is fixed when it is
     * constructed.
     */
    public static class MenuItem {
        private int menuIcon;
        private String menuName;
        private int unReadCount;
        private String menuCode;
        private int sort;
        /**
         * unReadCount above zero turns on the badge at bind time; menuCode drives both click
         * dispatch and duplicate detection in addMenuItem.
         */
        public MenuItem(int menuIcon, String menuName, int unReadCount, String menuCode, int sort) {
            this.menuIcon = menuIcon;
            this.menuName = menuName;
            this.unReadCount = unReadCount;
            this.menuCode = menuCode;
            this.sort = sort;
        }

        public String getMenuCode() {
            return this.menuCode;
        }

        public int getMenuIcon() {
            return this.menuIcon;
        }

        public String getMenuName() {
            return this.menuName;
        }

        public int getSort() {
            return this.sort;
        }


        public int getUnReadCount() {
            return this.unReadCount;
        }

        public void setMenuCode(String str) {
            this.menuCode = str;
        }

        public void setMenuIcon(int i) {
            this.menuIcon = i;
        }

        public void setMenuName(String str) {
            this.menuName = str;
        }




        public void setUnReadCount(int i) {
            this.unReadCount = i;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvMenuIcon;
        private ImageView mIvMenuCount;
        private TextView mTvMenuName;
        private View mViewTop;

        /**
         * Looks up the four child views once per holder so binding does no view searches.
         */
        public ViewHolder(View inflate) {
            super(inflate);
            mIvMenuIcon = (ImageView) inflate.findViewById(R.id.iv_menu_icon);
            // This image is the badge toggled by onBindViewHolder.
            mIvMenuCount = (ImageView) inflate.findViewById(R.id.helathben_image);
            mTvMenuName = (TextView) inflate.findViewById(R.id.tv_menu_name);
            mViewTop = inflate.findViewById(R.id.view_top_sep);
        }
    }
}
