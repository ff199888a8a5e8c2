/*
 * Combines two booleans and a business tag into a possibly null result.
 */
package com.syverex.la.lib.push.sti.json

/**
 * desc    : 对外给业务使用的判断生效与否的接口
 */
interface BooleanResolver {

    fun resolve(first:Boolean,second:Boolean,bizTag:String?):Boolean?
}
