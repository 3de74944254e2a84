/*
 * Base thread with volatile stop and pause flags for a subclass's run loop, plus an Android
 * Handler the owner can set.
 */
package com.fennolor.base;

import android.os.Handler;

public class BaseThread extends Thread {
	protected volatile boolean stop = false;
	protected volatile boolean pause = false;
	protected Handler mHandler;
	
	/**
	 * Synchronized because notify needs this object's monitor; it wakes one thread waiting on that
	 * monitor.
	 */
	public synchronized void Continue() {
		pause = false;
		this.notify();
	}
	
	public synchronized void start() {
		stop = false;
		super.start();
	}
	
	public void Pause() {
		pause = true;
	}
	
	public void Stop() {
		stop = true;
	}
	
	public void setHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}
}
