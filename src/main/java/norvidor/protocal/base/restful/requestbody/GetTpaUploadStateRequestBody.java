/*
 * Builds the TPA upload-state query under Parameters.HTTP_JBT_ADAPTER, with year and mcId as query
 * parameters, and maps the reply to GetTpaUploadStateResponse through a raw Class. It extends
 * RestfulRequestMap rather than RestfulRequestBody and defines no getParams.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.Parameters;
import norvidor.protocal.base.restful.RestfulRequestMap;
import norvidor.protocal.base.restful.response.GetTpaUploadStateResponse;

public class GetTpaUploadStateRequestBody extends RestfulRequestMap {

    /**
     * 查询 tpa 上传状态
     */
    private int year;
    private String mcId;

    @Override
    public String getUrl()
    {
        // A null mcId becomes the text "null" in the query, and an unset year becomes 0.
        return Parameters.HTTP_JBT_ADAPTER + "/TPA/claim/get_upload_state"
                + "?year=" + getYear()
                + "&mcId=" + getMcId();
    }


    public String getMcId()
    {
        return mcId;
    }

    public void setMcId( String mcId )
    {
        this.mcId = mcId;
    }

    public int getYear()
    {
        return year;
    }

    public void setYear( int year )
    {
        this.year = year;
    }

    @Override
    public Class getClassType() {
        return GetTpaUploadStateResponse.class;
    }
}
