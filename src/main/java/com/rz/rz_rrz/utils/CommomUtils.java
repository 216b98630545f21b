package com.rz.rz_rrz.utils;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;

import com.rz.rz_rrz.cache.preference.EntityCache;
import com.rz.rz_rrz.model.RewardGiftModel;

import java.util.List;

/**
 * Shared helpers: web addresses of circle content, gifts by price (from the cached gift list) and
 * a view's place on screen.
 */
public class CommomUtils {

    /** The page of a circle dynamic: the circle's url with the module and info ids. */
    public static String getDymanicUrl(String circleUrl, String moduleId, String infoId) {
        return contentUrl(circleUrl, moduleId, infoId);
    }

    /** The detail page of a content item in its circle. */
    public static String getCircleDetailUrl(String circleUrl, String moduleId, String infoId) {
        return contentUrl(circleUrl, moduleId, infoId);
    }

    /** The page of a forwarded content item. */
    public static String getForwardUrl(String circleUrl, String moduleId, String infoId) {
        return contentUrl(circleUrl, moduleId, infoId);
    }

    /** The shared page of a forward, naming the sharer and the forward. */
    public static String getForwardShareUrl(String circleUrl, String moduleId, String infoId, String custId, String transferId) {
        // custId and transferId follow the content parameters; a null value becomes empty, e.g.
        // "...&infoId=9&custId=&transferId=4".
        return contentUrl(circleUrl, moduleId, infoId) + "&custId=" + Protect.toNull(custId)
                + "&transferId=" + Protect.toNull(transferId);
    }

    private static String contentUrl(String circleUrl, String moduleId, String infoId) {
        // A null circle url gives a url that starts with "?moduleId=".
        String url = Protect.toNull(circleUrl);
        return url + (url.contains("?") ? "&" : "?") + "moduleId=" + Protect.toNull(moduleId)
                + "&infoId=" + Protect.toNull(infoId);
    }

    /** The image of the cached gift with this price, null when there is none. */
    public static String getGiftUrlFromPrice(Context context, long price) {
        RewardGiftModel gift = giftOfPrice(context, price);
        // String.valueOf turns a null image into the text "null".
        return gift == null ? null : String.valueOf(gift.getImg());
    }

    /** The name of the cached gift with this price, "" when there is none. */
    public static String getGiftNameFromPrice(Context context, long price) {
        RewardGiftModel gift = giftOfPrice(context, price);
        return gift == null ? "" : String.valueOf(gift.getName());
    }

    private static RewardGiftModel giftOfPrice(Context context, long price) {
        // The gift list is read from the cache on every call.
        List<RewardGiftModel> gifts = new EntityCache<>(context, RewardGiftModel.class).getListEntity(RewardGiftModel.class);
        for (RewardGiftModel gift : gifts) {
            // Prices are compared as text, whatever type getPrice returns. The first gift with a
            // matching price wins.
            if (String.valueOf(price).equals(String.valueOf(gift.getPrice()))) {
                return gift;
            }
        }
        return null;
    }

    /** The view's bounds in screen coordinates. */
    public static RectF calcViewScreenLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The position comes from the screen location and the size from the laid-out width and
        // height, which are 0 before layout.
        return new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
