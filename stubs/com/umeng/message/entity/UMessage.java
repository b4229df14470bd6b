// Stand-in for Umeng push's message (com.umeng.message.entity.UMessage).
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
    public Map<String, String> extra = new HashMap<>();
    /**
     * Always empty in this stub, unlike Umeng's UMessage, whose getRaw gives the JSON the message
     * was built from.
     */
    private final JSONObject raw = new JSONObject();

    public JSONObject getRaw() { return raw; }
}
