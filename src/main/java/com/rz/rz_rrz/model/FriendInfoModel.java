package com.rz.rz_rrz.model;

import com.rz.rz_rrz.cache.db.model.BaseInfo;

/**
 * A user's profile as the friend-info call answers it; the fields are those of BaseInfo.
 */
public class FriendInfoModel extends BaseInfo {
}
