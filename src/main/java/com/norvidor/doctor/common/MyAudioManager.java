/*
 * Lazily created single instance driving separate audio paths: MediaRecorder writes AMR_NB files
 * from the microphone, MediaPlayer plays files, and AudioRecord and AudioTrack record and play raw
 * 16-bit mono PCM at 8000 Hz on background threads. startRecording first stops MediaPlayer
 * playback, and startPlaying releases any earlier player. The raw paths stop through flags,
 * mAudioRecorderStart and mIsPlayTrack, which the worker loops poll, so a stop takes effect on the
 * next loop pass. playTrack reads a file as the same headerless PCM format startTrack writes.
 */
package com.norvidor.doctor.common;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.welveto.utils.LOG;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MyAudioManager {
    private final static String TAG = "MyAudioManager";
    private static MyAudioManager mInstance = null;
    private MediaRecorder mRecorder;
    private MediaPlayer mPlayer;
    private String mCurPlayingPath = null;
    private AudioRecord mAudioRecorder = null;
    /**
     * Loop flag for the startTrack worker thread; stopTrack clears it.
     */
    private boolean mAudioRecorderStart = false;
    /**
     * Non-null while a playback thread runs; the thread clears it itself when it ends, which lets
     * a later playTrack start a new one.
     */
    private PlayAudioThread mPlayAudioThread = null;

    private MyAudioManager() {
    }

    public static MyAudioManager getInstance() {
        if (mInstance == null) {
            mInstance = new MyAudioManager();
        }
        return mInstance;
    }

    public boolean isMediaPlaying(){
        if(null != mPlayer){
            return mPlayer.isPlaying();
        }
        return false;
    }

    /**
     * The recorder calls follow the order MediaRecorder requires: source, output format, file,
     * encoder, then prepare and start.
     */
    public void startRecording(String path) {
        stopPlaying();

        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setOutputFile(path);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            // A failure is only logged. mRecorder may then hold a recorder that never started,
            // which stopRecording still releases when its stop fails.
            e.printStackTrace();
            LOG.e(TAG, "prepare() failed");
        }

    }
    public void playTrack(String mFilepath) {
        LOG.d(TAG,"mPlayAudioThread = "+mPlayAudioThread);
        // With no thread running this starts one for the file; otherwise the call only asks the
        // running thread to stop and ignores mFilepath, so a second call while playing stops
        // playback.
        if(mPlayAudioThread == null) {
            mPlayAudioThread = new PlayAudioThread(mFilepath);
            mPlayAudioThread.start();
        } else {
            stopPlayTrack();
        }

    }

    public class PlayAudioThread extends Thread  {

        private AudioTrack mAudioTrack = null;
        private String mFilepath = "";
        private boolean mIsPlayTrack = false;
        private int iMinBufSize = 0;

        public PlayAudioThread(String mFilepath) {
            super();
            this.mFilepath = mFilepath;

            // Minimum device buffer for 8000 Hz mono 16-bit output in streaming mode, matching
            // what startTrack records.
            iMinBufSize = AudioTrack.getMinBufferSize(8000,
                    AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 8000,
                    AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    iMinBufSize, AudioTrack.MODE_STREAM);

        }

        private void stopPlayTrack() {
            if (mAudioTrack != null) {
                mAudioTrack.stop();
                mAudioTrack.release();
            }
        }

        /**
         * Only clears the flag; run sees it before its next read and then releases the track.
         */
        public void forceStop() {
            mIsPlayTrack = false;
        }

        public void run() {
            InputStream is = null;
            int read = 0;
            mAudioTrack.play();
            byte[] buffer = new byte[iMinBufSize * 3];
            File file = new File(mFilepath);
            try {
                mAudioTrack.play();
                LOG.d(TAG,"playTrack start 1");
                is = new FileInputStream(file);
                mIsPlayTrack = true;
                // Reads at most 1024 bytes per pass; in streaming mode write blocks until the
                // chunk is queued, which paces the loop.
                while (mIsPlayTrack && ((read = is.read(buffer, 0, 1024)) != -1)) {
                    mAudioTrack.write(buffer, 0, read);
                }
                LOG.d(TAG,"playTrack start 2= ");
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                // Runs on normal end, error or forced stop: this is the inner stopPlayTrack, which
                // stops and releases the track, and the outer mPlayAudioThread is cleared so
                // playTrack can start a fresh thread.
                stopPlayTrack();
                try {
                    if(is!=null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mIsPlayTrack = false;

                mPlayAudioThread = null;
                LOG.d(TAG,"playTrack finish");
            }
        }

    }


    /**
     * Records with a buffer three times the device minimum; the flag is set before the worker
     * starts so its loop runs at once.
     */
    public void startTrack(String filePath) {
        int iMinBufferSize = AudioRecord.getMinBufferSize(8000,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        mAudioRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                3 * iMinBufferSize);
        mAudioRecorder.startRecording();
        mAudioRecorderStart = true;
        new Thread() {
            public void run() {
                OutputStream os = null;
                byte[] buffer = new byte[3 * iMinBufferSize];
                File file = new File(filePath);
                try {
                    os = new FileOutputStream(file);
                    int i = 0;
                    // Each pass reads up to 1024 bytes and writes them one byte at a time; a
                    // negative read result, an error code, writes nothing and the loop continues.
                    while (mAudioRecorderStart) {
                        int read = mAudioRecorder.read(buffer, 0, 1024);
                        for (i = 0; i < read; i++) {
                            os.write(buffer[i]);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }finally {
                    try {
                        if(os!=null) {
                            os.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }
    public void stopPlayTrack() {
        if(mPlayAudioThread!=null) {
            mPlayAudioThread.forceStop();
        }
    }
    /**
     * stop throws when start never succeeded or nothing was recorded; that is only logged, and
     * release still runs for any non-null recorder.
     */
    public void stopRecording() {
        try {
            if (mRecorder != null) {
                mRecorder.stop();
            }
        } catch (Exception e) {
            LOG.e(TAG, "stopRecording failed");
        }
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    /**
     * Null paths are ignored. prepare runs synchronously on the calling thread, so a slow source
     * blocks the caller.
     */
    public void startPlaying(String file, final MediaPlayer.OnCompletionListener l) {
        if (file == null) {
            return;
        }

        if (mPlayer != null)
            stopPlaying();

        // The path is recorded as current before preparing, so it stays set even when prepare
        // fails.
        mCurPlayingPath = file;

        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(l);

        // Only IOException is caught here; other failures from the player propagate to the caller.
        try {
            mPlayer.setDataSource(file);
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            LOG.e(TAG, "prepare() failed");
        }
    }

    /**
     * release also stops playback; mCurPlayingPath keeps the last path afterwards.
     */
    public void stopPlaying() {
        try {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
        } catch (Exception e) {
            LOG.e(TAG, "stopPlaying failed");
        }
    }

    public void stopTrack() {
        if (mAudioRecorder != null) {
            // The flag is cleared first so the worker loop ends after its current read.
            mAudioRecorderStart = false;
            mAudioRecorder.stop();
            mAudioRecorder.release();
            mAudioRecorder = null;
        }

    }

    public String getPlayingFilePath() {
        return mCurPlayingPath;
    }

    public MediaRecorder getRecord() {
        return mRecorder;
    }
}
