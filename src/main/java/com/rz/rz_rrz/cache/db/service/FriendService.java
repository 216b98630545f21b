/*
 * Binds the greenDAO DAO for FriendInfo entities, keyed by Long, to BaseService.
 */
package com.rz.rz_rrz.cache.db.service;

import com.rz.rz_rrz.cache.db.model.FriendInfo;

import de.greenrobot.dao.AbstractDao;

public class FriendService extends BaseService <FriendInfo, Long> {

    public FriendService(AbstractDao dao) {
        super(dao);
    }
}
