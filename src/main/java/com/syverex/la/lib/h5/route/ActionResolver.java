/*
 * Turns a URL string into a dispatch Request, one call per URL.
 */
package com.syverex.la.lib.h5.route;

import com.syverex.la.lib.dispatch.Request;

public interface ActionResolver {
    Request resolve(String url);
}
