package com.rz.rz_rrz.presenter.impl;

import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.view.base.IViewController;

/**
 * Presenter of the chat tab (MsgFragment); the tab loads nothing through it.
 */
public class UpdateOrExitPresenter extends GeneralPresenter {
    private IViewController mView;

    @Override
    public void attachView(IViewController view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Dropping the reference lets the detached view be collected.
        mView = null;
    }

    @Override
    public Object getCacheData() {
        return null;
    }
}
