/*
 * Tracks today's step count from the hardware step counter, which reports a running total since
 * boot, by keeping one JSON StepRecord in preferences. startRecordStep registers a sensor
 * listener, and every reading goes through updateRecordStep. That method keeps the day's first
 * reading, the latest total before any reboot, and the steps counted since a detected reboot.
 * getStepRecord, isToday and getRecordStepCount let callers read back the stored record and work
 * out the count. The first reading on a new day replaces a record from an earlier day.
 */
package com.norvidor.doctor.service;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.text.TextUtils;

import com.welveto.utils.LOG;
import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.MainAppLike;

import java.util.Date;

import norvidor.PreferenceUtils;
import norvidor.protocal.JsonBuilder;

/**
 * 描述：记录当天手机走动的步数
 *
 */
public class StepSensorManager {

    private static final String TAG = "SensorStepServiceManager";

    /**
     * Key of the live record. Each update branch also copies the same JSON under its own step_*
     * key, and only this key is read back.
     */
    private static final String KEY_STEP_RECORD = "step_record_v1";


    public static class StepRecord {
        /**
         * Boot moment in epoch seconds, as computed by getPowerUpTime.
         */
        public long powerup_time; // 开机时刻 秒
        /**
         * Wall-clock milliseconds of the last write; isToday uses it to decide whether the record
         * is current.
         */
        public long record_time;
        /**
         * Last counter reading, or the earlier boots' totals added together once repeated reboots
         * have been folded in.
         */
        public int total_value;
        /**
         * Counter reading at the day's first record, subtracted to give today's steps.
         */
        public int zero_value;
        public int addtion_step; // 开机后重启计步传感器后的记录的步数
        /**
         * Whether addtion_step is part of the count.
         */
        public boolean power_restart;

        @Override
        public String toString() {
            // powerup_time is in seconds, so it is multiplied by 1000 before formatting;
            // record_time is already in milliseconds.
            return "StepRecord [powerup_time=" + TimeUtil.getDateYmdHms(powerup_time * 1000) + ", record_time="
                    + TimeUtil.getDateYmdHms(record_time) + ", total_value=" + total_value + ", zero_value="
                    + zero_value + ", addtion_step=" + addtion_step + ", power_restart=" + power_restart + "]";
        }


    }

    private static StepSensorManager mInstance;


    /**
     * Created on first call; later calls return the same instance, and with it the same sensor
     * listener.
     */
    public static StepSensorManager getInstance() {
        if (mInstance == null) {
            mInstance = new StepSensorManager();
        }
        return mInstance;
    }

    // 传感器相关
    private SensorManager mSensorManager;
    private Sensor mStepCounter;

    private SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // The sensor reports a float total since boot, truncated to int here.
            if (event.sensor.getType()== Sensor.TYPE_STEP_COUNTER){ // sdk 19 added val TYPE_STEP_COUNTER
                int val = (int)event.values[0];
                // Every counter event is forwarded; updateRecordStep decides whether anything is
                // written.
                updateRecordStepFromSensor(StepSensorManager.this, val);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    @TargetApi(19)
    public static boolean isStepCounterFeatureAvailable(PackageManager packageManager){
        return packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER);
    }

    public static StepRecord getStepRecord(Context context) {
        StepRecord record = null;

        // Returns null when nothing is stored. Unlike updateRecordStep, this does not catch JSON
        // parse failures.
        String recordString = PreferenceUtils.getString(context, KEY_STEP_RECORD, null);

        if (!TextUtils.isEmpty(recordString)) {
            record = JsonBuilder.fromJson(recordString, StepRecord.class);
        }

        return record;
    }

    /**
     * Compares the formatted calendar date of the timestamp with today's; if formatting throws,
     * the result is false.
     */
    public static boolean isToday(long recordTime) {
        try {
            Date record = new Date(recordTime);
            Date today = new Date();
            String date1 = TimeUtil.getDateYmd(record);
            String date2 = TimeUtil.getDateYmd(today);
            if (date1.equals(date2)) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }

    /**
     * With zero_value 1000 and total_value 4000 the count is 3000; after a reboot with
     * addtion_step 250 it becomes 3250. A null record gives 0.
     */
    public static int getRecordStepCount(StepRecord record) {
        int recordStepCount = 0;
        if (record != null) {
            try {
                if (record.power_restart) {
                    recordStepCount = record.total_value - record.zero_value + record.addtion_step;
                } else {
                    recordStepCount = record.total_value - record.zero_value;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return recordStepCount;

    }

    /**
     * Estimated boot moment in seconds. Wall-clock adjustments shift it, hence the 5 s tolerance
     * below; a larger shift counts as a reboot only when the counter reading also went back.
     */
    private long getPowerUpTime(){
        // Example: a wall clock of 1,000,000,000 ms and an uptime of 400,000 ms give
        // (1,000,000,000 - 400,000) / 1000 = 999,600 s.
        return (System.currentTimeMillis()-SystemClock.elapsedRealtime())/1000;
    }

    private void updateRecordStep(int val){
        StepRecord oldRecord = null;
        StepRecord newRecord = null;

        String oldRecordString = PreferenceUtils.getString(MainAppLike.getContext(),
                KEY_STEP_RECORD, null);

        if (!TextUtils.isEmpty(oldRecordString)) {
            try {
                // Unreadable JSON is printed and treated as no record, so a fresh record is
                // started.
                oldRecord = JsonBuilder.fromJson(oldRecordString, StepRecord.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long lastPowerUpTime = getPowerUpTime();

        LOG.d(TAG, "oldRecord: " + (oldRecord != null ? oldRecord.toString() : ""));

        // For the first reading ever, zero and total are both set to the reading, so the count
        // starts at 0.
        if (oldRecord == null) {
            newRecord = new StepRecord();
            newRecord.zero_value = val;
            newRecord.total_value = val;
            newRecord.addtion_step = 0;
            newRecord.record_time = System.currentTimeMillis();
            newRecord.powerup_time = lastPowerUpTime;
            newRecord.power_restart = false;

            String recordStr = JsonBuilder.toJson(newRecord);
            PreferenceUtils.putString(MainAppLike.getContext(),
                    KEY_STEP_RECORD, recordStr);

            PreferenceUtils.putString(MainAppLike.getContext(),
                    "step_no_record",
                    recordStr);

            LOG.d(TAG, "first init StepRecord: " + newRecord.toString());



        } else if (isToday(oldRecord.record_time)) {
            if (oldRecord.power_restart) {
                // 重启多次
                if (val != oldRecord.addtion_step) {
                    // Boot time moved more than 5 s later, that boot happened today, and the
                    // counter went back, so this is another reboot. The previous boot's steps
                    // fold into total_value: total 3000 with addtion 200 becomes 3200, and the
                    // new reading starts addtion.
                    if (((lastPowerUpTime - oldRecord.powerup_time) > 5) && val < oldRecord.addtion_step && isToday(lastPowerUpTime * 1000)) {

                        newRecord = new StepRecord();
                        newRecord.zero_value = oldRecord.zero_value;
                        newRecord.total_value = oldRecord.total_value + oldRecord.addtion_step;
                        newRecord.addtion_step = val;
                        newRecord.record_time = System.currentTimeMillis();
                        newRecord.powerup_time = lastPowerUpTime;
                        newRecord.power_restart = true;

                        String recordStr = JsonBuilder.toJson(newRecord);
                        PreferenceUtils.putString(MainAppLike.getContext(),
                                KEY_STEP_RECORD, recordStr);

                        PreferenceUtils.putString(MainAppLike.getContext(), "step_4", recordStr);

                        LOG.d(TAG, "has power restart twice, update StepRecord: " + newRecord.toString());


                    } else if (isToday(lastPowerUpTime * 1000)) { // 1次重启
                        newRecord = new StepRecord();
                        newRecord.zero_value = oldRecord.zero_value;
                        newRecord.total_value = oldRecord.total_value;
                        newRecord.addtion_step = val;
                        newRecord.record_time = System.currentTimeMillis();
                        newRecord.powerup_time = lastPowerUpTime;
                        newRecord.power_restart = true;

                        String recordStr = JsonBuilder.toJson(newRecord);
                        PreferenceUtils.putString(MainAppLike.getContext(),
                                KEY_STEP_RECORD, recordStr);

                        PreferenceUtils.putString(MainAppLike.getContext(), "step_3", recordStr);

                        LOG.d(TAG, "has power restart once, update StepRecord: " + newRecord.toString());
                    }
                }
            } else {
                // 重启 刚启动时，boot time的时间应该是一样的，注意边界条件
                // A reboot also resets the counter below total_value; a clock jump alone does not.
                if (((lastPowerUpTime - oldRecord.powerup_time) > 5) && val < oldRecord.total_value && isToday(lastPowerUpTime * 1000)) {
                    newRecord = new StepRecord();
                    newRecord.zero_value = oldRecord.zero_value;
                    newRecord.total_value = oldRecord.total_value;
                    newRecord.addtion_step = val;
                    newRecord.record_time = System.currentTimeMillis();
                    newRecord.powerup_time = lastPowerUpTime;
                    newRecord.power_restart = true;

                    String recordStr = JsonBuilder.toJson(newRecord);
                    PreferenceUtils.putString(MainAppLike.getContext(),
                            KEY_STEP_RECORD, recordStr);

                    PreferenceUtils.putString(MainAppLike.getContext(), "step_2", recordStr);

                    LOG.d(TAG, "has power restart, update StepRecord: " + newRecord.toString());

                } else if (oldRecord.total_value != val) {
                    newRecord = new StepRecord();
                    newRecord.zero_value = oldRecord.zero_value;
                    newRecord.total_value = val;
                    newRecord.addtion_step = 0;
                    newRecord.record_time = System.currentTimeMillis();
                    newRecord.powerup_time = lastPowerUpTime;
                    newRecord.power_restart = false;

                    String recordStr = JsonBuilder.toJson(newRecord);
                    PreferenceUtils.putString(MainAppLike.getContext(),
                            KEY_STEP_RECORD, recordStr);

                    PreferenceUtils.putString(MainAppLike.getContext(), "step_1", recordStr);

                    LOG.d(TAG, "no power restart, update StepRecord: " + newRecord.toString());
                }
            }
        } else {
            // A record from an earlier day is replaced with one starting at the current reading,
            // so today's count restarts at 0.
            newRecord = new StepRecord();
            newRecord.zero_value = val;
            newRecord.total_value = val;
            newRecord.addtion_step = 0;
            newRecord.record_time = System.currentTimeMillis();
            newRecord.powerup_time = lastPowerUpTime;
            newRecord.power_restart = false;


            String recordStr = JsonBuilder.toJson(newRecord);
            PreferenceUtils.putString(MainAppLike.getContext(),
                    KEY_STEP_RECORD, recordStr);

            PreferenceUtils.putString(MainAppLike.getContext(), "step_new_day", recordStr);

            LOG.d(TAG, "Time changed, reset StepRecord: " + newRecord.toString());
        }

    }

    /**
     * Static bridge that the anonymous sensor listener uses to reach the private update method.
     */
    public static void updateRecordStepFromSensor(StepSensorManager manager,int stepVal){
        manager.updateRecordStep(stepVal);
    }



    public void startRecordStep(Context context) {

        // The SensorManager is looked up once and cached. The step counter is fetched again on
        // every call, and callers check isStepCounterFeatureAvailable before calling.
        if (mSensorManager == null) {
            mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }

        mStepCounter = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);

        mSensorManager.registerListener(mSensorEventListener, mStepCounter,
                SensorManager.SENSOR_DELAY_NORMAL);

    }

}
