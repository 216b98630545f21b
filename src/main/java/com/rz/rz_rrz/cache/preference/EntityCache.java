package com.rz.rz_rrz.cache.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Local cache of model lists: each list is stored as Gson JSON in one SharedPreferences file,
 * under the model's class name (plus a tag where one is given).
 */
public class EntityCache<T> {

    /**
     * Every EntityCache shares this one file, so clean() empties the lists of all classes at once.
     */
    private static final String PREF_NAME = "entity_cache";

    private final SharedPreferences mSp;
    private final Class<T> mClass;
    private final Gson mGson = new Gson();

    public EntityCache(Context context, Class<T> clazz) {
        mSp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        mClass = clazz;
    }

    public List<T> getListEntity(Class<T> clazz) {
        // The empty tag gives the plain class-name key, the same key a null tag gives.
        return getListEntityAddTag(clazz, "");
    }

    public void putListEntity(List<T> list) {
        putListEntityAddTag(list, "");
    }

    /** The list stored under the class and tag; empty when nothing is stored. */
    public List<T> getListEntityAddTag(Class<T> clazz, String tag) {
        // The key is built from the class passed in, while writing uses mClass; both reach the
        // same entry only when they are the same class.
        String json = mSp.getString(key(clazz, tag), null);
        if (json == null) {
            return new ArrayList<>();
        }
        // The parameterized type makes Gson build elements of clazz; malformed JSON throws
        // JsonSyntaxException, which is not caught here.
        List<T> list = mGson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        return list != null ? list : new ArrayList<T>();
    }

    /** Replaces the list stored under the class and tag; null removes it. */
    public void putListEntityAddTag(List<T> list, String tag) {
        if (list == null) {
            // commit writes synchronously on the calling thread.
            mSp.edit().remove(key(mClass, tag)).commit();
        } else {
            mSp.edit().putString(key(mClass, tag), mGson.toJson(list)).commit();
        }
    }

    /** Stores a single entity of the class. */
    public void putEntity(T entity) {
        // The "entity_" prefix keeps single entities apart from the list keys.
        mSp.edit().putString("entity_" + mClass.getName(), mGson.toJson(entity)).commit();
    }

    private static String key(Class<?> clazz, String tag) {
        // Example: class com.a.Foo with tag "hot" gives "com.a.Foo_hot"; no tag gives "com.a.Foo".
        return tag == null || tag.isEmpty() ? clazz.getName() : clazz.getName() + "_" + tag;
    }

    /** Removes every cached list and entity. */
    public static void clean(Context context) {
        // Removes everything in the file, for every class and tag.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().clear().commit();
    }
}
