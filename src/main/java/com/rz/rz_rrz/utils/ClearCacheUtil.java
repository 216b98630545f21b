package com.rz.rz_rrz.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.cache.db.service.BaseService;
import com.rz.rz_rrz.cache.db.util.DbUtil;
import com.rz.rz_rrz.cache.preference.EntityCache;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.model.NoticeModel;
import com.rz.rz_rrz.model.ShowListModel;

import java.io.File;
import java.util.HashSet;
import java.util.List;

/**
 * clear cache about external path or db
 */
public class ClearCacheUtil {

    /**
     * @param mContext
     * @param LoadingType if loading between login,is 0;
     *                    jpush reset from change user is 1
     * @param custId     modify user custid
     */
    public static void clearCache(Context mContext, int LoadingType, String custId) {
        // The digest stored under the version-named preferences is read before any clearing so it
        // can be written back at the end; clearing would otherwise lose it.
        String dex2SHA1Digest = mContext.getSharedPreferences(App.getPackageInfo(mContext).versionName, Context.MODE_MULTI_PROCESS)
                .getString("dex2-SHA1-Digest", ""); //保留dex2-SHA1摘要值信息
        // Notice entries are read before clearing and restored at the end, so notices outlive
        // every clear regardless of LoadingType.
        EntityCache<NoticeModel> mNoticeInfoCache = new EntityCache<NoticeModel>(mContext, NoticeModel.class);
        List<NoticeModel> mList = mNoticeInfoCache.getListEntity(NoticeModel.class);

        //其他数据缓存清除
        DataCleanManager.deleteFilesByDirectory(new File(CachePath.wai_path));
        DataCleanManager.deleteFilesByDirectory(new File(CachePath.share_path));

        // Any LoadingType other than 0 or 1 clears only the two directories and then restores the
        // notice list and the digest.
        if (LoadingType == 0) {
            /**login is 0 */
            //share preferences except for push online info

            EntityCache<ShowListModel> mCacheEntity = new EntityCache<>(mContext, ShowListModel.class);
            // The ShowListModel list is read before EntityCache.clean so it can be put back right
            // after; this order keeps it across a login clear.
            List<ShowListModel> mLinkCache = mCacheEntity.getListEntity(ShowListModel.class);

            EntityCache.clean(mContext);//公共缓存信息清除

            mCacheEntity.putListEntity(mLinkCache);
        } else if (LoadingType == 1) {
            /**such as:change user,remove push info and contacts*/
            Session.clearShareP();
            // Database tables are wiped only when custId differs from the stored previous user id;
            // the same user switching back keeps its data.
            Log.i("num", "------>beforeid" + Session.getBeforeUserId() + "------>custid" + custId);
            if (!TextUtils.equals(Session.getBeforeUserId(), custId)) {
                //数据库特定
                EntityCache.clean(mContext);//公共缓存信息清除
                // Push tags are reset to an empty set instead of being left as they were for the
                // old user.
                Session.setJpushTags(new HashSet<String>());
                BaseService mMyPushMessageS = DbUtil.getMyPushService();//push msg
                BaseService mFriPushMessageS = DbUtil.getFriPushService();//push msg
                BaseService mFollowInfoS = DbUtil.getFollowService();//account follow
                BaseService mFriendInfoS = DbUtil.getFriendService();//account friend
                BaseService mBlackInfoS = DbUtil.getBlackService();//account black
                BaseService mSafeInfoS = DbUtil.getAccountSafeService();//account add friend accept
                BaseService mSysMessageInfoS = DbUtil.getSystemMessageService();//system message info
                mMyPushMessageS.deleteAll();
                mFriPushMessageS.deleteAll();
                mFollowInfoS.deleteAll();
                mFriendInfoS.deleteAll();
                mBlackInfoS.deleteAll();
                mSafeInfoS.deleteAll();
                mSysMessageInfoS.deleteAll();
            }
        }
        // Notices are restored only after all clearing has run, so no clean above can remove them
        // again.
        mNoticeInfoCache.putListEntity(mList);
        // commit() writes synchronously, so the digest is back before this method returns.
        mContext.getSharedPreferences(App.getPackageInfo(mContext).versionName, Context.MODE_MULTI_PROCESS).edit().putString("dex2-SHA1-Digest", dex2SHA1Digest).commit();//恢复摘要信息
    }
}
