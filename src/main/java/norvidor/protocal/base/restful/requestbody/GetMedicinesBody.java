/*
 * Requests the medicines listed under a sym_id, which forms the last path segment. The reply is
 * read as a MedicineListResponse.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.response.MedicineListResponse;

public class GetMedicinesBody extends RestfulRequestBody<MedicineListResponse> {
  private String sym_id;

  public String getSym_id() {
    return sym_id;
  }

  public void setSym_id(String sym_id) {
    this.sym_id = sym_id;
  }

  @Override public String getParams() {
    // Returns an empty string, not null; all input travels in the path.
    return "";
  }

  @Override public Class<MedicineListResponse> getClassType() {
    return MedicineListResponse.class;
  }

  @Override public String getUrl() {
    // Reads the field directly, so an unset sym_id gives a path ending in "null".
    return "https://gate.wellness.example/facade/jbt-api/sym_medicines/" + sym_id;
  }
}
