/*
 * Starts periodic log uploads and exposes the config that supplies their period and batch size.
 */
package com.syverex.la.framework.log;

public interface LogUploadHost {

    public void start();

    public UploadConfig getConfig();

}
