/*
 * MVP contract for push routing: the view is told where to go with the parsed scheme and entity,
 * and the presenter adds nothing beyond the base contract.
 */
package com.syverex.la.teacher.major.modules.push;

import com.syverex.la.framework.base.MvpContract;
import com.syverex.la.lib.push_analyze.entity.PushAnalyzeEntity;

public interface PushContract {

    interface PushView extends MvpContract.View {

        void routeToTarget(String scheme, PushAnalyzeEntity entity);
        void navigateToLogin(String scheme, PushAnalyzeEntity entity);
    }

    interface PushPresenter extends MvpContract.Presenter {}

}
