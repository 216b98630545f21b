/*
 * Connects RedbagRecorderFrg.mListView to the listView view found in a source, and clears it again
 * later. bind looks the view up, casts it, stores it on the target and returns an unbinder. The
 * first unbind call on that unbinder nulls the field, and any later call throws.
 */
package com.rz.rz_rrz.view.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rz.rz_rrz.R;

public class RedbagRecorderFrg$$ViewBinder<T extends RedbagRecorderFrg> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        RedbagRecorderFrg$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // The field description is passed so a failed lookup or cast can name the field that could
        // not be filled.
        view = finder.findRequiredView(source, R.id.listView, "field \'mListView\'");
        target.mListView = finder.castView(view, R.id.listView, "field \'mListView\'");
        return unbinder;
    }

    protected RedbagRecorderFrg$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new RedbagRecorderFrg$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends RedbagRecorderFrg> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            // A null target marks an unbinder that has already been used, so a second unbind fails
            // loudly instead of silently doing nothing.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Overridable step that clears the bound fields; unbind() calls it once and then drops the
         * target reference.
         */
        protected void unbind(T target) {
            target.mListView = null;
        }
    }
}
