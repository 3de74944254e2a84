/*
 * Builds the video-lecture strip shown in a measurement screen: a title, an "all" row and a
 * horizontal list of training videos for the current measuring device type. The device type read
 * through MeasureAssist sets the styling (default cover, text colors, separator background) and
 * also the training type code sent with the list request. initUI binds the views, initManager
 * styles them and builds the adapter, and initState sends the request. The reply reaches
 * onDataResonse, which fills the adapter and hides the whole section when there are no videos.
 * Tapping an item plays its video, and tapping the "all" row opens the full list; both first stop
 * speech playback.
 */
package com.norvidor.doctor.activity.family.content;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.VideoPlaySeekBarActivity;
import com.norvidor.doctor.activity.base.BaseViewContent;
import com.norvidor.doctor.activity.home.logic.MeasureAssist;
import com.norvidor.doctor.bluetooth.device.BTDeviceSupport;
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

public class VideoLectureContent extends BaseViewContent {
    private MyVideoAdapter mMyVideoAdapter;
    private TextView mTextTitle;
    private TextView mTextAll;
    private RecyclerView mRecyclerView;
    private View mLayoutAll;
    private View mViewSep;
    /**
     * Set by initStyle and copied into the adapter when it is built. For device types other than
     * the three handled, this and mTextColor stay 0.
     */
    private int mDefaultCover;
    private int mTextColor;
    /**
     * The adapter keeps its own copy of the list and acts as the click listener for every row. It
     * finds the clicked item through the position stored in the row's tag.
     */
    public static class MyVideoAdapter extends RecyclerView.Adapter<MyVideoAdapter.ViewHolder>
            implements  View.OnClickListener {
        private List<TrainVideo> datas = new ArrayList<>();
        private int mDefaultCover;
        private int mTextColor;
        public MyVideoAdapter(int defaultCover, int textColor) {
            mDefaultCover = defaultCover;
            mTextColor = textColor;
        }
        @Override
        public void onClick(View view) {
            // The tag is the position written in onBindViewHolder, so it is only as current as the
            // last bind of that row.
            int currPos = (Integer) view.getTag();
            TrainVideo trainVideo = datas.get(currPos);
            String videoPath = trainVideo.getVideoSrc();
            // The full video source is preferred. The compressed source is used only when the
            // first is null or empty, and when both are empty the tap does nothing.
            if (TextUtils.isEmpty(videoPath)) {
                videoPath = trainVideo.getCompressVideoSrc();
            }
            if (TextUtils.isEmpty(videoPath)) return;

            // Speech playback is stopped before the video starts, so the two do not play at once.
            BaiduTtsHelper.getInstance().stop();
            view.getContext().startActivity(VideoPlaySeekBarActivity.getVideoIntent(view.getContext(), videoPath, 0));
        }

        public void updateData(List<TrainVideo> list) {
            // A null list is ignored and the current items stay; an empty list clears them.
            if (list != null) {
                datas.clear();
                datas.addAll(list);
                notifyDataSetChanged();
            }
        }
        public static class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView mImageVideoCover;
            public TextView mTextVideoName;
            public ViewHolder(View view) {
                super(view);
                mImageVideoCover = view.findViewById(R.id.image_video_cover);
                mTextVideoName = view.findViewById(R.id.text_video_name);
            }
        }



        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TrainVideo trainVideo = datas.get(position);
            ImageLoader.loadImageGlide(holder.mImageVideoCover,trainVideo.getImgSrc(), mDefaultCover);
            holder.mTextVideoName.setText(trainVideo.getTrainingName());
            holder.mTextVideoName.setTextColor(mTextColor);
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(this);

            // Every row gets a left gap of 30 units scaled by screen width. Only the last row also
            // gets the same gap on the right, so the strip ends with the margin it starts with.
            // Both branches set all four paddings, which matters because recycled rows keep the
            // padding from their previous position.
            int padding = (int)(30 * ResolutionUtils.getScaleWidth());
            if (position == getItemCount() - 1) {
                holder.itemView.setPadding(padding, 0, padding, 0);
            }else {
                holder.itemView.setPadding(padding, 0, 0, 0);
            }
        }

        @NonNull
        @Override
        public MyVideoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.measure_common_video_item, parent, false);
            ResolutionUtils.scale(view);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }
    }

    /**
     * Maps the device type to the training type code sent in the list request and added to the
     * "all" target: 21, 22 or 23 for the three known types, and 0 for any other.
     */
    private int getTrainingType() {
        BTDeviceSupport.DeviceType deviceType = MeasureAssist.getDeviceType(getContext());
        if (deviceType == BTDeviceSupport.DeviceType.BLOOD_PRESSURE) {
            return 21;
        } else if (deviceType == BTDeviceSupport.DeviceType.BLOOD_SUGAR) {
            return 22;
        } else if (deviceType == BTDeviceSupport.DeviceType.URIC_ACID) {
            return 23;
        }else {
            return 0;
        }
    }

    public VideoLectureContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.measure_common_video_lectures);
    }

    @Override
    public void initUI() {
        mTextTitle = (TextView) findViewById(R.id.text_video_lecture_title);
        mTextAll = (TextView) findViewById(R.id.tv_video_lecture_all);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_video_lectures);
        mLayoutAll = findViewById(R.id.layout_video_lecture);
        mLayoutAll.setOnClickListener(this);
        mViewSep = findViewById(R.id.view_video_lectures_sep);
    }

    @Override
    public void initState() {
        // The list is fetched only from here; update() just redraws the existing rows and sends no
        // new request.
        getVideoList();
    }

    @Override
    public void update(Object data) {
        // Needs initManager to have run, since the adapter is created there; the data argument is
        // not used.
        mMyVideoAdapter.notifyDataSetChanged();
    }

    @Override
    public void initManager() {
        // initStyle must run before the adapter is built, because the adapter takes the cover and
        // text color by value in its constructor. initStyle also uses mTextAll and mViewSep, so
        // initUI must have bound them first.
        initStyle();
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mMyVideoAdapter = new MyVideoAdapter(mDefaultCover, mTextColor);
        mRecyclerView.setAdapter(mMyVideoAdapter);
    }

    private void initStyle() {
        BTDeviceSupport.DeviceType deviceType = MeasureAssist.getDeviceType(getContext());
        if (deviceType == BTDeviceSupport.DeviceType.BLOOD_PRESSURE) {
            mDefaultCover = R.drawable.bloodpressure_default_picture;
            mTextColor = Color.parseColor("#935d28");
            mTextAll.setTextColor(Color.parseColor("#cf9261"));
            mTextAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bloodpressure_all_button, 0);
            mViewSep.setBackgroundColor(Color.parseColor("#fff8ee"));
        } else if (deviceType == BTDeviceSupport.DeviceType.BLOOD_SUGAR) {
            mDefaultCover = R.drawable.bloodsugar_picture;
            mTextColor = Color.parseColor("#896a17");
            mTextAll.setTextColor(Color.parseColor("#c8b354"));
            mTextAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bloodsugar_open_button, 0);
            mViewSep.setBackgroundColor(Color.parseColor("#f7f7e7"));
        } else if (deviceType == BTDeviceSupport.DeviceType.URIC_ACID) {
            mDefaultCover = R.drawable.uric_picture;
            mTextColor = Color.parseColor("#20667c");
            mTextAll.setTextColor(Color.parseColor("#5ca1ba"));
            mTextAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.uricacid_all_button, 0);
            mViewSep.setBackgroundColor(Color.parseColor("#eaf8f8"));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mLayoutAll) {
            BaiduTtsHelper.getInstance().stop();
            // The target combines FITNESS_VIDEOLIST with the same training type code the strip
            // requested, so both lists come from one type.
            ActivityUtils.gotoFitnessCoach(getContext(), ActivityUtils.FITNESS_VIDEOLIST + getTrainingType());
        }
    }

    /**
     * Valid only after initManager has created the adapter.
     */
    public int getItemCount() {
        return mMyVideoAdapter.getItemCount();
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        super.onDataResonse(result);
        if (result instanceof JbGethealthTypeVideoListRequest.Result) {
            JbGethealthTypeVideoListRequest.Result videoListResult = (JbGethealthTypeVideoListRequest.Result) result;
            // Only a ret_code of 0 replaces the items; with any other code the earlier items stay.
            if (videoListResult.ret_code == 0) {
                mMyVideoAdapter.updateData(videoListResult.getTrainVideos());
            }
            // Visibility follows the adapter's count after the update. A failed first request
            // therefore hides the section, while a failed later one keeps the earlier videos on
            // screen.
            setVisible(mMyVideoAdapter.getItemCount() > 0);
        }
    }

    private void getVideoList() {
        JbGethealthTypeVideoListRequest jbFitnessTrainingListRequest = new JbGethealthTypeVideoListRequest();
        JbGethealthTypeVideoListEntity entity = new JbGethealthTypeVideoListEntity();
        entity.setTrainingType(getTrainingType());
        // Only the first page, with a page size of three, is requested; both values are sent as
        // strings.
        entity.setPage_no(String.valueOf(1));
        entity.setPage_size(String.valueOf(3));
        org.json.JSONObject json = new PostDataCreator<>().getPostData(jbFitnessTrainingListRequest.getKey(), entity);
        addRequest(jbFitnessTrainingListRequest, json);
    }
}
