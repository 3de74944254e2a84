package norvidor.protocal.foreground.model;

/**
 * 一周的孕期监测记录
 */
public class MonitorRecordsOfWeek {

}
