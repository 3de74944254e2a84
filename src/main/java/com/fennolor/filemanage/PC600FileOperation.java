/*
 * Records ECG samples to a .ECG file, with an optional .ini sidecar, and replays such files.
 * Saving runs a WriteRunnable thread. Once a second it drains PC600ECGThread's vector and appends
 * each int as four little-endian bytes until bStopSave is set. Replay runs a ReadRunnable that
 * decodes those ints into a shared static queue, and starts a PC600ECGRePlay thread with the same
 * callback. The stop flags and the queue are static, so every instance and thread shares them, and
 * the runnables' constructors clear the flags.
 */
package com.fennolor.filemanage;

import android.content.Context;

import com.fennolor.pc600.ECGConfig;
import com.fennolor.pc600.PC600ECGRePlay;
import com.fennolor.pc600.PC600ECGThread;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

/** 
* @ClassName: PC600FileOperation 
* @Description: PC600文件操作类
*
*/
public class PC600FileOperation {

	/**
	 * 回调接口，用于将回放数据和异常信息返回给上层
	 * */
	public interface IFileOperateCallBack {
		public void ECG_ReplayTime(int min, int sec);
		public void ECG_ReplayConfig(ECGConfig ecgConfig);
		public void ECG_ReplayData(int value, int leadoff, int leadType);
		public void ECG_HeartRateReplay(int heartRate);
		public void ECG_SaveException(String error);
		public void ECG_ReplayException(String error);
	}
	
    /**
     * bStopSave starts true, so no write loop runs until a WriteRunnable constructor clears it.
     */
    public static volatile boolean bStopSave = true;
    public static volatile boolean bStopReplay = false;
    /**
     * Set by the reader thread from available() on the opened file.
     */
    public static int mFileLength = 0;

	private IFileOperateCallBack mCallBack;

	/**
	 * Capacity 7000 (set in the constructor). When it is full, put blocks the reader until values
	 * are taken out.
	 */
	private static LinkedBlockingQueue<Integer> mEcgQueue = null;
	//回放数据采样间隔
	private int avgRate = 26000;
	/**
	 * Holds the bytes of one drain. Each int takes 4 bytes, so 12800 ints fill it, and more in one
	 * pass throws ArrayIndexOutOfBoundsException.
	 */
	private byte[] mData = new byte[0x00C800]; //50*1024
	private int mIndex = 0;
	private String mSavePath;

	/** 保存ini的Map集合 */
	Map<String, Map<String, String>> mSections = null;

    private Thread mWriteThread = null;
	private WriteRunnable mWriteRunnable = null;
    private Thread mReadThread = null;
    private ReadRunnable mReadRunnable = null;

    private PC600ECGRePlay mReplayThread = null;
	
	/**
	 * Each new instance clears and replaces the static queue, so a queue fetched earlier through
	 * getReplayQueue no longer receives data.
	 */
	public PC600FileOperation(IFileOperateCallBack callback) {
		this.mCallBack = callback;
        if(mEcgQueue!=null) {
            mEcgQueue.clear();
            mEcgQueue = null;
        }
        mEcgQueue = new LinkedBlockingQueue<Integer>(7000);
		if(mSections!=null){
			mSections.clear();
			mSections = null;
		}
		mSections = new LinkedHashMap<String, Map<String, String>>();
	}
	
	/**
	 * ECG保存功能实现
	 */
	public void startSave(String fileName, String sdPath){
		// Signals the previous writer and waits for the old thread to finish.
		if(mWriteThread!=null){
		    bStopSave = true;
            try {
                mWriteThread.join();
            } catch(InterruptedException ie) {
                ie.printStackTrace();
            }
			mWriteRunnable = null;
            mWriteThread = null;
		}
		// The WriteRunnable constructor sets bStopSave back to false. It must therefore be created
		// only after any old writer has been joined, or that writer would keep running.
		mWriteRunnable = new WriteRunnable(fileName, sdPath);
        mWriteThread = new Thread(mWriteRunnable);
		mWriteThread.start();
	}

    /**
     * The loop checks the flag only after a sleep and a write. So join can wait up to about a
     * second, and one last drain is still appended.
     */
    public void stopSave() {
        if(mWriteThread!=null) {
            bStopSave = true;
            try {
                mWriteThread.join();
            } catch(InterruptedException ie) {
                ie.printStackTrace();
            }
            mWriteRunnable = null;
            mWriteThread = null;
        }
    }

    /**
     * Same as stopSave, then stops any replay.
     */
    public void close() {
        if(mWriteThread!=null) {
            bStopSave = true;
            try {
                mWriteThread.join();
            } catch(InterruptedException ie) {
                ie.printStackTrace();
            }
            mWriteRunnable = null;
            mWriteThread = null;
        }
        stopReplay();
    }
	
	/**
	 * Returns silently on a null name or a null or empty path. It creates a single directory
	 * level, and throws if the path is a regular file. An existing .ECG file is deleted and
	 * created again, so each save starts empty. mSavePath is what writeEcgFile appends to.
	 */
	private void PackECGFile(String fileName, String sdFilePath) throws Exception {
		if((fileName==null) || (sdFilePath==null) || ("".equals(sdFilePath))) {
			return;
		}

		File file = new File(sdFilePath);
		if(!file.exists()){
			file.mkdir();
		} else {
			if(file.isFile()) {
				Exception fileExist = new Exception("Addr is not a directory");
				throw fileExist;
			}
		}
		fileName += ".ECG";
		mSavePath = file.getPath()+"/"+fileName;
		File f = new File(mSavePath);
		if(f.exists()){
			if(f.delete()){
				f.createNewFile();
			}
		}else{
			f.createNewFile();
		}
	}

	/**
	 * 将ini信息写入文件
	 */
	private void PackIniFile(String fileName, String sdFilePath) throws IOException {
		if((fileName==null) || (sdFilePath==null) || ("".equals(sdFilePath))) {
			return;
		}

		if(null == mSections || mSections.size()<1){return;}

		String path = sdFilePath + "/" + fileName + ".ini";

		IniWriter iniWriter = new IniWriter(path, mSections);
	}

	/**
	 * Drains only as many entries as the vector held at the start; entries added later wait for
	 * the next pass. Each int is written low byte first: 0x01020304 becomes 04 03 02 01. The file
	 * is reopened in append mode on every pass. IO errors reach ECG_SaveException, and the save
	 * loop keeps going.
	 */
	private void writeEcgFile(){
		mIndex = 0;
		int size = 0;
		if(PC600ECGThread.getEcgVector()!=null){
			size = PC600ECGThread.getEcgVector().size();
		}
		if(size<=0){
			return;
		}
		for(int j=0;j<size;j++){
			int[] ecgData = (int[]) PC600ECGThread.getEcgVector().remove(0);
			for(int i=0;i<ecgData.length;i++){
				mData[mIndex++] = (byte)(ecgData[i] & 0xff);
				mData[mIndex++] = (byte)((ecgData[i]&0xff00) >> 8);
				mData[mIndex++] = (byte)((ecgData[i]&0xff0000) >> 16);
				mData[mIndex++] =  (byte)((ecgData[i]&0xff000000) >> 24);
			}
		}

		FileOutputStream output = null;
		try {
			output =new FileOutputStream(mSavePath, true);

		    output.write(mData, 0, mIndex);

	        output.flush();
	    } catch(IOException e) {
	        e.printStackTrace();
	        mCallBack.ECG_SaveException(e.getMessage());
	    } finally {
	        try {
	        	if(output != null) {
	        		output.close();
	        	}
	        } catch(IOException e) {
	        	e.printStackTrace();
	        	mCallBack.ECG_SaveException(e.getMessage());
	        }
	    }
	}
	
	/* ***********************文件保存线程***************************** */
	public class WriteRunnable implements Runnable {
		String ecgFile;
		String addr;

		public WriteRunnable(String ecgFile, String addr) {
			this.ecgFile = ecgFile;
			this.addr = addr;
			PC600FileOperation.bStopSave = false;
		}

		@Override
		public void run() {
			// A failure creating the file stops this thread before its loop; the error reaches
			// ECG_SaveException.
			try {
				PackECGFile(ecgFile, addr);
                PackIniFile(ecgFile, addr);
			} catch (Exception e) {
				e.printStackTrace();
				mCallBack.ECG_SaveException(e.getMessage());
				return;
			}

			while(!bStopSave) {
				try {
					Thread.sleep(1000);
				} catch(InterruptedException ie) {
					ie.printStackTrace();
				}
				writeEcgFile();
			}
		}
	}
	
	/**
	 * 设置文件的基本信息
	 */
	public void setIniFileInfo(LinkedHashMap<String, String> mapInfo, String name,
			String key1, String key2, String value2) {
		mapInfo.put(key1, name);
		mapInfo.put(key2, value2);
	}
	
	public void setIniFileSection(String section, LinkedHashMap<String, String> elements) {
		// A section name that repeats replaces the earlier map.
		mSections.put(section, elements);
	}
	
	/**
	 * 读取ini配置文件
	 * */
	public Map<String, String> readIniFile(String fileName, String sdFilePath, String section){
		Map<String, String> map = null;
		if((fileName==null) || (sdFilePath==null) || ("".equals(sdFilePath))) {
			return null;
		}
		String path = sdFilePath + "/" + fileName + ".ini";

		IniReader iniReader = null;
		try {
			iniReader = new IniReader(path);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

		Set<String> set = iniReader.sectionKeys();
		for(String sec : set) {
			if(sec.equals(section)) {
				map = iniReader.getValues(sec);
			}
		}
		
		return map;
	}
	
	/**
	 * stopReplay sets bStopReplay to true before the new ReadRunnable resets it, so this order
	 * keeps the new reader running.
	 */
	public void startReplay(Context content, String fileName, String sdFilePath) {
		stopReplay();
		//读取文件数据到回放队列,并开启回放线程(PC600ECGRePlay)
		mReadRunnable = new ReadRunnable(fileName, sdFilePath);
        mReadThread = new Thread(mReadRunnable);
        mReadThread.start();

        mReplayThread = new PC600ECGRePlay(content, mCallBack);
		mReplayThread.Start();
	}

    public void stopReplay() {
        bStopReplay = true;
        try {
            // Gives the old reader thread time to see the flag before the queue is cleared.
            Thread.sleep(200);
        } catch(InterruptedException ie) {
            ie.printStackTrace();
        }

        if(mReadThread!=null){
            mReadThread = null;
            mReadRunnable = null;
        }
        if(mReplayThread!=null){
            mReplayThread.Stop();
            mReplayThread = null;
        }
        if(mEcgQueue!=null) {
        	mEcgQueue.clear();
        }
        
        System.gc();
    }

	/* *********************文件读取线程******************************* */
	public class ReadRunnable implements Runnable {
		String fileName;
		String sdFilePath;

		public ReadRunnable(String fileName, String sdFilePath){
			this.sdFilePath = sdFilePath;
			this.fileName = fileName;
			PC600FileOperation.bStopReplay = false;
		}

		@Override
		public void run() {
			FileInputStream inStream;
			String inputFile = sdFilePath+"/"+fileName+".ECG";
			try {
				inStream = new FileInputStream(inputFile);
				InputStream buf = new BufferedInputStream(inStream);
				byte[] readBuffer = new byte[1024];
				int readCount = 0; // 读出的字节
				mFileLength = inStream.available();
				mCallBack.ECG_ReplayTime(mFileLength/avgRate, mFileLength);
				// The stop flag is checked once per 1024-byte chunk, and not while put is blocked
				// on a full queue.
				while((readCount = buf.read(readBuffer)) != -1 && !bStopReplay) {
					int j = 0;
					while(j < readCount){
						// Reverses writeEcgFile's byte order; masking after each shift drops the
						// sign bits of the byte. Bytes 04 03 02 01 give 0x01020304.
						int er = (readBuffer[j++] & 0xff)
								+ (readBuffer[j++] << 8 & 0xff00)
								+ (readBuffer[j++] << 16 & 0xff0000)
								+ (readBuffer[j++] << 24 & 0xff000000);

						try {
							mEcgQueue.put(er);
						} catch(InterruptedException ie) {
							ie.printStackTrace();
						}
					}
				}
				buf.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				mCallBack.ECG_ReplayException(e.getMessage());
			} catch (IOException e) {
				e.printStackTrace();
				mCallBack.ECG_ReplayException(e.getMessage());
			}
		}
	}

	/**
	 * Returns whichever queue the latest constructor created.
	 */
	public static LinkedBlockingQueue<Integer> getReplayQueue() {
		return mEcgQueue;

	}
}
