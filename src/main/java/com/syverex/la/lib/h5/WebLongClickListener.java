/*
 * Long-press listener that asks the WebView what was pressed and passes the hit test result to one
 * overridable hook for each kind. The hook's return value says whether the press was consumed.
 * Every hook returns false here, so a subclass decides which presses to handle.
 */
package com.syverex.la.lib.h5;

import android.view.View;

import com.tencent.smtt.sdk.WebView;

public class WebLongClickListener implements View.OnLongClickListener {

    private WebView webView;

    public WebLongClickListener(WebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onLongClick(View v) {
        boolean result = false;
        WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        // Both anchor types go to onAnchor; any type without a case leaves result false, so the
        // press is not consumed.
        switch (hitTestResult.getType()) {
            case WebView.HitTestResult.EDIT_TEXT_TYPE: //可编辑区域被长按
                result = onEditText(hitTestResult);
                break;
            case WebView.HitTestResult.IMAGE_TYPE://长按图片
                result = onImage(hitTestResult);
                break;
            case WebView.HitTestResult.ANCHOR_TYPE://超链接被长按
            case WebView.HitTestResult.IMAGE_ANCHOR_TYPE:
                result = onAnchor(hitTestResult);
                break;
            case WebView.HitTestResult.UNKNOWN_TYPE:
                result = onUnknown(hitTestResult);
                break;
            default:
                break;
        }
        return result;
    }


    /**
     * Default hooks return false so the long press falls through; override one to consume it.
     */
    protected boolean onImage(WebView.HitTestResult hitTestResult) {
        return false;
    }

    protected boolean onEditText(WebView.HitTestResult hitTestResult) {
        return false;
    }

    protected boolean onImageAnchor(WebView.HitTestResult hitTestResult) {
        return false;
    }

    protected boolean onAnchor(WebView.HitTestResult hitTestResult) {
        return false;
    }

    protected boolean onUnknown(WebView.HitTestResult hitTestResult) {
        return false;
    }

}
