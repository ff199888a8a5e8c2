// Stand-in for the Getui push SDK (com.igexin.sdk), which no registry here serves.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * The app's receiver of push events, registered with PushManager.registerPushIntentService.
 * PushManager creates it with the application as its base context and calls these on the main
 * thread.
 */
public abstract class GTIntentService extends Service {

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    final void attach(Context base) {
        attachBaseContext(base);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
