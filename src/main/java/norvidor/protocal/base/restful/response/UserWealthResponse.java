package norvidor.protocal.base.restful.response;

import java.util.List;

import norvidor.protocal.base.restful.BaseGateResponse;
import norvidor.protocal.base.restful.entity.UserWealth;

/**
 * Description :  用户财富详情返回       
 */

public class UserWealthResponse extends BaseGateResponse<List<UserWealth>> {

}
