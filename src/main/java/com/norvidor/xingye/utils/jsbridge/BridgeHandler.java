package com.norvidor.xingye.utils.jsbridge;

/**
 * Handles a call that the page makes by name; answers through function.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
