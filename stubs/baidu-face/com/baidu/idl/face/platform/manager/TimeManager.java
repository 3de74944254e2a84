// Stand-in for the Baidu Face (liveness) SDK (com.baidu.idl.face.platform): timing of the action prompts.
package com.baidu.idl.face.platform.manager;

public final class TimeManager {

    private static final TimeManager INSTANCE = new TimeManager();

    private int activeAnimTime;

    private TimeManager() {}

    public static TimeManager getInstance() {
        return INSTANCE;
    }

    public void setActiveAnimTime(int activeAnimTime) {
        this.activeAnimTime = activeAnimTime;
    }
}
