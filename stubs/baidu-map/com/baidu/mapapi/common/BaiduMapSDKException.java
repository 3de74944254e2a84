// Stand-in for the Baidu Map SDK (com.baidu.mapapi): an SDK failure.
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends RuntimeException {
    public BaiduMapSDKException(String message) {
        super(message);
    }
}
