/*
 * Adds no fields to RequestEntity and overrides makeTest with an empty body.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbuAddIntegralEntity extends RequestEntity {

    @Override
    public void makeTest() {

    }


}
