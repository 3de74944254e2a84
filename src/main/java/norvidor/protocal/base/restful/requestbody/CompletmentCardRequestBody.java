/*
 * Sends a CardCompleteBean as JSON to the card_ext path of the card named by that same bean's card
 * number. The reply is read as a CompletementCardResponse.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.entity.CardCompleteBean;
import norvidor.protocal.base.restful.response.CompletementCardResponse;

/**
 * 完善名片
 *
 */
public class CompletmentCardRequestBody extends RestfulRequestBody<CompletementCardResponse>{

    public static final String SIGNATURE_IMG="signature_img";
    public static final String IDENTITY_IMG1="identity_img1";
    public static final String IDENTITY_IMG2 = "identity_img2";
    /**
     * This bean is the single source for both the body and the URL, so set it before getParams or
     * getUrl runs.
     */
    private CardCompleteBean mCardCompleteBean;



    public CardCompleteBean getCardCompleteBean() {
        return mCardCompleteBean;
    }


    public void setCardCompleteBean(CardCompleteBean mCardCompleteBean) {
        this.mCardCompleteBean = mCardCompleteBean;
    }

    @Override
    public String getParams() {
        return JsonBuilder.toJson(getCardCompleteBean());
    }



    @Override
    public Class<CompletementCardResponse> getClassType() {
        return CompletementCardResponse.class;
    }


    @Override
    public String getUrl() {
        // If the bean was never set, this dereference throws a NullPointerException. A null card
        // number is appended as the text "null".
        return "https://gate.wellness.example/facade/jbt-api/cards/"+getCardCompleteBean().getCard_no()+"/card_ext";
    }
}
