package com.fennolor.FingerOximeter;

/** Results of a FingerOximeter session. */
public interface IFingerOximeterCallBack {
	/** One parameter frame: SpO2 in %, pulse rate per minute, perfusion index in %. */
	void OnGetSpO2Param(int spO2, int pr, float pi, boolean status);

	/** Wave samples (0..127) of one wave frame. */
	void OnGetSpO2Wave(int[] wave);

	/** The reader failed or was closed. */
	void OnConnectLose();
}
