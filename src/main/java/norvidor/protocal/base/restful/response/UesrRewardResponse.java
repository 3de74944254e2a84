/*
 * Gateway response that binds its base type parameter to a list of UserReward and adds no members.
 */
package norvidor.protocal.base.restful.response;

import java.util.List;

import norvidor.protocal.base.restful.BaseGateResponse;
import norvidor.protocal.base.restful.entity.UserReward;

public class UesrRewardResponse extends BaseGateResponse<List<UserReward>> {


}
