/*
 * Groups compile-time strings for reporting: two endpoint addresses, plus the module and entity
 * names, platform tag and message keys used by push analysis.
 */
package com.syverex.la.lib.push_analyze.constants

interface Constants {

    /**
     * 上报端点
     */
    interface Endpoints {
        companion object {
            internal const val URL: String = "https://clog.example"
            internal const val OFFLINE_URL: String = "http://clog.offline.example"
        }
    }

    /**
     * 上报常量
     */
    interface PushAnalyzeKeys {
        companion object {
            internal const val MODULE_NAME: String = "push_analyze"
            internal const val ENTITY_NAME: String = "push_analyze_entity"
            /**
             * Used as the builder's default os in PushAnalyzeConfig.
             */
            internal const val PLATFORM: String = "android"
            internal const val MESSAGE_ID_KEY: String = "message_id"
            internal const val MESSAGE_TYPE_KEY: String = "msg_type"
        }
    }
}
