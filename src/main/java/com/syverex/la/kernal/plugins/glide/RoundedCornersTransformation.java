/*
 * Rounds the corners of images loaded through Glide by redrawing each source bitmap onto a
 * same-size ARGB_8888 bitmap, clipped to a rounded rectangle whose radius is fixed in pixels at
 * construction. transform hands the work to roundBitmap. updateDiskCacheKey mixes the class name
 * and the radius into the cache key, so results made with different radii are cached apart.
 */
package com.syverex.la.kernal.plugins.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 描述: 圆角变换.
 * 类型: 公用类.
 */

public class RoundedCornersTransformation extends BitmapTransformation {

  private float radius = 0f;

  public RoundedCornersTransformation(Context context) {
    this(context, 4);
  }

  public RoundedCornersTransformation(Context context, int dp) {
    super();
    // The dp value is scaled by the system display density, not by the passed Context, which is
    // not used; for example 4 dp at density 2.0 gives a radius of 8f pixels.
    radius = (float) (dp * Resources.getSystem().getDisplayMetrics().density);
  }

  @Override
  protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
    // outWidth and outHeight are not used, so the result always keeps the source bitmap's own
    // size.
    return roundBitmap(pool, toTransform);
  }

  private Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
    if (source == null) return null;
    // A pooled bitmap of the exact size and config is reused when the pool has one; otherwise a
    // new one is allocated.
    Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
    if (bitmap == null) {
      bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
    }
    Canvas canvas = new Canvas(bitmap);
    Paint paint = new Paint();
    // The shader paints the source pixels inside the shape, and the rectangle matches the source
    // size, so only the areas outside the corner arcs go undrawn.
    BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
    paint.setShader(shader);
    paint.setAntiAlias(true);
    RectF rect = new RectF(0f, 0f, source.getWidth(), source.getHeight());
    canvas.drawRoundRect(rect, radius, radius, paint);
    return bitmap;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(getClass().getName().getBytes(CHARSET));
    // The radius goes in as its 4 raw float bytes, so any change in radius changes the key.
    messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
  }
}
