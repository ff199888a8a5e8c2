/*
 * Notified once a RouteBuilder navigation reaches its target page.
 */
package com.syverex.la.router;

public interface RouteCallback {
    void onArrival();
}
