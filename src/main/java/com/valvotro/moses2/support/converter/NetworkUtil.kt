package com.valvotro.moses2.support.converter

import android.content.Context
import android.net.ConnectivityManager
import com.valvotro.moses2.MosesCore

object NetworkUtil {

    /**
     * Name of the connected network type ("WIFI", "MOBILE", ...), or "" when there is none.
     */
    @JvmStatic
    fun getNetType(core: MosesCore): String {
        val manager = core.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val info = manager?.activeNetworkInfo
        return if (info != null && info.isConnected) info.typeName ?: "" else ""
    }
}
