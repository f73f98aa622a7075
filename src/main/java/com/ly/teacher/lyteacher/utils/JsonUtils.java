package com.ly.teacher.lyteacher.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson helpers for JSON kept as text inside other beans (question content, answer images).
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    /**
     * Null for null or empty text. Malformed JSON throws JsonSyntaxException.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * An empty list for null or empty text. Malformed JSON throws JsonSyntaxException.
     */
    public static <T> ArrayList<T> fromJsonList(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        ArrayList<T> list = GSON.fromJson(json,
                TypeToken.getParameterized(ArrayList.class, clazz).getType());
        return list == null ? new ArrayList<>() : list;
    }
}
