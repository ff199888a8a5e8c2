/*
 * Stores a Map<String, Object> property as a JSON string through greenDAO's PropertyConverter,
 * using JsonUtils in both directions, so a column that fails to parse comes back as a null map.
 */
package com.valvotro.moses2.support.converter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.greendao.converter.PropertyConverter;

public class MapConverter implements PropertyConverter<Map<String, Object>, String> {

    @Override
    public Map<String, Object> convertToEntityProperty(String databaseValue) {
        return fromJson(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(Map<String, Object> entityProperty) {
        return toJson(entityProperty);
    }

    public Map<String, Object> fromJson(String json) {
        // The anonymous TypeToken subclass keeps the generic HashMap<String, Object> type
        // available at runtime for Gson.
        Type type = new com.google.gson.reflect.TypeToken<HashMap<String, Object>>() {
        }.getType();
        return JsonUtils.fromJson(json, type);
    }

    public String toJson(Map<String, Object> object) {
        return JsonUtils.toJson(object);
    }
}
