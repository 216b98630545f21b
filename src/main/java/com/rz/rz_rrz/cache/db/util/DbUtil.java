/*
 * Hands out one lazily built service per greenDAO entity, each wrapping the DAO taken from
 * DbCore.getDaoSession(). A getter reads the session only on its first call; later calls return
 * the stored service, so the session must be usable before any getter first runs. The seven
 * getters are independent, so building one service never builds another.
 */
package com.rz.rz_rrz.cache.db.util;

import com.rz.rz_rrz.cache.db.dao.AccountSafeInfoDao;
import com.rz.rz_rrz.cache.db.dao.BlackInfoDao;
import com.rz.rz_rrz.cache.db.dao.FollowInfoDao;
import com.rz.rz_rrz.cache.db.dao.FriendInfoDao;
import com.rz.rz_rrz.cache.db.dao.SystemMessageInfoDao;
import com.rz.rz_rrz.cache.db.dao.friPushInfoDao;
import com.rz.rz_rrz.cache.db.dao.myPushInfoDao;
import com.rz.rz_rrz.cache.db.service.AccountSafeService;
import com.rz.rz_rrz.cache.db.service.BlackService;
import com.rz.rz_rrz.cache.db.service.FollowService;
import com.rz.rz_rrz.cache.db.service.FriPushService;
import com.rz.rz_rrz.cache.db.service.FriendService;
import com.rz.rz_rrz.cache.db.service.MyPushService;
import com.rz.rz_rrz.cache.db.service.SystemMessageService;

public class DbUtil {

    /**
     * Null until the matching getter first runs; afterwards each holds its service for the life of
     * the process.
     */
    private static FriendService mFriendService;
    private static FollowService mFollowService;
    private static BlackService mBlackService;
    private static MyPushService mMyPushService;
    private static FriPushService mFriPushService;
    private static SystemMessageService mSystemMessageService;
    private static AccountSafeService mAccountSafeService;

    /**
     * Each of these DAO lookups goes to the current session and is called only while its service
     * is still null.
     */
    private static FriendInfoDao getFriendInfoDao(){
        return DbCore.getDaoSession().getFriendInfoDao();
    }

    private static FollowInfoDao getFollowInfoDao(){
        return DbCore.getDaoSession().getFollowInfoDao();
    }

    private static BlackInfoDao getBlackInfoDao(){
        return DbCore.getDaoSession().getBlackInfoDao();
    }

    private static myPushInfoDao getMyPushInfoDao(){
        return DbCore.getDaoSession().getMyPushInfoDao();
    }

    private static friPushInfoDao getFriPushInfoDao(){
        return DbCore.getDaoSession().getFriPushInfoDao();
    }

    private static SystemMessageInfoDao getSystemMessageDao(){
        return DbCore.getDaoSession().getSystemMessageInfoDao();
    }

    private static AccountSafeInfoDao getAccountSafeDao(){
        return DbCore.getDaoSession().getAccountSafeInfoDao();
    }

    /**
     * First call: mMyPushService is null, so a MyPushService is built from getMyPushInfoDao() and
     * stored; a second call skips the branch and returns that same object.
     */
    public static MyPushService getMyPushService() {
        if (mMyPushService == null) {
            mMyPushService = new MyPushService(getMyPushInfoDao());
        }
        return mMyPushService;
    }

    public static FriPushService getFriPushService() {
        if (mFriPushService == null) {
            mFriPushService = new FriPushService(getFriPushInfoDao());
        }
        return mFriPushService;
    }

    public static FriendService getFriendService() {
        if (mFriendService == null) {
            mFriendService = new FriendService(getFriendInfoDao());
        }
        return mFriendService;
    }

    public static FollowService getFollowService() {
        if (mFollowService == null) {
            mFollowService = new FollowService(getFollowInfoDao());
        }
        return mFollowService;
    }

    public static BlackService getBlackService() {
        if (mBlackService == null) {
            mBlackService = new BlackService(getBlackInfoDao());
        }
        return mBlackService;
    }

    public static SystemMessageService getSystemMessageService() {
        if (mSystemMessageService == null) {
            mSystemMessageService = new SystemMessageService(getSystemMessageDao());
        }
        return mSystemMessageService;
    }

    /**
     * Follows the same pattern, using the AccountSafeInfoDao from the session.
     */
    public static AccountSafeService getAccountSafeService() {
        if (mAccountSafeService == null) {
            mAccountSafeService = new AccountSafeService(getAccountSafeDao());
        }
        return mAccountSafeService;
    }
}
