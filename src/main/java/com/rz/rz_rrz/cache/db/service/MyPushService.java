/*
 * Binds the greenDAO DAO for myPushInfo entities, keyed by Long, to BaseService.
 */
package com.rz.rz_rrz.cache.db.service;

import com.rz.rz_rrz.cache.db.model.myPushInfo;

import de.greenrobot.dao.AbstractDao;

public class MyPushService extends BaseService <myPushInfo, Long>{

    public MyPushService(AbstractDao dao) {
        super(dao);
    }
}
