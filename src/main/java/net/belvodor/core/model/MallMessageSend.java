/*
 * Message envelope made of a Header, a key and a free-form body map. The header and the body start
 * non-null, so callers can fill them in place.
 */
package net.belvodor.core.model;

import java.util.HashMap;
import java.util.Map;

public class MallMessageSend
{
    private Header header=new Header();
    private String key;

    /**
     * A HashMap accepts null keys and values and keeps no insertion order.
     */
    private Map<String, Object> body = new HashMap<String, Object>();


    public Map<String, Object> getBody()
    {
        return body;
    }

    public Header getHeader()
    {
        return header;
    }

    public String getKey()
    {
        return key;
    }

    public void setBody(Map<String, Object> body)
    {
        this.body = body;
    }

    public void setHeader(Header header)
    {
        this.header = header;
    }

    public void setKey(String key)
    {
        this.key = key;
    }
}
