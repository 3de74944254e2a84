/*
 * Wraps one request as a NewRequestHeader, a body of any BaseRequest subtype T and a separate key
 * string; it only stores what the setters receive and returns it unchanged, with every field null
 * until set.
 */
package com.norvidor.doctor.mvp.data.old;

import com.norvidor.doctor.mvp.data.entity.NewRequestHeader;

/**
 * @Description: 请求参数结构
 */
public class BaseRequestParams<T extends BaseRequest> {

    /**
     * 请求的Header
     */
    private NewRequestHeader header;
    /**
     * 请求的Body
     */
    private T body;

    private  String key;
    public T getBody() {
        return body;
    }

    public NewRequestHeader getHeader() {
        return header;
    }

    public String getKey() {
        return key;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public void setHeader(NewRequestHeader header) {
        this.header = header;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
