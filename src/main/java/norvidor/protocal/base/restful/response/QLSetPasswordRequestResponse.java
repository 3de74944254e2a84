/*
 * A RestfulResponse subclass with no members, so it has only what RestfulResponse defines.
 */
package norvidor.protocal.base.restful.response;

import norvidor.protocal.base.restful.RestfulResponse;

public class QLSetPasswordRequestResponse extends RestfulResponse {
}
