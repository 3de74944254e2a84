/*
 * Serializable holder for one image problem: an image number, its source, a numeric error type and
 * a reason string. Each value is null until it is set.
 */
package model.tpa;

import java.io.Serializable;

public class CaseImageError implements Serializable
{
    private String errorReason;
    /**
     * Boxed, so null means no type was set rather than type zero.
     */
    private Integer errorType;
    private String imgNo;
    private String imgSrc;

    public String getErrorReason()
    {
        return errorReason;
    }

    public Integer getErrorType()
    {
        return errorType;
    }

    public String getImgNo()
    {
        return imgNo;
    }

    public String getImgSrc()
    {
        return imgSrc;
    }

    public void setErrorReason(String errorReason)
    {
        this.errorReason = errorReason;
    }

    public void setErrorType(Integer errorType)
    {
        this.errorType = errorType;
    }

    public void setImgNo(String imgNo)
    {
        this.imgNo = imgNo;
    }

    public void setImgSrc(String imgSrc)
    {
        this.imgSrc = imgSrc;
    }
}
