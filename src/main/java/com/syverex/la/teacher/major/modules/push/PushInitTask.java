/*
 * Startup task that configures the push SDK and then binds push analytics. The first call passes
 * the SDK a builder holding debug and pass-through switches, a tag, a payload format checker and
 * parser, a platform initializer, a business handler, a scheme handler, a channel manager, an
 * option and a style. The second call ties the push client id and the logged-in user id, which
 * PushUserIdProvider supplies, to the analytics layer under a fixed sn. The SDK is initialized
 * before the binding is made.
 */
package com.syverex.la.teacher.major.modules.push;

import android.content.Context;

import com.syverex.la.lib.push.business.manager.ChannelNotifyManager;
import com.syverex.la.lib.push.init.PushConfig;
import com.syverex.la.lib.push.init.PushSdk;
import com.syverex.la.lib.push_analyze.config.PushAnalyzeConfig;
import com.syverex.la.lib.push_analyze.config.PushBindingManager;
import com.syverex.la.lib.push_analyze.listener.PushAnalyzeCallback;
import com.syverex.la.kernal.lf.init.InitTask;
import com.syverex.la.strategy.a.a.handlers.ChannelPolicy;
import com.syverex.la.strategy.a.a.handlers.PayloadParser;
import com.syverex.la.strategy.a.a.handlers.SchemeFilter;
import com.syverex.la.strategy.a.a.handlers.SmallIconProvider;
import com.syverex.la.strategy.push_getui.clientid.GetuiClientIdProvider;
import com.syverex.la.strategy.push_getui.init.GetuiPushInitializer;

public class PushInitTask extends InitTask {

    public PushInitTask(String name) {
        super(name);
    }

    @Override
    protected boolean init(Context context) throws Throwable {
        // PushIntentFactory is registered as the scheme handler, which is how notification taps
        // reach PushRouterActivity carrying the raw payload.
        PushSdk.INSTANCE.init(
                PushConfig.Builder.setContext(context)
                        .setDebug(false)
                        .setPassThrough(false)
                        .addTag("kkl")
                        .setFormatChecker(new SchemeFilter())
                        .setParser(new PayloadParser())
                        .addPlatformInit(new GetuiPushInitializer())
                        .addBusinessHandler(new PushAnalyzeCallback())
                        .addSchemeHandler(new PushIntentFactory())
                        .setManager(new ChannelNotifyManager())
                        .setOption(new ChannelPolicy())
                        .setStyle(new SmallIconProvider())
                        .build()
        );

        // Each provider given here is an object rather than a fixed value, so the id it reports is
        // read when the analytics layer asks for it.
        PushBindingManager.INSTANCE.bind(
                PushAnalyzeConfig.Builder.withContext(context)
                        .withPushInfo(new GetuiClientIdProvider())
                        .withAnalyzeInfo(new PushUserIdProvider())
                        .withSn("kkljsb_push_sdk")
                        .build()
        );
        // Reports success unconditionally. A failure inside either call reaches the caller as a
        // thrown Throwable rather than a false result.
        return true;
    }
}
