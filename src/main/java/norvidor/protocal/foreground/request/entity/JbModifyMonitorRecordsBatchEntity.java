/*
 * Carries a batch of fetal-heart monitor record edits as a list of items, each holding a
 * fetal-movement note, a file size, a file address and a record id. It does not extend
 * RequestEntity, and it checks no values.
 */
package norvidor.protocal.foreground.request.entity;

import java.math.BigDecimal;
import java.util.List;

/**
 * 胎心批处理提交请求对象
 */
public class JbModifyMonitorRecordsBatchEntity {
    /**
     * Package-private and null until setList runs; the getter and setter pass the same list
     * reference, so later changes to the caller's list show through.
     */
    List<JbModifyMonitorRecordsBatchItem> list;
    /**
     * Static nested type, so items can be built without an outer instance. Unlike the
     * single-record request, file_size here is a BigDecimal rather than a String.
     */
    public static class JbModifyMonitorRecordsBatchItem{
        /**
         * 胎动描述
         */
        private String feeling_log;
        /**
         * 文件大小
         */
        private BigDecimal file_size;
        /**
         * 文件地址
         */
        private String file_url;
        /**
         * 系统自定义
         */
        private String monitor_id;

        public String getFeeling_log() {
            return feeling_log;
        }

        public BigDecimal getFile_size() {
            return file_size;
        }

        public String getFile_url() {
            return file_url;
        }

        public String getMonitor_id() {
            return monitor_id;
        }

        public void setFeeling_log(String feeling_log) {
            this.feeling_log = feeling_log;
        }

        public void setFile_size(BigDecimal file_size) {
            this.file_size = file_size;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public void setMonitor_id(String monitor_id) {
            this.monitor_id = monitor_id;
        }
    }

    public List<JbModifyMonitorRecordsBatchItem> getList() {
        return list;
    }

    public void setList(List<JbModifyMonitorRecordsBatchItem> list) {
        this.list = list;
    }
}
