package com.norvidor.doctor.bluetooth.device.oximeter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fennolor.FingerOximeter.IFingerOximeterCallBack;
import com.norvidor.doctor.bluetooth.data.SpO2Data;
import com.norvidor.doctor.view.draw.DrawThreadNW;

/**
 * Passes oximeter results to the measuring screen's handler: message 1 with a SpO2Data under
 * "data", message 2 when the wave starts (samples go to the wave view), message 6 when the link is
 * lost.
 */
public class FingerOximeterCallback implements IFingerOximeterCallBack {
    private final Handler mHandler;
    private final DrawThreadNW mDrawThread;
    private boolean mWaveStarted;

    public FingerOximeterCallback(Handler handler, DrawThreadNW drawThread) {
        mHandler = handler;
        mDrawThread = drawThread;
    }

    @Override
    public void OnGetSpO2Param(int spO2, int pr, float pi, boolean status) {
        Message msg = mHandler.obtainMessage(1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", new SpO2Data(spO2, pr, pi, status));
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    @Override
    public void OnGetSpO2Wave(int[] wave) {
        if (mDrawThread != null) {
            for (int value : wave) {
                mDrawThread.addWaveData(value);
            }
        }
        if (!mWaveStarted) {
            mWaveStarted = true;
            mHandler.sendEmptyMessage(2);
        }
    }

    @Override
    public void OnConnectLose() {
        mWaveStarted = false;
        mHandler.sendEmptyMessage(6);
    }
}
