/*
 * Declares the playback controls, plus the host lifecycle calls for pause, resume, stop and
 * destroy, that a video controller must implement and handle.
 */
package com.norvidor.doctor.activity.video;

public interface IVideoManager {

    /**
     * 暂停视频
     */
    void pauseVideo();

    /**
     * 播放视频
     */
    void playVideo();

    /**
     * 切换视频
     */
    void toggleVideo();

    /**
     * 开始播放
     */
    void startPlay();

    /**
     * onPause
     */
    void onPause();

    /**
     * onResume
     */
    void onResume();

    /**
     * onDestroy
     */
    void onDestroy();

    /**
     * onStop
     */
    void onStop();
}
