/*
 * Provides utility services to the Dagger graph: an event dispatcher over greenrobot's default
 * EventBus, a task scheduler, a Gson-based JSON converter and a Glide image loader. The
 * ImageDisplayLoader binding returns the GlideImageLoader it receives, so both types resolve to
 * the loader configured here. Every binding is singleton-scoped.
 */
package com.syverex.la.teacher.di;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.syverex.la.kernal.eventbus.EventDispatcher;
import com.syverex.la.kernal.image.ImageDisplayLoader;
import com.syverex.la.kernal.json.JsonConverter;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.kernal.plugins.GsonParser;
import com.syverex.la.kernal.plugins.eventbus.EventBusAdapter;
import com.syverex.la.kernal.plugins.image.GlideImageLoader;
import com.syverex.la.kernal.constants2.TaskScheduler;

import dagger.Module;
import dagger.Provides;

import java.lang.reflect.Type;
import java.util.Date;

import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

@Module
public class UtilModule {

    @Provides
    @Singleton
    protected EventDispatcher provideEventBus() {
      // EventBus.getDefault() is the library's process-wide default bus, so events posted through
      // this adapter reach subscribers registered on that default bus elsewhere.
      return new EventBusAdapter(EventBus.getDefault());
    }

    @Provides
    @Singleton
    protected TaskScheduler provideResource() {
        return TaskScheduler.getInstance();
    }

    @Provides
    @Singleton
    protected JsonConverter provideJsonSerializer() {
        // Only a deserializer is registered, so Date values are still written in Gson's default
        // format when serializing.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
            @Override
            public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                // Reads the JSON value as a long and treats it as milliseconds since the epoch.
                // For example, 1500 becomes a Date 1.5 seconds after the epoch. A non-primitive
                // value makes getAsJsonPrimitive throw, and a non-numeric string makes getAsLong
                // throw.
                return new Date(json.getAsJsonPrimitive().getAsLong());
            }
        });
        Gson gson = gsonBuilder.create();
        return new GsonParser(gson);
    }

    @Provides
    @Singleton
    protected GlideImageLoader provideGlideLoader(LfApplication application) {
        // Built from the application context so the loader can outlive any single screen.
        GlideImageLoader imageLoader =  new GlideImageLoader(application.getApplicationContext());
        // HIGH priority moves these requests ahead of lower-priority Glide loads. Cached bitmaps
        // are encoded as WEBP. RGB_565 stores two bytes per pixel instead of four, so a 100x100
        // image uses 20,000 bytes instead of 40,000, at the cost of alpha and colour depth.
        // dontAnimate turns off the transition when an image appears.
        RequestOptions options =  new  RequestOptions()
                .priority(Priority.HIGH)
                .encodeFormat(Bitmap.CompressFormat.WEBP)
                .format(DecodeFormat.PREFER_RGB_565)
                .dontAnimate();
        imageLoader.setRequestOptions(options);
        return imageLoader;
    }

    @Provides
    @Singleton
    protected ImageDisplayLoader provideImageLoader(GlideImageLoader glideLoader) {
        // Returns its argument, so code that injects ImageDisplayLoader gets the GlideImageLoader
        // set up above, with the same request options.
        return glideLoader;
    }
}
