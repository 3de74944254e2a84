// Stand-in for the finger oximeter maker's SDK (com.fennolor): the events BLEOpertion reports.
package com.fennolor.bluetooth.ble;

import com.bde.parentcyTransport.ACSUtility.blePort;

import java.util.List;

public interface IBLECallBack {
	void onFindDevice(blePort port);

	void onDiscoveryCompleted(List<blePort> ports);

	void onConnected(blePort port);

	void onConnectFail();

	void onDisConnect(blePort port);

	void onReadyForUse();

	void onSended(Boolean result);
}
