package norvidor.protocal.base.restful.response;

import norvidor.protocal.base.restful.RestfulResponse;

/**
 * 我的优惠券
 */
public class MyCouponsResponse extends RestfulResponse {
}
