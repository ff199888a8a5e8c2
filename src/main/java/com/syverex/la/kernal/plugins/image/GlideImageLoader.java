/*
 * Displays, decodes, downloads and preloads images through Glide for the ImageDisplayLoader
 * interface. Every request starts from one shared RequestOptions, which getRequestOptions builds
 * lazily from imageConfig. Per-call ImageOptions go onto a copy, so the shared options are not
 * changed. display, downloadFile and preload send paths through resolvePath, which can replace a
 * path with a local one using the per-call or stored ImageCallback. display runs asynchronously.
 * The loadBitmap overloads and downloadFile block on submit().get() and return null on
 * interruption or failure.
 */
package com.syverex.la.kernal.plugins.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestOptions;
import com.syverex.la.kernal.image.ImageCachePlace;
import com.syverex.la.kernal.image.ImageCallback;
import com.syverex.la.kernal.image.ImageDisplayLoader;
import com.syverex.la.kernal.image.ImageListener;
import com.syverex.la.kernal.image.ImageOptions;
import com.syverex.la.kernal.image.util.DrawableUtils;
import com.syverex.la.kernal.plugins.glide.RoundedCornersTransformation;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class GlideImageLoader implements ImageDisplayLoader {
	/**
	 * Volatile, so that the double-checked creation in getRequestOptions publishes fully built
	 * options. setRequestOptions replaces the options outright and skips imageConfig.
	 */
	private volatile RequestOptions requestOptions;
	/**
	 * Read only while getRequestOptions builds the shared options. Setting it later has no effect
	 * unless setRequestOptions(null) clears those options first.
	 */
	private ImageOptions imageConfig;
	/**
	 * Fallback resolver that resolvePath uses when a call passes none.
	 */
	private ImageCallback cacheResolver;

	/**
	 * 全局 context
	 */
	private Context context;

	public GlideImageLoader(Context context) {
		this.context = context;
	}

	public void setRequestOptions(RequestOptions requestOptions) {
		this.requestOptions = requestOptions;
	}

	public void setImageConfig(ImageOptions imageConfig) {
		this.imageConfig = imageConfig;
	}

	@Override
	public void display(final ImageView imageView, String path, final ImageListener listener, ImageOptions config, ImageCallback cacheResolver) {
		// With a view, the request follows that view's context. Without one, it follows the stored
		// context.
		RequestManager glideRequest = Glide.with(imageView != null ? imageView.getContext() : context);
		RequestOptions requestOptions = getRequestOptions();
		if(config != null){
			// The per-call config goes onto new RequestOptions built from the shared options.
			requestOptions = new RequestOptions().apply(requestOptions);
			requestOptions = applyConfig(requestOptions, config);
		}

		// The listener's failure callback receives this resolved path, not the caller's original.
		path = resolvePath(path, cacheResolver);
		RequestBuilder<Drawable> request = glideRequest.load(path);
		if(listener != null){
			final String finalPath = path;
			request.listener(new RequestListener<Drawable>() {
				@Override
				public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
					listener.onLoadFailed(finalPath,imageView, e);
					// Returning false lets Glide continue its normal failure handling, such as
					// showing the error drawable in the target.
					return false;
				}
				@Override
				public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
					Bitmap bitmap = null;
					if(resource != null) {
						// Each successful load converts the drawable to a Bitmap for the listener,
						// even when a view also shows it.
						bitmap = DrawableUtils.toBitmap(resource);
						listener.onLoadComplete(imageView, bitmap);
					}else{
						listener.onLoadComplete(imageView, null);
					}
					return false;
				}
			});
		}

		// Without a view, the request is only started via preload(), so results arrive only through the
		// listener.
		if (imageView != null) {
			request.apply(requestOptions).into(imageView);
		}else {
			request.apply(requestOptions).preload();
		}

	}

	public void load(ImageView targetView , int drawableId) {
		RequestOptions requestOptions = getRequestOptions();
		// The shared options are applied as the RequestManager's defaults, not through
		// request.apply as in display.
		Glide.with(targetView.getContext())
				.applyDefaultRequestOptions(requestOptions)
				.load(drawableId)
				.into(targetView);//最终显示的View
	}

	/**
	 * 同步操作
	 * @param path
	 * @return
	 */
	public Bitmap loadBitmap(File path) {
		// Blocks until decoding ends. The file is loaded as given, without resolvePath.
		Bitmap bitmap = null;
		RequestOptions requestOptions = getRequestOptions();
		try {
			bitmap =  Glide.with(context).applyDefaultRequestOptions(requestOptions)
					.asBitmap()
					.load(path)
					.submit()//此处是最终返回的Bitmap对象
					.get();
		} catch (InterruptedException | ExecutionException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 同步操作
	 * @param path
	 * @param config
	 * @return
	 */
	@Override
	public Bitmap loadBitmap(String path, ImageOptions config) {
		Bitmap bitmap = null;
		RequestOptions requestOptions = getRequestOptions();
		// config must be non-null because applyConfig reads its fields directly. The shared
		// options are copied first so they stay unchanged.
		requestOptions = applyConfig(new RequestOptions().apply(requestOptions), config);
		try {
			bitmap =  Glide.with(context)
					.asBitmap()
					.apply(requestOptions)
					.load(path)//请求的url
					.submit()//此处是最终返回的Bitmap对象
					.get();
		} catch (InterruptedException | ExecutionException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	public File downloadFile(String path){
		RequestOptions requestOptions = getRequestOptions();
		File resultFile = null;
		try {
			path = resolvePath(path, cacheResolver);
			// downloadOnly returns the cached source File rather than a decoded image.
			// Interruption or failure prints the trace and leaves null.
			resultFile =  Glide.with(context).applyDefaultRequestOptions(requestOptions).downloadOnly()
					.load(path).submit().get();
		} catch (InterruptedException | ExecutionException e) {
			e.printStackTrace();
		}
		return resultFile;
	}

	@Override
	public void preload(String path) {
		RequestOptions requestOptions = getRequestOptions();
		path = resolvePath(path, cacheResolver);
		// Decodes as a Bitmap into Glide's caches, with no target or listener to report the
		// result.
		Glide.with(context).applyDefaultRequestOptions(requestOptions).asBitmap().load(path).preload();

	}

	/**
	 * With no resolver, or when isLocalPath is false, the path comes back unchanged.
	 */
	private String resolvePath(String path, ImageCallback cacheResolver){
		// A per-call resolver takes precedence over the stored one.
		if(cacheResolver == null){
			cacheResolver = this.cacheResolver;
		}
		if(cacheResolver != null){
			// Only paths accepted by isLocalPath are rewritten, and resolve's result is returned
			// as is.
			if(cacheResolver.isLocalPath(path)){
				String localPath = cacheResolver.resolve(path);
				return localPath;
			}
		}
		return path;
	}

	/**
	 * 获取 Glide 的 request options，首次调用时创建，并应用 imageConfig
	 */
	public RequestOptions getRequestOptions() {
		if (requestOptions == null) {
			synchronized (this) {
				// The second check inside the lock stops two threads that both saw null from each
				// building options.
				if (requestOptions == null) {
					RequestOptions options = new RequestOptions();
					if(imageConfig!=null){
						options = applyConfig(options, imageConfig);
					}
					// The field is assigned only after applyConfig finishes, so other threads
					// never see half-configured options.
					requestOptions = options;
				}
			}
		}
		return requestOptions;
	}

	/**
	 * Null Boolean and Integer fields are skipped. -1 means unset for placeholderRes and errorRes.
	 * Size is applied only when both width and height are set. animate false turns animations off.
	 */
	private RequestOptions applyConfig(RequestOptions requestOptions, ImageOptions config){
		// Each RequestOptions call returns the options to continue from, so every result is
		// reassigned.
		if(config.animate!=null && !config.animate)
			requestOptions = requestOptions.dontAnimate();
		if( config.diskCache !=null ){
			if(config.diskCache){
				requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
			}else{
				requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
			}
		}
		if(config.fallbackRes != null){
			requestOptions = requestOptions.fallback(config.fallbackRes);
		}
		// For example, width 200 with height null leaves the size alone, while width 200 with
		// height 100 overrides it to 200x100 pixels.
		if(config.height != null && config.width != null){
			requestOptions = requestOptions.override(config.width, config.height);
		}
		if(config.placeholderRes != -1){
			requestOptions = requestOptions.placeholder(config.placeholderRes);
		}
		if(config.errorRes != -1){
			requestOptions = requestOptions.error(config.errorRes);
		}
		// A radius of 0 or less adds no rounding transform.
		if(config.cornerRadius > 0){
			requestOptions = requestOptions
					.transform(new RoundedCornersTransformation(context, config.cornerRadius));
		}

		return requestOptions;
	}

	@Override
	public void clearCache(@ImageCachePlace int... places) {
		if(places != null){
			for(int place : places) {
				// Place 1 clears the memory cache and place 2 the disk cache. Other values are
				// ignored, and a repeated value clears again. Glide expects clearMemory on the
				// main thread and clearDiskCache off it.
				switch (place) {
					case 1:
						Glide.get(context).clearMemory();
						break;
					case 2:
						Glide.get(context).clearDiskCache();
						break;
					default:
						break;
				}
			}
		}
	}

	@Override
	public void resume(Context ctx) {
		// Pausing and resuming act on the RequestManager for ctx, so they affect only requests
		// started with that context.
		Glide.with(ctx).resumeRequests();
	}

	@Override
	public void pause(Context ctx) {
		Glide.with(ctx).pauseRequests();
	}

	@Override
	public void setCacheResolver(ImageCallback cacheResolver) {
		// Affects only calls made after this point that pass no resolver of their own.
		this.cacheResolver = cacheResolver;
	}

}
