package com.rz.rz_rrz.utils;

import android.content.Context;

/**
 * Image URLs sized for where they are shown: a remote image gets the store's resize parameters
 * (x-oss-process) so only the needed size is fetched; a local (file) image is left as it is.
 */
public class ImageAdaptationUtils {

    /** The image sized to tenths of the screen width, e.g. 7 for 70% of it. */
    public static String getZoomByWH(Context context, String url, int tenthsOfScreen) {
        // Integer arithmetic, e.g. a 1080 px wide screen with 7 gives 756.
        int width = DensityUtils.getScreenW(context) * tenthsOfScreen / 10;
        return zoom(url, width, 0);
    }

    /** The image sized to the given dimension resources; a height of 0 keeps the aspect ratio. */
    public static String getZoomByWH(Context context, String url, int widthRes, int heightRes) {
        int width = widthRes == 0 ? 0 : context.getResources().getDimensionPixelSize(widthRes);
        int height = heightRes == 0 ? 0 : context.getResources().getDimensionPixelSize(heightRes);
        return zoom(url, width, height);
    }

    private static String zoom(String url, int width, int height) {
        // Only http or https urls without a query are changed. A url that already carries
        // parameters is returned unchanged, so the resize is never appended twice.
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://")) || url.contains("?")) {
            return url;
        }
        if (height > 0) {
            // m_fill scales and crops to exactly w by h. m_lfit scales to the width and keeps the
            // ratio.
            return url + "?x-oss-process=image/resize,m_fill,w_" + width + ",h_" + height;
        }
        return url + "?x-oss-process=image/resize,m_lfit,w_" + width;
    }
}
