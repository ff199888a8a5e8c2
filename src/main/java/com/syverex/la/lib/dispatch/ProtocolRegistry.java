/*
 * Process-wide singleton that creates one RequestInvoker per target class on first request and
 * indexes it under the request codes it reports, keeping both in plain maps guarded by the
 * instance lock. It works like ProtocolManager, but has no dispatch context and no creation hook.
 * Invokers stay cached until clear empties both maps.
 */
package com.syverex.la.lib.dispatch;

import android.util.SparseArray;

import com.syverex.la.lib.dispatch.invoke.RequestInvoker;
import com.syverex.la.lib.dispatch.request.ProtocolSpec;

import java.util.HashMap;
import java.util.Map;

/**
 * 缓存Protocol类
 */

public class ProtocolRegistry {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static ProtocolRegistry instance = new ProtocolRegistry();
    private Map<Class<? extends RequestInvoker>, RequestInvoker> classCache = new HashMap<>();
    private SparseArray<RequestInvoker> codeCache = new SparseArray<>();

    private ProtocolRegistry(){}

    public static ProtocolRegistry getInstance(){
        return instance;
    }

    /**
     * The whole method holds the instance lock, so lookups and creation run one at a time. A null
     * target class makes newInstance throw NullPointerException, which is caught and logged, and
     * null is returned.
     */
    public synchronized RequestInvoker getProtocol(ProtocolSpec protocol){
        Class<? extends RequestInvoker> protocolClass = protocol.getTargetClass();
        RequestInvoker invoker = classCache.get(protocolClass);
        if(invoker == null){
            synchronized (this){
                if(invoker == null){
                    try{
                        invoker = protocolClass.newInstance();
                        classCache.put(protocolClass, invoker);

                        int[] codes = invoker.getRequestCodes();
                        if(codes != null){
                            for(int code : codes){
                                // The first invoker to register a code keeps it; later duplicates
                                // are only logged.
                                if(codeCache.get(code) == null) {
                                    codeCache.put(code, invoker);
                                } else {
                                    DispatchLogs.log.info("result code 重复，请检查");
                                }
                            }
                        }
                    }catch (Throwable e){
                        DispatchLogs.log.info("get protocol instance error",e);
                    }
                }
            }
        }
        return invoker;
    }

    public RequestInvoker getProtocolByCode(int code){
        // Returns null until an invoker that reports this code has been created through
        // getProtocol.
        return codeCache.get(code);
    }

    public synchronized void clear(){
        classCache.clear();
        codeCache.clear();
    }
}
