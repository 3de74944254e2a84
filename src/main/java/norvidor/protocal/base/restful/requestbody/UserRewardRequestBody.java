/*
 * Cashes a reward by putting reward_id into the rewards path before /cashing, with no body
 * parameters. The reply is read as a UesrRewardResponse.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.response.UesrRewardResponse;

public class UserRewardRequestBody extends RestfulRequestBody<UesrRewardResponse>{

	/**
	 * This is an int, so an unset reward id is sent as 0, giving rewards/0/cashing.
	 */
	private int reward_id;

	public int getReward_id() {
		return reward_id;
	}

	public void setReward_id(int reward_id) {
		this.reward_id = reward_id;
	}
	@Override
	public String getParams() {
		
		return null;
	}

	@Override
	public Class<UesrRewardResponse> getClassType() {
		return UesrRewardResponse.class;
	}

	@Override
	public String getUrl() {
		return "https://gate.wellness.example/facade/jbt-api/rewards/"+getReward_id()+"/cashing";
	}

}
