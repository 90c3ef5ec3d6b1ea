/*
 * Builds the string query maps the API takes. route puts the route under "r" and adds the
 * name/value pairs, then wrapParams turns each value into its String.valueOf form.
 */
package com.evnoren.shoppingguide.net;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数
 */
public class ApiParamUtil {

    /**
     * A null value becomes an empty string, so the parameter is still sent, only blank.
     */
    public static String wrapValue(String value) {
        return value == null ? "" : value;
    }

    public static Map<String, String> wrapParams(Map<String, Object> params, Context context) {
        Map<String, String> wrapped = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            wrapped.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return wrapped;
    }

    /**
     * The parameters of one API route ("r"), then name/value pairs.
     */
    public static Map<String, String> route(Context context, String route, Object... nameValues) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", wrapValue(route));
        // Reads the pairs two at a time, so a trailing name with no value is skipped; for example
        // ("a", 1, "b") yields r and a=1 only.
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            params.put((String) nameValues[i], wrapValue(String.valueOf(nameValues[i + 1])));
        }
        return wrapParams(params, context);
    }
}
