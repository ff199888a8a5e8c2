/*
 * Draws a soft shadow ring around a rounded rectangle, then draws the wrapped drawable inset
 * inside it. setShadowSize and setCornerRadius only flag a rebuild. The next draw does the work:
 * it recomputes the inner rectangle from the bounds, moves the wrapped drawable into it, and
 * builds one quarter-ring path with gradient paints. It then stamps that path at the four corners
 * and fills gradient bands along the edges. getPadding, getMinWidth and getMinHeight report
 * matching insets so a host view can leave room for the shadow.
 */
package com.syverex.la.teacher.base.view.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.design.R;
import android.support.v4.content.ContextCompat;

/**
 * 用于绘制阴影
 */
public class ShadowDrawable extends DrawableWrapper {
    static final float SHADOW_MULTIPLIER = 1.5f;
    static final float QUARTER_RATIO = 0.25f;
    static final float HALF_RATIO = 0.5f;
    static final float FULL_RATIO = 1.0f;
    static final double COS_45 = Math.cos(Math.toRadians(45.0));
    /**
     * Quarter ring in the top-left quadrant around the origin, spanning from cornerRadius out to
     * cornerRadius + shadowOffset; null until the first buildShadow.
     */
    Path path;
    /**
     * The horizontal size sets shadowOffset and the squeeze factors; the vertical size sets the
     * content insets and the padding. Both are non-negative even integers, with horizontal never
     * above vertical.
     */
    float shadowSizeHorizontal;
    float shadowSizeVertical;
    float verticalSize;
    float cornerRadius;
    /**
     * Thickness of the shadow ring before scaling: round(1.5 × horizontal size).
     */
    float shadowOffset;
    /**
     * Starts true, so the first draw builds the path before drawCornerShadow uses it.
     */
    private boolean boundsChanged = true;
    private boolean useCompatPadding = true;
    private boolean shadowSizeClamped = false;

    private float rotation;

    final RectF bounds;
    final Paint cornerPaint;
    final Paint edgePaint;

    private final int shadowStartColor;
    private final int shadowEndColor;

    public ShadowDrawable(Context context, Drawable gradientDrawable, float initialCornerRadius, float initialShadowRadius, float shadowMaxRadius) {
        super(gradientDrawable);
        this.shadowStartColor = 117440512;
        this.shadowEndColor = ContextCompat.getColor(context, R.color.design_fab_shadow_end_color);
        this.cornerPaint = new Paint(5);
        this.cornerPaint.setStyle(Paint.Style.FILL);
        this.cornerRadius = (float) Math.round(initialCornerRadius);
        this.bounds = new RectF();
        this.edgePaint = new Paint(this.cornerPaint);
        this.edgePaint.setAntiAlias(false);
        this.setShadowSize(initialShadowRadius, shadowMaxRadius);
    }

    /**
     * Rounds, then lowers an odd result by one: 3.4 → 3 → 2 and 4.6 → 5 → 4.
     */
    private static int toEvenInt(float value) {
        int i = Math.round(value);
        return i % 2 == 1 ? i - 1 : i;
    }

    public void setUseCompatPadding(boolean compatPadding) {
        this.useCompatPadding = compatPadding;
        this.invalidateSelf();
    }

    /**
     * Alpha goes to the wrapped drawable and to both shadow paints, so the shadow fades along with
     * the content.
     */
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);
        this.cornerPaint.setAlpha(alpha);
        this.edgePaint.setAlpha(alpha);
    }

    /**
     * Bounds are not forwarded here; the wrapped drawable is moved to the inset rectangle on the
     * next draw instead.
     */
    protected void onBoundsChange(Rect bounds) {
        this.boundsChanged = true;
    }

    /**
     * Rejects negatives, rounds both sizes to even integers, and clamps the horizontal size to the
     * vertical one: (7, 4) becomes (6, 4) and then (4, 4). Only an actual change updates
     * shadowOffset (horizontal 4 gives 6) and flags a rebuild.
     */
    void setShadowSize(float shadowSize, float maxShadowSize) {
        if (shadowSize < 0.0F || maxShadowSize < 0.0F) {
            throw new IllegalArgumentException("invalid shadow size");
        }
        shadowSize = toEvenInt(shadowSize);
        maxShadowSize = toEvenInt(maxShadowSize);
        if (shadowSize > maxShadowSize) {
            shadowSize = maxShadowSize;
            if (!this.shadowSizeClamped) {
                this.shadowSizeClamped = true;
            }
        }

        if (this.shadowSizeHorizontal != shadowSize || this.shadowSizeVertical != maxShadowSize) {
            this.shadowSizeHorizontal = shadowSize;
            this.shadowSizeVertical = maxShadowSize;
            this.shadowOffset = (float) Math.round(1.5F * shadowSize);
            this.verticalSize = maxShadowSize;
            this.boundsChanged = true;
            this.invalidateSelf();
        }
    }

    /**
     * Top and bottom get ceil(1.5V + (1 − cos 45°)·r), and left and right get ceil(V + (1 − cos
     * 45°)·r), where V is the vertical size. With V = 4 and r = 8 that gives 9 and 7, or 6 and 4
     * without compat padding. The 1.5V and V terms match the insets that updateShadowBounds
     * applies.
     */
    public boolean getPadding(Rect padding) {
        int verticalOffset = (int) Math.ceil((double) calculateHorizontalPadding(this.shadowSizeVertical, this.cornerRadius, this.useCompatPadding));
        int horizontalOffset = (int) Math.ceil((double) calculateVerticalPadding(this.shadowSizeVertical, this.cornerRadius, this.useCompatPadding));
        padding.set(horizontalOffset, verticalOffset, horizontalOffset, verticalOffset);
        return true;
    }

    /**
     * (1 − cos 45°)·r is how far the midpoint of a corner arc of radius r sits inside the square
     * corner along each axis.
     */
    public static float calculateHorizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) ((double) (1.5F * maxShadowSize) + (1.0D - COS_45) * (double) cornerRadius) : 1.5F * maxShadowSize;
    }

    public static float calculateVerticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) ((double) maxShadowSize + (1.0D - COS_45) * (double) cornerRadius) : maxShadowSize;
    }

    public int getOpacity() {
        return -3;
    }

    /**
     * Compared after rounding, so 8.4 against a current radius of 8 changes nothing.
     */
    public void setCornerRadius(float radius) {
        float roundedRadius = (float) Math.round(radius);
        if (this.cornerRadius != roundedRadius) {
            this.cornerRadius = roundedRadius;
            this.boundsChanged = true;
            this.invalidateSelf();
        }

    }

    /**
     * The shadow is drawn first, so the wrapped drawable, drawn by super.draw, covers the inner
     * part of the bands.
     */
    public void draw(Canvas canvas) {
        if (this.boundsChanged) {
            this.updateShadowBounds(this.getBounds());
            this.boundsChanged = false;
        }

        this.drawCornerShadow(canvas);
        super.draw(canvas);
    }

    /**
     * Rotation applies only to the shadow, around the inner rectangle's centre; it is undone
     * before the wrapped drawable is drawn.
     */
    final void setRotationDegrees(float degrees) {
        if (this.rotation != degrees) {
            this.rotation = degrees;
            this.invalidateSelf();
        }

    }

    /**
     * Each corner reuses the same quarter-ring path, translated to that corner's arc centre and
     * rotated by 0, 180, 270 or 90 degrees. The scale factors squeeze the ring. With r = 8 and
     * horizontal size 4 (offset 6): scaleX = 8/10 = 0.8, scaleY1 = 8/11 ≈ 0.73 and scaleY2 = 1. So
     * the 6-pixel ring is about 4.4 thick at the top, 4.8 at the sides and 6 at the bottom.
     */
    private void drawCornerShadow(Canvas canvas) {
        int count = canvas.save();
        canvas.rotate(this.rotation, this.bounds.centerX(), this.bounds.centerY());
        float edgeShadowTop = -this.cornerRadius - this.shadowOffset;
        float inset = this.cornerRadius;
        boolean drawHorizontalEdges = this.bounds.width() - 2.0F * inset > 0.0F;
        boolean drawVerticalEdges = this.bounds.height() - 2.0F * inset > 0.0F;
        float quadShadowOffset = this.shadowSizeHorizontal - 0.25f * this.shadowSizeHorizontal;
        float linearShadowOffset = this.shadowSizeHorizontal - 0.5f * this.shadowSizeHorizontal;
        float gradientInnerRadius = this.shadowSizeHorizontal - 1.0F * this.shadowSizeHorizontal;
        float scaleX = inset / (linearShadowOffset + inset);
        float scaleY1 = inset / (quadShadowOffset + inset);
        float scaleY2 = inset / (inset + gradientInnerRadius);
        int saved = canvas.save();
        canvas.translate(this.bounds.left + inset, this.bounds.top + inset);
        canvas.scale(scaleX, scaleY1);
        canvas.drawPath(this.path, this.cornerPaint);
        float top;
        if (drawHorizontalEdges) {
            // Undoing the scale along the edge gives the band its true length in pixels, while its
            // thickness keeps the corner's squeeze, so band and corner join.
            canvas.scale(1.0F / scaleX, 1.0F);
            top = this.bounds.width() - 2.0F * inset;
            canvas.drawRect(0.0F, edgeShadowTop, top, -this.cornerRadius, this.edgePaint);
        }

        canvas.restoreToCount(saved);
        saved = canvas.save();
        canvas.translate(this.bounds.right - inset, this.bounds.bottom - inset);
        canvas.scale(scaleX, scaleY2);
        canvas.rotate(180.0F);
        canvas.drawPath(this.path, this.cornerPaint);
        if (drawHorizontalEdges) {
            canvas.scale(1.0F / scaleX, 1.0F);
            top = this.bounds.width() - 2.0F * inset;
            // The bottom band runs from shadowOffset outside the edge to shadowOffset inside it;
            // the inner half lies where the wrapped drawable is drawn over it.
            canvas.drawRect(0.0F, edgeShadowTop, top, -this.cornerRadius + this.shadowOffset, this.edgePaint);
        }

        canvas.restoreToCount(saved);
        saved = canvas.save();
        canvas.translate(this.bounds.left + inset, this.bounds.bottom - inset);
        canvas.scale(scaleX, scaleY2);
        canvas.rotate(270.0F);
        canvas.drawPath(this.path, this.cornerPaint);
        if (drawVerticalEdges) {
            // After the 270° turn, the local x axis runs vertically, so the vertical factor
            // scaleY2 is the one undone here.
            canvas.scale(1.0F / scaleY2, 1.0F);
            top = this.bounds.height() - 2.0F * inset;
            canvas.drawRect(0.0F, edgeShadowTop, top, -this.cornerRadius, this.edgePaint);
        }

        canvas.restoreToCount(saved);
        saved = canvas.save();
        canvas.translate(this.bounds.right - inset, this.bounds.top + inset);
        canvas.scale(scaleX, scaleY1);
        canvas.rotate(90.0F);
        canvas.drawPath(this.path, this.cornerPaint);
        if (drawVerticalEdges) {
            canvas.scale(1.0F / scaleY1, 1.0F);
            top = this.bounds.height() - 2.0F * inset;
            canvas.drawRect(0.0F, edgeShadowTop, top, -this.cornerRadius, this.edgePaint);
        }

        canvas.restoreToCount(saved);
        canvas.restoreToCount(count);
    }

    /**
     * The path runs from the inner arc's left end out to the outer arc, sweeps the outer arc up to
     * the top, and returns along the inner arc, enclosing the top-left quarter ring. The radial
     * gradient is transparent at the origin, reaches the start colour at the inner radius (8/14 ≈
     * 0.57 for r = 8 and offset 6), and reaches the end colour at the outer radius. The edge
     * gradient spans the same two radii along y.
     */
    private void buildShadow() {
        RectF innerBounds = new RectF(-this.cornerRadius, -this.cornerRadius, this.cornerRadius, this.cornerRadius);
        RectF outerBounds = new RectF(innerBounds);
        outerBounds.inset(-this.shadowOffset, -this.shadowOffset);
        if (this.path == null) {
            this.path = new Path();
        } else {
            this.path.reset();
        }

        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.path.moveTo(-this.cornerRadius, 0.0F);
        this.path.rLineTo(-this.shadowOffset, 0.0F);
        this.path.arcTo(outerBounds, 180.0F, 90.0F, false);
        this.path.arcTo(innerBounds, 270.0F, -90.0F, false);
        this.path.close();
        float outerRadius = -outerBounds.top;
        // RadialGradient rejects a zero radius, so when r and the offset are both 0 the previous
        // corner shader is kept.
        if (outerRadius > 0.0F) {
            float startRatio = this.cornerRadius / outerRadius;
            float midRatio = startRatio + (1.0F - startRatio) / 2.0F;
            this.cornerPaint.setShader(new RadialGradient(0.0F, 0.0F, outerRadius, new int[]{0, this.shadowStartColor, this.shadowEndColor}, new float[]{0.0F, startRatio, 1.0F}, Shader.TileMode.CLAMP));
        }

        this.edgePaint.setShader(new LinearGradient(0.0F, innerBounds.top, 0.0F, outerBounds.top, new int[]{this.shadowStartColor, this.shadowEndColor}, new float[]{0.0F, 1.0F}, Shader.TileMode.CLAMP));
        this.edgePaint.setAntiAlias(false);
    }

    /**
     * Insets the bounds by V on the left and right and by 1.5V on the top and bottom. For example,
     * bounds (0, 0, 100, 60) with V = 4 give (4, 6, 96, 54), which the wrapped drawable also
     * takes, truncated to ints.
     */
    private void updateShadowBounds(Rect bounds) {
        float verticalOffset = this.shadowSizeVertical * 1.5F;
        this.bounds.set((float) bounds.left + this.shadowSizeVertical, (float) bounds.top + verticalOffset, (float) bounds.right - this.shadowSizeVertical, (float) bounds.bottom - verticalOffset);
        this.getWrappedDrawable().setBounds((int) this.bounds.left, (int) this.bounds.top, (int) this.bounds.right, (int) this.bounds.bottom);
        this.buildShadow();
    }

    public float getCornerRadius() {
        return this.cornerRadius;
    }

    public void setHorizontalShadowSize(float shadowSize) {
        this.setShadowSize(shadowSize, this.shadowSizeVertical);
    }

    /**
     * The horizontal size is re-clamped to the new vertical one, so horizontal 6 with a new
     * vertical size of 4 becomes 4.
     */
    public void setVerticalShadowSize(float maxShadowSize) {
        this.setShadowSize(this.shadowSizeHorizontal, maxShadowSize);
    }

    public float getShadowSizeHorizontal() {
        return this.shadowSizeHorizontal;
    }

    public float getShadowSizeVertical() {
        return this.shadowSizeVertical;
    }

    /**
     * Twice the larger of V and r + V/2, plus the two side insets: V = 4 and r = 8 give 2·10 + 8 =
     * 28.
     */
    public float getMinWidth() {
        float content = 2.0F * Math.max(this.shadowSizeVertical, this.cornerRadius + this.shadowSizeVertical / 2.0F);
        return content + 2.0F * this.shadowSizeVertical;
    }

    /**
     * Same shape using 1.5V: 2·max(4, 8 + 3) + 12 = 34 for V = 4 and r = 8.
     */
    public float getMinHeight() {
        float content = 2.0F * Math.max(this.shadowSizeVertical, this.cornerRadius + this.shadowSizeVertical * 1.5F / 2.0F);
        return content + 2.0F * (this.shadowSizeVertical * 1.5F);
    }

}
