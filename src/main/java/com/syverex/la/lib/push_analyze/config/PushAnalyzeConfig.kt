/*
 * Holds the settings that push binding needs, collected through a builder that is the class's
 * companion object. Each with method stores a value in the companion's shared private fields and
 * returns the companion for chaining. build then creates an instance whose properties copy those
 * fields at that moment. Because the fields live for the whole process, a value set for one build
 * carries into every later build until it is replaced.
 */
package com.syverex.la.lib.push_analyze.config

import android.content.Context
import com.syverex.la.lib.push.sti.text.TextProvider
import com.syverex.la.lib.push_analyze.api.PushAnalyzeIdProvider
import com.syverex.la.lib.push_analyze.constants.Constants
import com.syverex.la.lib.push_analyze.entity.CommEnv

class PushAnalyzeConfig(builder: Builder) {
    val context: Context? = appContext
    val env: CommEnv? = appEnv
    val os: String? = appOs
    val analyzeInfo: PushAnalyzeIdProvider? = appAnalyzeInfo
    val pushInfo: TextProvider? = appPushInfo
    val sn: String = appSn

    companion object Builder {
        private var appContext: Context? = null
        private var appAnalyzeInfo: PushAnalyzeIdProvider? = null
        private var appPushInfo: TextProvider? = null
        /**
         * Unless replaced, env is a fresh CommEnv, os is the platform constant and sn is the fixed
         * default below. Context and both providers stay null, which PushBindingManager.bind
         * rejects.
         */
        private var appEnv: CommEnv? = CommEnv()
        private var appOs: String? = Constants.PushAnalyzeKeys.PLATFORM
        private var appSn: String = "kkl_push_sdk"

        fun withContext(context: Context): Builder {
            appContext = context
            return this
        }

        fun withEnv(env: CommEnv): Builder {
            appEnv = env
            return this
        }

        fun withOs(os: String): Builder {
            appOs = os
            return this
        }

        fun withAnalyzeInfo(info: PushAnalyzeIdProvider): Builder {
            appAnalyzeInfo = info
            return this
        }

        fun withPushInfo(info: TextProvider): Builder {
            appPushInfo = info
            return this
        }

        fun withSn(sn: String): Builder {
            appSn = sn
            return this
        }

        /**
         * A config made here does not follow later with calls, so call every with method before
         * build.
         */
        fun build(): PushAnalyzeConfig {
            return PushAnalyzeConfig(this)
        }
    }
}
