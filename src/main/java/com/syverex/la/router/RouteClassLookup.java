/*
 * Resolves a route path to its destination class by completing an ARouter postcard; gives null
 * when no postcard is built, the same steps as AppRouter.resolveClass.
 */
package com.syverex.la.router;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class RouteClassLookup {
    public static Class resolveClass(String group) {
        Postcard postcard = ARouter.getInstance().build(group);
        Class clazz = null;
        if (postcard != null) {
            LogisticsCenter.completion(postcard);
            clazz = postcard.getDestination();
        }
        return clazz;
    }
}
