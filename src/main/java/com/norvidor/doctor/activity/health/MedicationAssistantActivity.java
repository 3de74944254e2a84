/*
 * Shows a two-tab medicine catalogue: tab "1" lists categories in an expandable list, and tab "2"
 * lists them as a flat list. Each tab fetches its type list with a request tagged by the tab's id.
 * onDataResonse hands the result to updateList, which flattens the tree and fills the adapter
 * matching that tag. Tapping a leaf, or a group with no children, opens CADNListActivity with its
 * type id. A pinned copy of the current group row is kept at the top of the expandable list by
 * updateIndicatorGroup as it scrolls.
 */
package com.norvidor.doctor.activity.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.welveto.utils.LOG;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.health.adapter.AssistantHerbAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbGetMedicineTypeListRequest;
import norvidor.protocal.foreground.request.entity.JbGetMedicineTypeListEntity;

import model.MedicineType;

public class MedicationAssistantActivity extends YiBaoBaseActivity {

    /**
     * Tab ids, also sent as the request's med_type_id. mType is only ever assigned one of these
     * two constants, so the == comparisons below match them.
     */
    public static final String MEDICINE_ID = "1";
    public static final String HERB_ID = "2";

    private RelativeLayout mLayoutWestern;
    private RelativeLayout mLayoutChiness;
    private TextView mTextWestern;
    private TextView mTextChiness;
    private ExpandableListView mMedicineListView;
    private ListView mHerbListView;

    private LinearLayout mLinUsePharmacyLayout;

    private ExpandableAdapter mExpandableAdapter;
    private AssistantHerbAdapter mAssistantHerbAdapter;
    /**
     * Overlay holding a copy of the group row now scrolled to the top, acting as a sticky header.
     */
    private ViewGroup mIndicatorGroup;

    private String mType = MEDICINE_ID;
    /**
     * Height of a real group row, measured the first time one sits at the top. While it is 0,
     * updateIndicatorGroup neither binds nor moves the overlay.
     */
    private int mIndicatorGroupHeight = 0;
    /**
     * Group position currently bound into mIndicatorGroup; -1 until the first bind.
     */
    private int mIndicatorGroupId = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medication_assistant);
    }

    @Override
    public void initUI() {
        mLayoutWestern = (RelativeLayout) findViewById(R.id.western_medicine);
        mLayoutChiness = (RelativeLayout) findViewById(R.id.chinese_medicine);
        mTextWestern = (TextView) findViewById(R.id.western_medicine_text);
        mTextChiness = (TextView) findViewById(R.id.chinese_medicine_text);
        mLayoutWestern.setOnClickListener(this);
        mLayoutChiness.setOnClickListener(this);
        mMedicineListView = (ExpandableListView) findViewById(R.id.medicine_listview);
        mHerbListView = (ListView) findViewById(R.id.herb_listview);
        mIndicatorGroup = (ViewGroup) findViewById(R.id.medicine_topGroup);
        mLinUsePharmacyLayout = (LinearLayout) findViewById(R.id.usepharmacy_layout);
    }

    /**
     * Uses the views found in initUI, so it must run after initUI. The first fetch is for the
     * default tab "1".
     */
    @Override
    public void initState() {
        setTitle("用药助手");
        setTitleBarVisible(true);
        // Menu id 0 is the search icon handled in onMenuClick.
        setTitleMenu(0, R.drawable.medication_assistant_search);
        updateSelectText();
        getMidicalType(mType);
        setLoadingVisible(true);
    }

    @Override
    public void initManager() {
        mExpandableAdapter = new ExpandableAdapter(MedicationAssistantActivity.this);
        mAssistantHerbAdapter = new AssistantHerbAdapter(MedicationAssistantActivity.this);
        mMedicineListView.setAdapter(mExpandableAdapter);
        mHerbListView.setAdapter(mAssistantHerbAdapter);
        // Returning false lets ExpandableListView expand or collapse the group as usual. A group
        // with no children has nothing to expand, so the click is consumed and that group opens
        // directly.
        mMedicineListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                int childCount = mExpandableAdapter.getChildrenCount(groupPosition);
                MedicineType medicineType = mExpandableAdapter.getGroup(groupPosition);
                if (childCount > 0) {
                    return false;
                } else {
                    goToCADNList(medicineType);
                    return true;
                }
            }
        });
        mMedicineListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                mExpandableAdapter.notifyDataSetChanged();
                MedicineType medicineType = mExpandableAdapter.getChild(groupPosition, childPosition);
                if (medicineType != null) {
                    goToCADNList(medicineType);
                }
                return true;
            }
        });

        mMedicineListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updateIndicatorGroup(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });

        mHerbListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MedicineType medicineType = mAssistantHerbAdapter.getItem(position);
                if (medicineType != null) {
                    goToCADNList(medicineType);
                }
            }
        });
        // A retry reloads whichever tab is selected when it fires.
        setRequestRetryListener(new RequestRetryListener() {
            @Override
            public void performRetry() {
                getMidicalType(mType);
                setLoadingVisible(true);
            }
        });
    }

    /**
     * The loading view is hidden and the content layout shown for any result of this type. The
     * list itself is replaced only when ret_code is 0, so on failure the previous data stays.
     */
    @Override
    public void onDataResonse(BaseHttpResult baseHttpResult) {
        if (baseHttpResult != null && baseHttpResult instanceof JbGetMedicineTypeListRequest.Result) {
            setLoadingVisible(false);
            mLinUsePharmacyLayout.setVisibility(View.VISIBLE);
            JbGetMedicineTypeListRequest.Result result = (JbGetMedicineTypeListRequest.Result) baseHttpResult;
            if (result.ret_code == 0) {
                updateList(result.mMedicineTypeList, result.getTag());
            }
        }
    }

    /**
     * The tag carries the requested tab id back in the result, so a late response still fills the
     * adapter it was meant for even if the user has switched tabs. The cache key gets the tab id
     * appended, so each tab is cached under its own key.
     */
    private void getMidicalType(String type) {
        JbGetMedicineTypeListRequest request = new JbGetMedicineTypeListRequest();
        request.setShouldCache(true);
        request.setTag(type);
        request.setCacheKey("JbGetMedicineTypeListRequest" + mType);
        JbGetMedicineTypeListEntity entity = new JbGetMedicineTypeListEntity();
        entity.setMed_type_id(type);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
    }

    /**
     * The current tab id goes along as "TYPE", next to the chosen type's id and name.
     */
    private void goToCADNList(MedicineType medicineType) {
        Intent intent = new Intent(MedicationAssistantActivity.this, CADNListActivity.class);
        intent.putExtra("MED_TYPE_ID", medicineType.getMed_type_id());
        intent.putExtra("TYPE", mType);
        intent.putExtra("TYPE_NAME", medicineType.getType_name());
        startActivity(intent);
    }

    /**
     * Sticky-header logic: pointToPosition(0, 0) finds the flat row at the list's top edge. When
     * that row is a group header, the real header is visible, so the overlay is hidden and its
     * height recorded. Otherwise the overlay shows that row's group, on the western tab only.
     */
    private void updateIndicatorGroup(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        final ExpandableListView listView = (ExpandableListView) view;
        int pos = view.pointToPosition(0, 0);
        if (pos == ListView.INVALID_POSITION) return;

        long posLong = listView.getExpandableListPosition(pos);
        final int childPos = ExpandableListView.getPackedPositionChild(posLong);
        int groupPos = ExpandableListView.getPackedPositionGroup(posLong);

        if (childPos == ListView.INVALID_POSITION) {
            View group = listView.getChildAt(pos - listView.getFirstVisiblePosition());
            mIndicatorGroupHeight = group.getHeight();
            mIndicatorGroup.setVisibility(View.GONE);
        } else {
            mIndicatorGroup.setVisibility(View.VISIBLE);
            mIndicatorGroup.setVisibility(mType != HERB_ID ? View.VISIBLE : View.GONE);
        }
        if (mIndicatorGroupHeight == 0) return;

        // The overlay is inflated from the adapter only once, marked with its cutting line, and
        // rebound in place afterwards. The rebind happens only when the top row belongs to a
        // different group.
        if (groupPos != mIndicatorGroupId) {
            if (mIndicatorGroup.getChildCount() == 0) {
                View group = mExpandableAdapter.getGroupView(groupPos,
                        listView.isGroupExpanded(groupPos), null, mIndicatorGroup);
                group.findViewById(R.id.medication_cuttingline).setVisibility(View.VISIBLE);
                mIndicatorGroup.addView(group);
            } else {
                mExpandableAdapter.getGroupView(groupPos, listView.isGroupExpanded(groupPos),
                        mIndicatorGroup.getChildAt(0), mIndicatorGroup);
            }
            mIndicatorGroupId = groupPos;
            LOG.d("Test", "bind to new group,group position = " + groupPos);
            // Tapping the pinned header collapses whichever group it currently shows.
            mIndicatorGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int groupPos = mIndicatorGroupId;
                    listView.collapseGroup(groupPos);
                }
            });
        }

        //adjust the position of indicator group
        if (mIndicatorGroupId == -1) return;
        // Pushes the overlay up when the next group's header scrolls into it. The row at y =
        // header height is checked; if it belongs to another group, showH becomes that row's top.
        // Example: height 60 and the next header's top at 20 give topMargin = -(60 - 20) = -40,
        // leaving 20 px visible. In the same group, showH stays 60 and topMargin is 0.
        int showH = mIndicatorGroupHeight;
        int nextSectionPosition = listView.pointToPosition(0, showH);
        if (nextSectionPosition == ListView.INVALID_POSITION) return;
        long nextSectionPositionLong = listView.getExpandableListPosition(nextSectionPosition);
        int nextSectionGroupPos = ExpandableListView.getPackedPositionGroup(nextSectionPositionLong);

        if (nextSectionGroupPos != mIndicatorGroupId) {
            View child = listView.getChildAt(nextSectionPosition - listView.getFirstVisiblePosition());
            showH = child.getTop();
            LOG.d("Test", "update the show part height of indicator group:" + showH);
        }

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mIndicatorGroup.getLayoutParams();
        layoutParams.topMargin = -(mIndicatorGroupHeight - showH);
        mIndicatorGroup.setLayoutParams(layoutParams);
    }

    @Override
    public void onMenuClick(int menu) {
        super.onMenuClick(menu);
        switch (menu) {
            case 0:
                Intent intent = new Intent(MedicationAssistantActivity.this, GlobalSearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Each tab switch refetches. The loading view appears only when that tab's adapter is still
     * empty, so content already shown (for example from the cache) stays visible meanwhile.
     */
    @Override
    public void onClick(View v) {
        if (v == mLayoutWestern) {
            mType = MEDICINE_ID;
            updateSelectText();
            getMidicalType(mType);
            if (mExpandableAdapter.getGroupCount() == 0) {
                setLoadingVisible(true);
            }
        }
        if (v == mLayoutChiness) {
            mType = HERB_ID;
            updateSelectText();
            getMidicalType(mType);
            if (mAssistantHerbAdapter.getCount() == 0) {
                setLoadingVisible(true);
            }
        }
    }


    /**
     * Skips the top level of the response. Each top-level entry's child_list items become groups,
     * and each group's child_list becomes its children, so both arrays stay index-aligned.
     * Example: [A{B{C,D}, E{}}] gives groups [B, E] and children [[C, D], []]. The herb list gets
     * the groups only, so third-level items are dropped there. Null top-level entries are skipped.
     */
    private void updateList(List<MedicineType> list, Object type) {
        ArrayList<MedicineType> groupArray = new ArrayList<MedicineType>();
        ArrayList<List<MedicineType>> childArray = new ArrayList<List<MedicineType>>();

        if (list != null) {
            for (MedicineType cadnType : list) {
                if (cadnType != null) {
                    for (MedicineType tType : cadnType.getChild_list()) {
                        groupArray.add(tType);
                        childArray.add(tType.getChild_list());
                    }
                }
            }
        }

        //refresh the adapter of the type the list was requested for
        if (Objects.equals(type, MEDICINE_ID)) {
            mExpandableAdapter.updateData(groupArray, childArray);
            mExpandableAdapter.notifyDataSetChanged();
        } else if (Objects.equals(type, HERB_ID)) {
            mAssistantHerbAdapter.update(groupArray);
            mAssistantHerbAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows only the selected tab's list and highlights its button. The pinned header is shown
     * only on the western tab.
     */
    private void updateSelectText() {
        mMedicineListView.setVisibility(mType == MEDICINE_ID ? View.VISIBLE : View.GONE);
        mIndicatorGroup.setVisibility(mType == MEDICINE_ID ? View.VISIBLE : View.GONE);
        mHerbListView.setVisibility(mType == HERB_ID ? View.VISIBLE : View.GONE);
        mTextWestern.setBackgroundResource(mType == MEDICINE_ID ?
                R.drawable.new_common_button_bg : R.drawable.new_common_button_whitlebg);
        mTextChiness.setBackgroundResource(mType == HERB_ID ?
                R.drawable.new_common_button_bg : R.drawable.new_common_button_whitlebg);
    }

    /**
     * Backs the western tab. mGroupArray and mChildArray are parallel: entry i of mChildArray is
     * the child list of group i.
     */
    public static class ExpandableAdapter extends BaseExpandableListAdapter {

        private Context mContext;
        private ArrayList<MedicineType> mGroupArray = new ArrayList<MedicineType>();
        private ArrayList<List<MedicineType>> mChildArray = new ArrayList<List<MedicineType>>();

        public ExpandableAdapter(Context context) {
            mContext = context;
        }

        /**
         * Stores the given lists by reference and keeps the old ones when null is passed. Callers
         * must call notifyDataSetChanged afterwards.
         */
        public void updateData(ArrayList<MedicineType> groupArray,
                               ArrayList<List<MedicineType>> childArray) {
            if (groupArray != null) {
                mGroupArray = groupArray;
            }
            if (childArray != null) {
                mChildArray = childArray;
            }
        }

        @Override
        public int getGroupCount() {
            if (mGroupArray != null) {
                return mGroupArray.size();
            }
            return 0;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            if (mChildArray != null) {
                return mChildArray.get(groupPosition).size();
            }
            return 0;
        }

        @Override
        public MedicineType getGroup(int groupPosition) {
            if (mGroupArray != null) {
                return mGroupArray.get(groupPosition);
            }
            return null;
        }

        @Override
        public MedicineType getChild(int groupPosition, int childPosition) {
            if (mChildArray != null && mChildArray.get(groupPosition) != null) {
                return mChildArray.get(groupPosition).get(childPosition);
            }
            return null;
        }

        /**
         * Ids are plain positions and hasStableIds is false, so the list rebinds rows by position
         * after each data change.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Also called by updateIndicatorGroup to fill the pinned header, with this adapter's row
         * layout. Scaling is applied only to newly inflated views, so a recycled convertView is
         * not scaled twice.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.medication_assistant_item_group, parent, false);
                ResolutionUtils.scale(convertView);
                holder = new ViewHolder();
                holder.mTextNo = (TextView) convertView.findViewById(R.id.medication_no);
                holder.mTextType = (TextView) convertView.findViewById(R.id.medication_type);
                holder.mMedicationCheckBox = (CheckBox) convertView.findViewById(R.id.medication_checkbox);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Two-digit numbering from 1: position 0 shows "01", 8 shows "09", and 9 shows "10".
            String typeNo = null;
            if (groupPosition < 9) {
                typeNo = "0" + (groupPosition + 1);
            } else {
                typeNo = "" + (groupPosition + 1);
            }
            holder.mTextNo.setText(typeNo);
            // The checkbox mirrors the expanded state, acting as an expand/collapse indicator.
            if (isExpanded) {
                holder.mMedicationCheckBox.setChecked(true);
            } else {
                holder.mMedicationCheckBox.setChecked(false);
            }
            holder.mTextType.setText(getGroup(groupPosition).getType_name());
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ViewHolderChild holderChild = null;
            if (convertView == null) {
                holderChild = new ViewHolderChild();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.medication_assistant_item_child, parent, false);
                ResolutionUtils.scale(convertView);
                holderChild.mTextChildType = (TextView) convertView.findViewById(R.id.medication_child_type);
                convertView.setTag(holderChild);
            } else {
                holderChild = (ViewHolderChild) convertView.getTag();
            }
            holderChild.mTextChildType.setText(getChild(groupPosition, childPosition).getType_name());
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * The private constructor still allows creation from the enclosing adapter, which builds
         * one per inflated group row.
         */
        public static class ViewHolder {
            public TextView mTextNo;
            public TextView mTextType;
            public CheckBox mMedicationCheckBox;

            private ViewHolder() {}
        }

        public static class ViewHolderChild {
            public TextView mTextChildType;
        }

    }


}
