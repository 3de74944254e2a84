/*
 * Builds the key/header/body envelope of an older-API request. The subclass supplies the key, a
 * fresh header gets the current user id and token, and the request object itself becomes the body.
 */
package com.norvidor.doctor.mvp.data.old;

import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.mvp.data.entity.NewRequestHeader;

/**
 * @Description: 请求Body的基类，子类给出接口名称和地址，字段即为Body内容
 */
public abstract class BaseRequest {

    /**
     * 接口名称，即请求参数结构里的key
     */
    public abstract String getRequestKey();

    /**
     * 接口地址
     */
    public abstract String getRequestUrl();

    /**
     * 组装请求参数结构：key、header、body
     */
    @SuppressWarnings("unchecked")
    public <T extends BaseRequest> BaseRequestParams<T> createRequestBody() {
        BaseRequestParams<T> params = new BaseRequestParams<>();
        params.setKey(getRequestKey());
        NewRequestHeader header = HeaderCreator.getInstance().createHeader();
        // 与签名请求头一致，使用当前登录用户
        header.setUser_id(String.valueOf(UserStateHelper.getInstance().getUserId()));
        header.setToken_id(UserStateHelper.getInstance().getTokenId());
        params.setHeader(header);
        // The cast is unchecked, so the caller's T must be this request's own class. A wrong T
        // only fails later, where the body is used as T.
        params.setBody((T) this);
        return params;
    }
}
