/*
 * Text view drawn as a button whose background and text colors are built from its own fields. The
 * constructor fills those fields from layout attributes once. refreshAppearance then turns them
 * into a background drawable (disabled fill, ripple, or pressed/focused state list) and a text
 * ColorStateList. It runs on attach, on setEnabled and on postInvalidate. The public setters only
 * store values, so a change shows only after one of those three calls. Throughout, a color of 0
 * means unset, and missing shades come from adjustColor, which lightens or darkens defaultColor by
 * a fraction.
 */
package la.syverex.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import com.syverex.la.kernal.res.R;
import com.syverex.la.kernal.util.display.DensityUtil;

public class KklButton extends AppCompatTextView {

    private Context context;

    private int defaultColor;
    private int disEnableBgColor;
    private int pressedBgColor;

    private int strokeWidth;
    private int strokeColor;
    private int selectStrokeColor;

    private int selectTextColor;
    private int enabledTextColor;
    private int disabledTextColor;

    private float roundRadius;
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;
    /**
     * Fraction used to shade defaultColor for the pressed state; the focused state uses twice this
     * value. It defaults to 0.2.
     */
    private float parameter;
    /**
     * When false every corner uses roundRadius; when true the four corner fields are used instead.
     */
    private boolean independentRadius;

    private boolean ripple;//水波纹

    /**
     * With no attribute set, every KklButton value falls back to its readAttributes default.
     */
    public KklButton(Context context) {
        this(context, null, R.attr.kklButtonDefaultStyle);
    }

    public KklButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.kklButtonDefaultStyle);
    }

    public KklButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Gravity is set before readAttributes, which reads only the KklButton styleable and does
        // not touch gravity.
        setGravity(Gravity.CENTER);
        readAttributes(attrs);
    }

    /**
     * The appearance is built here, once isEnabled and isClickable reflect the layout. The ripple
     * mask reads the view size at draw time, so no measured size is needed yet.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        refreshAppearance();
    }

    private void refreshAppearance() {

        Drawable drawable = getColorDrawable();
        if (drawable != null) {
            setBackgroundDrawable(drawable);
        }

        setTextColor(getTextColorList());
    }

    /**
     * ColorStateList takes the first matching row, so order decides the result. Pressed and
     * enabled gives selectTextColor, and enabled alone gives enabledTextColor. The focused-only
     * row can match only a disabled view, since every enabled view already matched a row above it.
     * A disabled view in a focused window gets disabledTextColor. The empty last row matches
     * anything left, so a disabled view in an unfocused window shows enabledTextColor.
     */
    private ColorStateList getTextColorList() {

        int[] colors = new int[]{
                selectTextColor,
                selectTextColor,
                enabledTextColor,
                selectTextColor,
                disabledTextColor,
                enabledTextColor
        };
        int[][] states = new int[][]{
                {android.R.attr.state_pressed, android.R.attr.state_enabled},
                {android.R.attr.state_enabled, android.R.attr.state_focused},
                {android.R.attr.state_enabled},
                {android.R.attr.state_focused},
                {android.R.attr.state_window_focused},
                {}
        };
        return new ColorStateList(states, colors);
    }

    /**
     * Setters take effect through this override: the drawable and text colors are rebuilt before
     * the redraw is queued.
     */
    @Override
    public void postInvalidate() {
        refreshAppearance();
        super.postInvalidate();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Defaults when an attribute is absent: every color is 0 (unset), parameter is 0.2, ripple is
     * true, each corner is 0, and roundRadius is 50 dp converted to pixels. Dimensions are read as
     * whole pixels.
     */
    private void readAttributes(AttributeSet attributeSet) {
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.KklButton);
        strokeWidth = attributes.getDimensionPixelOffset(R.styleable.KklButton_strokeWidth, 0);
        strokeColor = attributes.getColor(R.styleable.KklButton_strokeColor, 0);
        selectStrokeColor = attributes.getColor(R.styleable.KklButton_selectStrokeColor, 0);
        defaultColor = attributes.getColor(R.styleable.KklButton_defaultBgColor, 0);
        parameter = attributes.getFloat(R.styleable.KklButton_parameter, 0.2f);
        pressedBgColor = attributes.getColor(R.styleable.KklButton_pressedBgColor, 0);
        disabledTextColor = attributes.getColor(R.styleable.KklButton_disabledTextColor, 0);
        disEnableBgColor = attributes.getColor(R.styleable.KklButton_disEnableBgColor, 0);
        independentRadius = attributes.getBoolean(R.styleable.KklButton_independentRadius, false);
        roundRadius = attributes.getDimensionPixelOffset(R.styleable.KklButton_roundRadius,
                DensityUtil.dip2px(getContext(), 50.0f));
        topLeftRadius = attributes.getDimensionPixelOffset(R.styleable.KklButton_topLeftRadius, 0);
        topRightRadius = attributes.getDimensionPixelOffset(R.styleable.KklButton_topRightRadius, 0);
        bottomLeftRadius = attributes.getDimensionPixelOffset(R.styleable.KklButton_bottomLeftRadius, 0);
        bottomRightRadius = attributes.getDimensionPixelOffset(R.styleable.KklButton_bottomRightRadius, 0);
        ripple = attributes.getBoolean(R.styleable.KklButton_isRipple, true);
        // The current text color was already set by the super constructor from the text color
        // attribute or style.
        enabledTextColor = getCurrentTextColor() != 0 ? getCurrentTextColor() : 0;
        // Without selectTextColor, pressed and focused text looks the same as enabled text.
        selectTextColor = attributes.getColor(R.styleable.KklButton_selectTextColor, enabledTextColor);
        // Recycling returns the TypedArray to the framework, so it must come after the last read.
        attributes.recycle();
    }

    /**
     * Rebuilding here switches to or away from the disabled background as soon as the enabled flag
     * changes.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        refreshAppearance();
    }

    /**
     * Three cases are checked in order. A disabled view gets disEnableBgColor, or defaultColor
     * shaded by 0.2 when that is 0. An enabled view gets a ripple only when the SDK is above
     * LOLLIPOP (so API 21 itself takes the state-list path) and ripple is on. Every other enabled
     * view gets a state list.
     */
    private Drawable getColorDrawable() {

        Drawable drawable = null;

        if (!isEnabled()) {
            drawable = createBackgroundDrawable(disEnableBgColor, 0.2);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP && ripple) {
            // The ripple is tinted pressedBgColor, draws over the idle background, and is clipped
            // by getShape so it keeps the same corners.
            drawable = new RippleDrawable(
                    ColorStateList.valueOf(pressedBgColor),
                    createBackgroundDrawable(0, 0),
                    getShape());
        } else {
            StateListDrawable idle = new StateListDrawable();
            drawable = idle;
            // Pressed and focused entries exist only if the view was clickable when this ran, so
            // setClickable later needs postInvalidate to take effect.
            if (isClickable()) {
                idle.addState(new int[]{android.R.attr.state_pressed},
                        createBackgroundDrawable(pressedBgColor, parameter));
                // Focused uses double the shade: with the default 0.2, pressed shades by 0.2 and
                // focused by 0.4.
                idle.addState(new int[]{android.R.attr.state_focused},
                        createBackgroundDrawable(pressedBgColor, parameter * 2));
            }
            // The empty state set matches every state, so it must be added last or it would hide
            // the pressed and focused entries.
            idle.addState(new int[]{}, createBackgroundDrawable(0, 0));
        }

        return drawable;
    }

    /**
     * A parameter of 0 builds the idle look. That look uses selectStrokeColor for the stroke when
     * set, otherwise strokeColor. Its fill is color, or defaultColor unchanged, because
     * adjustColor with 0 returns its input. A non-zero parameter builds a state look. That look
     * uses strokeColor for the stroke and fills with color, or with defaultColor shaded by the
     * parameter. It leaves the fill unset when both colors are 0. No stroke is drawn while
     * strokeWidth is 0.
     */
    private Drawable createBackgroundDrawable(@ColorInt int color, double parameter) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        if (parameter == 0) {
            if (strokeWidth != 0) {
                gradientDrawable.setStroke(strokeWidth,
                        selectStrokeColor == 0 ? (strokeColor == 0 ? 0 : strokeColor) : selectStrokeColor);
            }
            if (color == 0) {
                gradientDrawable.setColor(adjustColor(defaultColor, parameter));
            } else {
                gradientDrawable.setColor(color);
            }
        } else {
            if (strokeWidth != 0) {
                gradientDrawable.setStroke(strokeWidth, strokeColor == 0 ? 0 : strokeColor);
            }
            if (color != 0) {
                gradientDrawable.setColor(color);
            } else if (defaultColor != 0) {
                gradientDrawable.setColor(adjustColor(defaultColor, parameter));
            }
        }

        // With independent corners all at 0, no radius is set and the corners stay square. The
        // radii array holds x and y pairs clockwise from top-left.
        if (!independentRadius) {
            gradientDrawable.setCornerRadius(roundRadius);
        } else {
            if (topLeftRadius != 0 || topRightRadius != 0 || bottomRightRadius != 0 || bottomLeftRadius != 0) {
                gradientDrawable.setCornerRadii(new float[]{
                        topLeftRadius, topLeftRadius,
                        topRightRadius, topRightRadius,
                        bottomRightRadius, bottomRightRadius,
                        bottomLeftRadius, bottomLeftRadius});
            }
        }
        return gradientDrawable;
    }

    /**
     * Mask for the ripple. It draws at the view's width and height at draw time, not the shape's
     * bounds, and follows the same corner rules as createBackgroundDrawable. When independent
     * corners are all 0 it draws a plain rectangle.
     */
    private Drawable getShape() {
        return new ShapeDrawable(new RectShape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                float width = getWidth();
                float height = getHeight();
                RectF rect = new RectF(0, 0, width, height);
                if (!independentRadius) {
                    canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
                } else {
                    if (topLeftRadius != 0 || topRightRadius != 0 || bottomRightRadius != 0 || bottomLeftRadius != 0) {
                        Path path = new Path();
                        path.addRoundRect(rect, new float[]{
                                topLeftRadius, topLeftRadius,
                                topRightRadius, topRightRadius,
                                bottomRightRadius, bottomRightRadius,
                                bottomLeftRadius, bottomLeftRadius}, Path.Direction.CW);
                        canvas.drawPath(path, paint);
                    } else {
                        canvas.drawRect(rect, paint);
                    }
                }
            }
        });
    }

    /**
     * Scales a channel down by the fraction, floored at 0: 200 with 0.2 gives 200 - 40 = 160.
     */
    private int darkenChannel(int color, double percent) {
        return (int) Math.max((color - (percent * color)), 0);
    }

    private int darkenColor(int color, double percent) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        r = darkenChannel(r, percent);
        g = darkenChannel(g, percent);
        b = darkenChannel(b, percent);

        // Alpha is kept; only red, green and blue change.
        return Color.argb(Color.alpha(color), r, g, b);
    }

    /**
     * Scales a channel up by the fraction, capped at 255: 200 with 0.2 gives 240.
     */
    private int lightenChannel(int color, double percent) {
        return (int) Math.min((color + (percent * color)), 255);
    }

    private int lightenColor(int color, double percent) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        r = lightenChannel(r, percent);
        g = lightenChannel(g, percent);
        b = lightenChannel(b, percent);

        return Color.argb(Color.alpha(color), r, g, b);
    }

    /**
     * True only if every channel stays strictly below 255 after lightening. For example, (200,
     * 100, 50) with 0.2 gives 240, 120 and 60, so it can lighten. A red of 220 would give 264, so
     * the whole color darkens instead.
     */
    private boolean canLighten(int color, double percent) {

        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        return red + red * percent < 255
                && green * percent + green < 255
                && blue + blue * percent < 255;
    }

    /**
     * The fraction is clamped to 0..1 first, so a doubled focused shade of 1.2 becomes 1. Because
     * lightening multiplies, black stays black, while a color near white darkens.
     */
    private int adjustColor(int color, double percent) {

        if (percent < 0) {
            percent = 0.00;
        } else if (percent > 1) {
            percent = 1.00;
        }

        if (canLighten(color, percent)) {
            return lightenColor(color, percent);
        } else {
            return darkenColor(color, percent);
        }
    }


    /**
     * Like every setter below, this only stores the value; call postInvalidate or setEnabled to
     * redraw.
     */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setStrokeColor(@ColorInt int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = parseColorSafe(strokeColor);
    }

    public void setSelectStrokeColor(@ColorInt int selectStrokeColor) {
        this.selectStrokeColor = selectStrokeColor;
    }

    public void setSelectStrokeColor(String selectStrokeColor) {
        this.selectStrokeColor = parseColorSafe(selectStrokeColor);
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setEnabledTextColor(int enabledTextColor) {
        this.enabledTextColor = enabledTextColor;
    }

    public void setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
    }

    public void setDefaultColor(@ColorInt int defaultColor) {
        this.defaultColor = defaultColor;
    }

    public void setDefaultColor(String defaultColor) {
        this.defaultColor = parseColorSafe(defaultColor);
    }

    public void setPressedBgColor(@ColorInt int pressedBgColor) {
        this.pressedBgColor = pressedBgColor;
    }

    public void setPressedColor(String pressedBgColor) {
        this.pressedBgColor = parseColorSafe(pressedBgColor);
    }

    public void setRipple(boolean ripple) {
        this.ripple = ripple;
    }

    public void setParameter(float parameter) {
        this.parameter = parameter;
    }

    public void setTopLeftRadius(float topLeftRadius) {
        this.topLeftRadius = topLeftRadius;
    }

    public void setTopRightRadius(float topRightRadius) {
        this.topRightRadius = topRightRadius;
    }

    public void setBottomLeftRadius(float bottomLeftRadius) {
        this.bottomLeftRadius = bottomLeftRadius;
    }

    public void setBottomRightRadius(float bottomRightRadius) {
        this.bottomRightRadius = bottomRightRadius;
    }

    public void setDisEnableBgColor(@ColorInt int disEnableBgColor) {
        this.disEnableBgColor = disEnableBgColor;
    }

    public void setDisEnableColor(String disEnableBgColor) {
        this.disEnableBgColor = parseColorSafe(disEnableBgColor);
    }

    public void setDisabledTextColor(@ColorInt int disabledTextColor) {
        this.disabledTextColor = disabledTextColor;
    }

    public void setDisabledTextColor(String disabledTextColor) {
        this.disabledTextColor = parseColorSafe(disabledTextColor);
    }

    /**
     * Returns 0 for null, empty or unparsable text, which the drawing code treats as unset. A
     * color string that parses to 0 is treated the same way.
     */
    private int parseColorSafe(String colorStr) {
        if (TextUtils.isEmpty(colorStr)) {
            return 0;
        } else {
            try {
                return Color.parseColor(colorStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    /**
     * Resolves a color resource id with the context given to the constructor; it changes nothing
     * on the view.
     */
    public int getColorRes(int res) {
        return ContextCompat.getColor(context, res);
    }
}
