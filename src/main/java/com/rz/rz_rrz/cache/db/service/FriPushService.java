/*
 * Binds the greenDAO DAO for friPushInfo entities, keyed by Long, to BaseService.
 */
package com.rz.rz_rrz.cache.db.service;

import com.rz.rz_rrz.cache.db.model.friPushInfo;

import de.greenrobot.dao.AbstractDao;

public class FriPushService extends BaseService <friPushInfo, Long>{

    public FriPushService(AbstractDao dao) {
        super(dao);
    }
}
