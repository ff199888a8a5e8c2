/*
 * Appends the logged-in user's token to a URL as a token query parameter.
 */
package com.syverex.la.module.h5.base.scheme;

import com.syverex.la.framework.UserSession;
import com.syverex.la.framework.app.AppHolder;

public class UrlTokenAppender {
    public static final String appendToken(final String url){
        // Any occurrence of token skips appending, even inside another word or the path; for
        // example, /tokenize?a=1 is returned unchanged.
        int pos = url.indexOf("token");
        if(pos != -1) return url;

        final AppHolder appHolder = AppHolder.getInstance();
        UserSession userSession = appHolder.appInterface.getUserSession();

        if(userSession.isLogin()){
            StringBuilder sb = new StringBuilder(url);
            // For example, /p becomes /p?token=T and /p?x=1 becomes /p?x=1&token=T.
            pos = url.indexOf('?');

            if(pos == -1){
                sb.append('?');
            }else{
                sb.append('&');
            }

            sb.append("token").append('=').append(userSession.token());
            return sb.toString();
        }
        return url;
    }
}
