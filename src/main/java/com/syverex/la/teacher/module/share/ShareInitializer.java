/*
 * Declares one prepare call with no arguments and no result, leaving the setup work to
 * implementations.
 */
package com.syverex.la.teacher.module.share;

/**
 * 初始化分享框架
 */
public interface ShareInitializer {
  public void prepare();
}
