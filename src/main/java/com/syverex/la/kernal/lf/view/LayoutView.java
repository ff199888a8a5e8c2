package com.syverex.la.kernal.lf.view;

import android.os.Bundle;
import android.view.View;

/**
 * A view host that provides a root layout id and is called back while its root view is bound.
 */
public interface LayoutView {

    void onViewCreated2(View contentView, Bundle savedInstanceState);

    void beforeViewBind(View contentView);

    void bindView(View contentView);

    /**
     * ViewInflater inflates this id only when positive; otherwise a LayoutCreator host builds the
     * view.
     */
    int getRootLayoutId();
}
