package model;

import java.io.Serializable;
import java.util.List;

/**
 * RsGroup 商家分组 (city group of partner shops) as the server exchanges it; field names are the JSON keys.
 */
public class RsGroup implements Serializable {
    private String gpId;
    private String gpName;
    private List<RsGroupRemark> remark_list;

    public String getGpId() {
        return gpId;
    }

    public void setGpId(String gpId) {
        this.gpId = gpId;
    }

    public String getGpName() {
        return gpName;
    }

    public void setGpName(String gpName) {
        this.gpName = gpName;
    }

    public List<RsGroupRemark> getRemark_list() {
        return remark_list;
    }

    public void setRemark_list(List<RsGroupRemark> remark_list) {
        this.remark_list = remark_list;
    }

}
