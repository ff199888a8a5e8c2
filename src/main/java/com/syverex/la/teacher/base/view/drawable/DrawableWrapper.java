/*
 * Drawable that forwards drawing, sizing, state, alpha, filters and tint to one wrapped drawable,
 * so a subclass can override a few calls and draw around it. It registers itself as the wrapped
 * drawable's callback and relays that drawable's invalidate and schedule requests as its own. As a
 * result, whatever hosts the wrapper redraws when the inner drawable changes.
 */
package com.syverex.la.teacher.base.view.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

/**
 * 用于包装Drawable
 *
 */
public class DrawableWrapper extends Drawable implements Drawable.Callback {
    /**
     * Every forwarding method dereferences this field, so it must be non-null before the wrapper
     * is drawn, measured or given state.
     */
    private Drawable wrappedDrawable;

    public DrawableWrapper(Drawable drawable) {
        this.setWrappedDrawable(drawable);
    }

    public void draw(Canvas canvas) {
        this.wrappedDrawable.draw(canvas);
    }

    /**
     * The wrapped drawable fills exactly the wrapper's bounds; ShadowDrawable overrides this to
     * inset it instead.
     */
    protected void onBoundsChange(Rect bounds) {
        this.wrappedDrawable.setBounds(bounds);
    }

    public void setChangingConfigurations(int configs) {
        this.wrappedDrawable.setChangingConfigurations(configs);
    }

    public int getChangingConfigurations() {
        return this.wrappedDrawable.getChangingConfigurations();
    }

    public void setDither(boolean dither) {
        this.wrappedDrawable.setDither(dither);
    }

    public void setFilterBitmap(boolean filter) {
        this.wrappedDrawable.setFilterBitmap(filter);
    }

    public void setAlpha(int alpha) {
        this.wrappedDrawable.setAlpha(alpha);
    }

    public void setColorFilter(ColorFilter cf) {
        this.wrappedDrawable.setColorFilter(cf);
    }

    public boolean isStateful() {
        return this.wrappedDrawable.isStateful();
    }

    /**
     * This does not call super, so Drawable's own state array is never updated; that is why
     * getState reads from the wrapped drawable as well.
     */
    public boolean setState(int[] stateSet) {
        return this.wrappedDrawable.setState(stateSet);
    }

    public int[] getState() {
        return this.wrappedDrawable.getState();
    }

    public void jumpToCurrentState() {
        DrawableCompat.jumpToCurrentState(this.wrappedDrawable);
    }

    public Drawable getCurrent() {
        return this.wrappedDrawable.getCurrent();
    }

    public boolean setVisible(boolean visible, boolean restart) {
        return super.setVisible(visible, restart) || this.wrappedDrawable.setVisible(visible, restart);
    }

    public int getOpacity() {
        return this.wrappedDrawable.getOpacity();
    }

    public Region getTransparentRegion() {
        return this.wrappedDrawable.getTransparentRegion();
    }

    public int getIntrinsicWidth() {
        return this.wrappedDrawable.getIntrinsicWidth();
    }

    public int getIntrinsicHeight() {
        return this.wrappedDrawable.getIntrinsicHeight();
    }

    public int getMinimumWidth() {
        return this.wrappedDrawable.getMinimumWidth();
    }

    public int getMinimumHeight() {
        return this.wrappedDrawable.getMinimumHeight();
    }

    public boolean getPadding(Rect padding) {
        return this.wrappedDrawable.getPadding(padding);
    }

    /**
     * Relays the wrapped drawable's requests as this wrapper's own, so they reach the wrapper's
     * callback instead of stopping here.
     */
    public void invalidateDrawable(Drawable who) {
        this.invalidateSelf();
    }

    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        this.scheduleSelf(what, when);
    }

    public void unscheduleDrawable(Drawable who, Runnable what) {
        this.unscheduleSelf(what);
    }

    /**
     * The wrapped drawable's answer tells Drawable.setLevel whether a redraw is needed.
     */
    protected boolean onLevelChange(int level) {
        return this.wrappedDrawable.setLevel(level);
    }

    /**
     * DrawableCompat lets the mirroring, tint and hotspot calls below be made on any API level,
     * including those where Drawable lacks the methods.
     */
    public void setAutoMirrored(boolean mirrored) {
        DrawableCompat.setAutoMirrored(this.wrappedDrawable, mirrored);
    }

    public boolean isAutoMirrored() {
        return DrawableCompat.isAutoMirrored(this.wrappedDrawable);
    }

    public void setTint(int tintColor) {
        DrawableCompat.setTint(this.wrappedDrawable, tintColor);
    }

    public void setTintList(ColorStateList tint) {
        DrawableCompat.setTintList(this.wrappedDrawable, tint);
    }

    public void setTintMode(PorterDuff.Mode tintMode) {
        DrawableCompat.setTintMode(this.wrappedDrawable, tintMode);
    }

    public void setHotspot(float x, float y) {
        DrawableCompat.setHotspot(this.wrappedDrawable, x, y);
    }

    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableCompat.setHotspotBounds(this.wrappedDrawable, left, top, right, bottom);
    }

    public Drawable getWrappedDrawable() {
        return this.wrappedDrawable;
    }

    /**
     * Detaches the old drawable first so it stops invalidating this wrapper. Null is accepted and
     * leaves no drawable attached.
     */
    public void setWrappedDrawable(Drawable drawable) {
        if (this.wrappedDrawable != null) {
            this.wrappedDrawable.setCallback(null);
        }

        this.wrappedDrawable = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
        }

    }
}
