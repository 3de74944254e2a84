/*
 * Holds a return code and a message, both null until set. The code is boxed, so an absent code
 * stays distinct from zero.
 */
package net.belvodor.core.model;

public class RetResult
{
    Integer ret_code;
    String ret_msg;

    public Integer getRet_code()
    {
        return ret_code;
    }

    public String getRet_msg()
    {
        return ret_msg;
    }

    public void setRet_code(Integer ret_code)
    {
        this.ret_code = ret_code;
    }

    public void setRet_msg(String ret_msg)
    {
        this.ret_msg = ret_msg;
    }
}
