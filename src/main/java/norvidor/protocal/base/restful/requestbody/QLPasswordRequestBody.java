/*
 * Password change request that supplies only its response class and the modify_password path under
 * HTTP_JBT_CORE. Its content comes from RestfulRequestMap.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.Parameters;
import norvidor.protocal.base.restful.RestfulRequestMap;
import norvidor.protocal.base.restful.response.QLSetPasswordRequestResponse;

public class QLPasswordRequestBody extends RestfulRequestMap {
    @Override public Class getClassType() {
        return QLSetPasswordRequestResponse.class;
    }

    @Override public String getUrl() {
        return Parameters.HTTP_JBT_CORE + "/user_setting/modify_password";
    }
}
