/*
 * Contract for asking a component whether it consumed a back press.
 */
package com.syverex.la.module.h5.base;

public interface BackInterceptor {
     boolean canHandleBack();
}
