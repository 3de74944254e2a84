/*
 * Gateway response whose base type parameter is a String-to-String HashMap.
 */
package norvidor.protocal.base.restful.response;

import java.util.HashMap;

import norvidor.protocal.base.restful.BaseGateResponse;

public class UrlsResponseBody extends BaseGateResponse<HashMap<String,String>> {
}
