/*
 * Builds a request to the rewards execute path for one user, with the user id as the final path
 * segment and no parameters. The reply is read as an OpenNotificationResponse.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.response.OpenNotificationResponse;

public class OpenNotificationRequestBody extends RestfulRequestBody<OpenNotificationResponse> {
    /**
     * This is a boxed Integer, unlike the int ids elsewhere here, so an unset value is null and
     * appears as "null" in the URL.
     */
    private Integer user_id;

    @Override
    public String getParams() {
        return null;
    }

    @Override
    public Class<OpenNotificationResponse> getClassType() {
        return OpenNotificationResponse.class;
    }

    @Override
    public String getUrl() {
        return "https://gate.wellness.example/facade/jbt-api/rewards/execute/" + getUser_id();
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }
}
