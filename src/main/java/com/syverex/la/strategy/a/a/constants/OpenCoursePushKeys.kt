/*
 * JSON key names read from a push payload by the parsers and the scheme filter, plus one type
 * identifier string.
 */
package com.syverex.la.strategy.a.a.constants

interface OpenCoursePushKeys {
    interface PayloadKeys {
        companion object {
            const val OPEN_COURSE_TYPE   = "push_opencourse"
            const val TITLE     = "title"
            const val CONTENT   = "content"
            const val TEMPLATE  = "template"
            const val CHANNEL_ID= "channelId"
            const val SCHEME    = "scheme"
        }
    }
}
