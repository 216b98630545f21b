/*
 * Binds the greenDAO DAO for BlackInfo entities, keyed by Long, to BaseService.
 */
package com.rz.rz_rrz.cache.db.service;

import com.rz.rz_rrz.cache.db.model.BlackInfo;

import de.greenrobot.dao.AbstractDao;

public class BlackService extends BaseService <BlackInfo, Long>{

    public BlackService(AbstractDao dao) {
        super(dao);
    }
}
