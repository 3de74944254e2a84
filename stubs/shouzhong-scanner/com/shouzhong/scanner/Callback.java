// Stand-in for the shouzhong Scanner library (com.shouzhong.scanner): hears each scan result.
package com.shouzhong.scanner;

public interface Callback {
    void result(Result result);
}
