package com.rz.rz_rrz.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * SharedPreferences get and set value
 */

public class SpUtils {

    /**
     * Get a shareP value
     * @param context
     * @param name shareP name
     * @param key field
     * @return value if exist
     */
    public static String getString(Context context, String name, String key){
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // A missing key returns this base URL instead of null, so callers always get a usable
        // string.
        return sharedPreferences.getString(key, "https://api-dev.app.example/api/");
    }

    public static Set<String> getSet(Context context, String name, String key){
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // A missing key returns null.
        return sharedPreferences.getStringSet(key, null);
    }

    /**
     * Save a value field into shareP
     * @param context
     * @param name shareP name
     * @param key field
     * @param value shareP value
     */
    public static void put(Context context,String name, String key, Object value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Types other than String, Integer, Boolean or Set, including null, are ignored, yet
        // commit still runs.
        if(value instanceof String){
            editor.putString(key, (String)value);
        }else if(value instanceof Integer){
            editor.putInt(key, (int)value);
        }else if(value instanceof Boolean){
            editor.putBoolean(key, (boolean)value);
        }else if(value instanceof Set){
            // The cast is unchecked; non-String elements are not checked at this point.
            editor.putStringSet(key, (Set<String>) value);
        }
        editor.commit();
    }
}
