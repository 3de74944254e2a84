/*
 * Pages through wealth detail entries for one card by adding card_no and page to the URL after
 * fixed query values. No body parameters are built.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.response.IntegralListResponse;

public class QueryIntegralListRequestBody extends RestfulRequestBody<IntegralListResponse>{

    private String  card_no;
    /**
     * page is an int, so it is 0 if never set.
     */
    private int page;
    public String getCard_no() {
        return card_no;
    }
    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }
    public int getPage() {
        return page;
    }
    public void setPage(int page) {
        this.page = page;
    }
    @Override
    public String getParams() {
        return null;
    }

    @Override
    public Class<IntegralListResponse> getClassType() {
        return IntegralListResponse.class;
    }

    @Override
    public String getUrl() {
        // For card_no "C1" and page 2, the URL ends in "&card_no=C1&page=2". The wealth_type, per
        // and platform_flag values never change.
        return "https://gate.wellness.example/facade/jbt-api/wealth_details?wealth_type=3&per=20&platform_flag=1&card_no="+getCard_no()+"&page="+getPage();
    }

}
