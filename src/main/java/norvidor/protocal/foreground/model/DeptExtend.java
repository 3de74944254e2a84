package norvidor.protocal.foreground.model;

/**
 * 科室及其医生
 */
public class DeptExtend {

}
