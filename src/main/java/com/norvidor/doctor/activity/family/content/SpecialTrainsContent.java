/*
 * Shows a horizontal row of training videos and an "all" link to the fitness coach's hot list.
 * initState sends no request, so a caller must trigger getVideoList. The response arrives in
 * onDataResonse and replaces the adapter's list, and the cell is visible only while that list is
 * non-empty. The nested SpecialTrainsAdapter binds each TrainVideo to a card; a tap opens the
 * video's detail page with a flag saying whether the user has joined it. Both click paths stop
 * speech from the TTS helper before navigating.
 */
package com.norvidor.doctor.activity.family.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welveto.ResolutionUtils;
import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.BaseViewContent;
import com.norvidor.doctor.common.BaiduTtsHelper;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.model.TrainVideo;
import norvidor.protocal.foreground.request.JbGethealthTypeVideoListRequest;
import norvidor.protocal.foreground.request.entity.JbGethealthTypeVideoListEntity;

public class SpecialTrainsContent extends BaseViewContent {
    private RecyclerView mRecyclerView;
    private SpecialTrainsAdapter mSpecialTrainsAdapter;
    /**
     * "All" button that opens the full hot list.
     */
    private View mViewAll;

    public SpecialTrainsContent(Context context, ViewGroup group) {
        super(context, group, R.layout.layout_special_trains);
    }

    @Override
    public void initUI() {
        mViewAll = findViewById(R.id.layout_all);
        mViewAll.setOnClickListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycleview_special_train);
    }

    @Override
    public void initManager() {
        // The adapter is created here, so getItemCount and onDataResonse depend on initManager
        // having run.
        mSpecialTrainsAdapter = new SpecialTrainsAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mSpecialTrainsAdapter);
    }

    @Override
    public void initState() {

    }

    @Override
    public void onClick(View v) {
        if (v == mViewAll) {
            // Any speech in progress is stopped before leaving for the coach page.
            BaiduTtsHelper.getInstance().stop();
            ActivityUtils.gotoFitnessCoach(getContext(), ActivityUtils.FITNESS_HOT_LIST);
        }

    }

    @Override
    public void onDataResonse(BaseHttpResult response) {
        // Base handling runs first; then this cell checks for its own result type.
        super.onDataResonse(response);
        if(response instanceof JbGethealthTypeVideoListRequest.Result){
            JbGethealthTypeVideoListRequest.Result result = (JbGethealthTypeVideoListRequest.Result) response;
            // Only ret_code 0 replaces the list; any other code keeps the rows shown before.
            if(result.ret_code == 0){
                mSpecialTrainsAdapter.updateData(result.getTrainVideos());
            }
            // Visibility is recomputed even after a failed response. The cell stays shown if
            // earlier data exists and hidden otherwise.
            setVisible(mSpecialTrainsAdapter.getItemCount()>0);
        }
    }

    public int getItemCount() {
        return mSpecialTrainsAdapter.getItemCount();
    }

    public void getVideoList() {
        JbGethealthTypeVideoListRequest request = new JbGethealthTypeVideoListRequest();
        JbGethealthTypeVideoListEntity entity = new JbGethealthTypeVideoListEntity();
        // Asks for the first page with a page size of 3; both numbers go out as strings.
        entity.setPage_no(String.valueOf(1));
        entity.setPage_size(String.valueOf(3));
        addRequest(request, new PostDataCreator<JbGethealthTypeVideoListEntity>().getPostData(request.getKey(), entity));
    }

    public static class SpecialTrainsAdapter extends RecyclerView.Adapter<SpecialTrainsAdapter.ViewHolder> implements View.OnClickListener {
        /**
         * Backing list for the cards; updateData replaces its contents in place.
         */
        private List<TrainVideo> datas = new ArrayList<>();

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_special_train_item, parent, false);
            // Scales the inflated card with ResolutionUtils before the holder is built.
            ResolutionUtils.scale(view);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            TrainVideo trainVideo = datas.get(position);
            ImageLoader.loadImageGlide(holder.mIvBackground, trainVideo.getImgSrc(), R.drawable.weight_default_picture);
            holder.mTvSpeciaTrainName.setText(trainVideo.getTrainingName());
            // Duration is multiplied by 1000 before formatting, so 90 becomes 90000.
            holder.mTvTrainDuration.setText(TimeUtil.changeToTimeStrChina(trainVideo.getDuration() * 1000));
            holder.mTvTrainCount.setText(trainVideo.getRealUseCount() + "人锻炼过");
            // The "joined" label shows only when the video carries a user id.
            if(trainVideo.getUserId() == null) {
                holder.mTvPartake.setVisibility(View.GONE);
            } else {
                holder.mTvPartake.setVisibility(View.VISIBLE);
            }

            // The position is stored as a tag so the shared listener can find the item; the
            // adapter itself is the click listener for every card.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(this);
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        @Override
        public void onClick(View v) {
            BaiduTtsHelper.getInstance().stop();
            // Reads back the position set in onBindViewHolder and looks it up in the list as last
            // bound.
            int position = (int) v.getTag();
            TrainVideo trainVideo = datas.get(position);
            boolean isSucc = trainVideo.getUserId() == null ? false : true;
            // hot_in carries the joined flag as text. For example, video id 42 with a user id
            // gives "hot_id=42&hot_in=true", and without one "hot_in=false".
            String url = ActivityUtils.FITNESS_HOTEXDETAIL + "hot_id=" + trainVideo.getVideo_id() + "&hot_in=" + isSucc;
            ActivityUtils.gotoFitnessCoach(v.getContext(), url);
        }

        /**
         * 更新数据
         * @param data
         */
        public void updateData(List<TrainVideo> data) {
            // A null list is ignored and the current rows stay. Otherwise the old rows are cleared
            // before copying, so entries are never duplicated.
            if (data != null) {
                datas.clear();
                datas.addAll(data);
                notifyDataSetChanged();
            }
        }

        /**
         * Holds the five views of one card, looked up once per inflated view.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView mIvBackground;
            public TextView mTvSpeciaTrainName;
            public TextView mTvTrainDuration;
            public TextView mTvTrainCount;
            public TextView mTvPartake;

            public ViewHolder(View view) {
                super(view);
                mIvBackground = view.findViewById(R.id.iv_backgroud);
                mTvSpeciaTrainName = view.findViewById(R.id.tv_special_train_name);
                mTvTrainCount = view.findViewById(R.id.tv_special_train_count);
                mTvTrainDuration = view.findViewById(R.id.tv_special_train_duration);
                mTvPartake=view.findViewById(R.id.tv_partake);
            }
        }
    }
}
