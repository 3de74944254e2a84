/*
 * Shows the user's own grid of menu items above one grid for each other menu group, and lets the
 * user move items between them and reorder their own grid by dragging. initManager builds the own
 * adapter from HomeGridManager's GROUP_MINE list and one adapter per other visible group, stored
 * in mMap. A tag update from a group adapter adds the item to the own grid, and a tag update from
 * the own adapter hands the item back to the adapter of its source group. Menu 0 puts every
 * adapter into edit mode; menu 1 leaves it and saves the own grid's order. mDragInfo carries the
 * dragged item from drag start to the enter and drop events that reorder the own grid. On resume,
 * an unread-letters request updates a value in ConstantHelper and redraws every grid.
 */
package com.norvidor.doctor.activity.home;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.welveto.ResolutionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.home.adapter.HomePartGridAdapter;
import com.norvidor.doctor.activity.home.logic.HomeGridManager;
import com.norvidor.doctor.activity.home.logic.MenuGroup;
import com.norvidor.doctor.data.ConstantHelper;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.view.NoScrollGridView;
import com.norvidor.xingye.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import norvidor.protocal.RequestHeader;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.restful.RestfulRequest;
import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.RestfulResponseListener;
import norvidor.protocal.base.restful.requestbody.UserLetterUnreadRequestBody;
import norvidor.protocal.base.restful.response.UserLetterUnreadResponse;

import model.MCard;

public class HomePartGridActivity extends YiBaoBaseActivity {
    /**
     * Adapter for the user's own group; its item list is the one persisted when editing ends and
     * the only one reordered by dragging.
     */
    private HomePartGridAdapter mHomePartGridAdapterMine;
    private NoScrollGridView mGridViewMine;
    /**
     * Adapters for the other groups, keyed by group. GROUP_MINE is never a key, and GROUP_SIX is a
     * key only when the default card passes isDefaultCardByXKCR, so lookups here can return null.
     */
    private Map<MenuGroup, HomePartGridAdapter> mMap = new HashMap<>();
    private HomeGridManager mHomeGridManager;
    /**
     * Tag of the view being dragged, set on ACTION_DRAG_STARTED and read on enter and drop; drag
     * end clears only the adapter's copy, not this field.
     */
    private HomeGridManager.ItemInfo mDragInfo = null;
    /**
     * Built by initDragListener, which has to run before the own adapter receives it, or the
     * adapter would get null.
     */
    private View.OnDragListener mOnDragListener;
    private View mViewMessage;
    private LinearLayout mLayoutContainer;

    @Override
    public void onMenuClick(int menu_id) {
        super.onMenuClick(menu_id);
        // Id 0 enters edit mode and switches the title menu to id 1; id 1 returns every adapter to
        // state 0, restores id 0 and persists the own grid's current item order through both save
        // calls.
        switch (menu_id){
        case 0:
            updateAdapter(1);
            setTitleMenu(1, "完成");
            break;
        case 1:
            updateAdapter(0);
            setTitleMenu(0, "管理");
            mHomeGridManager.saveOrderList(mHomePartGridAdapterMine.getItemList());
            mHomeGridManager.savaMainList(mHomePartGridAdapterMine.getItemList());
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_grid);
    }

    @Override
    public void initUI() {
        mViewMessage = findViewById(R.id.text_message);
        mGridViewMine = findViewById(R.id.grid_group_mine);
        mGridViewMine.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mLayoutContainer = findViewById(R.id.layout_container);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initState() {
        setTitle("全部应用");
        setTitleBarVisible(true);
        setTitleMenu(0, "管理");
        // An empty own grid is replaced by the message view; updateAdapterList and
        // updateAdapterListRemove keep this switch in step as items move.
        if (mHomePartGridAdapterMine.getCount() == 0) {
            mViewMessage.setVisibility(View.VISIBLE);
            mGridViewMine.setVisibility(View.GONE);
        }else {
            mViewMessage.setVisibility(View.GONE);
            mGridViewMine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void initManager() {
        // Every group list below is derived from the default card passed here, so a different card
        // yields different grids.
        mHomeGridManager = new HomeGridManager(this, EcardListHelper.getInstance().getDefaultCard());
        mHomePartGridAdapterMine = new HomePartGridAdapter(this);
        mHomePartGridAdapterMine.updateData(mHomeGridManager.getGroupList(MenuGroup.GROUP_MINE));
        // When an item in the own grid reports a tag update, its group id is mapped to a MenuGroup
        // and the item goes back to that group's adapter. If no adapter exists for the group,
        // nothing happens, because updateAdapterListRemove returns early on null.
        mHomePartGridAdapterMine.setUpdateTagListener(new HomePartGridAdapter.UpdateTagListener() {
            @Override
            public void onTagUpdate(int position, HomeGridManager.ItemInfo itemInfo) {
                HomePartGridAdapter adapter = mMap.get(getGroup(itemInfo.group));
                updateAdapterListRemove(adapter, itemInfo);
            }
        });

        // A long press in the own grid first enters edit mode, then starts a platform drag 100 ms
        // later with the pressed view as local state. Returning true consumes the long click.
        mHomePartGridAdapterMine.setLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onMenuClick(0);
                mGridViewMine.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The clip carries no data; the drag listener reads the dragged item only
                        // from the local-state view's tag.
                        ClipData data = ClipData.newPlainText("", "");
                        HomePartGridAdapter.MyDragShadowBuilder myDragShadowBuilder = new HomePartGridAdapter.MyDragShadowBuilder(v);
                        v.startDrag(data, myDragShadowBuilder, v, 0);
                    }
                }, 100L);
                return true;
            }
        });

        initDragListener();
        mHomePartGridAdapterMine.setDragListener(mOnDragListener);
        mGridViewMine.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        mGridViewMine.setCacheColorHint(0);
        mGridViewMine.setAdapter(mHomePartGridAdapterMine);

        final LayoutInflater inflater = LayoutInflater.from(this);
        // One section is inflated per MenuGroup value, in enum order, into mLayoutContainer.
        int groupSize = MenuGroup.values().length;
        for (int i = 0; i < groupSize; i++) {
            final MenuGroup group = MenuGroup.values()[i];
            // The own group already has its grid above, and GROUP_SIX appears only for a default
            // card that passes isDefaultCardByXKCR.
            if (group == MenuGroup.GROUP_MINE || (group == MenuGroup.GROUP_SIX && !EcardListHelper.getInstance().isDefaultCardByXKCR())) {
                continue;
            }

            final HomePartGridAdapter homePartGridAdapterTmp  = new HomePartGridAdapter(this);
            homePartGridAdapterTmp.updateData(mHomeGridManager.getGroupList(group));
            // A tag update in a group grid moves the item into the own grid through
            // updateAdapterList.
            homePartGridAdapterTmp.setUpdateTagListener((position, itemInfo) -> updateAdapterList(homePartGridAdapterTmp, itemInfo));
            // A long press in a group grid only enters edit mode; returning false leaves the event
            // unconsumed and no drag is started from here.
            homePartGridAdapterTmp.setLongClickListener(view -> {
                onMenuClick(0);
                return false;
            });
            // The section is inflated without attaching, so it is added to the container only
            // once, by the explicit addView below.
            View layout = inflater.inflate(R.layout.layout_part_grid_item, mLayoutContainer, false);
            ResolutionUtils.scale(layout);
            TextView view = layout.findViewById(R.id.tv_group_four);
            NoScrollGridView gridView = layout.findViewById(R.id.grid_group_four);
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridView.setCacheColorHint(0);
            gridView.setAdapter(homePartGridAdapterTmp);
            mLayoutContainer.addView(layout);
            MCard mCard = EcardListHelper.getInstance().getDefaultCard();
            // GROUP_FOUR takes its heading from the default card's insurance name; every other
            // group uses its own name.
            if (group == MenuGroup.GROUP_FOUR){
                view.setText(EcardListHelper.getInsureName(mCard));
            }else {
                view.setText(group.getGroupName());
            }
            // GROUP_FOUR is hidden for a card that passes isJianboHealthCard or when there are no
            // cards. The empty check that follows hides any group with no items even if it was
            // shown here, and its adapter is still put into mMap.
            if ((EcardListHelper.getInstance().isJianboHealthCard(mCard) || EcardListHelper.getInstance().getEcardCount() <= 0) && group == MenuGroup.GROUP_FOUR) {
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);
            }
            if (homePartGridAdapterTmp.getCount() <= 0){
                layout.setVisibility(View.GONE);
            }
            mMap.put(group, homePartGridAdapterTmp);
        }
    }

    /**
     * Linear search by group id; an id that matches no value falls back to GROUP_ONE, so such
     * items are handed to GROUP_ONE's adapter.
     */
    public MenuGroup getGroup(int group) {
        MenuGroup[] menuGroups = MenuGroup.values();
        for (int i = 0; i < menuGroups.length; i++) {
            if (menuGroups[i].getGroupId() == group) {
                return menuGroups[i];
            }
        }
        return MenuGroup.GROUP_ONE;
    }

    /**
     * Model 1 sets the own adapter to state 1 and each group adapter to its group id plus one
     * (group id 3 gives state 4). Any other model sets every adapter to 0, so 0 is the shared
     * non-edit state. Groups without an adapter in mMap are skipped.
     */
    public void updateAdapter(int model) {
        mHomePartGridAdapterMine.notifyDadaState(model == 1 ? 1 : 0);
        MenuGroup[] menuGroups = MenuGroup.values();
        for (int i = 0; i < menuGroups.length; i++) {
            HomePartGridAdapter adapter = mMap.get(menuGroups[i]);
            if (adapter != null){
                adapter.notifyDadaState(model == 1 ? menuGroups[i].getGroupId() + 1 : 0);
            }
        }
    }

    public HomeGridManager.ItemInfo getDragInfo() {
        return mDragInfo;
    }

    @Override
    public void onResume() {
        // The grids are redrawn at once, and again when the asynchronous unread request succeeds.
        super.onResume();
        updateAllGrid();
        getUserLetterUnread();
    }

    private void getUserLetterUnread() {
        RestfulRequestBody body = new UserLetterUnreadRequestBody();
        Gson gson = new Gson();
        // The request header's string form is parsed as JSON into a string map, so it must be a
        // JSON object whose values read as strings.
        Map<String,String> map = gson.fromJson(RequestHeader.getInstance().getHeader().toString(),new TypeToken<Map<String,String>>(){}.getType());
        body.putHeaders(map);
        RestfulRequest request = new RestfulRequest(body,new UserLetterUnreadListener(this));
        addRequest(request);
    }

    /**
     * A null response is ignored; otherwise the returned data is stored in ConstantHelper before
     * every grid is redrawn.
     */
    private void handlerResult(UserLetterUnreadResponse responses) {
        if (responses != null) {
            ConstantHelper.getInstance().setLaobaiUnread(responses.getData());
            updateAllGrid();
        }
    }

    /**
     * Static with a weak reference, so a pending request does not hold the activity; a response
     * arriving after the activity is collected is dropped, and errors leave the stored value as it
     * was.
     */
    public static class UserLetterUnreadListener implements RestfulResponseListener<UserLetterUnreadResponse> {
        private WeakReference<HomePartGridActivity> mReference;

        public UserLetterUnreadListener(HomePartGridActivity activity) {
            mReference = new WeakReference<>(activity);
        }

        @Override
        public void onResponse(UserLetterUnreadResponse response) {
            HomePartGridActivity activity = mReference.get();
            if (activity != null) {
                activity.handlerResult(response);
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {

        }
    }

    /**
     * Redraws the own grid and every group grid present in mMap, without changing any item list.
     */
    private void updateAllGrid(){
        mHomePartGridAdapterMine.notifyDataSetChanged();
        MenuGroup[] menuGroups = MenuGroup.values();
        for (int i = 0; i < menuGroups.length; i++) {
            HomePartGridAdapter adapter = mMap.get(menuGroups[i]);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 更新adapter的List
     */
    private void updateAdapterList(HomePartGridAdapter homePartGridAdapterTmp, HomeGridManager.ItemInfo itemInfo) {
        // The group's list is replaced by what updateItemStateCheck returns for this item, and the
        // item is added to the own grid.
        homePartGridAdapterTmp.updateData(mHomeGridManager.updateItemStateCheck(itemInfo,
                homePartGridAdapterTmp.getItemList()));
        mHomePartGridAdapterMine.addItem(itemInfo, 1);
        //更新界面的数据
        if (mHomePartGridAdapterMine.getCount() != 0) {
            mViewMessage.setVisibility(View.GONE);
            mGridViewMine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新adapter的List
     */
    private void updateAdapterListRemove(HomePartGridAdapter homePartGridAdapterTmp, HomeGridManager.ItemInfo itemInfo) {
        // Null when the item's group has no adapter in mMap.
        if (homePartGridAdapterTmp == null) {
            return;
        }
        // The group's list is replaced by updateItemStateAdd's result, then the message view is
        // shown if the own grid has become empty.
        homePartGridAdapterTmp.updateData(mHomeGridManager.updateItemStateAdd(itemInfo, homePartGridAdapterTmp.getItemList()));
        if (mHomePartGridAdapterMine.getCount() == 0) {
            mViewMessage.setVisibility(View.VISIBLE);
            mGridViewMine.setVisibility(View.GONE);
        }
    }

    /**
     * 拖动生效
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void initDragListener() {
        // The adapter attaches this listener to its item views. Returning true for every event,
        // including ACTION_DRAG_STARTED, keeps each view receiving the later events of the same
        // drag.
        mOnDragListener = new View.OnDragListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onDrag(View v, DragEvent dragEvent) {
                switch (dragEvent.getAction()) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        // The local state is the view passed to startDrag in the long-click
                        // handler, and its tag is the item being moved.
                        View startdragView = (View) dragEvent.getLocalState();
                        mDragInfo = (HomeGridManager.ItemInfo) startdragView.getTag();
                        //传递拖动item信息给adapter
                        mHomePartGridAdapterMine.setDragItemInfo(getDragInfo());
                        mHomePartGridAdapterMine.notifyDataSetChanged();
                        break;
                    // Entering another item's view reorders immediately, with v being the view
                    // entered. The drop repeats the same update against the drop target, so the
                    // final position matches where the finger was released.
                    case DragEvent.ACTION_DRAG_ENTERED:
                        HomeGridManager.ItemInfo dragInfo = getDragInfo();
                        HomeGridManager.ItemInfo enterinfo = (HomeGridManager.ItemInfo) v.getTag();
                        doUpdate(dragInfo, enterinfo);
                        break;
                    case DragEvent.ACTION_DRAG_ENDED:
                        // Clears the adapter's drag item so it redraws without the dragged state,
                        // whether or not the drop landed on an item.
                        mHomePartGridAdapterMine.setDragItemInfo(null);
                        mHomePartGridAdapterMine.notifyDataSetChanged();
                        break;
                    case DragEvent.ACTION_DROP:
                        HomeGridManager.ItemInfo dragDropInfo = getDragInfo();
                        HomeGridManager.ItemInfo enterDropInfo = (HomeGridManager.ItemInfo) v.getTag();
                        doUpdate(dragDropInfo, enterDropInfo);
                        break;
                }
                return true;
            }
        };
    }

    private void doUpdate(HomeGridManager.ItemInfo dragInfo, HomeGridManager.ItemInfo enterDropInfo) {
        // Moves dragInfo relative to enterDropInfo inside the own adapter, then redraws it; no
        // other grid is touched.
        mHomePartGridAdapterMine.updateItemOrder(dragInfo, enterDropInfo);
        mHomePartGridAdapterMine.notifyDataSetChanged();
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

}
