/*
 * Counts steps from accelerometer readings and reports each one to a StepListener. Each event's
 * three axes are scaled, offset and averaged into one value, which is compared with the previous
 * average to find where the signal turns. At each turn, the gap between the latest extremes of
 * both kinds is checked against the sensitivity and against the previous gap. A step is reported
 * only when successive gaps are of similar size. All detection state is updated while holding the
 * detector's own lock.
 */
package com.norvidor.doctor.pedometer;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class StepDetector implements SensorEventListener {
	/**
	 * The minimum gap between extremes that can count as a step; setSensitivity replaces it.
	 */
	private float mLimit = 10;
	private float[] mLastValues = new float[3*2];
	private float[] mScale = new float[2];
	private float mYOffset;
	private float[] mLastDirections = new float[3*2];
	private float[][] mLastExtremes = {new float[3*2], new float[3*2]};
	private float[] mLastDiff = new float[3*2];
	private int mLastMatch = -1;
	private StepListener mListener;
	
	public StepDetector() {
		int h = 480;
		mYOffset = h * 0.5f;
		mScale[0] = - (h * 0.5f * (1.0f / (SensorManager.STANDARD_GRAVITY * 2)));
		mScale[1] = - (h * 0.5f * (1.0f / (SensorManager.MAGNETIC_FIELD_EARTH_MAX)));
	}
	
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}
	
	public void onSensorChanged(SensorEvent event)
	{
		Sensor sensor = event.sensor;
        synchronized (this)
		{
            if (sensor.getType() == Sensor.TYPE_ORIENTATION)
			{
            }
            else
			{
                int type = sensor.getType();
				// Accelerometer events use index 1, so they are scaled by mScale[1]; events from
				// any other sensor leave the state unchanged.
				int j = (type != Sensor.TYPE_ACCELEROMETER) ? 0 : 1;
                if (j == 1)
				{
                    float vSum = 0;
                    for (int i=0 ; i<3 ; i++)
					{
                        final float v = mYOffset + event.values[i] * mScale[j];
                        vSum += v;
					}
                    float v = vSum / 3;
                                        
					float direction = (v > mLastValues[0] ? 1 : (v < mLastValues[0] ? -1 : 0));
                    // A turn is a direction opposite to the last one. Two flat readings in a row
                    // also pass this test, since -0 equals 0.
                    if (direction == -mLastDirections[0])
					{
                        // Direction changed
						int extType = (direction > 0 ? 0 : 1);
                        // The previous average is the extreme just passed. Index 0 holds extremes
                        // met when the signal turns upward, index 1 those met when it turns
                        // downward.
                        mLastExtremes[extType][0] = mLastValues[0];
                        float diff = Math.abs(mLastExtremes[extType][0] - mLastExtremes[1 - extType][0]);
                        
                        if (diff > mLimit)
						{
                            // For example, a previous gap of 24 and a new gap of 30 give 30 > 16
                            // and 24 > 10, so a step counts. With a previous gap of 0 the second
                            // test fails, so the first large swing is never a step.
                            boolean isAlmostAsLargeAsPrevious = diff > (mLastDiff[0]*2/3);
                            boolean isPreviousLargeEnough = mLastDiff[0] > (diff/3);
                            // Blocks a step at the opposite kind of extreme straight after a step,
                            // so counted steps keep falling on turns of one kind.
                            boolean isNotContra = (mLastMatch != 1 - extType);
							
							if (isAlmostAsLargeAsPrevious && isPreviousLargeEnough && isNotContra)
							{
								if (mListener != null)
								{
									mListener.onStep();
								}
                                mLastMatch = extType;
                            }
                            else
							{
                                // A swing that fails the tests clears the match, so the next
                                // qualifying turn of either kind can count.
                                mLastMatch = -1;
                            }
                        }
                        // Every turn updates the previous gap, even one at or below the limit.
                        mLastDiff[0] = diff;
                    }
                    mLastDirections[0] = direction;
                    mLastValues[0] = v;
                }
            }
        }
	}
	
	public void setSensitivity(float sensitivity)
	{
		mLimit = sensitivity;
	}
	
	public void setStepListener(StepListener listener)
	{
		mListener = listener;
	}
}
