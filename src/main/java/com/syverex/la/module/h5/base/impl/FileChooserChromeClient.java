/*
 * Chrome client that routes the WebView's file-chooser requests to a FileChooserCallback when one
 * is supplied. The multi-file Uri[] request goes to the callback's showFileChooser, while each
 * single-Uri entry point goes to its openFileChooser. The log tags mark which Android version each
 * entry point serves. Without a callback, the two overrides fall back to the base client.
 */
package com.syverex.la.module.h5.base.impl;

import android.net.Uri;

import com.syverex.la.lib.h5.H5Logger;
import com.syverex.la.lib.h5.view.chooser.FileChooserCallback;
import com.syverex.la.lib.h5.view.widget.LfX5WebviewEx;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class FileChooserChromeClient extends LfX5WebviewEx.X5ExChromeClient {
    private FileChooserCallback fileChooserCallback;

    /**
     * fileChooserCallback may be null; every method checks it before use.
     */
    public FileChooserChromeClient(FileChooserCallback fileChooserCallback) {
        this.fileChooserCallback = fileChooserCallback;
    }

    /**
     * 5.0及以上的文件选择器
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        boolean rs;

        // Returning true means the callback now owns valueCallback and must deliver the chosen
        // files to it.
        if(fileChooserCallback != null) {
            H5Logger.logger.log("openFileChooser: --> 5.0");
            fileChooserCallback.showFileChooser(valueCallback);
            rs = true;
        }else{
            rs = super.onShowFileChooser(webView, valueCallback, fileChooserParams);
        }
        return rs;
    }

    /**
     * 显示文件选择器
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        if(fileChooserCallback != null){
            H5Logger.logger.log("openFileChooser: --> 4.1.1");
            fileChooserCallback.openFileChooser(valueCallback);
        }else {
            super.openFileChooser(valueCallback, acceptType, capture);
        }
    }

    /**
     * Unlike the overrides, these two helpers have no base-class fallback, so with a null callback
     * they leave valueCallback untouched.
     */
    public void showFileChooserAcceptType(ValueCallback<Uri> valueCallback, String acceptType) {
        if(fileChooserCallback != null){
            H5Logger.logger.log("openFileChooser: --> 3.0 +");
            fileChooserCallback.openFileChooser(valueCallback);
        }
    }

    public void showFileChooser(ValueCallback<Uri> valueCallback) {
        if(fileChooserCallback != null){
            H5Logger.logger.log("openFileChooser: --> <3.0");
            fileChooserCallback.openFileChooser(valueCallback);
        }
    }
}
