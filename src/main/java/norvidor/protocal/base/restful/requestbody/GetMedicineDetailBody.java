/*
 * Fetches one medicine by putting med_id in the URL path. The class extends the base type without
 * a type argument, so getClassType returns a raw Class.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.response.MedicineDetailResponse;

public class GetMedicineDetailBody extends RestfulRequestBody {
  private String med_id;

  public String getMed_id() {
    return med_id;
  }

  public void setMed_id(String med_id) {
    this.med_id = med_id;
  }

  @Override public String getParams() {
    // Returns an empty string rather than the null most bodies in this package return.
    return "";
  }

  @Override public Class getClassType() {
    return MedicineDetailResponse.class;
  }

  @Override public String getUrl() {
    return "https://gate.wellness.example/facade/jbt-api/medicine/" + med_id;
  }
}
