/*
 * Runs HTTP tasks through a fixed pipeline. It picks a parser, notifies the interceptor, tries the
 * cache, fetches through the subclass's fetchResponse, falls back to the last cached entry,
 * parses, stores fresh data and notifies again. Tasks given both a key and a subKey are recorded
 * in a shared two-level map while they run, so cancelGroup can cancel them together.
 * executeForBody and download skip parsing and caching. download streams the body into a file and
 * reports progress. Subclasses supply fetchResponse and createTask; the interceptor, parser and
 * cache strategy are optional.
 */
package com.syverex.la.kernal.http;

import com.syverex.la.kernal.http.exception.DownloadException;
import com.syverex.la.kernal.http.exception.NetWorkException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class HttpExecutor {

    /**
     * Running tasks grouped by key and subKey, so that a whole group can be cancelled.
     */
    private Map<String, Map<String, HttpTask>> pendingRequests =
            new HashMap<String, Map<String, HttpTask>>();

    /**
     * When null, every onStart, onResponse and onComplete call is skipped.
     */
    private HttpInterceptor interceptor;

    /**
     * Used only when the request's own config returns no parser.
     */
    private ResponseParser responseParser;

    /**
     * When null, a cacheable request is handled as non-cacheable for the whole execute call.
     */
    private CacheStrategy cacheStrategy;

    public void setInterceptor(HttpInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public void setResponseParser(ResponseParser responseParser) {
        this.responseParser = responseParser;
    }

    public void setCacheStrategy(CacheStrategy cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
    }

    /**
     * Passes null key and subKey, so the task is never grouped and cancelGroup cannot reach it.
     */
    public ResultWrapper execute(HttpTask task) throws Throwable {
        return execute(task, null, null);
    }

    /**
     * Returns null only when neither the request config nor this executor has a parser. Otherwise
     * it returns a non-null result or throws NetWorkException, which must be unchecked because
     * this method declares no throws clause. For a cacheable request, a cache hit is parsed
     * without being stored again. A miss is fetched, and a successful parse then stores the new
     * body.
     */
    public ResultWrapper execute(HttpTask task, String key, String subKey) {
        ResultWrapper resultWrapper = null;

        /*
        1) 检查参数，获取资源。
         */
        RequestInfo requestInfo = task.getRequest();
        RequestConfig requestConfig = requestInfo.getConfig();
        ResponseParser parser = requestConfig.getParser();
        if (parser == null) {
            parser = responseParser;
        }
        // Leaving here happens before onStart, so the interceptor gets no callbacks for this task.
        if (parser == null) {
            return null;
        }

        /*
        2) 拦截并回调外部监听器。
         */
        if (interceptor != null) {
            interceptor.onStart(task);
        }

        HttpResponse response = null;

        /*
        3) 可以使用已经缓存过的数据。
         */
        boolean cache = requestInfo.isCacheable();
        if (cache) {
            if (cacheStrategy == null) {
                cache = false;
            } else {
                response = cacheStrategy.get(requestInfo);
            }
        }

        /*
        4) 不可以使用缓存，需要重头开始请求HTTP接口，获取返回数据。
         */
        if (response == null) {
            response = executeInGroup(task, key, subKey);
        } else {
            // A cache hit turns caching off so step 8 does not write the same data back.
            cache = false;
        }

        /*
        5) 将原始数据回调给外部监听器。
         */
        if (interceptor != null) {
            // Called even when the response is null, before the cache fallback below.
            interceptor.onResponse(task, response);
        }

        /*
        6) 当 response 为 null 且打开了 cache 的时候，优先尝试获取上次缓存的数据。
         */
        if (response == null && cache) {
            // The fallback comes through remove rather than get; clearing cache keeps step 8 from
            // storing this fallback again.
            response = cacheStrategy.remove(requestInfo);
            cache = false;
        }

        /*
        7) 使用上面获取好的数据，想办法解析成目标对象。
         */
        if (response != null) {
            resultWrapper = parser.parse(response, requestInfo);
        }
        if (resultWrapper == null) {
            // A null response or a parser returning null both end here, after onResponse but
            // without onComplete.
            throw new NetWorkException(null);
        }

        /*
        8) 设定好了缓存，并且本次请求的数据没有使用缓存，则将新的数据缓存起来。
         */
        if (cache && !(response instanceof CacheResponse)) {
            // Only the body string is passed into the cached copy; the status code and headers are
            // not.
            CacheResponse cacheResponse = new CacheResponse(response.getBody());
            cacheStrategy.put(requestInfo, cacheResponse);
        }

        /*
        9) 最终回调，结束流程。
         */
        if (interceptor != null) {
            interceptor.onComplete(task, response, resultWrapper);
        }
        return resultWrapper;
    }

    /**
     * 为了减轻业务层处理网络数据的负担, 这里提供了一个直接获取body并handle的方法,
     * 但是它不支持http缓存，也不适用于复杂任务， 比如对返回数据的结构程度有严格要求的访问。
     * 要注意的是，此方法会抛出异常，需要注意适当的 try/callback 处理.
     */
    public String executeForBody(HttpTask task, String key, String subKey) throws NetWorkException {
        // No parser, interceptor or cache is involved; a null response gives a null body.
        HttpResponse response = executeInGroup(task, key, subKey);
        String body = null;
        if (response != null) {
            body = response.getBody();
        }

        return body;
    }

    /**
     * 使用固定的key和subkey对task进行分组，
     * 分组的意义在于，可以通过 cancelGroup 取消整组正在运行的请求。
     *
     * @param task   HTTP请求 task
     * @param key    主key
     * @param subKey 队列中的子key
     * @return response
     */
    private HttpResponse executeInGroup(HttpTask task, String key, String subKey) {
        // Without both keys the task runs directly and cancelGroup cannot see it.
        if (key == null || subKey == null) {
            return fetchResponse(task);
        } else {
            Map<String, HttpTask> keyMap;
            synchronized (pendingRequests) {
                keyMap = pendingRequests.get(key);
                if (keyMap == null) {
                    keyMap = new HashMap<String, HttpTask>();
                    pendingRequests.put(key, keyMap);
                }
                // A second task with the same key and subKey replaces the first in the map, so
                // only the latest can be cancelled through the group.
                keyMap.put(subKey, task);
            }
            try {
                return fetchResponse(task);
            } finally {
                synchronized (pendingRequests) {
                    // Removes the entry only if it still points at this task, so a newer task
                    // under the same subKey stays cancellable; if cancelGroup already dropped the
                    // group, keyMap is detached and this has no effect on pendingRequests.
                    if (keyMap.get(subKey) == task) {
                        keyMap.remove(subKey);
                    }
                }
            }
        }
    }

    /**
     * 供子类实现的HTTP获取方法
     *
     * @param task 网络访问的task
     * @return 返回请求到的数据
     */
    public abstract HttpResponse fetchResponse(HttpTask task) throws NetWorkException;

    public abstract HttpTask createTask(RequestInfo info);

    /**
     * 取消整组请求
     */
    public void cancelGroup(String key) {
        // Holding the lock while cancelling keeps executeInGroup from adding to or removing from
        // this group during the iteration.
        synchronized (pendingRequests) {
            Map<String, HttpTask> keyMap = pendingRequests.get(key);
            if (keyMap != null) {
                Iterator<Map.Entry<String, HttpTask>> itr = keyMap.entrySet().iterator();
                while (itr.hasNext()) {
                    Map.Entry<String, HttpTask> entry = itr.next();
                    HttpTask task = entry.getValue();
                    task.cancel();
                }
                // The group is dropped after cancelling, so tasks that finish later clean up a map
                // no longer reachable from pendingRequests.
                pendingRequests.remove(key);
            }
        }
    }

    /**
     * Streams the fetched body to target in reads of up to 2048 bytes. For a 5000-byte body read
     * in full chunks, the listener sees 2048, 4096 and 5000 against getTotalLength. A null target
     * returns without fetching.
     */
    public void download(HttpTask task, File target, DownloadListener listener) {
        if (target == null) return;
        InputStream is = null;
        FileOutputStream os = null;
        try {
            HttpResponse response = fetchResponse(task);
            is = response.getInputStream();
            os = new FileOutputStream(target);

            int read;
            byte[] buff = new byte[2048];
            read = is.read(buff);
            long bytesWrite = 0L;
            long totalLen = response.getTotalLength();

            while (read != -1) {
                os.write(buff, 0, read);
                bytesWrite += read;
                if (listener != null) { // 回调下载进度
                    listener.onProgress(bytesWrite, totalLen);
                }
                read = is.read(buff);
            }

            os.flush();
        } catch (Throwable e) {
            if (target != null) {
                // A partly written file is only scheduled for deletion at JVM exit, not removed
                // now.
                target.deleteOnExit();
            }
            // DownloadException must be unchecked because download declares no throws clause;
            // every failure, including one from fetchResponse, is rethrown wrapped.
            throw new DownloadException(e);
        } finally {
            // Each stream is closed in its own try so a failing close of one still lets the other
            // close.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

}
