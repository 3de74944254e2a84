/*
 * Requests the integral task list for one user, passing user_id and additional_groups as query
 * values with no body parameters. The reply is read as a QueryIntegralTaskListResponse.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.response.QueryIntegralTaskListResponse;

public class QueryIntegralTaskListRequest extends RestfulRequestBody<QueryIntegralTaskListResponse>{

    private String additional_groups;
    /**
     * This is a boxed Integer, so an unset id shows in the query as "null", not 0.
     */
    private Integer user_id;

    public String getAdditional_groups() {
        return additional_groups;
    }

    public void setAdditional_groups(String additional_groups) {
        this.additional_groups = additional_groups;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    @Override
    public String getParams() {
        return null;
    }

    @Override
    public Class<QueryIntegralTaskListResponse> getClassType() {
        return QueryIntegralTaskListResponse.class;
    }

    @Override
    public String getUrl() {

        // For user 7 and groups "a", the query is "?user_id=7&additional_groups=a". An unset
        // groups value is sent as "null".
        return "https://gate.wellness.example/facade/jbt-api/QueryIntegralTaskList?user_id="+getUser_id()+"&additional_groups="+getAdditional_groups();
    }

}
