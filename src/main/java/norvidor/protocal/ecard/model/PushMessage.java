package norvidor.protocal.ecard.model;

/**
 * 推送消息
 */
public class PushMessage {

}
