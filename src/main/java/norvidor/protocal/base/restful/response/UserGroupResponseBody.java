package norvidor.protocal.base.restful.response;

import java.util.List;

import norvidor.protocal.base.restful.BaseGateResponse;
import norvidor.protocal.base.restful.entity.JmeUserInfo;

/**
 * Description :  用户群响应      
 */

public class UserGroupResponseBody extends BaseGateResponse<List<JmeUserInfo>> {


}
