/*
 * Thin base over LfDialogFragment whose only override, onCreate, delegates straight to the
 * superclass.
 */
package com.syverex.la.framework.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.syverex.la.kernal.lf.base.LfDialogFragment;

public abstract class BaseDialogFragment extends LfDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
