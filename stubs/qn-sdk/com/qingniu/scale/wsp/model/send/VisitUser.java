// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): a user slot of a Wi-Fi scale.
package com.qingniu.scale.wsp.model.send;

public class VisitUser {
    public void setUserIndex(Integer userIndex) {}
}
