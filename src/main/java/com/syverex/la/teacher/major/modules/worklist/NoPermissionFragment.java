package com.syverex.la.teacher.major.modules.worklist;

import com.syverex.la.framework.base.BaseViewFragment;
import com.syverex.la.teacher.major.R;

//无权限展示页
public class NoPermissionFragment extends BaseViewFragment {

    @Override
    public int getRootLayoutId() {
        return R.layout.major_fragment_work_no_permission;
    }

    @Override
    protected boolean needsInjection() {
        return false;
    }
}
