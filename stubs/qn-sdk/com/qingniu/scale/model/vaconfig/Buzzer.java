// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): the buzzer setting of a scale.
package com.qingniu.scale.model.vaconfig;

public enum Buzzer {
    ENABLE,
    DISABLE
}
