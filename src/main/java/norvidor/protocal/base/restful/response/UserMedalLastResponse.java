package norvidor.protocal.base.restful.response;

import java.util.List;

import norvidor.protocal.base.restful.BaseGateResponse;
import norvidor.protocal.base.restful.entity.MedalBean;

/**
 * Description : 个人最新获得的徽章返回参数           
 */

public class UserMedalLastResponse extends BaseGateResponse<List<MedalBean>> {
}
