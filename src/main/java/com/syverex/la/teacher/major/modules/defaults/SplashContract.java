/*
 * Declares the view and presenter contracts for the splash screen, plus EMPTY_VIEW, a do-nothing
 * view that presenters can fall back to.
 */
package com.syverex.la.teacher.major.modules.defaults;

import com.syverex.la.framework.base.MvpContract;
import com.syverex.la.kernal.mvp.MvpPresenter;

public interface SplashContract {
	 /**
	  * Every callback here is a no-op and getPresenter returns null, so calls routed to this view
	  * change nothing.
	  */
	 SplashViewContract EMPTY_VIEW = new SplashViewContract() {
		@Override
		public void navigateToLogin() {
			
		}
		
		@Override
		public void navigateToHome() {
			
		}
		
		@Override
		public void onSplashSkipped() {
		}

		@Override
		public MvpPresenter getPresenter() {
			return null;
		}
	};
	
	public static interface SplashViewContract extends MvpContract.View {
	    /**
	     * Login
	     */
	    void navigateToLogin();
	    /**
	     * Home
	     */
	    void navigateToHome();
	    /**
	     * Jump
	     */
	    void onSplashSkipped();

	}

	public interface SplashPresenterContract extends MvpContract.Presenter {
	   /**
	    * In SplashPresenter, passing true takes the timed path even when a user is logged in.
	    */
	   void navigateNext(boolean fromClick);
	   void skipSplash();
	}

}
