package com.fennolor.base;

import java.io.IOException;

/** Sink for the commands sent to an oximeter. */
public interface Iwriter {
	void write(byte[] b) throws IOException;

	void close();
}
