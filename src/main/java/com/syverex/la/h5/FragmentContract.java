/*
 * Empty view and presenter contracts for an MVP fragment, plus a do-nothing view whose
 * getPresenter returns null.
 */
package com.syverex.la.h5;

import com.syverex.la.framework.base.MvpContract;
import com.syverex.la.kernal.mvp.MvpPresenter;

public interface FragmentContract {

    interface View2 extends MvpContract.View {

    }

    interface Presenter extends MvpContract.Presenter {

    }

    View2 EMPTY_VIEW = new View2() {
        @Override
        public MvpPresenter getPresenter() {
            return null;
        }
    };

}
