// Stand-in for the finger oximeter maker's SDK (com.fennolor): the results FingerOximeter reports.
package com.fennolor.FingerOximeter;

public interface IFingerOximeterCallBack {
	void OnGetSpO2Param(int spO2, int pr, float pi, boolean status);

	void OnGetSpO2Wave(int[] wave);

	void OnConnectLose();
}
