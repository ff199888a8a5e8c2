/*
 * Resolves a single attribute from the context's theme into a color or a pixel size, returning 0
 * when the theme gives no value, and recycles the TypedArray after each read.
 */
package la.syverex.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;

public class ThemeAttributes {
    public static int getThemeColor(Context context, int attrId) {
        TypedArray typedArray = context.obtainStyledAttributes(null, new int[]{attrId});
        int color = typedArray.getColor(0, 0);
        typedArray.recycle();
        return color;
    }

    public static int getThemeDimensionPixelSize(Context context, int attrId) {
        TypedArray typedArray = context.obtainStyledAttributes(null, new int[]{attrId});
        int size = typedArray.getDimensionPixelSize(0, 0);
        typedArray.recycle();
        return size;
    }
}
