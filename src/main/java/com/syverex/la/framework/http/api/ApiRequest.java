/*
 * Builds HTTP request configurations from fixed presets and lets callers adjust them through
 * chained setters. Each static factory fills the inherited request fields with a method, a
 * parameter encoding, an endpoint source, a parameter builder and a response parser, and the
 * parser chosen here decides how the reply becomes a Result. The overrides of URL source,
 * parameter builder, method and path all switch together to a GET against the mock endpoint when
 * the build is debuggable and the gateway flag is set. Parsers read the token flag back through
 * getTokenRequired to decide whether a reply without data counts as failure.
 */
package com.syverex.la.framework.http.api;

import android.support.annotation.NonNull;

import com.syverex.la.framework.app.UserAgentHelper;
import com.syverex.la.framework.config.ApiEndpoints;
import com.syverex.la.framework.http.ResultBuilder;
import com.syverex.la.framework.http.params.CommonParams;
import com.syverex.la.framework.http.params.SignedParams;
import com.syverex.la.framework.http.params.SingletonParams;
import com.syverex.la.framework.http.parse.EnvelopeResultParser;
import com.syverex.la.framework.http.parse.JsonResultParser;
import com.syverex.la.framework.http.parse.PlainJsonParser;
import com.syverex.la.framework.http.parse.SuccessFlagParser;
import com.syverex.la.kernal.http.ParamBuilder;
import com.syverex.la.kernal.http.ParamType;
import com.syverex.la.kernal.http.RequestMethod;
import com.syverex.la.kernal.lf.facade.DebugState;
import com.syverex.la.kernal.lf.request.DefaultParamBuilder;
import com.syverex.la.kernal.lf.request.RequestBuilder;
import com.syverex.la.kernal.lf.request.UrlSource;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class ApiRequest extends RequestBuilder {

    private boolean cacheEnabled = false;
    private boolean tokenRequired = true;
    private boolean retryEnabled = true;
    public boolean signed = true;
    public boolean forceRefresh = false;
    private boolean localOnly = false;
    /**
     * Holds one of the ApiType constants. It stays at the int default 0 unless a factory sets it,
     * and createRaw does not set it, so getBaseUrl and getDescription take their default branches
     * for raw requests.
     */
    @ApiType
    private int requestType;
    private boolean gatewayEnabled = false;
    private String urlPrefix = "";

    /**
     * One map shared by every request from createGet, createPost and createVideo. Those instances
     * receive this same reference rather than a copy, so a change made through one request's
     * headers is seen by all of them.
     */
    private static Map defaultHeaders = new HashMap();

    static {
        // Filled once when the class loads, so the agent strings are read at that moment and are
        // not refreshed for each request.
        defaultHeaders.put("User-Agent", UserAgentHelper.getUserAgent());
        defaultHeaders.put("Client-Agent", UserAgentHelper.getMstUserAgent());
        defaultHeaders.put("Accept-Charset", "utf-8");
    }

    /**
     * Overrides the value the factories derive from the result type. SuccessFlagParser and
     * EnvelopeResultParser fail a successful reply that carries no data only while this flag is
     * true.
     */
    public ApiRequest setTokenRequired(boolean v) {
        tokenRequired = v;
        return this;
    }

    public ApiRequest setResultType(Type resultType) {
        this.responseType = resultType;
        return this;
    }

    public ApiRequest setCacheEnabled(boolean v) {
        cacheEnabled = v;
        return this;
    }

    public ApiRequest setRetryEnabled(boolean v) {
        retryEnabled = v;
        return this;
    }

    public ApiRequest setSigned(boolean v) {
        signed = v;
        return this;
    }

    /**
     * Writes the inherited enabled field, not any field declared in this class.
     */
    public ApiRequest setExtraFlag(boolean v) {
        enabled = v;
        return this;
    }

    public ApiRequest setLocalOnly(boolean v) {
        localOnly = v;
        return this;
    }

    public ApiRequest setGatewayEnabled(boolean gatewayEnabled) {
        this.gatewayEnabled = gatewayEnabled;
        return this;
    }

    public ApiRequest setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
        return this;
    }

    @Override
    public int getParamBuildWay() {
        // While localOnly is set, the parameter build way is the fixed value 1; otherwise the
        // inherited choice is kept.
        return localOnly ? 1 : super.getParamBuildWay();
    }

    public boolean getCacheEnabled() {
        return cacheEnabled;
    }

    public boolean getRetryEnabled() {
        return retryEnabled;
    }

    public boolean getSigned() {
        return signed;
    }

    public boolean getTokenRequired() {
        return tokenRequired;
    }

    public boolean getGatewayEnabled() {
        return gatewayEnabled;
    }

    @ApiType
    public int getRequestType() {
        return requestType;
    }

    /**
     * Labels gateway-type requests by the signed flag and all other requests by HTTP method. A
     * method other than Get or Post yields an empty string.
     */
    public String getDescription() {
        String path = "";
        switch (requestType) {
            case ApiType.ng:
                path = signed ? "网关(token)" : "网关(无token)";
                break;
            default:
                switch (requestMethod) {
                    case RequestMethod.Get:
                        path = "Get请求";
                        break;
                    case RequestMethod.Post:
                        path = "Post请求";
                        break;
                }
                break;
        }
        return path;
    }

    @Override
    public com.syverex.la.kernal.http.RequestBuilder getBuilder() {
        return new ResultBuilder.Builder(this);
    }

    /**
     * The four overrides below test the same condition. In a debuggable build with the gateway
     * flag on, the request goes to the mock endpoint as a GET built by SingletonParams; in any
     * other case each override returns the inherited value.
     */
    @Override
    public UrlSource getUrlSource() {
        return (DebugState.isDebuggable() && gatewayEnabled)
                ? ApiEndpoints.rapApi
                : super.getUrlSource();
    }

    @Override
    @NonNull
    public ParamBuilder getParamBuilder() {
        return (DebugState.isDebuggable() && gatewayEnabled) ?
                SingletonParams.getInstance() : super.getParamBuilder();
    }

    @Override
    public int getMethod() {
        return (DebugState.isDebuggable() && gatewayEnabled)
                ? RequestMethod.Get
                : super.getMethod();
    }

    /**
     * In gateway debug mode the path is urlPrefix followed by body, each skipped when null. For
     * example, prefix "mock/" and body "user/info" give "mock/user/info". The default prefix is
     * empty, so the default result is just the body.
     */
    @Override
    public String getPath() {
        String path;
        if (DebugState.isDebuggable() && gatewayEnabled) {
            StringBuilder builder = new StringBuilder();
            if (urlPrefix != null) {
                builder.append(urlPrefix);
            }
            if (body != null) {
                builder.append(body);
            }
            path = builder.toString();
        } else {
            path = super.getPath();
        }
        return path;
    }

    /**
     * Sets up a GET with normal query parameters signed by SignedParams. SuccessFlagParser reads
     * the reply from its success, errorCode, errMsg and data fields.
     */
    public static ApiRequest createGet(String path, Type resultType) {
        ApiRequest instance = new ApiRequest();
        instance.requestMethod = RequestMethod.Get;
        instance.paramType = ParamType.normal;
        instance.body = path;
        instance.responseType = resultType;
        instance.responseHandler = SuccessFlagParser.getInstance();
        instance.paramBuilder = SignedParams.getInstance();

        instance.urlSource = ApiEndpoints.requestApi;
        instance.requestType = ApiType.normal;

        // Giving a result type makes a missing data field a failure in the parser, while passing
        // null accepts an empty success; the other factories apply the same rule.
        instance.tokenRequired = (resultType != null);
        instance.headers = defaultHeaders;
        return instance;
    }

    /**
     * 直接返回json
     */
    public static ApiRequest createRaw(Type resultType) {
        // Leaves body and requestType unset and sends no headers. PlainJsonParser reports success
        // with whatever the whole body deserializes to.
        ApiRequest instance = new ApiRequest();
        instance.requestMethod = RequestMethod.Post;
        instance.paramType = ParamType.normal;
        instance.responseType = resultType;
        instance.responseHandler = PlainJsonParser.getInstance();
        instance.paramBuilder = DefaultParamBuilder.getInstance();

        instance.urlSource = ApiEndpoints.routeApi;
        instance.tokenRequired = (resultType != null);
        instance.headers = null;
        return instance;
    }

    /**
     * Sets up a POST with JSON parameters, marked as gateway type. EnvelopeResultParser reads the
     * reply and checks serResult before success.
     */
    public static ApiRequest createPost(String path, Type resultType) {
        ApiRequest instance = new ApiRequest();
        instance.requestMethod = RequestMethod.Post;
        instance.paramType = ParamType.json;
        instance.body = path;
        instance.paramBuilder = SignedParams.getInstance();

        instance.responseType = resultType;
        instance.responseHandler = EnvelopeResultParser.getInstance();
        instance.urlSource = ApiEndpoints.legacyApi;
        instance.requestType = ApiType.ng;
        instance.tokenRequired = (resultType != null);
        instance.headers = defaultHeaders;
        return instance;
    }

    /**
     * Sets up a multipart file upload. Its requestType is ApiType.normal, so getBaseUrl treats it
     * like a GET request. Each call creates a fresh parser and parameter builder instead of using
     * shared instances.
     */
    public static ApiRequest createVideo(Type resultType) {
        ApiRequest instance = new ApiRequest();
        instance.requestMethod = RequestMethod.Post;
        instance.paramType = ParamType.file;
        instance.responseType = resultType;

        instance.responseHandler = new JsonResultParser();
        instance.paramBuilder = new CommonParams();

        instance.urlSource = ApiEndpoints.uploadLogApi;
        instance.requestType = ApiType.normal;

        instance.tokenRequired = (resultType != null);
        instance.headers = defaultHeaders;

        return instance;
    }

    @Override
    public String getBaseUrl() {
        // Uses the tag as the base URL only when it is a String and requestType is normal (1) or
        // ng (2). In every other case it returns null, including raw requests whose type stays 0.
        Object obj = getTag();
        if (null != obj && obj instanceof String) {
            switch (requestType) {
                case ApiType.normal:
                case ApiType.ng:
                    return (String) obj;
            }
        }

        return null;
    }
}
