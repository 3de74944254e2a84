/*
 * Models the older API's reply envelope and turns the nested header.ret_result into plain answers.
 * getCode, getMsg and the token checks each walk header, then ret_result, then the field, and fall
 * back when any level is missing. So a reply without a header gives code CODE_NO_RESULT, message
 * null, not successful and not expired.
 */
package com.norvidor.doctor.mvp.data.old;

/**
 * @Description: 返回数据结构，与请求参数结构相同：{"key":..., "header":{"token_id":..., "ret_result":{"ret_code":..., "ret_msg":...}}, "body":{...}}
 */
public class BaseResponse<T> {

    /**
     * ret_code 8 或 356353：登录信息过期
     */
    public static final int CODE_TOKEN_EXPIRED = 8;
    public static final int CODE_TOKEN_EXPIRED_OTHER = 356353;
    /**
     * 没有header或ret_result时的返回码
     */
    public static final int CODE_NO_RESULT = -10000;

    private String key;
    /**
     * 返回的Header
     */
    private Header header;
    /**
     * 返回的Body
     */
    private T body;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public int getCode() {
        if (header == null || header.ret_result == null || header.ret_result.ret_code == null) {
            return CODE_NO_RESULT;
        }
        // Unboxing here is only reached after ret_code was checked for null.
        return header.ret_result.ret_code;
    }

    public String getMsg() {
        if (header == null || header.ret_result == null) {
            return null;
        }
        return header.ret_result.ret_msg;
    }

    public boolean isSuccessful() {
        // Only code 0 counts as success. CODE_NO_RESULT and both token-expired codes are all
        // failures.
        return getCode() == 0;
    }

    public boolean isTokenExpired() {
        return header != null && header.ret_result != null && header.ret_result.isTokenExpired();
    }

    public boolean isTokenOverdue() {
        // Always gives the same answer as isTokenExpired.
        return isTokenExpired();
    }

    public static class Header {
        private String token_id;
        private RetResult ret_result;

        public String getToken_id() {
            return token_id;
        }

        public void setToken_id(String token_id) {
            this.token_id = token_id;
        }

        public RetResult getRet_result() {
            return ret_result;
        }

        public void setRet_result(RetResult ret_result) {
            this.ret_result = ret_result;
        }
    }

    public static class RetResult {
        private Integer ret_code;
        private String ret_msg;

        public Integer getRet_code() {
            return ret_code;
        }

        public void setRet_code(Integer ret_code) {
            this.ret_code = ret_code;
        }

        public String getRet_msg() {
            return ret_msg;
        }

        public void setRet_msg(String ret_msg) {
            this.ret_msg = ret_msg;
        }

        public boolean isTokenExpired() {
            // Example: 356353 matches CODE_TOKEN_EXPIRED_OTHER, so the result is true. A null
            // ret_code gives false without unboxing.
            return ret_code != null && (ret_code == CODE_TOKEN_EXPIRED || ret_code == CODE_TOKEN_EXPIRED_OTHER);
        }
    }
}
