/*
 * Response holding a list of headline push items; items stays null until setItems runs, and
 * getItems returns that same list.
 */
package norvidor.protocal.base.restful.response;

import java.util.List;

import norvidor.protocal.base.restful.BaseGateResponse;
import norvidor.protocal.base.restful.entity.HeadlineBean;

/**健康头条推送消息列表*/
public class HeadlineHotResponse extends BaseGateResponse<HeadlineHotResponse>{

	/**推送列表*/
	private List<HeadlineBean> items;

	public List<HeadlineBean> getItems() {
		return items;
	}

	public void setItems(List<HeadlineBean> items) {
		this.items = items;
	}
	
}
