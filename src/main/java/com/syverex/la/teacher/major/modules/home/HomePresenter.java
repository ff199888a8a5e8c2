/*
 * Implements press-back-twice-to-exit for the home activity by remembering when the exit hint was
 * last shown.
 */
package com.syverex.la.teacher.major.modules.home;

import com.syverex.la.framework.base.BasePresenter;

import javax.inject.Inject;

public class HomePresenter extends BasePresenter<HomeActivityContract.HomeViewContract> implements HomeActivityContract.HomePresenterContract {

    /**
     * -1 makes the first press always show the hint, since any current time minus -1 is far above
     * 2000 ms.
     */
    private long lastBackPressTime = -1;

    @Override
    protected HomeActivityContract.HomeViewContract createEmptyView() {
        return createView();
    }

    @Inject
    public HomePresenter(HomeActivityContract.HomeViewContract view) {
        super(view);
    }

    protected HomeActivityContract.HomeViewContract createView() {
        return HomeActivityContract.EMPTY_VIEW;
    }

    @Override
    public void onBackPressed() {
        long current = System.currentTimeMillis();
        // Example: presses at t=10000 and t=11500 ms finish the activity. Presses at t=10000 and
        // t=12000 show the hint again and restart the window from 12000.
        if((current - lastBackPressTime) >= 2000){
            getView().showToast("再按一次退出程序");
            lastBackPressTime = current;
        }else{
            getView().finish();
        }
    }

}
