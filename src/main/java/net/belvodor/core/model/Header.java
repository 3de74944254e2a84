/*
 * Carries a token id and a RetResult. The result starts as an empty RetResult, so getRet_result is
 * non-null until it is replaced.
 */
package net.belvodor.core.model;

public class Header
{
    String token_id;
    RetResult ret_result=new RetResult();

    public RetResult getRet_result()
    {
        return ret_result;
    }

    public String getToken_id()
    {
        return token_id;
    }

    public void setRet_result(RetResult ret_result)
    {
        this.ret_result = ret_result;
    }

    public void setToken_id(String token_id)
    {
        this.token_id = token_id;
    }
}
