package com.syverex.la.framework.http.params;

import com.syverex.la.kernal.http.ParamBuilder;
import com.syverex.la.kernal.util.hash.HashUtils;

/**
 * Base for parameter builders that need a request signature and a hashed state value, with "{}" as
 * the empty request.
 */
public abstract class BaseParams implements ParamBuilder {
    public static final String EMPTY_JSON = "{}";

    /**
     * sign : hash(hash(request) + "&" + hash(client secret + timestamp + msgid))
     */
    protected String buildSign(String timestamp, String request, String msgid) {
        // The request hash and the hash of secret, timestamp and msgid are joined with "&" and
        // then hashed again, so every part must match exactly.
        return HashUtils.hash(HashUtils.hash(request) + "&" + HashUtils.hash("YOUR_CLIENT_SECRET" + timestamp + msgid));
    }

    protected String buildSecretState() {
        return HashUtils.hash("YOUR_SECRET_STATE");
    }
}
