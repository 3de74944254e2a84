/*
 * Loads a whole input stream into memory, sizing the buffer from available(), and then serves
 * reads from a seekable cursor over that array. Reads copy at most the bytes left after the cursor
 * and advance it.
 */
package com.fennolor.filemanage;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class IAPFileOperation {

    public enum SeekOrigin {
		BEGIN, CURRENT, END
	}
    private static final String TAG = "IAPFileOperation";
	private byte[] buffer;
	private int position;
	private int mLength;
	  
	public IAPFileOperation(InputStream bin) {
		try {
			mLength = bin.available();
			buffer = new byte[mLength];
			bin.read(buffer);
			bin.close();
		} catch (IOException e) {
			e.printStackTrace();
			Log.d(TAG, "file open failed");
		}
	}

	public void seek(int offset, SeekOrigin origin){
		if( origin == SeekOrigin.BEGIN ){
			position = offset;
		}
		else if( origin == SeekOrigin.CURRENT ){
			position += offset;
		}
		else if( origin == SeekOrigin.END ){
			// From the end the offset counts backwards: with length 100, seek(10, END) puts the
			// cursor at 90.
			position = mLength - offset;
		}
	}
	public int getLength(){
		return mLength;
	}
	public int read(byte[] realBuf, int offset, int cnt){
		// Clamps the count to what remains. With length 100, position 90 and cnt 20, it copies 10
		// bytes and returns 10.
		int maxRead = mLength - position;
		if(cnt > maxRead){
			cnt = maxRead;
		}
		for(int i = 0; i < cnt ; i++)
		{
			realBuf[offset+i] = (byte) (buffer[position++] & 0xff);
		}
		return cnt;
	}
}
