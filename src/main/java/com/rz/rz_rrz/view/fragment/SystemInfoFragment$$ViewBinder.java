/*
 * Adds SystemInfoFragment's own views on top of the binding done for BaseCommonFragment. bind
 * first lets the base binder do its work, then fills lv, mRefreshLayout and noDataLl. Unbinding
 * runs the base class's clearing first, then nulls these three fields. createUnbinder is
 * overridden so the unbinder the base creates is this subclass.
 */
package com.rz.rz_rrz.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonFragment$$ViewBinder;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;

public class SystemInfoFragment$$ViewBinder<T extends SystemInfoFragment> extends BaseCommonFragment$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The cast holds only if the base bind creates its unbinder through the createUnbinder
        // override below.
        SystemInfoFragment$$ViewBinder.InnerUnbinder unbinder = (SystemInfoFragment$$ViewBinder.InnerUnbinder)super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.lv, "field \'lv\'");
        target.lv = finder.castView(view, R.id.lv, "field \'lv\'");
        view = finder.findRequiredView(source, R.id.id_comm_refresh_ll, "field \'mRefreshLayout\'");
        target.mRefreshLayout = finder.castView(view, R.id.id_comm_refresh_ll, "field \'mRefreshLayout\'");
        view = finder.findRequiredView(source, R.id.nodatell, "field \'noDataLl\'");
        target.noDataLl = finder.castView(view, R.id.nodatell, "field \'noDataLl\'");
        return unbinder;
    }

    /**
     * Overriding this is what makes unbinding also reach the three fields declared in this
     * subclass.
     */
    protected SystemInfoFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new SystemInfoFragment$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SystemInfoFragment> extends BaseCommonFragment$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        protected void unbind(T target) {
            // Base fields are cleared before this class's own, the reverse of the order bind uses.
            super.unbind(target);
            target.lv = null;
            target.mRefreshLayout = null;
            target.noDataLl = null;
        }
    }
}
