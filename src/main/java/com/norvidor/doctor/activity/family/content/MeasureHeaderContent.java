/*
 * Builds the header of a measurement screen: a horizontal list of family members plus a
 * last-measurement panel whose behaviour depends on the current device type. initUI finds the
 * RecyclerView. initManager attaches the adapter, then picks a MeasureHeaderHandlerStrategy
 * subclass from MeasureAssist.getDeviceType and loads the members. Selecting a member notifies
 * OnFamilyChangedListener and then has the strategy show and query that member's last record. The
 * strategy reports header clicks back through addFamily, showReminderList and showVideoPlay. The
 * other public methods that delegate to mHandlerStrategy need initManager to have run first.
 */
package com.norvidor.doctor.activity.family.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.doctor.activity.base.BaseViewContent;
import com.norvidor.doctor.activity.family.AddFamilySelectedListActivity;
import com.norvidor.doctor.activity.family.adapter.MeasureFamilyAdapter;
import com.norvidor.doctor.activity.home.logic.MeasureAssist;
import com.norvidor.doctor.activity.personal.MineRemindersActivity;
import com.norvidor.doctor.bluetooth.device.BTDeviceSupport.DeviceType;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 顶部选择的成员头像，及测量的类型
 */

public class MeasureHeaderContent extends BaseViewContent implements MeasureHeaderHandlerStrategy.OnHeadClickListener {
    /**
     * onActivityResult compares against this request code, and an OK result with it reloads the
     * member list.
     */
    public static final int REQUEST_HEIGHT = 35;
    private RecyclerView mRecyclerView;
    private MeasureHeaderHandlerStrategy mHandlerStrategy;
    private OnFamilyChangedListener mOnFamilyChangedListener;
    private MeasureFamilyAdapter mMeasureFamilyAdapter;
    private OnPlayVideo mShowVideoPlay;

    public MeasureHeaderContent(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.measure_common_header_info);
    }

    /**
     * Any device type not matched here falls back to the weight handler, whereas getMeasureType
     * throws for the same types.
     */
    private MeasureHeaderHandlerStrategy createStrategy() {
        final DeviceType type = MeasureAssist.getDeviceType(getContext());
        if (type == DeviceType.FAT_SCALE) {
            return new WeightHeaderHandler(getContext(), mRecyclerView);
        } else if (type == DeviceType.BLOOD_PRESSURE) {
            return new BloodpressureHeadHandler(getContext(), mRecyclerView);
        } else if (type == DeviceType.BLOOD_SUGAR) {
            return new BloodSugarHeadHandler(getContext(), mRecyclerView);
        } else if (type == DeviceType.URIC_ACID) {
            return new UricHeaderHandler(getContext(), mRecyclerView);
        } else {
            return new WeightHeaderHandler(getContext(), mRecyclerView);
        }
    }

    /**
     * Maps the device type to the reminder type sent as the "measure_type" extra: 1, 3, 4 or 5.
     * Any other type throws a RuntimeException, so showReminderList fails for a device type that
     * createStrategy handled by its default branch.
     */
    private int getMeasureType(DeviceType type) {
        int reminderType;
        if (type == DeviceType.FAT_SCALE) {
            reminderType = 1;
        } else if (type == DeviceType.BLOOD_PRESSURE) {
            reminderType = 3;
        } else if (type == DeviceType.BLOOD_SUGAR) {
            reminderType = 4;
        } else if (type == DeviceType.URIC_ACID) {
            reminderType = 5;//血尿酸
        } else
            throw new RuntimeException("no such measure type");
        return reminderType;
    }

    @Override
    public void addFamily() {
        Intent intent = new Intent(getContext(), AddFamilySelectedListActivity.class);
        getContext().startActivity(intent);
    }

    @Override
    public void initState() {
    }

    @Override
    public void initUI() {
        // The RecyclerView must be found before initManager runs, since both the layout setup and
        // createStrategy use it.
        mRecyclerView = (RecyclerView) findViewById(R.id.recycleview_families);
    }

    @Override
    public void initManager() {
        // The adapter is attached before createStrategy because the strategy constructor reads it
        // back from the RecyclerView.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mMeasureFamilyAdapter = new MeasureFamilyAdapter();
        mRecyclerView.setAdapter(mMeasureFamilyAdapter);
        mMeasureFamilyAdapter.setOnItemClickListener(new MeasureFamilyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final FamilyExtra item, int position) {
                if (mOnFamilyChangedListener != null) {
                    mOnFamilyChangedListener.onFamilyChanged();
                }
                refreshLastMeasure();
            }
        });
        mHandlerStrategy= createStrategy();
        mHandlerStrategy.setOnClickListener(this);
        // showLastMeasureView binds the strategy's header widgets. This must come before
        // showFamilyList, whose call to updateFamilyListLayout resizes those widgets.
        mHandlerStrategy.showLastMeasureView(getView());
        showFamilyList(null);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_HEIGHT) {
                showFamilyList(null);
            }
        }
        // The strategy gets every activity result, whatever the request code or result code.
        mHandlerStrategy.onActivityResult(requestCode, resultCode, data);
    }

    public void showLastMeasureResult(Object item, int type){
        mHandlerStrategy.showLastMeasureResult(item, type);
    }

    public void refreshLastMeasure() {
        // This pushes the current selection into the strategy, resets the result panel to its
        // empty state, and then starts the query for that member's last record.
        mHandlerStrategy.setFamilyExtra(mMeasureFamilyAdapter.getSelectedFamily());
        mHandlerStrategy.showLastMeasureView(getView());
        mHandlerStrategy.queryLastRecord();
    }

    /**
     * Members from FcFamilyListHelper, including the user, come first, followed by those from
     * FamilyListHelper. A null argument only reloads the list. A non-null argument selects the
     * first member whose family_id matches, compared null-safely, refreshes the panel, scrolls and
     * notifies the listener. If no member matches, the selection stays as resetList left it and no
     * refresh runs, but the scroll and notification still happen.
     */
    public void showFamilyList(FamilyExtra newAddFamil) {
        List<FamilyExtra> families = new ArrayList<>();
        families.addAll(FcFamilyListHelper.getInstance().getFamilyExtraIncludeMySelf());
        families.addAll(FamilyListHelper.getInstance().getConvertFamily(false));
        mMeasureFamilyAdapter.resetList(families);
        if (newAddFamil != null) {
            int count = families.size();
            for (int i = 0; i < count; i++) {
                if (Objects.equals(families.get(i).family_id, newAddFamil.family_id)) {
                    // resetList has already installed this list in the adapter, so
                    // refreshLastMeasure reads the member at this index.
                    mMeasureFamilyAdapter.setSelectedIndex(i);
                    refreshLastMeasure();
                    break;
                }
            }
        }
        mHandlerStrategy.updateFamilyListLayout();
        if (newAddFamil != null) {
            int index = mMeasureFamilyAdapter.getSelectedIndex();
            // The scroll goes one item past the selection, except for the first and last items.
            // With 6 items, index 2 scrolls to 3, while index 0 and index 5 stay where they are.
            if (index != 0 && index < mMeasureFamilyAdapter.getItemCount() - 1) {
                index += 1;
            }
            mRecyclerView.scrollToPosition(index);
        }
        if (newAddFamil != null && mOnFamilyChangedListener != null) {
            mOnFamilyChangedListener.onFamilyChanged();
        }
    }

    @Override
    public void showReminderList() {
        Intent intent = new Intent(getContext(), MineRemindersActivity.class);
        intent.putExtra("measure_type", getMeasureType(MeasureAssist.getDeviceType(getContext())));
        getContext().startActivity(intent);
    }

    @Override
    public void showVideoPlay() {
        // Does nothing until setShowVideoPlay has supplied a callback.
        if (mShowVideoPlay != null) {
            mShowVideoPlay.showVideoPlay(true);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void update(Object data) {
    }

    public void setShowVideoPlay(OnPlayVideo showVideoPlay) {
        this.mShowVideoPlay = showVideoPlay;
    }

    public FamilyExtra getSelectedFamily() {
        return mMeasureFamilyAdapter.getSelectedFamily();
    }

    public void onUnsteadyValue(double weight, boolean storageData) {
        mHandlerStrategy.onUnsteadyValue(weight,storageData);
    }

    public interface OnPlayVideo {
        void showVideoPlay(boolean show);
    }

    public void setOnFamilyChangedListener(OnFamilyChangedListener onFamilyChangedListener) {
        this.mOnFamilyChangedListener = onFamilyChangedListener;
    }
    public interface OnFamilyChangedListener {
        void onFamilyChanged();
    }
}
