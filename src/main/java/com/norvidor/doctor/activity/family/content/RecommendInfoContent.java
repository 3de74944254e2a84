/*
 * Shows a short, non-scrolling list of health articles chosen by the device type stored for the
 * current context, with an 'all' link that opens the full catalogue. initUI binds the views,
 * initManager builds the list and styles the header by device type, and initState sends one list
 * request. The reply arrives in onDataResonse, which marks read items, fills the adapter and hides
 * the whole block when nothing came back. The nested adapter owns the item list, opens an article
 * on tap, records it as read, and can flip an item's favourite flag when asked from outside.
 */
package com.norvidor.doctor.activity.family.content;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welveto.ResolutionUtils;
import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.BaseViewContent;
import com.norvidor.doctor.activity.ecard.HealthInfoDetailActivity;
import com.norvidor.doctor.activity.ecard.NewHealthInfoActivity;
import com.norvidor.doctor.activity.home.logic.MeasureAssist;
import com.norvidor.doctor.bluetooth.device.BTDeviceSupport.DeviceType;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.HealthDataHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.entity.HealthInfoWrap;
import com.norvidor.doctor.provider.HealthInfoManager;
import com.norvidor.doctor.view.RecyclerViewDivider;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetHealthyListRequest;
import norvidor.protocal.ecard.request.entity.EbGetHealthyListEntity;

import model.HealthyInfoAndRecommend;

/**
 * initManager styles mTvAll and mTvIntoTypename, so initUI must run before it; getItemCount,
 * updateCollected and onDataResonse all need the adapter that initManager creates.
 */
public class RecommendInfoContent extends BaseViewContent {

    private View mLayoutAll;
    private RecyclerView mRecyclerView;
    private RecommendInfoAdapter mRecommendInfoAdapter;
    /**
     * Cached once in initManager and read by onClick, while getInfoType asks MeasureAssist again
     * on every call.
     */
    private DeviceType mDeviceType;
    private TextView mTvIntoTypename;
    private TextView mTvAll;

    @Override
    public void onClick(View v) {
        // Only the header's 'all' area is handled here. Blood pressure, blood sugar and uric acid
        // each open their own fitness-coach section. Fat scale opens NewHealthInfoActivity with
        // data_type from getInfoType, which is 11 for FAT_SCALE. Any other type does nothing.
        if (v == mLayoutAll) {
            if (mDeviceType == DeviceType.BLOOD_PRESSURE) {
                ActivityUtils.gotoFitnessCoach(getContext(), ActivityUtils.FITNESS_BLOODPRESSURE_INFO);
            } else if (mDeviceType == DeviceType.BLOOD_SUGAR) {
                ActivityUtils.gotoFitnessCoach(getContext(), ActivityUtils.FITNESS_BLOODSUGAR_INFO);
            } else if (mDeviceType == DeviceType.URIC_ACID) {
                ActivityUtils.gotoFitnessCoach(getContext(), ActivityUtils.FITNESS_URIC_INFO);
            } else if (mDeviceType == DeviceType.FAT_SCALE) {
                Intent intent = new Intent(getContext(), NewHealthInfoActivity.class);
                intent.putExtra("data_type", getInfoType());
                getContext().startActivity(intent);
            }
        }
    }
    @Override
    public void onDataResonse(BaseHttpResult result) {
        super.onDataResonse(result);
        // Other result types are left to the base class, and a non-zero ret_code leaves both the
        // list and the visibility as they were.
        if (result instanceof EbGetHealthyListRequest.Result) {
            EbGetHealthyListRequest.Result requestResult = (EbGetHealthyListRequest.Result) result;
            if (requestResult.ret_code == 0) {
                // Read flags are applied through HealthInfoManager before the adapter gets the
                // items, so already-opened articles bind in gray text.
                List<HealthyInfoAndRecommend> list = HealthInfoManager.setHealthInfoReadStatus(getContext(), requestResult.mHeathyInfoList);
                mRecommendInfoAdapter.updateData(list);
                // An empty reply hides this block, and nothing in this class makes it visible
                // again.
                if(list.size() <= 0){
                    setVisible(false);
                }
            }
        }
    }
    public RecommendInfoContent(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.layout_recommend_info);
    }
    public int getItemCount(){
        return mRecommendInfoAdapter.getItemCount();
    }
    @Override
    public void initManager() {
        // Vertical scrolling is switched off in the layout manager, so the list lays out all its
        // rows and any scrolling is left to the enclosing container.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerView.setNestedScrollingEnabled(true);
        RecyclerViewDivider.Builder builder = new RecyclerViewDivider.Builder(getContext());
        // The divider is one unit scaled by the screen's height factor, uses orientation 0, and
        // has a fixed light color.
        builder.setSize((int)(1 * ResolutionUtils.getScaleHeight())).setOrientation(0).setColor(Color.parseColor("#f0f0fa"));
        mRecyclerView.addItemDecoration(builder.build());
        mRecommendInfoAdapter = new RecommendInfoAdapter();
        mRecyclerView.setAdapter(mRecommendInfoAdapter);
        mDeviceType = MeasureAssist.getDeviceType(getContext());
        // Blood pressure, blood sugar and uric acid share black text and the same arrow icon, and
        // fat scale gets its own color and icon. All four set the same title, and any other type
        // keeps the layout's defaults.
        if (mDeviceType == DeviceType.BLOOD_PRESSURE) {
            mTvAll.setTextColor(Color.parseColor("#000000"));
            mTvAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bloodpressure_all_button, 0);
            mTvIntoTypename.setText("推荐资讯");
        } else if (mDeviceType == DeviceType.FAT_SCALE) {
            mTvAll.setTextColor(Color.parseColor("#3f4785"));
            mTvAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.all_button, 0);
            mTvIntoTypename.setText("推荐资讯");
        } else if (mDeviceType == DeviceType.BLOOD_SUGAR) {
            mTvAll.setTextColor(Color.parseColor("#000000"));
            mTvAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bloodpressure_all_button, 0);
            mTvIntoTypename.setText("推荐资讯");
        }else if(mDeviceType ==DeviceType.URIC_ACID){
            mTvAll.setTextColor(Color.parseColor("#000000"));
            mTvAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bloodpressure_all_button, 0);
            mTvIntoTypename.setText("推荐资讯");
        }
    }


    @Override
    public void initUI() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recycleview_recommend_info);
        mLayoutAll = findViewById(R.id.layout_all);
        mTvIntoTypename = (TextView) findViewById(R.id.tv_info_typename);
        mTvAll = (TextView) findViewById(R.id.tv_all);
        mLayoutAll.setOnClickListener(this);
    }

    @Override
    public void initState() {
        ebGetHealthyList();
    }

    /**
     * Requests the first page of up to 10 items with an empty keyword, filtered by the code from
     * getInfoType; for URIC_ACID, for example, the entity carries info_type -4. The reply is
     * handled in onDataResonse.
     */
    private void ebGetHealthyList(){
        int type = getInfoType();

        EbGetHealthyListRequest request = new EbGetHealthyListRequest();
        EbGetHealthyListEntity entity = new EbGetHealthyListEntity();
        entity.setInfo_type(type);
        entity.setKey_word("");
        entity.setPage_no(1);
        entity.setPage_size(10);
        addRequest(request, new PostDataCreator<>().getPostData(request.getKey(),entity));
    }
    /**
     * Maps the current device type to the info_type code used both in the list request and in the
     * NewHealthInfoActivity extra. The codes are -2 for blood pressure, 11 for fat scale, -3 for
     * blood sugar and -4 for uric acid. Any other type falls back to 11, the same as fat scale.
     */
    private int getInfoType() {
        DeviceType deviceType = MeasureAssist.getDeviceType(getContext());
        if (deviceType == DeviceType.BLOOD_PRESSURE) {
            return -2;
        } else if (deviceType == DeviceType.FAT_SCALE) {
            return 11;
        } else if (deviceType == DeviceType.BLOOD_SUGAR) {
            return -3;
        }else if(deviceType == DeviceType.URIC_ACID) {
            return -4;
        }
        return 11;
    }

    /**
     * Passes through to the adapter, which flips the favourite flag of the first item whose id
     * equals infoId.
     */
    public void updateCollected(String infoId) {
        mRecommendInfoAdapter.updateCollected(infoId);
    }

    public static class RecommendInfoAdapter extends RecyclerView.Adapter<RecommendInfoAdapter.ViewHolder> {
        /**
         * Owned by the adapter; updateData replaces its contents in place instead of swapping the
         * reference.
         */
        private List<HealthyInfoAndRecommend> datas = new ArrayList<>();

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recommend_info_item, parent, false);
            // Scales the freshly inflated row to the screen resolution before the holder looks up
            // its views.
            ResolutionUtils.scale(itemView);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            HealthyInfoAndRecommend healthyInfo = datas.get(position);
            // Uses the built-in placeholder drawable when the item has no head image, and
            // otherwise passes that same drawable to ImageLoader along with the URL.
            if (!TextUtils.isEmpty(healthyInfo.getInfoHeadImg())) {
                ImageLoader.loadImageGlide(holder.mIvRecommend, healthyInfo.getInfoHeadImg(), R.drawable.informationpicature);
            } else {
                holder.mIvRecommend.setImageResource(R.drawable.informationpicature);
            }
            holder.mTvRecommendDesc.setText(healthyInfo.getInfoTitle());
            // Read items show in gray and unread ones in black; both branches set a color because
            // a recycled holder keeps the color from its previous item.
            if(healthyInfo.isReaded()) {
                holder.mTvRecommendDesc.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.text_gray));
            }else{
                holder.mTvRecommendDesc.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.text_black));
            }
            Date currentDate = new Date();
            // A post from the same calendar day as now gets a fixed label, and an older one shows
            // its year-month-day date from TimeUtil.
            if (TimeUtil.inSameDay(healthyInfo.getPostTime(), currentDate)) {
                holder.mTvTime.setText("今日资讯");
            } else {
                holder.mTvTime.setText(TimeUtil.getDateYmd(healthyInfo.getPostTime()));
            }
            // A new listener is set on every bind, so it always refers to the item currently shown
            // in this row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // An isRecommend of exactly 1 opens pageSrc as a web page, and that item
                        // is not marked read. A null or any other value opens the in-app detail
                        // screen.
                        if(healthyInfo.getIsRecommend() !=null && healthyInfo.getIsRecommend() == 1){ // 网页，进行跳转
                            ActivityUtils.goToWebpage(holder.itemView.getContext(), healthyInfo.getPageSrc(),"",null,true,true);
                        }else {
                            Context context = holder.itemView.getContext();
                            Intent intent = HealthInfoDetailActivity.getLauncherIntent(context, new HealthInfoWrap(String.valueOf(healthyInfo.getInfoId()), healthyInfo.getInfoTitle(), healthyInfo.getInfoContent(), healthyInfo.getInfoHeadImg()));
                            context.startActivity(intent);
                            // After the detail screen is launched, the read state is stored for
                            // the current user, announced through HealthDataHelper and set on the
                            // in-memory item. notifyDataSetChanged then rebinds the rows so the
                            // title turns gray.
                            HealthInfoManager.insert(context, UserStateHelper.getInstance().getUserId(), healthyInfo.getInfoId(), healthyInfo.getInfoType());
                            HealthDataHelper.getInstance().notifyHealthInfoRead(healthyInfo.getInfoId());
                            healthyInfo.setReaded(true);
                            notifyDataSetChanged();
                        }
                    } catch (Exception e) {

                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        public void updateData(List<HealthyInfoAndRecommend> models) {
            // A null list is ignored and the current rows stay; an empty list clears them.
            if (models != null) {
                datas.clear();
                datas.addAll(models);
                notifyDataSetChanged();
            }
        }

        public void updateCollected(String infoId) {
            for (int i = 0; i < getItemCount(); i++) {
                HealthyInfoAndRecommend healthyInfo = datas.get(i);
                // Only the first match is changed: a favourite value of 0 becomes 1 and any other
                // value becomes 0, and then the loop stops.
                if (healthyInfo.getInfoId() != null && Objects.equals(healthyInfo.getInfoId(), infoId)) {
                    healthyInfo.setIsFavorite(healthyInfo.getIsFavorite() == 0 ? 1 : 0);
                    notifyDataSetChanged();
                    break;
                }
            }
        }

        /**
         * Holds a row's three views so that binding does not look them up again.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {
            public TextView mTvTime;
            public TextView mTvRecommendDesc;
            public ImageView mIvRecommend;

            public ViewHolder(View itemView) {
                super(itemView);
                mTvTime = itemView.findViewById(R.id.tv_time);
                mIvRecommend = itemView.findViewById(R.id.iv_recommend);
                mTvRecommendDesc = itemView.findViewById(R.id.tv_recommend_desc);
            }


        }
    }
}
