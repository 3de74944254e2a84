/*
 * Adapts a BLEOpertion to the Ireader interface by passing reads, buffered-packet counts and
 * clearing through to it; close does nothing.
 */
package com.fennolor.base;

import com.fennolor.bluetooth.ble.BLEOpertion;

import java.io.IOException;

public class BLEReader implements Ireader {

	private BLEOpertion bleOperation;

	public BLEReader(BLEOpertion bleOperation) {
		this.bleOperation = bleOperation;
	}

	@Override
	public void close() {
	}

	@Override
	public void clean() {
		if (bleOperation != null) {
			bleOperation.cleanData();
		}
	}

	@Override
	public int read(byte[] b) throws IOException {
		// With no BLE operation this returns 0 without reading; otherwise it returns
		// BLEOpertion.read's byte count or passes its IOException on.
		int length = 0;
		if (bleOperation != null) {
			length = bleOperation.read(b);
		}
		return length;
	}

	@Override
	public int available() throws IOException {
		return bleOperation.available();
	}

}
