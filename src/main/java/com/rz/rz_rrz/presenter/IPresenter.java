/*
 * Presenter contract: attach a view, load data, then detach; it also holds the shared int status
 * codes for load results.
 */
package com.rz.rz_rrz.presenter;

import com.rz.rz_rrz.view.base.IViewController;

public interface IPresenter {

    /**
     * 初始化全部
     */
    int SUCRESS_FULL = 2000;
    /**
     * 无数据
     */
    int SUCRESS_NO_DATA = 2001;

    int BEGIN = 2002;

    int DEFAULT = 10000;

    int DATA_NULL = 2003;

    int ERROR_LOAD = 3001;

    int ERROR_NET = 3002;

    void attachView(IViewController view);

    void detachView();

    void loadData();

}
