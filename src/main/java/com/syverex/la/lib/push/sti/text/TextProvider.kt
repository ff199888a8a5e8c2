package com.syverex.la.lib.push.sti.text

/**
 * desc    : 系统通知显示自定义内容处理
 */
interface TextProvider {

    /**
     * 解析出指定文字
     * @return 指定要显示的文字
     */
    val text: String?
}
