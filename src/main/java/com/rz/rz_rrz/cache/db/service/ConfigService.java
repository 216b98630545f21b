/*
 * Binds a greenDAO DAO for FollowInfo entities, keyed by Long, to BaseService.
 */
package com.rz.rz_rrz.cache.db.service;

import com.rz.rz_rrz.cache.db.model.FollowInfo;

import de.greenrobot.dao.AbstractDao;

public class ConfigService extends BaseService<FollowInfo, Long> {

    public ConfigService(AbstractDao dao) {
        super(dao);
    }
}
