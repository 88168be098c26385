/*
 * Static wrappers around one shared Gson instance that convert JSON text to objects, lists and
 * string-keyed maps and back. Only parseJsonStr turns failures into null; the other methods let
 * Gson's exceptions reach the caller.
 */
package com.misaza.jrdz.tools;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class GsonTool {
    private static Gson gson = new Gson();


    /**
     * Fast generate of the gson instance
     */
    public static Gson getGsonInstance(){
        if(gson == null){
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Any exception, malformed JSON included, gives null, which a caller cannot tell apart from
     * the JSON text null.
     */
    public static <T> T parseJsonStr(String str, Type type) {
        if(gson == null){
            gson = new Gson();
        }
        T result;
        try {
            result = gson.fromJson(str, type);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    public static <T> T toDomain(String json, Class<T> clazz){
        if(gson == null){
            gson = new Gson();
        }
        return gson.fromJson(json, clazz);
    }

    public static <T> String toJson(T obj){
        if(gson == null){
            gson = new Gson();
        }
        return gson.toJson(obj);
    }

    /**
     * Building List<clazz> with TypeToken makes Gson create clazz elements; a raw List type would
     * give generic maps instead.
     */
    public static <T> List<T> toList(String json, Class<T> clazz){
        if(gson == null){
            gson = new Gson();
        }
        return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    public static <T> Map<String , T> toMap(String json, Class<T> clazz){
        if(gson == null){
            gson = new Gson();
        }
        return gson.fromJson(json, TypeToken.getParameterized(Map.class, String.class, clazz).getType());
    }
}
