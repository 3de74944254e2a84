// Stand-in for the finger oximeter maker's SDK (com.fennolor): the reader of the oximeter's data. Plain: it reads
// nothing, so no reading reaches the callback unless a test's own call feeds one.
package com.fennolor.FingerOximeter;

import com.fennolor.base.Ireader;
import com.fennolor.base.Iwriter;

public class FingerOximeter {
	public FingerOximeter(Ireader reader, Iwriter writer, IFingerOximeterCallBack callBack) {
	}

	public void Start() {
	}

	public void Stop() {
	}

	public void SetWaveAction(boolean on) {
	}
}
