package norvidor.protocal.foreground.model;

/**
 * 孕期健康资讯
 */
public class PregnancyHealthInfo {

}
