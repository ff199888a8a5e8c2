/*
 * Dagger factory for JsonConverter. get() calls UtilModule.provideJsonSerializer, which builds a
 * Gson-backed parser with a Date deserializer, and rejects a null result.
 */
package com.syverex.la.teacher.di;

import com.syverex.la.kernal.json.JsonConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JsonSerializerFactory implements Factory<JsonConverter> {
  private final UtilModule module;

  public JsonSerializerFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public JsonConverter get() {
    return Preconditions.checkNotNull(module.provideJsonSerializer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JsonConverter> create(UtilModule module) {
    return new JsonSerializerFactory(module);
  }

  public static JsonConverter proxyProvideJsonSerializer(UtilModule instance) {
    return instance.provideJsonSerializer();
  }
}
