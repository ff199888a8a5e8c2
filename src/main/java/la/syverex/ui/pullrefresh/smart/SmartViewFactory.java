package la.syverex.ui.pullrefresh.smart;

import android.content.Context;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.d;
import com.scwang.smartrefresh.layout.a.e;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Each call builds a new ClassicsHeader or ClassicsFooter for the given context. The layout
 * argument is not used.
 */
public class SmartViewFactory implements com.scwang.smartrefresh.layout.a.a_2, com.scwang.smartrefresh.layout.a.b {

    @NonNull
    @Override
    public e a_(Context context, h layout) {
        return new ClassicsHeader(context);
    }

    @NonNull
    @Override
    public d a(Context context, h layout) {
        return new ClassicsFooter(context);
    }
}
