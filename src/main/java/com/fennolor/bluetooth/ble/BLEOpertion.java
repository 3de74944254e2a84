/*
 * Wraps ACSUtility as its callback listener and turns its events into IBLECallBack calls. During a
 * port enumeration, each port found is added to bluetoothList and reported, and the whole list is
 * handed over when enumeration finishes. Each received BLE package is queued in readData. read
 * drains that queue into a caller's byte array. Discovery only starts after utilReadyForUse has
 * set isReady, and only one enumeration runs at a time.
 */
package com.fennolor.bluetooth.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;

import com.bde.parentcyTransport.ACSUtility;
import com.bde.parentcyTransport.ACSUtility.blePort;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BLEOpertion implements ACSUtility.IACSUtilityCallback {
	public Context context;
	/**
	 * Set only by utilReadyForUse; until then startDiscover does nothing.
	 */
	private boolean isReady = false;
	private IBLECallBack callBack;
	public ACSUtility acsUtility;
	/**
	 * One element per received package. read holds this list's lock while it removes and
	 * re-inserts, so a didPackageReceived add cannot interleave.
	 */
	public List<byte[]> readData = Collections.synchronizedList(new ArrayList<byte[]>());
	/**
	 * True while an enumeration runs, which blocks a second startDiscover; didFinishedEnumPorts or
	 * stopDiscover clears it.
	 */
	private boolean BLEING = false;
	private List<blePort> bluetoothList = new ArrayList<blePort>();

	/**
	 * Throws NullPointerException for a null argument, and a plain Exception when the device lacks
	 * the BLE system feature.
	 */
	public BLEOpertion(Context context, IBLECallBack callBack) throws Exception {
		if (context == null || callBack == null) {
			throw new NullPointerException("context or callBack is NULL");
		}

		this.context = context;

		if (!isCanUseBLE(context))
			throw new Exception("Can't use BLE");

		acsUtility = new ACSUtility(context, this);
		this.callBack = callBack;
	}

	/**
	 * Counts queued packages, not bytes.
	 */
	public int available() {
		if (readData != null)
			return readData.size();

		return 0;
	}

	public void closeACSUtility() {
		if (acsUtility != null) {
			acsUtility.closeACSUtility();
		}
	}

	public void connect(blePort port) {
		if (acsUtility != null) {
			// Opens the port only when it is not already open, so calling connect again does not
			// reopen it.
			if (!acsUtility.isPortOpened(port)) {
				acsUtility.openPort(port);
			}
		}
	}

	@Override
	public void didFinishedEnumPorts() {
		callBack.onDiscoveryCompleted(bluetoothList);
		BLEING = false;
	}

	@Override
	public void didFoundPort(blePort port) {
		bluetoothList.add(port);
		callBack.onFindDevice(port);
	}

	@Override
	public void didOpenPort(blePort port, Boolean result) {
		if (result == true) {
			callBack.onConnected(port);
		} else {
			callBack.onConnectFail();
		}
	}

	public void disConnect() {
		if (acsUtility != null) {
			acsUtility.closePort();
		}
	}

	/**
	 * Copies whole packages in order until b is full, and splits the last one if needed. Example:
	 * packages of 4 and 6 bytes and b.length 8 copy 4 bytes, then 4 of the 6. The other 2 go back
	 * to the front of the queue, and 8 is returned.
	 */
	public int read(byte[] b) throws IOException {
		int i = 0;
		int waitCount = 0;

		// wait up to about 5 seconds for incoming packets
		while (readData.size() <= 0) {
			waitCount++;
			try {
				Thread.sleep((long) 10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			// 500 polls of 10 ms each. An interrupted sleep is only logged and polling continues.
			if (readData.size() > 0 || waitCount >= 500) {
				break;
			}
		}

		if (readData.size() > 0) {
			synchronized (readData) {
			while (readData.size() > 0 && i < b.length) {
				byte[] value = readData.remove(0);

				if (value != null) {
					int n = Math.min(value.length, b.length - i);
					for (int j = 0; j < n; ++i, ++j) {
						b[i] = value[j];
					}
					// Puts the uncopied tail back at the head so the next read continues in byte
					// order.
					if (n < value.length) {
						readData.add(0, Arrays.copyOfRange(value, n, value.length));
					}
				}
			}
			}
		} else {
			// Thrown when nothing arrived within the polling window.
			throw new IOException("there is no data to read");
		}
		return i;
	}

	public void startDiscover() {
		if (acsUtility != null && isReady && BLEING == false) {
			// Timeout handed to ACSUtility.enumAllPorts.
			float timeout = 10.0F;
			acsUtility.enumAllPorts(timeout);
			BLEING = true;
			if (bluetoothList != null)
				bluetoothList.clear();
		}
	}

	public void stopDiscover() {
		if (BLEING == true) {
			acsUtility.stopEnum();
			BLEING = false;
		}
	}

	@Override
	public void utilReadyForUse() {
		isReady = true;
		callBack.onReadyForUse();
	}

	public void writeData(byte[] b) {
		if (acsUtility != null) {
			acsUtility.writePort(b);
		}
	}

	/**
	 * A badly formed address is reported through onConnectFail without touching ACSUtility.
	 */
	public void connect(String address) {
		if (!BluetoothAdapter.checkBluetoothAddress(address)) {
			callBack.onConnectFail();
			return;
		}
		if (acsUtility != null) {
			acsUtility.openPort(address);
		}
	}

	@Override
	public void heartbeatDebug() {
	}

	public static boolean isCanUseBLE(Context context) {
		return context.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_BLUETOOTH_LE);
	}

	public boolean isConnect(blePort port) {
		return acsUtility.isPortOpened(port);
	}

	public void cleanData() {
		readData.clear();
	}

	@Override
	public void didClosePort(blePort port) {
		callBack.onDisConnect(port);
	}

	@Override
	public void didPackageReceived(blePort port, byte[] buffer) {
		readData.add(buffer);
	}

	@Override
	public void didPackageSended(boolean result) {
		callBack.onSended(result);
	}
}
