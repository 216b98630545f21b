/*
 * Presenter for a social relations screen that keeps follow, friend and blacklist lists in a local
 * greenDAO cache, syncs them from a Retrofit service, and pushes results either to the attached
 * IViewController or as BaseEvent/ResponseDataEven posts on the default EventBus. attachView must
 * run before any other call, since it sets the view, service and pinyin helpers the other methods
 * use. initQueryBuilder picks the shared baseService and qb for a list type, and the cache read,
 * sync and contacts methods then read or replace rows through them. List-returning methods clear
 * and refill the single mSaveAllFriends buffer and hand that same list to updateView. Server
 * relations are normalized by setTypeFriends, sort letters by changeLetter, and rows are copied
 * into per-type cache entities by ChangeDataTypeList before saving.
 */
package com.rz.rz_rrz.presenter.impl;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.db.dao.BlackInfoDao;
import com.rz.rz_rrz.cache.db.dao.FollowInfoDao;
import com.rz.rz_rrz.cache.db.dao.FriendInfoDao;
import com.rz.rz_rrz.cache.db.model.BaseInfo;
import com.rz.rz_rrz.cache.db.model.BlackInfo;
import com.rz.rz_rrz.cache.db.model.FollowInfo;
import com.rz.rz_rrz.cache.db.model.FriendInfo;
import com.rz.rz_rrz.cache.db.service.BaseService;
import com.rz.rz_rrz.cache.db.util.DbUtil;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.event.BaseEvent;
import com.rz.rz_rrz.event.ResponseDataEven;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.HandleRetCode;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.http.request.APIService;
import com.rz.rz_rrz.model.FriendInfoModel;
import com.rz.rz_rrz.model.FriendRelationModel;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.view.base.IViewController;
import com.rz.rz_rrz.widget.pinyin.CharacterParser;
import com.rz.rz_rrz.widget.pinyin.PinyinComparator;

import de.greenrobot.dao.query.LazyList;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class FriendPresenter extends GeneralPresenter {
    /**
     * String keys set on BaseEvent.key before posting to the EventBus; subscribers branch on these
     * exact values, so changing one changes which handler reacts.
     */
    public static final String FOLLOW_EVENT = "1";//我的关注
    public static final String FANS_EVENT = "2";//我的粉丝
    public static final String FRIEND_EVENT = "3";//我的好友
    public static final String ADD_FOLLOW_EVENT = "5";//加关注
    public static final String CANCEL_FOLLOW_EVENT = "6";//取消关注
    public static final String CANCEL_FRIEND_EVENT = "7";//取消好友
    public static final String ADD_BLACK_EVENT = "8";//加入黑名单
    public static final String CANCEL_BLACK_EVENT = "9";//取消黑名单
    public static final String STRANGER_EVENT = "10";
    public static final String REPORT_EVENT = "11";
    public static final String FRIEND_REMARK_EVENT = "15";
    public static final String FRIEND_INVITE_EVENT = "12";//邀请好友
    public static final String FRIEND_BACKBROUND_EVENT = "13";//同步背景
    public static final String FRIEND_CONTACTS_EVENT = "14";//获取通过手机号加通手机好友列表

    /**
     * Created in attachView from Http.getUserService; the friend list, fans, save, detail, remark,
     * require and delete requests go through it, while getFriendInfoImgs uses the circle service
     * instead.
     */
    private APIService service;

    private Context mContext;
    private IViewController mView;

    private CharacterParser mCharacterParser;
    private PinyinComparator mPyComparator;

    /**
     * Single display buffer: each list method clears and refills it and passes this same instance
     * to mView.updateView, so the view receives one list object that later calls clear and refill.
     */
    private List<BaseInfo> mSaveAllFriends = new ArrayList<>();//数据缓冲,局部刷新

    /**
     * baseService and qb are shared state, assigned only by initQueryBuilder for types 1, 3 and 4;
     * any other type value leaves whatever a previous call set.
     */
    private BaseService baseService;
    private QueryBuilder qb;
    /**
     * Phone number of the last save request let through; requestSaveFriend and
     * requestSaveFriendByFriend compare against it to drop a repeated tap on the same contact.
     */
    private String custPhone;
    /**
     * Paging offset for requestMyFansFriends, moved in steps of limit and reset to 0 on a fresh
     * load.
     */
    int start = 0;//分页读取开始位置
    int limit = 20;//每页读取条数
    /**
     * Epoch milliseconds of the last click isFastClick accepted; it starts at 0, so the first
     * check is never treated as fast.
     */
    private long lastClickTime;


    @Override
    public void attachView(IViewController view) {
        // Must be called before the request and list methods, because it sets the view and the
        // helpers (service, pinyin parser and comparator, context) they dereference.
        mView = view;
        service = Http.getUserService(mContext);
        mCharacterParser = CharacterParser.getInstance();
        mPyComparator = new PinyinComparator();
        mContext = getContext(mView);
    }

    @Override
    public void detachView() {
    }


    /**
     * Returns no cached data here; list caching lives in the database tables and in
     * mSaveAllFriends.
     */
    @Override
    public Object getCacheData() {
        return null;
    }


    /**
     * Maps a list type to its cache table: 1 follow (FollowInfoDao), 3 friend (FriendInfoDao), 4
     * blacklist (BlackInfoDao), each filtered to rows whose relation equals the type. The where
     * clause stays on qb and the result of build() is not kept; later listLazy calls on qb run the
     * filtered query. Type 2 (fans) and other values change nothing, so callers then read
     * whichever table was chosen last.
     */
    private void initQueryBuilder(int type) {
        switch (type) {
            case 1:
                baseService = DbUtil.getFollowService();
                qb = baseService.queryBuilder();
                qb.where(FollowInfoDao.Properties.Relation.eq(type)).build();
                break;
            case 3:
                baseService = DbUtil.getFriendService();
                qb = baseService.queryBuilder();
                qb.where(FriendInfoDao.Properties.Relation.eq(type)).build();
                break;
            case 4:
                baseService = DbUtil.getBlackService();
                qb = baseService.queryBuilder();
                qb.where(BlackInfoDao.Properties.Relation.eq(type)).build();
                break;
        }
    }


    /**
     * Reads the cached rows for type, shows them at once if any exist, then calls
     * requestMyFriendsFromType with that same snapshot so the sync can delete exactly those rows.
     * With an empty cache the view is left unchanged until the response arrives.
     */
    public void getCacheFriendsFromType(final int type) {

        initQueryBuilder(type);

        // The lazy list keeps a database cursor open; copying it into an ArrayList first lets the
        // cursor be closed right away.
        LazyList<BaseInfo> friends = qb.listLazy();

        final List<BaseInfo> mLocalAllFriends = new ArrayList<>();
        mLocalAllFriends.addAll(friends);
        friends.close();

        Log.e("tag", "\u67e5\u8be2\u5f53\u524d\u7f13\u5b58\u6570\u636e size=" + mLocalAllFriends.size());
        if (!mLocalAllFriends.isEmpty()) {
            Log.e("tag", "\u7f13\u5b58\u67e5\u8be2\u6210\u529f type\uff1d" + type);
            mSaveAllFriends.clear();
            mSaveAllFriends.addAll(mLocalAllFriends);

            // Cached rows are shown before the network reply; a successful reply later replaces
            // the buffer contents in place.
            mView.updateView(mSaveAllFriends);//显示缓存数据
            Log.e("tag", "\u7f13\u5b58\u67e5\u8be2\u6210\u529f type\uff1d" + type);
            requestMyFriendsFromType(type, mLocalAllFriends);
        } else {
            Log.e("tag", "\u540c\u6b65\u6700\u65b0\u6570\u636e type\uff1d" + type);
            requestMyFriendsFromType(type, mLocalAllFriends);
        }

    }


    /**
     * Fetches the full list for type from the server, sorts and normalizes it, shows it and
     * rewrites that type's cache table. The caller must have run initQueryBuilder(type) first,
     * since the table is taken from the shared fields.
     */
    public synchronized void requestMyFriendsFromType(final int type, final List<BaseInfo> mLocalAllFriends) {
        // Snapshots the shared service and builder at call time; before the async response arrives
        // another method may call initQueryBuilder for a different type, and the callback must
        // still write to this type's table.
        final BaseService typeService = baseService;
        final QueryBuilder typeQb = qb;
        // Offline: shows an error toast and returns without a request, so nothing in the view or
        // the cache changes.
        if (!NetUtils.isNetworkConnected(mContext)) {
            SVProgressHUD.showErrorWithStatus(mContext, mContext.getString(R.string.no_net_work));
            return;
        }
        final Call<ResponseData<List<BaseInfo>>> call
                = service.getFriendList(1070, Session.getUserId(), type);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<List<BaseInfo>>>() {


            @Override
            public void onResponse(Call<ResponseData<List<BaseInfo>>> call
                    , Response<ResponseData<List<BaseInfo>>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<List<BaseInfo>> res = response.body();
                    // Only ret 1 updates data; ret 2 reports res.getMsg() with status 302, and
                    // other ret values or a null data list do nothing.
                    if (res.getRet() == 1) {

                        List<BaseInfo> dataList = res.getData();
                        if (dataList != null) {
                            if (dataList.size() > 0) {

                                // Order matters: changeLetter sets first letters and sorts,
                                // setTypeFriends rewrites relations, and only then is the list
                                // shown and converted. The saved rows copy those first letters,
                                // but their relation is fixed per table by ChangeDataTypeList.
                                changeLetter(dataList);
                                setTypeFriends(dataList, type);
                                mSaveAllFriends.clear();
                                mSaveAllFriends.addAll(dataList);
                                mView.updateView(mSaveAllFriends);

                                //网络获取最新数据，首先删除所有历史缓存

                                typeService.delete(mLocalAllFriends);

                                //查询转换后的数据是否在缓存中存在
                                LazyList<BaseInfo> friends = typeQb.listLazy();
                                List<BaseInfo> mBase = new ArrayList<>();
                                mBase.addAll(friends);
                                friends.close();
                                // Second pass after deleting the snapshot: any rows still matching
                                // the type filter are read and deleted as well, so the save that
                                // follows starts from an empty filtered table.
                                if (mBase != null && mBase.size() != 0) {
                                    typeService.delete(mBase);
                                }
                                //存储到缓存
                                typeService.save(ChangeDataTypeList(dataList, type));
                            } else {
                                // An empty server list is taken as final: the view is emptied,
                                // status 310 carries the server message, and
                                // typeService.deleteAll() is called rather than the filtered
                                // delete used above.
                                mSaveAllFriends.clear();
                                mView.updateView(mSaveAllFriends);
                                mView.onLoadingStatus(310, res.getMsg());
                                typeService.deleteAll();
                            }
                        }
                    } else if (res.getRet() == 2) {
                        mView.onLoadingStatus(302, res.getMsg());
                    }
                } else {
                    // An unsuccessful HTTP reply and a transport failure in onFailure both report
                    // status 302 with the same fixed message.
                    mView.onLoadingStatus(302, "\u52a0\u8f7d\u5931\u8d25");
                }
            }

            @Override
            public void onFailure(Call<ResponseData<List<BaseInfo>>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, "\u52a0\u8f7d\u5931\u8d25");
            }
        });
    }

    /**
     * Pages through the fans list limit rows at a time, appending each page to the buffer. Fans
     * are not cached in the database, since initQueryBuilder has no case for type 2.
     */
    public void requestMyFansFriends(final boolean isLoadMore) {
        if (!NetUtils.isNetworkConnected(mContext)) {
            SVProgressHUD.showErrorWithStatus(mContext, mContext.getString(R.string.no_net_work));
            return;
        }
        // Example: a fresh call sets start to 0 and clears the buffer, and two load-more calls
        // then request offsets 20 and 40. The offset moves before the request, which is why
        // onFailure steps it back.
        if (isLoadMore) {
            start += limit;
        } else {
            start = 0;
            mSaveAllFriends.clear();
        }

        final Call<ResponseData<List<BaseInfo>>> call
                = service.getFansList(1015, Session.getUserId(), start, limit);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<List<BaseInfo>>>() {


            @Override
            public void onResponse(Call<ResponseData<List<BaseInfo>>> call
                    , Response<ResponseData<List<BaseInfo>>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<List<BaseInfo>> res = response.body();
                    if (res.getRet() == 1) {
                        List<BaseInfo> dataList = res.getData();
                        if (dataList != null) {
                            // Fan relations are normalized with type 2: a fan whose server
                            // relation is 1 becomes 3, and every other fan becomes 2. The view is
                            // updated even when data is null, so earlier pages stay visible.
                            setTypeFriends(dataList, 2);
                            mSaveAllFriends.addAll(dataList);
                        }
                        mView.updateView(mSaveAllFriends);

                    } else if (res.getRet() == 2) {
                        mView.onLoadingStatus(302, res.getMsg());
                    }
                } else {
                    mView.onLoadingStatus(302, "\u52a0\u8f7d\u5931\u8d25");
                }
            }

            @Override
            public void onFailure(Call<ResponseData<List<BaseInfo>>> call, Throwable t) {
                super.onFailure(call, t);
                // Undo the advance made before the request so the next load-more asks for the same
                // page again; a fresh load needs no undo because start is already 0.
                if (isLoadMore) start -= limit;
                mView.onLoadingStatus(302, "\u52a0\u8f7d\u5931\u8d25");
            }
        });
    }

    public void searchFriend(String phone, final boolean isLoadMore) {
        if (!NetUtils.isNetworkConnected(mContext)) {
            SVProgressHUD.showErrorWithStatus(mContext, mContext.getString(R.string.no_net_work));
            return;
        }
        if (isLoadMore) {
            start += limit;
        } else {
            start = 0;
            mSaveAllFriends.clear();
        }
    }


    /**
     * Background sync: rewrites one type's cache table from the server without touching the view
     * or the buffer. Called with 3 it chains to follows (1), and the follow sync ends by posting
     * FRIEND_BACKBROUND_EVENT, so a single call with 3 syncs friends, then follows, then posts
     * that event.
     */
    public synchronized void requestOtherFriendtoCache(final int type) {
        Log.e("zxw", "requestOtherFriendtoCache");
        if (!NetUtils.isNetworkConnected(mContext)) {
            SVProgressHUD.showErrorWithStatus(mContext, mContext.getString(R.string.no_net_work));
            return;
        }
        // Cache snapshot taken synchronously before the request, so the callback deletes exactly
        // the rows present at call time.
        final List<BaseInfo> cacheList = new ArrayList<>();
        initQueryBuilder(type);
        LazyList<BaseInfo> friendsList = qb.listLazy();
        cacheList.addAll(friendsList);
        friendsList.close();

        final Call<ResponseData<List<BaseInfo>>> call
                = service.getFriendList(1070, Session.getUserId(), type);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<List<BaseInfo>>>() {

            @Override
            public void onResponse(Call<ResponseData<List<BaseInfo>>> call
                    , Response<ResponseData<List<BaseInfo>>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<List<BaseInfo>> res = response.body();
                    // Only ret 1 writes the cache or continues the chain; ret 2 and 3 are accepted
                    // with no action, and an unsuccessful HTTP reply is ignored as well.
                    if (res.getRet() == 1) {


                        // Unlike requestMyFriendsFromType, there is no empty check here.
                        // An empty list still deletes the cached snapshot and saves nothing.
                        List<BaseInfo> dataList = res.getData();
                        if (dataList != null) {
                            // Same processing order as requestMyFriendsFromType: first letters and
                            // sort, relation mapping, then delete of the snapshot and save of the
                            // converted rows.
                            changeLetter(dataList);
                            //更新数据到缓存
                            setTypeFriends(dataList, type);
                            //网络获取最新数据，首先删除所有历史缓存
                            baseService.delete(cacheList);
                            baseService.save(ChangeDataTypeList(dataList, type));
                        }
                        //好友同步完后继续同步关注
                        if (type == 3) {
                            requestOtherFriendtoCache(1);
                        }
                        if (type == 1) {
                            BaseEvent baseEvent = new BaseEvent();
                            //背景信息获取
                            baseEvent.key = FRIEND_BACKBROUND_EVENT;
                            EventBus.getDefault().post(baseEvent);
                        }

                    } else if (res.getRet() == 2) {

                    } else if (res.getRet() == 3) {

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseData<List<BaseInfo>>> call, Throwable t) {
                // Failures go only to BaseCallback and the chain stops here, so a failed friend
                // sync never starts the follow sync.
                super.onFailure(call, t);
            }
        });
    }


    /**
     * Builds the phone-contacts list: each contact with a valid mobile number other than the
     * user's own becomes a FriendInfo row, enriched with cached follow or friend data when the
     * number matches. The result is sorted by first letter and shown through the buffer.
     */
    public void queryAndFilterContacts() {
        final List<BaseInfo> filterList = new ArrayList<>();
        int permissionCheck = ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.READ_CONTACTS);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            Log.e("zxw", "111");
        } else {
            Log.e("zxw", "222");
        }

        // Both cached tables are merged into one lookup list; after the second call baseService
        // and qb stay set to the friend table.
        initQueryBuilder(1);
        LazyList<BaseInfo> queryList1 = qb.listLazy();
        filterList.addAll(queryList1);

        initQueryBuilder(3);
        LazyList<BaseInfo> queryList3 = qb.listLazy();
        filterList.addAll(queryList3);
        try {
            // Rows come from the phone data table, one per number, so a contact with two numbers
            // yields two entries, ordered by sort_key. The whole read sits inside try/catch, so an
            // exception leaves the view and buffer as they were.
            Cursor cursor = mContext.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                    , null, null, null, "sort_key");
            List<BaseInfo> dataList = new ArrayList<>();
            Log.e("zxw", "cursor.getColumnCount()==" + cursor.getColumnCount() +
                    "dd" + cursor.getCount() + cursor.getWantsAllOnMoveCalls());
            while (cursor.moveToNext()) {

                String custNname = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Normalization keeps digits only, then keeps the last 11 digits when there are at
                // least 11. Example: a 13-digit number with a two-digit country prefix keeps its
                // last 11 digits, while a 10-digit number is skipped.
                phone = phone.replaceAll("[^0-9]", "");
                phone = phone.replaceAll(" ", "");
                if (phone.length() >= 11) {
                    phone = phone.substring(phone.length() - 11,
                            phone.length());
                    // Keeps only numbers StringUtils.isMobile accepts and skips the signed-in
                    // user's own number; relation starts at 0 for contacts with no cached match.
                    if (StringUtils.isMobile(phone.trim()) && !TextUtils.equals(phone.trim(), Session.getUserPhone())) {
                        BaseInfo model = new FriendInfo();
                        model.setCustNname(custNname);
                        model.setCustPhone(phone.replace(" ", ""));
                        model.setRelation(0);

                        // Linear scan over all cached rows with no break. On a phone match the
                        // model takes the cached id, avatar, name, relation and signature, and the
                        // display name becomes the contact name followed by the cached nickname in
                        // parentheses. If a number is in both tables, the friend-table match,
                        // appended second, wins.
                        for (BaseInfo info : filterList) {
                            if (phone.replace(" ", "").equals(info.getCustPhone())) {
                                Log.e("zxw", "custNname=" + info.getCustNname() + "  relation=" + info.getRelation());
                                model.setCustPhone(phone);
                                model.setCustImg(info.getCustImg());
                                model.setCustId(info.getCustId());
                                model.setCustName(info.getCustName());
                                model.setRelation(info.getRelation());
                                if (!StringUtils.isEmpty(info.getCustNname())) {
                                    model.setCustNname(custNname + "(" + info.getCustNname() + ")");
                                }
                                if (!StringUtils.isEmpty(info.getCustSignature())) {
                                    model.setCustSignature(info.getCustSignature());
                                }
                            }
                        }
                        dataList.add(model);
                    }
                }

            }
            cursor.close();
            queryList1.close();
            queryList3.close();
            // Sorted by first letter before display, replacing whatever the buffer held.
            changeLetter(dataList);
            mSaveAllFriends.clear();
            mSaveAllFriends.addAll(dataList);
            mView.updateView(mSaveAllFriends);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Changes the relation with info's user on the server, sending type and action as given. Based
     * on the relation the server returns, it posts EventBus keys so other screens refresh, and it
     * does not pass data to mView itself.
     */
    public void requestSaveFriend(final BaseInfo info, final int type, final int action) {
        if (!NetUtils.isNetworkConnected(mContext)) {
            SVProgressHUD.showErrorWithStatus(mContext, mContext.getString(R.string.no_net_work));
            return;
        }
        // Tap guard: within 2000 ms of the last accepted tap, a second request for the same phone
        // is dropped while a different phone proceeds; custPhone always ends as info's phone.
        // Example: tap A accepted at 0 ms, tap A at 800 ms dropped, tap B at 900 ms sent.
        if (isFastClick(2000)) {
            if (TextUtils.equals(custPhone, info.getCustPhone())) {
                custPhone = info.getCustPhone();
                return;
            } else {
                custPhone = info.getCustPhone();
            }
        } else {
            custPhone = info.getCustPhone();
        }

        // Status 300 with the loading string is shown before the request; a successful HTTP reply
        // sends 303 before the body is read, and failures send 302 with a message.
        mView.onLoadingStatus(300, mContext.getString(R.string.data_loading));
        final Call<ResponseData<FriendRelationModel>> call
                = service.saveFriend(1070, Session.getUserId(), type, info.getCustId(), action);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<FriendRelationModel>>() {

            @Override
            public void onResponse(Call<ResponseData<FriendRelationModel>> call
                    , Response<ResponseData<FriendRelationModel>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    mView.onLoadingStatus(303);
                    ResponseData<FriendRelationModel> res = response.body();
                    if (res.getRet() == 1) {
                        FriendRelationModel model = res.getData();
                        // The switch reads the relation returned by the server, not the type that
                        // was sent.
                        switch (model.getRelation()) {
                            case -1:
                                // 非平台用户
                                SVProgressHUD.showErrorWithStatus(mContext, "\u975e\u5e73\u53f0\u7528\u6237");
                                break;
                            // Relation 0: for type 1 the follow list and unfollow listeners are
                            // notified. Otherwise the friend, fans and follow lists are refreshed,
                            // and action 0 also posts ADD_BLACK_EVENT, while any other action
                            // deletes the local blacklist row and posts CANCEL_BLACK_EVENT.
                            case 0:
                                if (type == 1) {
                                    BaseEvent baseEvent = new BaseEvent();
                                    baseEvent.key = FOLLOW_EVENT;
                                    EventBus.getDefault().post(baseEvent);
                                    baseEvent = new BaseEvent();
                                    baseEvent.key = CANCEL_FOLLOW_EVENT;
                                    EventBus.getDefault().post(baseEvent);
                                } else {
                                    BaseEvent baseEvent = new BaseEvent();
                                    baseEvent.key = FRIEND_EVENT;
                                    EventBus.getDefault().post(baseEvent);
                                    baseEvent = new BaseEvent();
                                    baseEvent.key = FANS_EVENT;
                                    EventBus.getDefault().post(baseEvent);
                                    baseEvent = new BaseEvent();
                                    baseEvent.key = FOLLOW_EVENT;
                                    EventBus.getDefault().post(baseEvent);
                                    if (action == 0) {
                                        // 加入黑名单
                                        baseEvent = new BaseEvent();
                                        baseEvent.key = ADD_BLACK_EVENT;
                                        EventBus.getDefault().post(baseEvent);
                                    } else {
                                        // 删除本地黑名单记录
                                        initQueryBuilder(4);

                                        // initQueryBuilder(4) points baseService at the blacklist
                                        // table, and it stays there afterwards; the object passed
                                        // to delete is a fresh BlackInfo copy of info, not a row
                                        // read from the cache.
                                        baseService.delete(ChangeDataType(info, 4));

                                        baseEvent = new BaseEvent();
                                        baseEvent.key = CANCEL_BLACK_EVENT;
                                        EventBus.getDefault().post(baseEvent);
                                    }


                                }
                                break;
                            // Relations 1, 2 and 3 post events only when type is 1; for other
                            // types the reply is accepted without any post.
                            case 1:
                                if (type == 1) {
                                    BaseEvent baseEvent = new BaseEvent();
                                    baseEvent.key = FOLLOW_EVENT;
                                    EventBus.getDefault().post(baseEvent);
                                    baseEvent = new BaseEvent();
                                    baseEvent.key = STRANGER_EVENT;
                                    EventBus.getDefault().post(baseEvent);
                                }
                                break;
                            case 2:
                                if (type == 1) {
                                    BaseEvent baseEvent = new BaseEvent();
                                    baseEvent.key = FRIEND_EVENT;
                                    EventBus.getDefault().post(baseEvent);
                                    // Unlike the plain refresh events, this FANS_EVENT carries
                                    // position 2 and the user's id in infoId; case 3 sends the
                                    // same with position 3.
                                    baseEvent = new BaseEvent();
                                    baseEvent.key = FANS_EVENT;
                                    baseEvent.position = 2;
                                    baseEvent.infoId = info.getCustId();

                                    EventBus.getDefault().post(baseEvent);
                                    baseEvent = new BaseEvent();
                                    baseEvent.key = CANCEL_FRIEND_EVENT;
                                    EventBus.getDefault().post(baseEvent);
                                }
                                break;
                            case 3:
                                if (type == 1) {

                                    BaseEvent baseEvent = new BaseEvent();
                                    baseEvent.key = FANS_EVENT;
                                    baseEvent.position = 3;
                                    baseEvent.infoId = info.getCustId();
                                    EventBus.getDefault().post(baseEvent);

                                    baseEvent = new BaseEvent();
                                    baseEvent.key = ADD_FOLLOW_EVENT;
                                    EventBus.getDefault().post(baseEvent);


                                }
                                break;
                            default:
                                break;
                        }
                    } else if (res.getRet() == 2) {
                        mView.onLoadingStatus(302, res.getMsg());
                    }
                } else {
                    mView.onLoadingStatus(302, "\u64cd\u4f5c\u5931\u8d25");
                }
            }

            @Override
            public void onFailure(Call<ResponseData<FriendRelationModel>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, "\u64cd\u4f5c\u5931\u8d25");
            }
        });

    }


    /**
     * Adds a relation by phone number instead of user id. Results go out only as EventBus posts
     * whose event field carries info for relation -1 or the returned model otherwise.
     */
    public void requestSaveFriendByFriend(final BaseInfo info) {

        if (!NetUtils.isNetworkConnected(mContext)) {
            SVProgressHUD.showErrorWithStatus(mContext, mContext.getString(R.string.no_net_work));
            return;
        }

        // Same 2000 ms per-phone tap guard as requestSaveFriend; both methods share custPhone and
        // lastClickTime, so a tap in one can drop a repeat in the other.
        if (isFastClick(2000)) {
            if (TextUtils.equals(custPhone, info.getCustPhone())) {
                custPhone = info.getCustPhone();
                return;
            } else {
                custPhone = info.getCustPhone();
            }
        } else {
            custPhone = info.getCustPhone();
        }
        mView.onLoadingStatus(300, mContext.getResources().getString(R.string.data_loading));


        final Call<ResponseData<FriendRelationModel>> call
                = service.saveFriendByFriend(1016, Session.getUserId(), info.getCustPhone());
        CallManager.add(call);

        call.enqueue(new BaseCallback<ResponseData<FriendRelationModel>>() {


            @Override
            public void onResponse(Call<ResponseData<FriendRelationModel>> call
                    , Response<ResponseData<FriendRelationModel>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    mView.onLoadingStatus(303);
                    ResponseData<FriendRelationModel> res = response.body();
                    if (res.getRet() == 1) {
                        FriendRelationModel model = res.getData();
                        // -1 posts FRIEND_INVITE_EVENT with the original info, 1 posts
                        // FOLLOW_EVENT, and 2 or 3 post FRIEND_CONTACTS_EVENT, both with the
                        // server model; 0 and other values post nothing. baseEvent is declared in
                        // the -1 branch but is in scope for the whole switch block, so later cases
                        // must assign it before use.
                        switch (model.getRelation()) {
                            case -1:
                                // 非平台用户
                                BaseEvent baseEvent = new BaseEvent();
                                baseEvent.key = FRIEND_INVITE_EVENT;
                                baseEvent.event = info;
                                EventBus.getDefault().post(baseEvent);
                                break;
                            case 1:
                                baseEvent = new BaseEvent();
                                baseEvent.key = FOLLOW_EVENT;
                                baseEvent.event = model;
                                EventBus.getDefault().post(baseEvent);

                                break;
                            case 2:
                            case 3:
                                //本地手机联系人表更新状态
                                baseEvent = new BaseEvent();
                                baseEvent.key = FRIEND_CONTACTS_EVENT;
                                baseEvent.event = model;
                                EventBus.getDefault().post(baseEvent);
                                break;
                            default:
                                break;
                        }
                    } else if (res.getRet() == 2) {
                        mView.onLoadingStatus(302, res.getMsg());
                    }
                } else {
                    mView.onLoadingStatus(302, "\u64cd\u4f5c\u5931\u8d25");
                }
            }

            @Override
            public void onFailure(Call<ResponseData<FriendRelationModel>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, "\u64cd\u4f5c\u5931\u8d25");
            }
        });

    }

    //好友信息请求接口
    public void getFriendInfoDetail(String custId) {
        // This method uses the boolean overload of onLoadingStatus: 301 when offline, 300 before
        // the request, 303 on success, 302 on failure.
        if (!NetUtils.isNetworkConnected(mContext)) {
            mView.onLoadingStatus(301, false);
            return;
        }

        mView.onLoadingStatus(300, false);

        final Call<ResponseData<FriendInfoModel>> call
                = service.getFriendDetail(1003, Session.getUserId(), custId);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<FriendInfoModel>>() {

            @Override
            public void onResponse(Call<ResponseData<FriendInfoModel>> call
                    , Response<ResponseData<FriendInfoModel>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<FriendInfoModel> res = response.body();
                    if (res.getRet() == 1) {
                        mView.onLoadingStatus(303, false);
                        FriendInfoModel model = res.getData();
                        mView.updateView(model);
                    } else if (HandleRetCode.handler(mContext, res)) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mView.onLoadingStatus(302, false);
                            }
                        }, 2000);
                    }
                } else {
                    mView.onLoadingStatus(302, false);
                }
            }

            @Override
            public void onFailure(Call<ResponseData<FriendInfoModel>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, false);
            }
        });

    }

    /**
     * Fetches a user's circle images from the circle service without a network check. Success is
     * broadcast as a ResponseDataEven tagged with act 2301 instead of being sent to mView, while
     * failures still report 302 to mView.
     */
    public void getFriendInfoImgs(String custId) {
        final Call<ResponseData<String[]>> call = Http.getCircleService(mContext)
                .getCircleImgs(2301, custId, 4);
        CallManager.add(call);

        call.enqueue(new BaseCallback<ResponseData<String[]>>() {

            @Override
            public void onResponse(Call<ResponseData<String[]>> call,
                                   Response<ResponseData<String[]>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<String[]> res = response.body();
                    if (res.getRet() == 1) {
                        ResponseDataEven event = new ResponseDataEven();
                        event.responseData = res;
                        event.act = 2301;
                        EventBus.getDefault().post(event);

                    } else if (res.getRet() == 2) {
                        mView.onLoadingStatus(302, res.getMsg());
                    }
                } else {
                    mView.onLoadingStatus(302, "\u83b7\u53d6\u5931\u8d25");
                }


            }

            @Override
            public void onFailure(Call<ResponseData<String[]>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, "\u83b7\u53d6\u5931\u8d25");

            }
        });

    }

    /**
     * Sends a remark for custId; on ret 1 the note string itself is passed to updateView, and each
     * failure path shows the same error toast. Ret values other than 1, 2 or 3 give no feedback.
     */
    public void saveFriendNote(String custId, final String note) {
        if (!NetUtils.isNetworkConnected(mContext)) {
            mView.onLoadingStatus(301, mContext.getString(R.string.no_net_work));
            return;
        }

        final Call<ResponseData> call
                = service.remarkFriend(1070, Session.getUserId(), custId, note);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData>() {

            @Override
            public void onResponse(Call<ResponseData> call
                    , Response<ResponseData> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    // The raw ResponseData is read through a FriendInfoModel-typed variable only
                    // to call getRet(); no data is read from it.
                    ResponseData<FriendInfoModel> res = response.body();
                    if (res.getRet() == 1) {
                        mView.updateView(note);
                    } else if (res.getRet() == 2) {
                        SVProgressHUD.showErrorWithStatus(mContext, "\u5907\u6ce8\u5931\u8d25");
                    } else if (res.getRet() == 3) {
                        SVProgressHUD.showErrorWithStatus(mContext, "\u5907\u6ce8\u5931\u8d25");
                    }
                } else {
                    SVProgressHUD.showErrorWithStatus(mContext, "\u5907\u6ce8\u5931\u8d25");
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                super.onFailure(call, t);
                SVProgressHUD.showErrorWithStatus(mContext, "\u5907\u6ce8\u5931\u8d25");
            }
        });
    }


    /** Shows the cached friend list at once, then refreshes it from the server. */
    public void getCacheFriends(boolean refresh) {
        getCacheFriendsFromType(3);
    }

    /**
     * Sends a friend request to fid; on success ADD_FOLLOW_EVENT is posted.
     */
    public void requireFriend(String fid, int type) {
        if (!NetUtils.isNetworkConnected(mContext)) {
            SVProgressHUD.showErrorWithStatus(mContext, mContext.getString(R.string.no_net_work));
            return;
        }
        mView.onLoadingStatus(300, mContext.getString(R.string.data_loading));
        // null is passed for two request parameters. Any ret other than 1 reports res.getMsg()
        // with status 302, where most methods above check only ret 2.
        final Call<ResponseData> call = service.requireFriend(Session.getUserId(), fid, null, type, null);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData>() {

            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    mView.onLoadingStatus(303);
                    ResponseData res = response.body();
                    if (res.getRet() == 1) {
                        BaseEvent baseEvent = new BaseEvent();
                        baseEvent.key = ADD_FOLLOW_EVENT;
                        EventBus.getDefault().post(baseEvent);
                    } else {
                        mView.onLoadingStatus(302, res.getMsg());
                    }
                } else {
                    mView.onLoadingStatus(302, "\u64cd\u4f5c\u5931\u8d25");
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, "\u64cd\u4f5c\u5931\u8d25");
            }
        });
    }

    /**
     * Ends the friendship with fid; on success the friend's cached row is deleted and
     * CANCEL_FRIEND_EVENT and FRIEND_EVENT are posted.
     */
    public void deteleFriend(final String fid) {
        if (!NetUtils.isNetworkConnected(mContext)) {
            SVProgressHUD.showErrorWithStatus(mContext, mContext.getString(R.string.no_net_work));
            return;
        }
        mView.onLoadingStatus(300, mContext.getString(R.string.data_loading));
        final Call<ResponseData> call = service.friendDetele(Session.getUserId(), fid);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData>() {

            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    mView.onLoadingStatus(303);
                    ResponseData res = response.body();
                    if (res.getRet() == 1) {
                        // The cached row is looked up by CustId with an eager list(), so no lazy
                        // cursor needs closing; a fid with no cached row deletes an empty list.
                        BaseService friendService = DbUtil.getFriendService();
                        List<BaseInfo> rows = new ArrayList<>();
                        rows.addAll(friendService.queryBuilder().where(FriendInfoDao.Properties.CustId.eq(fid)).list());
                        friendService.delete(rows);

                        BaseEvent baseEvent = new BaseEvent();
                        baseEvent.key = CANCEL_FRIEND_EVENT;
                        EventBus.getDefault().post(baseEvent);
                        baseEvent = new BaseEvent();
                        baseEvent.key = FRIEND_EVENT;
                        EventBus.getDefault().post(baseEvent);
                    } else {
                        mView.onLoadingStatus(302, res.getMsg());
                    }
                } else {
                    mView.onLoadingStatus(302, "\u64cd\u4f5c\u5931\u8d25");
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, "\u64cd\u4f5c\u5931\u8d25");
            }
        });
    }


    /**
     * Rewrites each row's relation in place from the list type it came from. Type 1 (follows):
     * server 1 becomes 3, anything else 1. Type 2 (fans): server 1 becomes 3, anything else 2.
     * Type 3 sets 3 and type 0 sets 0, and type 4 or other values leave relations unchanged.
     * Example: a follow whose server relation is 1 ends as 3, the same value friends get.
     */
    private void setTypeFriends(List<BaseInfo> dataList, int mType) {

        for (BaseInfo info : dataList) {
            Log.e("zxw", "setTypeFriends==custNname:" + info.getCustNname() +
                    "  relation:" + info.getRelation());
            switch (mType) {
                case 0:
                    info.setRelation(0);
                    break;
                case 1:
                    if (info.getRelation() == 1) {
                        info.setRelation(3);
                    } else {
                        info.setRelation(1);
                    }
                    break;
                case 2:
                    if (info.getRelation() == 1) {
                        info.setRelation(3);
                    } else {
                        info.setRelation(2);
                    }
                    break;
                case 3:
                    info.setRelation(3);
                    break;
            }
        }
    }

    //数据转换
    private BaseInfo ChangeDataType(BaseInfo info, int mType) {
        // Copies the profile fields of info into a new cache entity for mType (1 follow, 3 friend,
        // 4 blacklist) and recomputes its first letter; no relation is set here.
        BaseInfo model = null;
        switch (mType) {
            case 1:
                model = new FollowInfo();
                break;
            case 3:
                model = new FriendInfo();
                break;
            case 4:
                model = new BlackInfo();
                break;
        }
        model.setCustPhone(info.getCustPhone());
        model.setCustNname(info.getCustNname());
        model.setCustId(info.getCustId());
        model.setCustImg(info.getCustImg());
        model.setCustName(info.getCustName());
        model.setCustNo(info.getCustNo());
        model.setCustSignature(info.getCustSignature());
        model.setNameNotes(info.getNameNotes());
        setModelFirstLetter(model);
        return model;
    }

    //转换为关注、好友或黑名单的缓存类型
    private List<BaseInfo> ChangeDataTypeList(List<BaseInfo> dataList, int mType) {
        // Builds fresh entities instead of saving the fetched objects. Relation is fixed to 1, 3
        // or 4 for the target table, regardless of what setTypeFriends set, and first letters are
        // copied from changeLetter. Any other mType adds nothing, so the result is empty.
        List<BaseInfo> saveList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            Log.e("zxw", "ChangeDataTypeList==custNname:" + dataList.get(i).getCustNname() +
                    "  relation:" + dataList.get(i).getRelation());
            switch (mType) {
                case 1:
                    FollowInfo model = new FollowInfo();
                    model.setCustPhone(dataList.get(i).getCustPhone());
                    model.setCustNname(dataList.get(i).getCustNname());
                    model.setCustId(dataList.get(i).getCustId());
                    model.setCustImg(dataList.get(i).getCustImg());
                    model.setCustName(dataList.get(i).getCustName());
                    model.setCustNo(dataList.get(i).getCustNo());
                    model.setCustSignature(dataList.get(i).getCustSignature());
                    model.setNameNotes(dataList.get(i).getNameNotes());
                    model.setFirstLetter(dataList.get(i).getFirstLetter());
                    model.setRelation(1);
                    saveList.add(model);
                    break;
                case 3:
                    FriendInfo model1 = new FriendInfo();
                    model1.setCustPhone(dataList.get(i).getCustPhone());
                    model1.setCustNname(dataList.get(i).getCustNname());
                    model1.setCustId(dataList.get(i).getCustId());
                    model1.setCustImg(dataList.get(i).getCustImg());
                    model1.setCustName(dataList.get(i).getCustName());
                    model1.setCustNo(dataList.get(i).getCustNo());
                    model1.setCustSignature(dataList.get(i).getCustSignature());
                    model1.setNameNotes(dataList.get(i).getNameNotes());
                    model1.setFirstLetter(dataList.get(i).getFirstLetter());
                    model1.setRelation(3);
                    saveList.add(model1);
                    break;
                case 4:
                    BlackInfo model4 = new BlackInfo();
                    model4.setCustPhone(dataList.get(i).getCustPhone());
                    model4.setCustNname(dataList.get(i).getCustNname());
                    model4.setCustId(dataList.get(i).getCustId());
                    model4.setCustImg(dataList.get(i).getCustImg());
                    model4.setCustName(dataList.get(i).getCustName());
                    model4.setCustNo(dataList.get(i).getCustNo());
                    model4.setCustSignature(dataList.get(i).getCustSignature());
                    model4.setNameNotes(dataList.get(i).getNameNotes());
                    model4.setFirstLetter(dataList.get(i).getFirstLetter());
                    model4.setRelation(4);
                    saveList.add(model4);
                    break;
            }
        }
        return saveList;
    }


    /**
     * Cache-only refresh with no network call: shows the cached rows of type as the query returns
     * them, without calling changeLetter.
     */
    public void queryFriendFromType(int type) {
        this.initQueryBuilder(type);
        LazyList<BaseInfo> queryList = this.qb.listLazy();
        mSaveAllFriends.clear();
        this.mSaveAllFriends.addAll(queryList);
        queryList.close();
        this.mView.updateView(mSaveAllFriends);
    }

    // 中英文转换
    public void changeLetter(List<BaseInfo> friendList) {
        // Sets every row's first letter, then sorts the caller's list in place with mPyComparator,
        // so a list shown afterwards appears in the sorted order.
        for (int i = 0; i < friendList.size(); i++) {
            BaseInfo model = friendList.get(i);
            setModelFirstLetter(model);
        }
        // 根据a-z进行排序
        Collections.sort(friendList, mPyComparator);
    }

    public void setModelFirstLetter(BaseInfo model) {
        // The sort letter comes from mCharacterParser.getSelling of the remark name when both
        // nickname and remark are set, else of the nickname; an empty nickname gives '#' even if a
        // remark exists. Only the first character counts: a result starting with 'z' gives 'Z',
        // and one starting with a digit or symbol gives '#'.
        String mFirstLetter;
        if (!StringUtils.isEmpty(model.getCustNname())) {
            mFirstLetter = mCharacterParser.getSelling(model.getCustNname());
            if (!TextUtils.isEmpty(model.getNameNotes())) {
                mFirstLetter = mCharacterParser.getSelling(model.getNameNotes());
            }
        } else {
            mFirstLetter = "#";
        }
        // 正则表达式，判断首字母是否是英文字母
        if (!StringUtils.isEmpty(mFirstLetter)) {
            String sortString = mFirstLetter.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                model.setFirstLetter(sortString.toUpperCase());
            } else {
                model.setFirstLetter("#");
            }
        } else {
            model.setFirstLetter("#");
        }
    }


    /**
     * Returns true when less than diff ms have passed since the last accepted call; only a false
     * result updates lastClickTime, so the window keeps counting from the last accepted click.
     * Example with diff 2000: accepted at t, calls at t+1500 and t+1900 are fast, and t+2000 is
     * accepted and becomes the new reference.
     */
    private boolean isFastClick(long diff) {
        long time = System.currentTimeMillis();
        Log.d("yeying", "time " + time);
        Log.d("yeying", "lastClickTime " + lastClickTime);
        if (time - lastClickTime < diff) {
            return true;
        }
        Log.d("yeying", "time " + time);
        lastClickTime = time;
        return false;

    }

}
