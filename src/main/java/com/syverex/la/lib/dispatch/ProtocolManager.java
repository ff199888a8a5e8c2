/*
 * Creates and caches one RequestInvoker per target class named by a ProtocolSpec, and indexes each
 * new invoker under the request codes it reports so it can later be found by code. Class lookups
 * first read the concurrent map without locking, then repeat the check under the instance lock
 * before creating, so concurrent callers share one instance. clear drops both caches, and the next
 * lookup builds fresh invokers.
 */
package com.syverex.la.lib.dispatch;

import android.util.SparseArray;

import com.syverex.la.lib.dispatch.invoke.RequestInvoker;
import com.syverex.la.lib.dispatch.request.ProtocolSpec;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProtocolManager implements ProtocolLookup {

    private Map<Class<? extends RequestInvoker>, RequestInvoker> classCache;
    private SparseArray<RequestInvoker> codeCache;
    private DispatchContext context;

    public ProtocolManager(DispatchContext context){
        this.context = context;
        classCache = new ConcurrentHashMap<>();
        codeCache = new SparseArray<>();
    }

    @Override
    public RequestInvoker getProtocol(ProtocolSpec protocol){
        // ConcurrentHashMap rejects null keys, so a spec with a null target class makes this
        // lookup throw NullPointerException.
        Class<? extends RequestInvoker> protocolClass = protocol.getTargetClass();
        RequestInvoker invoker = classCache.get(protocolClass);
        if(invoker == null){
            synchronized (this){
                invoker = classCache.get(protocolClass);
                if(invoker == null){
                    try{
                        // Needs an accessible no-argument constructor; if creation fails, invoker
                        // stays null, nothing is cached and a later call tries again.
                        invoker = protocolClass.newInstance();

                        // The hook runs before the invoker is cached, so no other thread can
                        // obtain it until the hook has finished.
                        onProtocolCreated(context, invoker);

                        classCache.put(protocolClass, invoker);
                        int[] codes = invoker.getRequestCodes();
                        if(codes != null){
                            for(int code : codes){
                                // The first invoker to claim a code keeps it: if A reports 100 and
                                // B later reports 100, code 100 still resolves to A and the clash
                                // is only logged.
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

    /**
     * Does nothing by default; subclasses override it to act on each new invoker with the dispatch
     * context.
     */
    protected void onProtocolCreated(DispatchContext context, RequestInvoker invoker){

    }

    @Override
    public RequestInvoker getProtocolByCode(int code){
        // Returns null for a code until getProtocol has built an invoker that reports it.
        return codeCache.get(code);
    }

    /**
     * Callers that already hold invokers keep them; only later lookups create new ones.
     */
    public void clear(){
        classCache.clear();
        codeCache.clear();
    }
}
