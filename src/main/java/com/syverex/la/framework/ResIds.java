package com.syverex.la.framework;

import com.syverex.la.kernal.lib.R;

/**
 * View ids that the base screens look up in their layouts.
 */
public final class ResIds {

    public static final class id {
        public static final int title_tv_title = R.id.title_tv_title;
        public static final int title_tv_back = R.id.title_tv_back;
        public static final int title_tv_fun = R.id.title_tv_fun;
        public static final int header_view = R.id.header_view;
        public static final int aboveview = R.id.aboveview;
    }
}
