/*
 * Binds the greenDAO DAO for SystemMessageInfo entities, keyed by Long, to the shared BaseService.
 */
package com.rz.rz_rrz.cache.db.service;

import com.rz.rz_rrz.cache.db.model.SystemMessageInfo;

import de.greenrobot.dao.AbstractDao;

public class SystemMessageService extends BaseService <SystemMessageInfo, Long>{

    public SystemMessageService(AbstractDao dao) {
        super(dao);
    }
}
