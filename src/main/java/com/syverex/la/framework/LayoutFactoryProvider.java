/*
 * Supplies a view-inflation Factory2 built around a given AppCompatDelegate.
 */
package com.syverex.la.framework;

import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;

public interface LayoutFactoryProvider {
    LayoutInflater.Factory2 createViewFactory(AppCompatDelegate delegate);
}
