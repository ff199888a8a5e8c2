/*
 * Extracts the scheme or host of a URL string through android.net.Uri, turning a null input or a
 * missing part into an empty string.
 */
package com.syverex.la.lib.push.uri

import android.net.Uri

class UriHelper {
    companion object {
        fun getScheme(url: String?):String{
            var scheme = ""
            if (url != null){
                val u = Uri.parse(url)
                scheme =  u.scheme ?: ""
            }
            return scheme
        }

        fun getHost(url: String?):String{
            var host = ""
            if (url != null){
                val u = Uri.parse(url)
                host =  u.host ?: ""
            }
            return host
        }
    }
}
