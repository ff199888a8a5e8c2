/*
 * Supplies the library's classic header and footer as default refresh views. Both methods ignore
 * the layout argument and build a new ClassicsHeader or ClassicsFooter from the given context on
 * every call, so no view instance is shared between layouts.
 */
package la.syverex.ui.pullrefresh.smart;

import android.content.Context;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class SmartViewFactory implements com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater, com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater {

    @NonNull
    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return new ClassicsHeader(context);
    }

    @NonNull
    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return new ClassicsFooter(context);
    }
}
