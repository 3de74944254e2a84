/*
 * Carries one bridge message and converts it to and from the JSON objects the page script reads
 * and writes. A request has data, and optionally handlerName and callbackId; an answer has
 * responseId and responseData. toJson writes one object for BridgeWebView.dispatchMessage.
 * toArrayList reads the list the page hands over in its fetched queue.
 */
package com.norvidor.xingye.utils.jsbridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One message crossing the bridge, in the JSON form both sides read.
 */
public class Message {
    private static final String CALLBACK_ID = "callbackId";
    private static final String RESPONSE_ID = "responseId";
    private static final String RESPONSE_DATA = "responseData";
    private static final String DATA = "data";
    private static final String HANDLER_NAME = "handlerName";

    String callbackId;
    String responseId;
    String responseData;
    String data;
    String handlerName;

    public String toJson() {
        JSONObject object = new JSONObject();
        try {
            // In org.json, putting a null value removes the key, so unset fields are left out of
            // the JSON rather than written as null.
            object.put(CALLBACK_ID, callbackId);
            object.put(DATA, data);
            object.put(HANDLER_NAME, handlerName);
            object.put(RESPONSE_DATA, responseData);
            object.put(RESPONSE_ID, responseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    private static Message fromObject(JSONObject object) {
        Message m = new Message();
        // has() keeps a missing key as null. optString turns a number or nested object sent by the
        // page into its text, so 5 arrives as the string 5.
        m.handlerName = object.has(HANDLER_NAME) ? object.optString(HANDLER_NAME) : null;
        m.callbackId = object.has(CALLBACK_ID) ? object.optString(CALLBACK_ID) : null;
        m.responseData = object.has(RESPONSE_DATA) ? object.optString(RESPONSE_DATA) : null;
        m.responseId = object.has(RESPONSE_ID) ? object.optString(RESPONSE_ID) : null;
        m.data = object.has(DATA) ? object.optString(DATA) : null;
        return m;
    }

    public static List<Message> toArrayList(String json) {
        List<Message> list = new ArrayList<>();
        try {
            // Parsing stops at the first error, such as a list item that is not an object; the
            // messages read before it are still returned.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(fromObject(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
