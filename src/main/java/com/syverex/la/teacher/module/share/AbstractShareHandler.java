/*
 * Base type for share handlers, built from a Context and a non-null ShareConfig; it implements
 * none of ShareProvider's three methods, leaving them all to subclasses.
 */
package com.syverex.la.teacher.module.share;

import android.content.Context;
import android.support.annotation.NonNull;

import com.syverex.la.teacher.module.share.model.ShareConfig;

public abstract class AbstractShareHandler implements ShareProvider {
  public AbstractShareHandler(Context context, @NonNull ShareConfig config) {

  }
}
