// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): the weight units.
package com.qn.device.constant;

public interface QNUnit {

}
