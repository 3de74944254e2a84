// Stand-in for the finger oximeter maker's SDK (com.fennolor): the sink for the commands it sends.
package com.fennolor.base;

import java.io.IOException;

public interface Iwriter {
	void write(byte[] b) throws IOException;

	void close();
}
