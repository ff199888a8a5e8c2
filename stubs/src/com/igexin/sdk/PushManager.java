// Stand-in for the Getui push SDK (com.igexin.sdk), which no registry here serves.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

/**
 * The app's side of the push channel, kept in process. initialize gives the app a client id,
 * generated once and kept for the life of the process; once an intent service is registered it
 * receives that id, and then each payload the push server hands to deliver(). Callbacks run on
 * the main thread, posted after the call that causes them.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();
    private static final String CLIENT_ID = UUID.randomUUID().toString().replace("-", "");

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context appContext;
    private boolean initialized;
    private GTIntentService intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * The real SDK runs its connection in the given service; here the channel is in process, so
     * the service is not started.
     */
    public synchronized <T extends Service> void initialize(Context context, Class<T> userServiceClass) {
        appContext = context.getApplicationContext();
        initialized = true;
        postClientId();
    }

    public synchronized <T extends GTIntentService> void registerPushIntentService(Context context, Class<T> userIntentServiceClass) {
        appContext = context.getApplicationContext();
        try {
            GTIntentService service = userIntentServiceClass.newInstance();
            service.attach(appContext);
            service.onCreate();
            intentService = service;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + userIntentServiceClass, e);
        }
        postClientId();
    }

    /** The client id once initialize has run, else null. */
    public synchronized String getClientid(Context context) {
        return initialized ? CLIENT_ID : null;
    }

    private void postClientId() {
        final GTIntentService service = intentService;
        if (!initialized || service == null) {
            return;
        }
        final Context context = appContext;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                service.onReceiveClientId(context, CLIENT_ID);
            }
        });
    }

    /**
     * Called by the push server to push a pass-through message to this app: the registered intent
     * service gets it in onReceiveMessageData. Returns false, dropping it, when the app has not
     * initialized the SDK or registered an intent service.
     */
    public static boolean deliver(byte[] payload) {
        final GTIntentService service;
        final Context context;
        synchronized (INSTANCE) {
            if (!INSTANCE.initialized || INSTANCE.intentService == null) {
                return false;
            }
            service = INSTANCE.intentService;
            context = INSTANCE.appContext;
        }
        final GTTransmitMessage message = new GTTransmitMessage(payload);
        INSTANCE.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                service.onReceiveMessageData(context, message);
            }
        });
        return true;
    }
}
