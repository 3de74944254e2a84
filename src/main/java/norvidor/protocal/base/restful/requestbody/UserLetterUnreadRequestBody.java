/*
 * Asks for unread letters under HTTP_LAOBAI, sending an empty JSON object as the body. The class
 * extends the base type without a type argument, so getClassType returns an untyped Class.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.Parameters;
import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.response.UserLetterUnreadResponse;

import org.json.JSONObject;

public class UserLetterUnreadRequestBody extends RestfulRequestBody{




    @Override public String getParams() {
        return new JSONObject().toString();
    }

    @Override public Class getClassType() {
        return UserLetterUnreadResponse.class;
    }

    @Override public String getUrl() {
        return Parameters.HTTP_LAOBAI + "/user/letter/unread";
    }
}
