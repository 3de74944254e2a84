/*
 * Holds the body of a gateway response about a protocol not yet signed: content text, a numeric
 * id, a party name and the protocol name, each with a plain getter and setter. The class passes
 * itself as BaseGateResponse's type argument, so one type is both the response and its body. Unset
 * strings stay null and id stays 0.
 */
package norvidor.protocal.base.restful.response;

import norvidor.protocal.base.restful.BaseGateResponse;

/**
 * 未签协议返回参数
 */

@SuppressWarnings("unused")
public class UnsignedProtocolResponseBody extends BaseGateResponse<UnsignedProtocolResponseBody> {

    /**
     * content : 内容
     * id : 编号
     * partya_name : 甲方
     * protocol_name : 未签协议的名称
     */

    private String content;
    private int id;
    private String partya_name;
    private String protocol_name;

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getPartya_name() {
        return partya_name;
    }

    public String getProtocol_name() {
        return protocol_name;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPartya_name(String partya_name) {
        this.partya_name = partya_name;
    }

    public void setProtocol_name(String protocol_name) {
        this.protocol_name = protocol_name;
    }
}
