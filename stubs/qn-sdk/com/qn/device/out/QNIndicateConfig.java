// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): which figures a scale shows.
package com.qn.device.out;

public class QNIndicateConfig {

}
