/*
 * Binds the views of ShowFrg's layout to its fields and clears them again on unbind. bind lets the
 * base fragment binder run first, then looks up five required views by id and casts each one to
 * its field's type; if an id is missing, findRequiredView fails and the quoted field name appears
 * in the message. The nested InnerUnbinder nulls the same five fields after the base unbind has
 * run, so bind and unbind must stay in step with the @BindView fields in ShowFrg.
 */
package com.rz.rz_rrz.view.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonFragment$$ViewBinder;
import com.rz.rz_rrz.widget.observable.ObservableListView;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayoutV3;

public class ShowFrg$$ViewBinder<T extends ShowFrg> extends BaseCommonFragment$$ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.id_show_root_ll, "field 'mLinearRoot'");
        target.mLinearRoot = finder.castView(view, R.id.id_show_root_ll, "field 'mLinearRoot'");
        view = finder.findRequiredView(source, R.id.id_had_data_ll, "field 'mHadDataLL'");
        // mHadDataLL is declared as a plain View, so it is assigned directly without castView.
        target.mHadDataLL = view;
        view = finder.findRequiredView(source, R.id.id_comm_refresh_ll, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.id_comm_refresh_ll, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.id_comm_listview, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.id_comm_listview, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.title_content, "field 'mTitleContent'");
        target.mTitleContent = finder.castView(view, R.id.title_content, "field 'mTitleContent'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ShowFrg> extends
            BaseCommonFragment$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);

            target.mLinearRoot = null;
            target.mHadDataLL = null;
            target.mRefreshLayout = null;
            target.mListView = null;
            target.mTitleContent = null;
        }
    }
}
