/*
 * Declares no members; it only sets Boolean as the BaseGateResponse payload type.
 */
package norvidor.protocal.base.restful.response;

import norvidor.protocal.base.restful.BaseGateResponse;

public class ChangeSignTipResponse extends BaseGateResponse<Boolean> {
}
