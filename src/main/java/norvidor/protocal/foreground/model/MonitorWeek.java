package norvidor.protocal.foreground.model;

/**
 * 孕周
 */
public class MonitorWeek {

}
