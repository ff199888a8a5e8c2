package com.syverex.la.kernal.plugins.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.g;
import com.bumptech.glide.h;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.a.n;
import com.bumptech.glide.request.f;
import com.syverex.la.kernal.image.ImageCachePlace;
import com.syverex.la.kernal.image.ImageCallback;
import com.syverex.la.kernal.image.ImageDisplayLoader;
import com.syverex.la.kernal.image.ImageListener;
import com.syverex.la.kernal.image.ImageOptions;
import com.syverex.la.kernal.image.util.DrawableUtils;
import com.syverex.la.kernal.plugins.glide.RoundedCornersTransformation;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * Shared request options are created lazily from imageConfig. A per-call config is layered over
 * them inside load.
 */
public class GlideImageLoader implements ImageDisplayLoader {
	private f requestOptions;
	private ImageOptions imageConfig;
	private ImageCallback cacheResolver;

	/**
	 * 全局 context
	 */
	private Context context;

	public GlideImageLoader(Context context) {
		this.context = context;
	}

	public void setRequestOptions(f requestOptions) {
		this.requestOptions = requestOptions;
	}

	public void setImageConfig(ImageOptions imageConfig) {
		this.imageConfig = imageConfig;
	}

	@Override
	public void load(ImageView imageView, String path, final ImageListener listener, ImageOptions config, ImageCallback cacheResolver) {
		// Uses the view's context when a view is given, otherwise the loader's context.
		h glideRequest = c_2.c(imageView != null ? imageView.getContext() : context);
		f requestOptions = getRequestOptions();
		if(config != null){
			// The per-call config goes onto a new f built from the shared options.
			requestOptions = new f().a(requestOptions);
			requestOptions = applyConfig(requestOptions, config);
		}

		// A per-call resolver takes precedence over the one set with setCacheResolver.
		path = resolvePath(path, cacheResolver);
		g<Drawable> request = glideRequest.a(path);
		if(listener != null){
			// The listener sees the resolved path, which may be a local path rather than the one
			// passed in.
			final String finalPath = path;
			request.a(new com.bumptech.glide.request.e<Drawable>() {
				@Override
				public boolean a(@Nullable GlideException e, Object model, n<Drawable> target, boolean isFirstResource) {
					listener.onFail(finalPath,imageView, e);
					return false;
				}
				@Override
				public boolean a(Drawable resource, Object model, n<Drawable> target, DataSource dataSource, boolean isFirstResource) {
					Bitmap bitmap = null;
					// A null resource is still reported as success, with a null bitmap.
					if(resource != null) {
						bitmap = DrawableUtils.toBitmap(resource);
						listener.onSuccess(imageView, bitmap);
					}else{
						listener.onSuccess(imageView, null);
					}
					return false;
				}
			});
		}

		// Without a view, the request is only started via d(), so results arrive only through the
		// listener.
		if (imageView != null) {
			request.a(requestOptions).a(imageView);
		}else {
			request.a(requestOptions).d();
		}

	}

	/**
	 * targetView must not be null. Only the shared options are applied.
	 */
	public void load(ImageView targetView , int drawableId) {
		f requestOptions = getRequestOptions();
		c_2.c(targetView.getContext())
				.b(requestOptions)
				.a(drawableId)
				.a(targetView);//最终显示的View
	}

	/**
	 * 同步操作
	 * @param path
	 * @return
	 */
	public Bitmap loadBitmap(File path) {
		// Returns null if the wait is interrupted or the load fails. The resolver is not consulted
		// here.
		Bitmap bitmap = null;
		f requestOptions = getRequestOptions();
		try {
			bitmap =  c_2.c(context).b(requestOptions)
					.j()
					.a(path)
					.c()//此处是最终返回的Bitmap对象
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
		f requestOptions = getRequestOptions();
		// config must not be null, because applyConfig reads its fields without a check.
		requestOptions = applyConfig(requestOptions, config);
		try {
			bitmap =  c_2.c(context).b(requestOptions)
					.j()
					.a(path)//请求的url
					.c()//此处是最终返回的Bitmap对象
					.get();
		} catch (InterruptedException | ExecutionException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	public File downloadFile(String path){
		f requestOptions = getRequestOptions();
		File resultFile = null;
		try {
			// Only the resolver set with setCacheResolver is used. Returns null on interrupt or
			// failure.
			path = resolvePath(path, cacheResolver);
			resultFile =  c_2.c(context).b(requestOptions).n()
					.a(path).c().get();
		} catch (InterruptedException | ExecutionException e) {
			e.printStackTrace();
		}
		return resultFile;
	}

	@Override
	public void preload(String path) {
		f requestOptions = getRequestOptions();
		path = resolvePath(path, cacheResolver);
		c_2.c(context).b(requestOptions).j().a(path).d();

	}

	/**
	 * With no resolver, or when hasPath is false, the path comes back unchanged.
	 */
	private String resolvePath(String path, ImageCallback cacheResolver){
		if(cacheResolver == null){
			cacheResolver = this.cacheResolver;
		}
		if(cacheResolver != null){
			if(cacheResolver.hasPath(path)){
				String localPath = cacheResolver.getPath(path);
				return localPath;
			}
		}
		return path;
	}

	/**
	 * 获取 Glide 的 request options，首次调用时创建，并应用 imageConfig
	 */
	public f getRequestOptions() {
		// imageConfig is read only when the options are first created. A later setImageConfig has
		// no effect until setRequestOptions(null) is called.
		if (requestOptions == null) {
			synchronized (this) {
				if (requestOptions == null) {
					requestOptions = new f();
					if(imageConfig!=null){
						requestOptions = applyConfig(requestOptions, imageConfig);
					}
				}
			}
		}
		return requestOptions;
	}

	/**
	 * Null Boolean and Integer fields are skipped. -1 means unset for placeholderRes and errorRes.
	 * Size is applied only when both width and height are set. animate is passed inverted to d().
	 */
	private f applyConfig(f requestOptions, ImageOptions config){
		if(config.animate!=null)
			requestOptions = requestOptions.d(!config.animate);
		if( config.diskCache !=null ){
			if(config.diskCache){
				requestOptions = requestOptions.b(com.bumptech.glide.load.engine.g.d);
			}else{
				requestOptions = requestOptions.b(com.bumptech.glide.load.engine.g.b);
			}
		}
		if(config.fallbackRes != null){
			requestOptions = requestOptions.g(config.fallbackRes);
		}
		if(config.height != null && config.width != null){
			requestOptions = requestOptions.b(config.width, config.height);
		}
		if(config.placeholderRes != -1){
			requestOptions = requestOptions.e(config.placeholderRes);
		}
		if(config.errorRes != -1){
			requestOptions = requestOptions.e(config.errorRes);
		}
		// A corner radius of zero or below adds no transformation.
		if(config.cornerRadius > 0){
			requestOptions = requestOptions
					.b(new RoundedCornersTransformation(context, config.cornerRadius));
		}

		return requestOptions;
	}

	@Override
	public void clearCache(@ImageCachePlace int... places) {
		if(places != null){
			for(int place : places) {
				switch (place) {
					case 1:
						c_2.b(context).g();
						break;
					case 2:
						c_2.b(context).h();
						break;
					default:
						break;
				}
			}
		}
	}

	@Override
	public void resume(Context ctx) {
		c_2.c(ctx).c();
	}

	@Override
	public void pause(Context ctx) {
		c_2.c(ctx).e();
	}

	@Override
	public void setCacheResolver(ImageCallback cacheResolver) {
		this.cacheResolver = cacheResolver;
	}

}
