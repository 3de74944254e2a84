// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): kitchen scale settings.
package com.qn.device.out;

public class QNBleKitchenConfig {

}
