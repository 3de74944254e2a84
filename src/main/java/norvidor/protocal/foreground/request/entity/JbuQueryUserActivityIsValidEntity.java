/*
 * Carries one activity code for a query of whether the user's activity is valid; the code is
 * private and null until set, so it is only reachable through its accessors.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbuQueryUserActivityIsValidEntity extends RequestEntity {
    private String activity_code;

    public String getActivity_code() {
        return activity_code;
    }

    public void setActivity_code(String activity_code) {
        this.activity_code = activity_code;
    }
}
