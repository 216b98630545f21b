/*
 * Fills the four TextView fields of a RedbagRecorderFrg.ViewHolder from a row view, and clears
 * them again on unbind. bind looks up and casts each view in turn and returns an unbinder tied to
 * the holder. That unbinder works once: unbind nulls all four fields, and calling it a second time
 * throws IllegalStateException.
 */
package com.rz.rz_rrz.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rz.rz_rrz.R;

public class RedbagRecorderFrg$ViewHolder$$ViewBinder<T extends RedbagRecorderFrg.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        RedbagRecorderFrg$ViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // Each required lookup fails at once if its id is missing from the row layout. Fields
        // bound before the failure stay set, and the rest stay unset.
        view = finder.findRequiredView(source, R.id.id_tv_name, "field \'tv_name\'");
        target.tv_name = finder.castView(view, R.id.id_tv_name, "field \'tv_name\'");
        view = finder.findRequiredView(source, R.id.id_tv_cost, "field \'tv_cost\'");
        target.tv_cost = finder.castView(view, R.id.id_tv_cost, "field \'tv_cost\'");
        view = finder.findRequiredView(source, R.id.id_tv_type, "field \'tv_type\'");
        target.tv_type = finder.castView(view, R.id.id_tv_type, "field \'tv_type\'");
        view = finder.findRequiredView(source, R.id.id_tv_date, "field \'tv_date\'");
        target.tv_date = finder.castView(view, R.id.id_tv_date, "field \'tv_date\'");
        return unbinder;
    }

    protected RedbagRecorderFrg$ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new RedbagRecorderFrg$ViewHolder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends RedbagRecorderFrg.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            // The target reference is the only state; once it is null, the unbinder has already
            // run.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Clears all four fields bound above, so the holder no longer keeps the row's views.
         */
        protected void unbind(T target) {
            target.tv_name = null;
            target.tv_cost = null;
            target.tv_type = null;
            target.tv_date = null;
        }
    }
}
