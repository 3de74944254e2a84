/*
 * Fills a today's-sport panel with three rows: the current training plan, today's step count
 * against a target, and the first scheduled training. refreshSportTodayInfo posts one request.
 * When a successful result reaches onDataResonse, handlerStep, handlerCurrentPlan and
 * handlerTrains each redraw their row, and the plan and training are kept in fields. onClick reads
 * those fields, so each row's button opens a page that depends on the last response: a setup or
 * list page when nothing exists, or a detail page built from the stored ids. Before any response
 * the fields are null, so the plan and training buttons lead to the setup and list pages.
 */
package com.norvidor.doctor.activity.family.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.BaseViewContent;
import com.norvidor.xingye.R;

import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.RequestEntity;
import norvidor.protocal.foreground.model.CurrentPlanInfo;
import norvidor.protocal.foreground.model.Trainings;
import norvidor.protocal.foreground.request.JbSportsTodayInfoRequest;

public class TodaySoprtContent extends BaseViewContent {

    private TextView mTvCourseName;
    private TextView mTvCourseValue;
    private TextView mTvCourseFinish;
    private ImageView mIvCourseFinish;

    private TextView mTvTodayStep;
    private TextView mTvTodayTargetStep;
    private TextView mTvStepFinish;
    private ImageView mIvStepFinish;

    private TextView mTvTrainName;
    private TextView mTvTrainDuration;
    private TextView mTvTrainFinish;
    private ImageView mIvTrainFinish;

    /**
     * Last plan from the server, or null; onClick uses it to choose where the course button goes.
     */
    private CurrentPlanInfo mCurrentPlanInfo;
    /**
     * First training of the last response, or null when that list was empty.
     */
    private Trainings mTrainings;

    public TodaySoprtContent(Context context, ViewGroup group) {
        super(context, group, R.layout.layout_weight_manager_today_sport);
    }

    @Override
    public void initUI() {
        mTvCourseName = (TextView) findViewById(R.id.tv_course_name);
        mTvCourseValue = (TextView) findViewById(R.id.tv_course_value);
        mTvCourseFinish = (TextView) findViewById(R.id.tv_course_finish);
        mIvCourseFinish = (ImageView) findViewById(R.id.iv_course_finish);

        mTvTodayStep = (TextView) findViewById(R.id.tv_today_step);
        mTvTodayTargetStep = (TextView) findViewById(R.id.tv_today_target_step);
        mTvStepFinish = (TextView) findViewById(R.id.tv_step_finish);
        mIvStepFinish = (ImageView) findViewById(R.id.iv_step_finish);

        mTvTrainName = (TextView) findViewById(R.id.tv_train_name);
        mTvTrainDuration = (TextView) findViewById(R.id.tv_train_duration);
        mTvTrainFinish = (TextView) findViewById(R.id.tv_train_finish);
        mIvTrainFinish = (ImageView) findViewById(R.id.iv_train_finish);

        // Only these three action buttons respond to taps; the other views just show values.
        mTvCourseFinish.setOnClickListener(this);
        mTvStepFinish.setOnClickListener(this);
        mTvTrainFinish.setOnClickListener(this);
    }

    @Override
    public void initManager() {
    }

    /**
     * Nothing is requested on start; the host has to call refreshSportTodayInfo to load the panel.
     */
    @Override
    public void initState() {
    }

    @Override
    public void onClick(View v) {
        if(mTvCourseFinish == v) {
            // A missing plan and a user_plan_id of 0 both count as no plan and open the schedule
            // setup page.
            if(mCurrentPlanInfo == null || mCurrentPlanInfo.getUser_plan_id() == 0) {
                ActivityUtils.gotoFitnessCoach(getContext(), ActivityUtils.FITNESS_ADDSCHEDULE);
            } else {
                // State 0 opens the plan detail, so tbasePlanMainId 5 with user_plan_id 12 gives
                // "tbasePlanMainId=5&user_plan_id=12". State 31 opens the fitness home page. Any
                // other state, including 9, does nothing here; in state 9 the button is disabled
                // anyway.
                if(mCurrentPlanInfo.getState() == 0) {
                    String url = ActivityUtils.FITNESS_MYCOURSE_DETAIL + "tbasePlanMainId=" + mCurrentPlanInfo.getTbasePlanMainId() + "&user_plan_id=" +mCurrentPlanInfo.getUser_plan_id();
                    ActivityUtils.gotoFitnessCoach(getContext(), url);
                } else if(mCurrentPlanInfo.getState() == 31) {
                    ActivityUtils.gotoFitnessCoach(getContext(), ActivityUtils.FITNESS_URL);
                }
            }
        } else if(mTvTrainFinish == v) {
            // A training id of 0 is treated like no training and opens the hot training list.
            if(mTrainings == null || mTrainings.getTrainingId() == 0) {
                ActivityUtils.gotoFitnessCoach(getContext(), ActivityUtils.FITNESS_HOT_LIST);
            } else {
                // hot_in is always true here, unlike the video cards, which derive it from a user
                // id.
                String url = ActivityUtils.FITNESS_HOTEXDETAIL + "hot_id=" + mTrainings.getTrainingId() + "&hot_in=true";
                ActivityUtils.gotoFitnessCoach(getContext(), url);
            }
        } else if(mTvStepFinish == v) {
            // The step button opens a page chosen by its title string rather than by URL.
            ActivityUtils.goToActivity("今日运动", getContext());
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        super.onDataResonse(result);
        if(result instanceof JbSportsTodayInfoRequest.Result){
            JbSportsTodayInfoRequest.Result sportTodayResult = (JbSportsTodayInfoRequest.Result) result;
            // A non-zero ret_code leaves all three rows and the stored plan and training
            // unchanged.
            if(sportTodayResult.ret_code == 0) {
                handlerStep(sportTodayResult.getTodaySteps(), sportTodayResult.getTargetSteps());
                handlerCurrentPlan(sportTodayResult.getCurrentPlanInfo());
                handlerTrains(sportTodayResult.getTrainingsList());
            }
        }
    }

    private void handlerCurrentPlan(CurrentPlanInfo currentPlanInfo) {
        // Stored before the checks, so a null or id-0 plan is also remembered, and onClick then
        // treats it as no plan.
        mCurrentPlanInfo = currentPlanInfo;
        // A plan whose state is not 0, 9 or 31 matches no branch, so the row keeps whatever was
        // drawn before.
        if(currentPlanInfo != null && currentPlanInfo.getUser_plan_id() != 0) {
            // In progress: the plan name and day counter are shown with an active button;
            // over_days 3 gives "第3天".
            if(currentPlanInfo.getState() == 0) {//进行中
                mTvCourseName.setText(currentPlanInfo.getPurposeName());
                mTvCourseValue.setText("第" + currentPlanInfo.getOver_days() + "天");
                mTvCourseValue.setVisibility(View.VISIBLE);
                mTvCourseFinish.setText("去完成");
                mTvCourseFinish.setEnabled(true);
                mIvCourseFinish.setVisibility(View.GONE);
            } else if(mCurrentPlanInfo.getState() == 9) {//完成
                mTvCourseName.setText(currentPlanInfo.getPurposeName());
                mTvCourseValue.setText("第" + currentPlanInfo.getOver_days() + "天");
                mTvCourseValue.setVisibility(View.VISIBLE);
                mTvCourseFinish.setText("已完成");
                mTvCourseFinish.setEnabled(false);
                mIvCourseFinish.setVisibility(View.VISIBLE);
            } else if(mCurrentPlanInfo.getState() == 31) {
                mTvCourseName.setText("未定制");
                mTvCourseValue.setVisibility(View.GONE);
                mTvCourseFinish.setText("去定制");
                mTvCourseFinish.setEnabled(true);
                mIvCourseFinish.setVisibility(View.GONE);
            }
        } else {
            // With no plan, the value text is cleared as well as hidden, so no earlier day count
            // remains.
            mTvCourseName.setText("未定制");
            mTvCourseValue.setText("");
            mTvCourseValue.setVisibility(View.GONE);
            mTvCourseFinish.setText("去定制");
            mTvCourseFinish.setEnabled(true);
            mIvCourseFinish.setVisibility(View.GONE);
        }
    }

    private void handlerStep(int todaySteps, int targetSteps) {
        mTvTodayStep.setText(String.valueOf(todaySteps));
        // Completion is checked against a fixed 10000, not targetSteps. For example, 12000 steps
        // against a target of 15000 still disables the button and shows the done mark.
        if(todaySteps >= 10000) {
            mTvStepFinish.setEnabled(false);
            mIvStepFinish.setVisibility(View.VISIBLE);
        } else {
            mTvStepFinish.setEnabled(true);
            mIvStepFinish.setVisibility(View.GONE);
        }

        // A non-positive target is shown as 10000, so 0 becomes "10000步数"; this affects only the
        // label.
        if(targetSteps <= 0) {
            targetSteps = 10000;
        }
        mTvTodayTargetStep.setText(targetSteps + "步数");
    }

    private void handlerTrains(List<Trainings> trainings) {
        // Only the first training in the list is shown and kept for onClick.
        if(trainings != null && trainings.size() > 0) {
            mTrainings = trainings.get(0);
            mTvTrainName.setText(mTrainings.getTrainingName());
            // Uses the same ×1000 scaling as the video cards before formatting, so 600 becomes
            // 600000.
            mTvTrainDuration.setText(TimeUtil.changeToTimeStrChina(mTrainings.getDuration()*1000));
            mTvTrainDuration.setVisibility(View.VISIBLE);
            // The button text stays "去完成" in both cases; state 1 only disables it and shows the
            // done mark.
            mTvTrainFinish.setText("去完成");
            if(mTrainings.getState() == 1) {
                mTvTrainFinish.setEnabled(false);
                mIvTrainFinish.setVisibility(View.VISIBLE);
            } else {
                mTvTrainFinish.setEnabled(true);
                mIvTrainFinish.setVisibility(View.GONE);
            }
        } else {
            // Clearing the field makes the next tap open the hot list rather than an earlier
            // training.
            mTrainings = null;
            mTvTrainName.setText("未添加");
            mTvTrainDuration.setText("");
            mTvTrainDuration.setVisibility(View.GONE);
            mTvTrainFinish.setEnabled(true);
            mTvTrainFinish.setText("去添加");
            mIvTrainFinish.setVisibility(View.GONE);
        }
    }

    public void refreshSportTodayInfo() {
        JbSportsTodayInfoRequest request = new JbSportsTodayInfoRequest();
        // The request carries a plain RequestEntity with no extra fields set.
        RequestEntity entity = new RequestEntity();
        addRequest(request, new PostDataCreator<RequestEntity>().getPostData(request.getKey(), entity));
    }

}
