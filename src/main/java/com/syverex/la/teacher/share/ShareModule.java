package com.syverex.la.teacher.share;

import android.content.Context;

import com.syverex.la.module.umeng.share.UmengShareHandler;
import com.syverex.la.teacher.BuildConfig;
import com.syverex.la.teacher.module.share.ShareProvider;
import com.syverex.la.teacher.module.share.model.ShareConfig;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The share provider that ShareManager delegates to: Umeng share, set up with the share SDK's keys.
 */
@Module
public class ShareModule {
  @Provides
  @Singleton
  public ShareConfig provideShareConfig() {
    // Placeholder app ids of this build's config: no platform account stands behind them.
    ShareConfig config = new ShareConfig();
    config.logEnabled = BuildConfig.LOG_ENABLED;
    config.weixinAppId = "config-weixin-appid";
    config.qqAppId = "config-qq-appid";
    config.weiboAppKey = "config-weibo-appkey";
    config.weiboAppSecret = "config-weibo-appsecret";
    config.weiboRedirectUrl = "config-weibo-redirect";
    return config;
  }

  @Provides
  @Singleton
  public ShareProvider provideShare(Context context, ShareConfig config) {
    return new UmengShareHandler(context, config);
  }
}
