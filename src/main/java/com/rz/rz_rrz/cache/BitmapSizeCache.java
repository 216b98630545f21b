/*
 * Keeps a map shared across threads from image URL to recorded width and height; set files a model
 * under its own url, and get returns null for unknown or null URLs.
 */
package com.rz.rz_rrz.cache;

import java.util.concurrent.ConcurrentHashMap;

public class BitmapSizeCache {
    public static ConcurrentHashMap<String,ImageSizeModel> cache = new ConcurrentHashMap<>();

    public static void set(ImageSizeModel model) {
        if(model != null) cache.put(model.url,model);
    }

    public static ImageSizeModel get(String url) {
        return url != null ? cache.get(url) : null;
    }

    public static class ImageSizeModel {
        public String url;
        public int width;
        public int height;
    }
}
