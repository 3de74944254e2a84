/*
 * Declares nothing itself; its payload type is a ListData of MedicineInfo, given to
 * BaseGateResponse.
 */
package norvidor.protocal.base.restful.response;

import norvidor.protocal.base.restful.BaseGateResponse;
import norvidor.protocal.base.restful.ListData;

import model.MedicineInfo;

public class MedicineListResponse extends BaseGateResponse<ListData<MedicineInfo>>{
}
