package com.fennolor.base;

import java.io.IOException;

/** Source of the bytes an oximeter sends, read by the protocol threads. */
public interface Ireader {
	int read(byte[] b) throws IOException;

	int available() throws IOException;

	void clean();

	void close();
}
