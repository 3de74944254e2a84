// Stand-in for the finger oximeter maker's SDK (com.fennolor): the source of the bytes its readers take.
package com.fennolor.base;

import java.io.IOException;

public interface Ireader {
	int read(byte[] b) throws IOException;

	int available() throws IOException;

	void clean();

	void close();
}
