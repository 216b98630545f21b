/*
 * Binds the greenDAO DAO for AccountSafeInfo entities, keyed by Long, to BaseService.
 */
package com.rz.rz_rrz.cache.db.service;

import com.rz.rz_rrz.cache.db.model.AccountSafeInfo;

import de.greenrobot.dao.AbstractDao;

public class AccountSafeService extends BaseService <AccountSafeInfo, Long>{

    public AccountSafeService(AbstractDao dao) {
        super(dao);
    }
}
