/*
 * Request for the send_no_auth verify code path under HTTP_JBT_CORE that gives only its response
 * class and URL. Its content comes from RestfulRequestMap.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.Parameters;
import norvidor.protocal.base.restful.RestfulRequestMap;
import norvidor.protocal.base.restful.response.VerifyCodeResponse;

public class VerifyCodeRequestBody extends RestfulRequestMap{
    @Override public Class getClassType() {
        return VerifyCodeResponse.class;
    }

    @Override public String getUrl() {
        return Parameters.HTTP_JBT_CORE + "/verify_code/send_no_auth";
    }
}
