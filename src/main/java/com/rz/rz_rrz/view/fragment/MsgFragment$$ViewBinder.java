/*
 * Binds MsgFragment's title container, no-login layout and login button from source, and returns
 * an unbinder that clears them exactly once.
 */
package com.rz.rz_rrz.view.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rz.rz_rrz.R;

public class MsgFragment$$ViewBinder<T extends MsgFragment> implements ViewBinder<T>
{
    public Unbinder bind(Finder finder, T target, Object source)
    {
        // The unbinder comes from createUnbinder, so a subclass can supply its own.
        InnerUnbinder unbinder = createUnbinder(target);
        View view = (View)finder.findRequiredView(source, R.id.title_content, "field 'mTitleContent'");
        target.mTitleContent = ((FrameLayout)finder.castView(view, R.id.title_content, "field 'mTitleContent'"));
        view = (View)finder.findRequiredView(source, R.id.layout_no_login, "field 'mLayoutNoLogin'");
        // The no-login layout and the login button are kept as plain Views, so no cast is needed.
        target.mLayoutNoLogin = view;
        view = (View)finder.findRequiredView(source, R.id.id_comm_btn, "field 'mBtnLogin'");
        target.mBtnLogin = view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends MsgFragment>
            implements Unbinder
    {
        private T target;

        protected InnerUnbinder(T target)
        {
            this.target = target;
        }

        public final void unbind() {
            // A second unbind call throws, because the target is nulled after the first call
            // clears the fields.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        /**
         * Clears only the three fields bound above.
         */
        protected void unbind(T target)
        {
            target.mTitleContent = null;
            target.mLayoutNoLogin = null;
            target.mBtnLogin = null;
        }
    }
}
