// Stand-in for the Baidu Face (liveness) SDK (com.baidu.idl.face.platform): hears whether the SDK licence was accepted.
package com.baidu.idl.face.platform.listener;

public interface IInitCallback {
    void initSuccess();

    void initFailure(int errCode, String errMsg);
}
