/*
 * Has no members of its own; it fixes the BaseGateResponse payload type to MedicineWithBLOBs.
 */
package norvidor.protocal.base.restful.response;

import norvidor.protocal.base.restful.BaseGateResponse;

import model.MedicineWithBLOBs;

public class MedicineDetailResponse extends BaseGateResponse<MedicineWithBLOBs> {
}
