/*
 * Binds the five header and list views that LuckyRecordFrag declares, on top of the views its base
 * binder handles, and nulls them again on unbind. bind delegates to the base binder first, then
 * looks up each id in source and casts it to the field's type. The matching InnerUnbinder chains
 * to the base unbind before it clears this class's fields.
 */
package com.rz.rz_rrz.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonFragment$$ViewBinder;
import com.rz.rz_rrz.widget.XListView;

public class LuckyRecordFrag$$ViewBinder<T extends LuckyRecordFrag> extends BaseCommonFragment$$ViewBinder<T>
{
    public Unbinder bind(Finder finder, T target, Object source)
    {
        // The cast relies on the base bind returning the object from createUnbinder, which this
        // class overrides to build its own InnerUnbinder.
        InnerUnbinder unbinder = (LuckyRecordFrag$$ViewBinder.InnerUnbinder)super.bind(finder, target, source);
        // Each description string names the target field in the error ButterKnife raises when a
        // required view is missing or cannot be cast to the field's type.
        View view = (View)finder.findRequiredView(source, R.id.id_lucky_bag_desc_txt, "field 'mTxtBagDesc'");
        target.mTxtBagDesc = ((TextView)finder.castView(view, R.id.id_lucky_bag_desc_txt, "field 'mTxtBagDesc'"));
        view = (View)finder.findRequiredView(source, R.id.id_luck_money3_txt, "field 'mTxtBagMoney'");
        target.mTxtBagMoney = ((TextView)finder.castView(view, R.id.id_luck_money3_txt, "field 'mTxtBagMoney'"));
        view = (View)finder.findRequiredView(source, R.id.myself_receiver_headimg, "field 'mUserImg'");
        target.mUserImg = ((RoundedImageView)finder.castView(view, R.id.myself_receiver_headimg, "field 'mUserImg'"));
        view = (View)finder.findRequiredView(source, R.id.id_lucky_bag_num_txt, "field 'mTxtBagNum'");
        target.mTxtBagNum = ((TextView)finder.castView(view, R.id.id_lucky_bag_num_txt, "field 'mTxtBagNum'"));
        view = (View)finder.findRequiredView(source, R.id.id_lucky_bag_listview, "field 'myListView'");
        target.myListView = ((XListView)finder.castView(view, R.id.id_lucky_bag_listview, "field 'myListView'"));
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends LuckyRecordFrag> extends BaseCommonFragment$$ViewBinder.InnerUnbinder<T>
    {
        protected InnerUnbinder(T target)
        {
            super(target);
        }

        protected void unbind(T target)
        {
            // Base fields are cleared first, then the fragment's own five view references are
            // dropped so the views can be released.
            super.unbind(target);
            target.mTxtBagDesc = null;
            target.mTxtBagMoney = null;
            target.mUserImg = null;
            target.mTxtBagNum = null;
            target.myListView = null;
        }
    }
}
