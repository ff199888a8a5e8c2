/*
 * Sends a single file as an HTTP request. The request's parameters are the file itself and its MD5
 * checksum, and its RequestConfig declares LogBean as the response type.
 */
package com.syverex.la.framework.log;

import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.http.RequestConfig;
import com.syverex.la.kernal.http.ResultWrapper;
import com.syverex.la.kernal.lf.base.RequestHelper;
import com.syverex.la.kernal.util.cache.FileMd5;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class LogUploadApi extends RequestHelper {

    /**
     * Built once per instance and reused for every upload this object makes.
     */
    private RequestConfig request = ApiRequest.createVideo(LogBean.class);

    public ResultWrapper upload(File uploadFile) {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("contentData", uploadFile);
        // The checksum is computed over the whole file, so the file must still exist and be
        // readable when upload is called.
        params.put("fileMd5", FileMd5.computeMd5(uploadFile));
        return requestWithParams(request, params);

    }
}
