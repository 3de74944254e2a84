/*
 * Holds the parameters of a single evaluation request: an int get_flag and a list of key/value
 * pairs, each kept as a ParaInfo.
 */
package norvidor.protocal.foreground.request.entity;

import java.util.List;

import norvidor.protocal.base.RequestEntity;

public class JbGetSingleEvaluationEntity extends RequestEntity {
    public int get_flag;
    /**
     * Public and with no initializer, so the list is null until setPara_list is called or it is
     * assigned directly.
     */
    public List<ParaInfo> para_list;

    /**
     * A single parameter as two Strings: a para_key name and its para_value, both public and null
     * until set.
     */
    public static class ParaInfo {
        public String para_key;
        public String para_value;

        public String getPara_key() {
            return this.para_key;
        }

        public String getPara_value() {
            return this.para_value;
        }

        public void setPara_key(String para_key) {
            this.para_key = para_key;
        }

        public void setPara_value(String para_value) {
            this.para_value = para_value;
        }
    }

    public int getGet_flag() {
        return this.get_flag;
    }

    public List<ParaInfo> getPara_list() {
        return this.para_list;
    }

    public void setGet_flag(int get_flag) {
        this.get_flag = get_flag;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list are seen here.
     */
    public void setPara_list(List<ParaInfo> para_list) {
        this.para_list = para_list;
    }
}
