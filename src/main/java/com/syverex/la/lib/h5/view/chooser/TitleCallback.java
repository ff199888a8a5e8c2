/*
 * Single-method callback that receives a page title as a string.
 */
package com.syverex.la.lib.h5.view.chooser;

public interface TitleCallback {
    void onTitleReceived(String title);
}
