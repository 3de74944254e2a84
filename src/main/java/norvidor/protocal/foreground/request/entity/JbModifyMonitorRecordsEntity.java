/*
 * Carries the edit of one fetal-heart monitor record as four plain String properties, with no
 * defaults or checks, so each field is null until its setter runs.
 */
package norvidor.protocal.foreground.request.entity;

/**
 * 胎心修改提交请求对象
 */
public class JbModifyMonitorRecordsEntity {
    /**
     * 胎动描述
     */
    private String feeling_log;
    /**
     * 文件大小
     */
    private String file_size;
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

    /**
     * Returns file_size as text, while the batch item holds it as a BigDecimal, so moving a value
     * between the two request shapes needs a parse.
     */
    public String getFile_size() {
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

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setMonitor_id(String monitor_id) {
        this.monitor_id = monitor_id;
    }
}
