/*
 * Opens the library's app-private SharedPreferences file and names the keys stored in it for the
 * user id and strategy parameters.
 */
package com.valvotro.moses2.support.converter

import android.content.Context
import android.content.SharedPreferences
import com.valvotro.moses2.MosesCore

/**
 * 基于Preference的持久化组件
 */
object PreferenceStore {

    private const val PREFS_NAME = "moses"

    const val USER_ID_KEY = "userId"
    const val STRATEGY_PARAMS_KEY = "strategyParams"

    /**
     * 取得Preference对象
     */
    fun prefsFor(mosesContext: MosesCore): SharedPreferences {
        return mosesContext.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }
}
