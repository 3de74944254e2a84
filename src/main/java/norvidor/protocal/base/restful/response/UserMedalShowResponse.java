package norvidor.protocal.base.restful.response;

import norvidor.protocal.base.restful.BaseGateResponse;
import norvidor.protocal.base.restful.entity.MedalBean;

/**
 * Description :修改用户徽章返回           
 */

public class UserMedalShowResponse extends BaseGateResponse<MedalBean> {
}
