/*
 * Turns the WebviewActivity and its launch Intent into the values that the activity scope injects.
 * These are the activity as its view, the presenter as its contract, the Intent itself, and named
 * extras read from that Intent. String extras come back null when missing, while each boolean
 * extra falls back to a fixed default. The defaults are false for SHOW_HEAD, AUTO_SET_TITLE and
 * isFromBroadCast, and true for NEED_TOKEN, WEBVIEW_NEED_SEND_BACK_EVENT and
 * needSupportFileChoose. The needSupportFileChoose flag then decides whether a file chooser is
 * created, and the module also declares a fragment injector for WebviewFragment.
 */
package com.syverex.la.h5.di;

import android.content.Intent;
import android.support.annotation.Nullable;

import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.h5.WebviewContract;
import com.syverex.la.h5.WebviewPresenter;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.lib.h5.view.chooser.FileChooserCallback;
import com.syverex.la.module.h5.base.WebviewFragment;
import com.syverex.la.module.h5.base.filechooser.H5FileChooser;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

import javax.inject.Named;

@Module
public abstract class WebviewActivityProvidesModule {
    @ActivityScope
    @Provides
    public static WebviewContract.View2 provideActivityView(WebviewActivity activity) {
        // The activity itself is returned, so the view and the activity are one object.
        return activity;
    }


    @ActivityScope
    @Provides
    public static WebviewContract.Presenter provideViewPresenter(WebviewPresenter presenter) {
        return presenter;
    }


    @ActivityScope
    @Provides
    public static Intent provideIntent(WebviewActivity activity) {
        // Every named extra below is read from this one Intent, so each value reflects how the
        // activity was launched.
        return activity.getIntent();
    }

    @ActivityScope
    @Provides
    @Named("DEFAULT_TITLE")
    @Nullable
    public static String provideDefaultTitle(Intent intent){
        return intent.getStringExtra("DEFAULT_TITLE");
    }

    @ActivityScope
    @Provides
    @Named("URL")
    @Nullable
    public static String provideUrl(Intent intent){
        return intent.getStringExtra("URL");
    }

    @ActivityScope
    @Provides
    @Named("SHOW_HEAD")
    public static boolean provideShowHead(Intent intent){
        return intent.getBooleanExtra("SHOW_HEAD",false);
    }

    @ActivityScope
    @Provides
    @Named("AUTO_SET_TITLE")
    public static boolean provideAutoSetTitle(Intent intent){
        return intent.getBooleanExtra("AUTO_SET_TITLE",false);
    }


    @ActivityScope
    @Provides
    @Named("isFromBroadCast")
    public static boolean provideIsFromBroadCast(Intent intent){
        return intent.getBooleanExtra("isFromBroadCast",false);
    }

    @ActivityScope
    @Provides
    @Named("NEED_TOKEN")
    public static boolean provideNeedToken(Intent intent){
        return intent.getBooleanExtra("NEED_TOKEN",true);
    }


    /**
     * webview页面退出时是否需要发送返回事件
     */
    @ActivityScope
    @Provides
    @Named("WEBVIEW_NEED_SEND_BACK_EVENT")
    public static boolean provideSendBackEvent(Intent intent){
        return intent.getBooleanExtra("WEBVIEW_NEED_SEND_BACK_EVENT",true);
    }
    @ActivityScope
    @Provides
    @Named("needSupportFileChoose")
    public static boolean provideNeedSupportFileChoose(Intent intent){
        return intent.getBooleanExtra("needSupportFileChoose",true);
    }

    @ActivityScope
    @Provides
    @Nullable
    public static FileChooserCallback provideViewHelper(WebviewActivity activity, @Named("needSupportFileChoose") boolean needSupportFileChoose) {
        // For example, an Intent without needSupportFileChoose yields true from
        // provideNeedSupportFileChoose, so an H5FileChooser is built. Only an explicit false extra
        // returns null.
        if (needSupportFileChoose) {
            return new H5FileChooser(activity);
        } else {
            return null;
        }
    }





    /**
     * This fragment injector is declared in the activity injector's module, so the WebviewFragment
     * subcomponent sits under the activity one. It uses the same two WebviewFragmentModule classes
     * that FragmentInjectorModule lists.
     */
    @FragmentScope
    @ContributesAndroidInjector(
            modules = {
                    com.syverex.la.module.h5.base.dagger.WebviewFragmentModule.class,
                    WebviewFragmentModule.class
            })
    public abstract WebviewFragment contributeFragmentInjector();
}
