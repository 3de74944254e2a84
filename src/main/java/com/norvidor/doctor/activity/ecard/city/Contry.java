/*
 * Plain holder of string fields for one list entry, with a getter and setter per field and no
 * other logic. SelectCountryAdapter shows names as row text, sorts entries by f_py, and uses id to
 * tell letter-marker rows from real entries.
 */
package com.norvidor.doctor.activity.ecard.city;

public class Contry
{

    private static final long serialVersionUID = 1L;
    private String id;
    private String message;
    private String names;
    private String levels;
    private String f_py;
    private String ret;

    /**
     * Returns the literal 1L rather than reading the serialVersionUID field, though both hold the
     * same value.
     */
    public static long getSerialversionuid()
    {
        return 1L;
    }

    public String getF_py()
    {
        return f_py;
    }

    public String getId()
    {
        return id;
    }

    public String getLevels()
    {
        return levels;
    }

    public String getMessage()
    {
        return message;
    }

    public String getNames()
    {
        return names;
    }

    public String getRet()
    {
        return ret;
    }

    public void setF_py(String f_py)
    {
        this.f_py = f_py;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setLevels(String levels)
    {
        this.levels = levels;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setNames(String names)
    {
        this.names = names;
    }

    public void setRet(String ret)
    {
        this.ret = ret;
    }
}
