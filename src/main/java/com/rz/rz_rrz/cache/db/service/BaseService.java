package com.rz.rz_rrz.cache.db.service;

import java.util.List;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.QueryBuilder;

/**
 * The store operations the app uses on one greenDAO table: query, save (insert or replace) and
 * delete.
 */
public class BaseService<T, K> {

    private final AbstractDao<T, K> mDao;

    /**
     * The raw AbstractDao is taken, unchecked, as the DAO of T keyed by K.
     */
    public BaseService(AbstractDao dao) {
        mDao = dao;
    }

    public QueryBuilder<T> queryBuilder() {
        return mDao.queryBuilder();
    }

    /** Inserts the rows, replacing those with the same key. */
    public void save(List<T> list) {
        // The whole list is written in one transaction, so rows with an existing key are replaced
        // rather than duplicated.
        mDao.insertOrReplaceInTx(list);
    }

    public void delete(T entity) {
        mDao.delete(entity);
    }

    public void delete(List<T> list) {
        // One transaction for the whole list.
        mDao.deleteInTx(list);
    }

    public void deleteAll() {
        mDao.deleteAll();
    }
}
