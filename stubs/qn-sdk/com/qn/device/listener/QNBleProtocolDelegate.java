// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): the transport of a self-managed connection.
package com.qn.device.listener;

public interface QNBleProtocolDelegate {

}
