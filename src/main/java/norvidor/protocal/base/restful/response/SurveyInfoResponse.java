/*
 * Has no members; it only sets a List of SurveyInfo as the BaseGateResponse payload type.
 */
package norvidor.protocal.base.restful.response;

import java.util.List;

import norvidor.protocal.base.restful.BaseGateResponse;
import norvidor.protocal.base.restful.entity.SurveyInfo;

public class SurveyInfoResponse extends BaseGateResponse<List<SurveyInfo>>{
}
