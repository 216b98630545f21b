package com.rz.rz_rrz.cache.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.rz.rz_rrz.app.App;

import java.util.HashSet;
import java.util.Set;

/**
 * The logged-in user's session: static accessors over one SharedPreferences file of the
 * application context (user id, session key, nickname, head image, phone, balance, pay-password
 * flags, start-page advert, lottery area count and push tags).
 */
public final class Session {

    private static final String PREF_NAME = "session";

    /**
     * These key strings are what the file holds; renaming one loses the value stored under it.
     */
    private static final String USER_ID = "user_id";
    private static final String BEFORE_USER_ID = "before_user_id";
    private static final String USER_NAME = "user_name";
    private static final String USER_PIC_URL = "user_pic_url";
    private static final String USER_IS_LOGIN = "user_is_login";
    private static final String SESSION_KEY = "session_key";
    private static final String USER_PHONE = "user_phone";
    private static final String USER_SET_PAY_PW = "user_set_pay_pw";
    private static final String USER_SAFETY_PROBLEM = "user_safety_problem";
    private static final String IS_OPEN_GESTURE = "is_open_gesture";
    private static final String USER_MONEY_STATE = "user_money_state";
    private static final String USER_MONEY = "user_money";
    private static final String LOTTERY_AREA_NUM = "lottery_area_num";
    private static final String JPUSH_TAGS = "jpush_tags";
    private static final String ADV_PIC_URL = "adv_pic_url";
    private static final String ADV_URL = "adv_url";
    private static final String ADV_UP_ING_DATE = "adv_up_ing_date";
    private static final String ADV_EXPIRE_DATE = "adv_expire_date";

    private Session() {
    }

    /**
     * Looked up on every call; App.getContext() must return a context before any accessor runs.
     */
    private static SharedPreferences sp() {
        return App.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as "", never null; storing null removes the key, so it also reads back
     * as "".
     */
    private static String getString(String key) {
        return sp().getString(key, "");
    }

    private static void putString(String key, String value) {
        // commit writes to disk synchronously on the calling thread; each setter is its own write.
        sp().edit().putString(key, value).commit();
    }

    private static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).commit();
    }

    /** The user id, "" when nobody is logged in. */
    public static String getUserId() {
        return getString(USER_ID);
    }

    public static void setUserId(String userId) {
        putString(USER_ID, userId);
    }

    /** The id of the user whose session was last cleared by {@link #clearShareP()}. */
    public static String getBeforeUserId() {
        return getString(BEFORE_USER_ID);
    }

    public static String getUserName() {
        return getString(USER_NAME);
    }

    public static void setUserName(String userName) {
        putString(USER_NAME, userName);
    }

    public static String getUserPicUrl() {
        return getString(USER_PIC_URL);
    }

    public static void setUserPicUrl(String picUrl) {
        putString(USER_PIC_URL, picUrl);
    }

    public static boolean getUserIsLogin() {
        // false when never set and after clearShareP().
        return sp().getBoolean(USER_IS_LOGIN, false);
    }

    public static void setUserIsLogin(boolean isLogin) {
        putBoolean(USER_IS_LOGIN, isLogin);
    }

    /** The token the server gave at login. */
    public static String getSessionKey() {
        return getString(SESSION_KEY);
    }

    public static void setSessionKey(String sessionKey) {
        putString(SESSION_KEY, sessionKey);
    }

    public static String getUserPhone() {
        return getString(USER_PHONE);
    }

    public static void setUserPhone(String phone) {
        putString(USER_PHONE, phone);
    }

    /** Whether the user has set a pay password. */
    public static boolean getUserSetpaypw() {
        return sp().getBoolean(USER_SET_PAY_PW, false);
    }

    public static void setUserSetpaypw(boolean set) {
        putBoolean(USER_SET_PAY_PW, set);
    }

    /** Whether the user has set the security question (real-name data). */
    public static void setUserSafetyproblem(boolean set) {
        putBoolean(USER_SAFETY_PROBLEM, set);
    }

    /** Whether password-free (small amount) payment is switched on. */
    public static boolean getIsOpenGesture() {
        return sp().getBoolean(IS_OPEN_GESTURE, false);
    }

    public static void setIsOpenGesture(boolean open) {
        putBoolean(IS_OPEN_GESTURE, open);
    }

    /** Whether the account has a recharge record. */
    public static void setUserMoneyState(boolean state) {
        putBoolean(USER_MONEY_STATE, state);
    }

    public static void setUserMoney(String money) {
        putString(USER_MONEY, money);
    }

    /** Number of lottery areas last loaded. */
    public static int getLottery_area_num() {
        // 0 when never set and after clearShareP().
        return sp().getInt(LOTTERY_AREA_NUM, 0);
    }

    public static void setLottery_area_num(int num) {
        sp().edit().putInt(LOTTERY_AREA_NUM, num).commit();
    }

    /** The push tags; a copy, so callers may change it. */
    public static Set<String> getJpushTags() {
        // An empty set when nothing is stored.
        return new HashSet<>(sp().getStringSet(JPUSH_TAGS, new HashSet<String>()));
    }

    public static void setJpushTags(Set<String> tags) {
        // A copy is stored so later changes to the caller's set leave the stored one alone; a null
        // set throws NullPointerException.
        sp().edit().putStringSet(JPUSH_TAGS, new HashSet<>(tags)).commit();
    }

    public static void setAdv_pic_url(String url) {
        putString(ADV_PIC_URL, url);
    }

    public static void setAdv_url(String url) {
        putString(ADV_URL, url);
    }

    public static void setAdv_upIngDate(String date) {
        putString(ADV_UP_ING_DATE, date);
    }

    public static void setAdv_expireDate(String date) {
        putString(ADV_EXPIRE_DATE, date);
    }

    /**
     * Clears the whole session (logout) and keeps the user id it held as the before-user id; a
     * session already empty keeps the earlier before-user id.
     */
    public static void clearShareP() {
        // Read before clearing, since clear() drops user_id. Example: user "42" logs out, so
        // before_user_id becomes "42"; a second call on the now empty session keeps "42".
        String before = TextUtils.isEmpty(getUserId()) ? getBeforeUserId() : getUserId();
        // The editor applies clear() before the puts of the same commit, so before_user_id
        // survives.
        sp().edit().clear().putString(BEFORE_USER_ID, before).commit();
    }
}
