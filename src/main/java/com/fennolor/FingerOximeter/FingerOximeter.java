package com.fennolor.FingerOximeter;

import com.fennolor.base.BaseThread;
import com.fennolor.base.Ireader;
import com.fennolor.base.Iwriter;

import java.io.IOException;

/**
 * Reads the finger oximeter's frames from an Ireader and reports them.
 * <p>
 * Frame: {@code AA 55 <token> <len> <payload: len-1 bytes> <crc8>}, crc8 = CRC-8/MAXIM of every
 * byte before it. Token 0x0F carries measurements: payload type 0x01 is a parameter frame
 * {@code 01 <SpO2> <PR lo> <PR hi> <PI x10> <status>} (status bit 1 set = finger out / unreliable),
 * type 0x02 a wave frame {@code 02 <sample>...}. Commands are sent with token 0x0F too:
 * {@code AA 55 0F 03 84 <on> <crc8>} turns the wave stream on or off.
 */
public class FingerOximeter {
	private static final int TOKEN_MEASURE = 0x0F;

	private final Ireader mReader;
	private final Iwriter mWriter;
	private final IFingerOximeterCallBack mCallBack;
	private ReadThread mReadThread;

	public FingerOximeter(Ireader reader, Iwriter writer, IFingerOximeterCallBack callBack) {
		mReader = reader;
		mWriter = writer;
		mCallBack = callBack;
	}

	public void Start() {
		if (mReadThread == null || !mReadThread.isAlive()) {
			mReadThread = new ReadThread();
			mReadThread.start();
		}
	}

	public void Stop() {
		if (mReadThread != null) {
			mReadThread.Stop();
			mReadThread.interrupt();
			mReadThread = null;
		}
	}

	public void SetWaveAction(boolean on) {
		send(new byte[] { (byte) 0x84, (byte) (on ? 1 : 0) });
	}

	private void send(byte[] payload) {
		if (mWriter == null) {
			return;
		}
		byte[] frame = new byte[payload.length + 5];
		frame[0] = (byte) 0xAA;
		frame[1] = 0x55;
		frame[2] = TOKEN_MEASURE;
		frame[3] = (byte) (payload.length + 1);
		System.arraycopy(payload, 0, frame, 4, payload.length);
		frame[frame.length - 1] = crc8(frame, frame.length - 1);
		try {
			mWriter.write(frame);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static byte crc8(byte[] data, int length) {
		int crc = 0;
		for (int i = 0; i < length; i++) {
			int b = data[i] & 0xFF;
			for (int j = 0; j < 8; j++) {
				int mix = (crc ^ b) & 0x01;
				crc >>= 1;
				if (mix != 0) {
					crc ^= 0x8C;
				}
				b >>= 1;
			}
		}
		return (byte) crc;
	}

	/** Handles one complete, checked frame. */
	void onFrame(byte[] frame) {
		if ((frame[2] & 0xFF) != TOKEN_MEASURE || frame.length < 6) {
			return;
		}
		int type = frame[4] & 0xFF;
		if (type == 0x01 && frame.length >= 11) {
			int spO2 = frame[5] & 0xFF;
			int pr = (frame[6] & 0xFF) | ((frame[7] & 0xFF) << 8);
			float pi = (frame[8] & 0xFF) / 10f;
			boolean status = (frame[9] & 0x02) == 0;
			if (mCallBack != null) {
				mCallBack.OnGetSpO2Param(spO2, pr, pi, status);
			}
		} else if (type == 0x02) {
			int count = frame.length - 6;
			int[] wave = new int[count];
			for (int i = 0; i < count; i++) {
				wave[i] = frame[5 + i] & 0x7F;
			}
			if (mCallBack != null) {
				mCallBack.OnGetSpO2Wave(wave);
			}
		}
	}

	private class ReadThread extends BaseThread {
		private final byte[] mBuf = new byte[256];
		private final java.io.ByteArrayOutputStream mPending = new java.io.ByteArrayOutputStream();

		@Override
		public void run() {
			while (!stop) {
				try {
					int n = mReader.read(mBuf);
					if (n > 0) {
						mPending.write(mBuf, 0, n);
						parse();
					}
				} catch (IOException e) {
					// no data within the reader's wait: keep waiting unless stopped
				} catch (Exception e) {
					if (!stop && mCallBack != null) {
						mCallBack.OnConnectLose();
					}
					return;
				}
			}
		}

		private void parse() {
			byte[] data = mPending.toByteArray();
			int i = 0;
			while (i + 4 <= data.length) {
				if ((data[i] & 0xFF) != 0xAA || (data[i + 1] & 0xFF) != 0x55) {
					i++;
					continue;
				}
				int len = data[i + 3] & 0xFF;
				int total = 4 + len;
				if (i + total > data.length) {
					break;
				}
				byte[] frame = new byte[total];
				System.arraycopy(data, i, frame, 0, total);
				if (len > 0 && crc8(frame, total - 1) == frame[total - 1]) {
					onFrame(frame);
					i += total;
				} else {
					i++;
				}
			}
			mPending.reset();
			mPending.write(data, i, data.length - i);
		}
	}
}
