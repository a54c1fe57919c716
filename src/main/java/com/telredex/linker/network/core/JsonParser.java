/*
 * Turns a JSON response string into a ParseResult. Common status fields are read from the
 * top-level object first, and then the value under a requested key is copied out as text. Keys can
 * be paths joined by ">", such as "data>list", which are walked one object level at a time. If the
 * string is not valid JSON, the error is printed and a ParseResult with no fields filled is
 * returned.
 */
package com.telredex.linker.network.core;

import com.telredex.linker.network.bean.ParseResult;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {
    public static final String separator = ">";
    public static final String RESULT = "result";
    public static final String CONTENT = "content";
    public static final String CONTENT_LIST = "content>list";
    public static final String DATA = "data";
    public static final String DATA_LIST = "data>list";
    public static final String META = "meta";
    public static final String META_MESSAGE = "meta>message";
    public static final String META_CODE = "meta>code";
    private static final String STATUS = "status";
    private static final String CODE = "code";
    private static final String RESULT_DESC = "resultDesc";
    private static final String MESSAGE = "message";
    private static final String MSG = "msg";

    public static ParseResult parse(String json, String key) {
        ParseResult result = new ParseResult();
        try {
            JSONObject object = new JSONObject(json);
            getStatus(object, result);
            getString(object, result, key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A plain key is looked up directly. A path key is also tried literally, then walked segment
     * by segment, and a successful walk overwrites the literal match.
     */
    private static void getString(JSONObject object, ParseResult result, String key) throws JSONException {
        if (object.has(key)) {
            result.json = object.optString(key);
        }
        if (key.contains(separator)) {
            // For "data>list", "data" must exist at the top level; if its value is a JSONObject,
            // "list" is then looked up inside it. A value that is not a JSONObject does not change
            // the object, so the next segment is searched at the same level.
            String[] keys = key.split(separator);
            Object temp = null;
            for (String k : keys) {
                if (object.has(k)) {
                    temp = object.opt(k);
                    if (temp instanceof JSONObject) {
                        object = (JSONObject) temp;
                    }
                } else {
                    // If any segment is missing, json keeps whatever the literal lookup set, which
                    // is usually nothing.
                    return;
                }
            }
            // temp holds the value of the last segment, for example the list array, as its JSON
            // text.
            if (temp != null) result.json = temp.toString();
        }
    }

    private static void getStatus(JSONObject object, ParseResult result) throws JSONException {
        // A missing status becomes -1, while the other missing ints become 0 and missing strings
        // become empty.
        result.status = object.optInt(STATUS, -1);
        result.code = object.optInt(CODE);
        result.result = object.optInt(RESULT);
        result.resultDesc = object.optString(RESULT_DESC);
        result.message = object.optString(MESSAGE);
        result.msg = object.optString(MSG);
        result.ecode = object.optString("ecode");
    }
}
