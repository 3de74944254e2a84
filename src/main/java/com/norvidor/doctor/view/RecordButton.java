/*
 * A hold-to-record button: a long press starts recording to an .amr file named after the start
 * time and notifies the listener. Every touch event goes to the GestureDetector first, and then
 * the touch listener handles move, up and cancel. mRecordStart links the long press to the release
 * that ends it. A release above the button's top edge, or a hold of 500 ms or less, deletes or
 * discards the take with status 0. A longer hold reports the rounded seconds with status 1.
 */
package com.norvidor.doctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.norvidor.doctor.common.MyAudioManager;

import java.io.File;

public class RecordButton extends Button{

	public static final int SHOW_RELEASE = 0;//显示松开手指，表示松开取消发送
	
	public static final int SHOW_PRESSED = 1;//显示松开，表示松开发送
	
	private boolean mRecordStart = false;
	
	private long mRecordStartTime = 0;
	
	private String mRecordPath = null;
	
	/**
	 * Prepended directly to the file name, so it must end with a path separator for the file to
	 * land inside the folder.
	 */
	private String mRecordFolder = "";
	
	private RecordListener mRecordListener;
	
	public interface RecordListener{
		
		void onRecordStart();
		
		void onRecordEnd(String path , long duration, int status);
		
		void onRecordCancel(int status);

	}
	
	private GestureDetector mGestureDetector;
	
	private MyAudioManager mMyAudioManager;
	
	public RecordButton(Context context){
		super(context);
		init();
	}
	
	public RecordButton(Context context , AttributeSet attributeSet){
		super(context, attributeSet);
		init();
	}
	
	private void init(){
		
		mMyAudioManager = MyAudioManager.getInstance();
		
		mGestureDetector = new GestureDetector(getContext(), mOnGestureListener);
		
		setOnTouchListener(mOnTouchListener);
	
	}
	
	private GestureDetector.OnGestureListener mOnGestureListener = new GestureDetector.OnGestureListener() {
		
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return false;
		}
		
		@Override
		public void onShowPress(MotionEvent e) {
			
		}
		
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) {
			
			return false;
		}
		
		@Override
		public void onLongPress(MotionEvent e) {
			
			
			mRecordStart = true;
			mRecordStartTime = System.currentTimeMillis();
			// Example: folder "/a/" and start time 1000 give "/a/1000.amr".
			mRecordPath = mRecordFolder + mRecordStartTime + ".amr";
			
			mMyAudioManager.startRecording(mRecordPath);
			
			if(mRecordListener != null){
				
				
				mRecordListener.onRecordStart();
			}
		
		}
		
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			
			return false;
		}
		
		@Override
		public boolean onDown(MotionEvent e) {
			
			return false;
		}
	};
	
	private OnTouchListener mOnTouchListener = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			if(mGestureDetector != null){
				mGestureDetector.onTouchEvent(event);
			}
			
			switch(event.getAction()){
			
			case MotionEvent.ACTION_MOVE:
				
				if(mRecordListener != null){
					
					// A negative y means the finger is above the button's top edge, so the
					// listener is told a release here would cancel.
					if(event.getY() < 0f){
						
						mRecordListener.onRecordCancel(SHOW_RELEASE);
					}
					else{
						
						mRecordListener.onRecordCancel(SHOW_PRESSED);
					}
				}
				
				// Consumes move events, so the Button's own handler does not see them.
				return true;
				
			case MotionEvent.ACTION_CANCEL:
				
				// The gesture was taken away, so a started recording is stopped, deleted and
				// reported with status 0.
				if(mRecordStart){
					
					mRecordStart = false;
					
					mMyAudioManager.stopRecording();
					
					releaseReocrd(mRecordPath);
					
					if(mRecordListener != null){
						
						mRecordListener.onRecordEnd(mRecordPath, 0, 0);
					}
				}
				
				break;
				
			case MotionEvent.ACTION_UP:
			
				if(mRecordStart){
					
					mRecordStart = false;
					
					mMyAudioManager.stopRecording();
					
					if(mRecordListener != null){
						
						if(event.getY() < 0f){
							
							releaseReocrd(mRecordPath);
							
							mRecordListener.onRecordEnd(mRecordPath, 0, 0);
						}
						else{
							
							// Duration is measured from the long press, not from the first touch.
							long duration = System.currentTimeMillis() - mRecordStartTime;
							
							if(duration > 500){
								
								// Rounds to the nearest second: 1499 ms gives (1499+500)/1000 = 1
								// and 1500 ms gives 2.
								mRecordListener.onRecordEnd(mRecordPath, (duration + 500) / 1000, 1);
								
							}
							else{
								
								mRecordListener.onRecordEnd(mRecordPath, 0, 0);
							}
						}
						
					}
				}
				
				break;
			
			}
			
			// Returning false lets the Button process up and cancel events itself.
			return false;
		}
	};
	
	/**
	 * Deletes only an existing regular file; any exception is printed and swallowed, so callers
	 * continue to onRecordEnd.
	 */
	private void releaseReocrd(String path){
		
		try{
			
			File file = new File(path);
			
			if(file.exists() && file.isFile()){
				
				try{
					
					file.delete();
				}
				catch(Exception e){
					
					e.printStackTrace();
				}
			}
			
		}
		catch(Exception e){
			
			e.printStackTrace();
		}
		
	}
	
	public void setRecordFolder(String folder){
		
		mRecordFolder = folder;
	}
	
	public void setRecordListener(RecordListener listener){
		
		mRecordListener = listener;
	}

}
