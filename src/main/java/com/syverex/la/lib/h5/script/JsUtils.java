/*
 * Builds JavaScript source from JsCall descriptions for injection into a web view, and splits
 * custom-scheme action URLs into service, feature and query parts. serialize recurses through
 * arguments, so a JsCall argument becomes a nested call and a string becomes an escaped
 * single-quoted literal. The parsers only split text and do no URL decoding.
 */
package com.syverex.la.lib.h5.script;

import android.text.TextUtils;

import com.syverex.la.kernal.lf.facade.JsonFacade;
import com.syverex.la.lib.dispatch.request.RequestData;
import com.syverex.la.lib.h5.H5Logger;
import com.syverex.la.lib.h5.jscall.JsCall;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class JsUtils {
    public static String buildJavascript(JsCall jsCall) {
        // Example: prefix "window.", name "cb", args {"it's", null} gives
        // javascript:try{window.cb('it\'s','');}catch(e){console.error(e);}; so a script error is
        // logged rather than propagated.
        return "javascript:try{" + serialize(jsCall, true) + ";}catch(e){console.error(e);};";
    }

    /**
     * 将Java调用信息序列化为JS语句
     */
    public static String serialize(Object obj, boolean isJsExpression) {
        StringBuilder builder = new StringBuilder();
        if (obj != null) {
            if (obj instanceof JsCall) {
                JsCall jsCall = (JsCall) obj;
                if (jsCall.prefix != null) {
                    builder.append(jsCall.prefix);
                }
                builder.append(jsCall.name);

                // Commas are written by counting emitted items against args.length, so none
                // trails; a null args array still yields empty parentheses.
                Object[] args = jsCall.args;
                builder.append('(');
                if (args != null) {
                    int i = 0;
                    for (Object arg : args) {
                        builder.append(serialize(arg, isJsExpression));
                        i++;
                        if (i != args.length) {
                            builder.append(',');
                        }
                    }
                }

                builder.append(')');
                if (jsCall.suffix != null) {
                    builder.append(jsCall.suffix);
                }
            } else {
                // Non-string values go out as raw, unquoted JSON from JsonFacade, so objects and
                // numbers become JavaScript literals.
                String value = obj instanceof String ? ((String) obj) : JsonFacade.toJson(obj);
                if (obj instanceof String) {
                    builder.append('\'').append(escapeJs(value)).append('\'');
                } else {
                    builder.append(value);
                }
            }
        } else {
            // A null value, top-level or as an argument, becomes the empty literal '' rather than
            // null.
            builder.append('\'').append('\'');
        }

        return builder.toString();
    }

    /**
     * Backslash and single quote are escaped because the literal is delimited by ', and CR, LF,
     * U+2028 and U+2029 become escapes because a raw line terminator would end the literal; double
     * quotes pass through.
     */
    private static String escapeJs(String s) {
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\') {
                sb.append("\\\\");
            } else if (c == '\'') {
                sb.append("\\'");
            } else if (c == '\n') {
                sb.append("\\n");
            } else if (c == '\r') {
                sb.append("\\r");
            } else if (c == (char) 0x2028) {
                sb.append("\\u2028");
            } else if (c == (char) 0x2029) {
                sb.append("\\u2029");
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static boolean isHttpUrl(String action) {
        return action != null && (action.startsWith("http://") || action.startsWith("https://"));
    }

    public static RequestData parseAction(String action, String scheme) {
        if (action.startsWith(scheme)) {
            String actionCall;
            String queryString;
            String serviceName;
            String featureName;

            int qpos = action.indexOf("?");
            if (qpos != -1) {
                actionCall = action.substring(scheme.length(), qpos);
                queryString = action.substring(qpos + 1);
            } else {
                actionCall = action.substring(scheme.length());
                queryString = null;
            }

            // split drops trailing empty pieces, so "user/" yields feature "user" and no service,
            // while the bare scheme yields feature "" and is logged and rejected.
            String[] pairs = actionCall.split("/");
            if (pairs.length >= 2) {
                serviceName = pairs[0];
                featureName = pairs[1];
            } else {
                serviceName = null;
                featureName = pairs[0];
            }

            if (!TextUtils.isEmpty(featureName)) {
                return RequestData.create(serviceName, featureName, queryString);
            } else {
                H5Logger.logger.error("this action is not support (url= %s )", action);
            }
        }

        return null;
    }

    /**
     * Only the text between the first and second '?' is read: "a=1&b&c=x=y" gives a=1, b="", c=x;
     * a repeated key keeps its first position but its last value.
     */
    private static HashMap<String, String> parseQuery(String url) {
        String[] parts = url.split("\\?");
        HashMap<String, String> map = new LinkedHashMap<>();
        if (parts.length >= 2) {
            String[] nvps = parts[1].split("&");
            for (String kvp : nvps) {
                String[] kv = kvp.split("=");
                if (kv.length >= 1) {
                    String key = kv[0];
                    String value = kv.length >= 2 ? kv[1] : "";
                    map.put(key, value);
                }
            }
        }

        return map;
    }
}
