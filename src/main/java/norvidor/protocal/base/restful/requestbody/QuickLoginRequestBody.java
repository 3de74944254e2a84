/*
 * Quick login request that supplies only its response class and the login_quick path under
 * HTTP_JBT_CORE. Its content comes from RestfulRequestMap.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.Parameters;
import norvidor.protocal.base.restful.RestfulRequestMap;
import norvidor.protocal.base.restful.response.QuickLoginResponse;

public class QuickLoginRequestBody extends RestfulRequestMap {
    @Override public Class getClassType() {
        return QuickLoginResponse.class;
    }

    @Override public String getUrl() {
        return Parameters.HTTP_JBT_CORE + "/login_quick";
    }
}
