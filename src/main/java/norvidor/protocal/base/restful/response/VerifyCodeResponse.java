/*
 * Subclass of RestfulResponse that declares no members of its own.
 */
package norvidor.protocal.base.restful.response;

import norvidor.protocal.base.restful.RestfulResponse;

@SuppressWarnings("unused")
public class VerifyCodeResponse extends RestfulResponse {

}
