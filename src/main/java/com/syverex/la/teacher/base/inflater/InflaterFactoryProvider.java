/*
 * Supplies the layout inflater factory: each call wraps the given AppCompat delegate in a new
 * RefreshViewInflater.
 */
package com.syverex.la.teacher.base.inflater;

import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;

import com.syverex.la.framework.LayoutFactoryProvider;

public class InflaterFactoryProvider implements LayoutFactoryProvider {

    @Override
    public LayoutInflater.Factory2 createViewFactory(AppCompatDelegate delegate) {
        return new RefreshViewInflater(delegate);
    }
}
