/*
 * Times the splash screen. onCreate records the start time; navigateNext either tells the view the
 * splash is skipped, or calls the view's navigateToLogin once at least minSplashDuration
 * milliseconds have passed since that start. If that time has not yet passed, it posts a delayed
 * UI-thread task for the remainder.
 */
package com.syverex.la.teacher.major.modules.defaults;

import android.os.Bundle;

import com.syverex.la.framework.base.BasePresenter;
import com.syverex.la.kernal.mvp.MvpView;
import com.syverex.la.kernal.util.thread.ThreadUtils;
import com.syverex.la.teacher.base.session.UserSession;

import javax.inject.Inject;

/**
 * 闪屏展示
 */
public class SplashPresenter extends BasePresenter implements SplashContract.SplashPresenterContract {
	/**
     * 闪屏页至少停留时间
     */
    private long minSplashDuration = 2000;
    /**
     * Stays zero until onCreate runs, in which case the elapsed time exceeds the minimum and
     * navigation happens at once.
     */
    private long splashStartTime;
    
	@Override
    protected MvpView createEmptyView() {
        // Gives the base class SplashContract.EMPTY_VIEW as its fallback view.
        return getEmptyView();
    }
	
	@Inject
	public SplashPresenter(SplashContract.SplashViewContract view) {
		super(view);
	}
	
	protected SplashContract.SplashViewContract getEmptyView() {
        return SplashContract.EMPTY_VIEW;
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState, Bundle extras) {
		super.onCreate(savedInstanceState, extras);
		// 用于标记闪屏开始展示时间，可以标记最短时间
		splashStartTime = System.currentTimeMillis();
	}
	
	@Override
	public void skipSplash() {
		navigateNext(false);
	}
	
	/**
     * 展示下一页面
     * @param fromClick
     */
	@Override
	public void navigateNext(boolean fromClick) {
		// skipSplash passes false, so a logged-in user gets onSplashSkipped; a click always goes
		// through the timed path.
		if (UserSession.getInstance().isLoggedIn() && !fromClick) {
			((SplashContract.SplashViewContract)getView()).onSplashSkipped();
		} else {
			long currentTime = System.currentTimeMillis();
			// 是否超过最短展示时间
			if (currentTime - splashStartTime >= minSplashDuration) {
				openHomeScreen();
			} else {
				// Example: called 500 ms after onCreate with the 2000 ms minimum gives a delay of
				// 2000 - 500 = 1500 ms.
				long invokeTime = minSplashDuration - (currentTime - splashStartTime);
				ThreadUtils.runOnUiThreadDelayed(new Runnable() {
					@Override
					public void run() {
						openHomeScreen();
					}
				}, invokeTime);
			}
		}
	}
	
	private void openHomeScreen() {
		((SplashContract.SplashViewContract)getView()).navigateToLogin();
	}
}
