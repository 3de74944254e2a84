// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): the users to delete from a Wi-Fi scale.
package com.qingniu.scale.config;

import com.qingniu.scale.wsp.model.send.VisitUser;
import java.util.List;

public final class WspUserDeleteConfig {
    private static final WspUserDeleteConfig INSTANCE = new WspUserDeleteConfig();

    private WspUserDeleteConfig() {}

    public static WspUserDeleteConfig getInstance() {
        return INSTANCE;
    }

    public void setDeleteUser(List<VisitUser> users) {}
}
