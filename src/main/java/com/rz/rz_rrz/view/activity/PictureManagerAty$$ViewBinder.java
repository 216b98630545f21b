/*
 * Binds the picture-manager screen's views to its fields and wires two click handlers, on top of
 * what the base activity binder sets up. Each view is looked up as required, cast to its field's
 * type and stored on the target. The unbinder keeps the two clickable views so that unbind can
 * remove their listeners and then null every bound field.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseActivity$$ViewBinder;

/**
 * Binds PictureManagerAty's views on top of what the base binder sets up, so fields declared in
 * the base activity are bound first.
 */
public class PictureManagerAty$$ViewBinder<T extends PictureManagerAty> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast expects super.bind to return this class's InnerUnbinder, like the one
    // createUnbinder below builds; otherwise the publishView and picNameView stores would fail.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.id_pic_mag_btn, "field 'mTxtPublish' and method 'complete'");
    target.mTxtPublish = finder.castView(view, R.id.id_pic_mag_btn, "field 'mTxtPublish'");
    // The raw view is kept so unbind can clear its listener even after the field is nulled.
    unbinder.publishView = view;
    // ButterKnife's debouncing listener ignores a second click arriving before the first is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.complete();
      }
    });
    // Views without click handlers are not kept on the unbinder.
    view = finder.findRequiredView(source, R.id.id_mag_rela, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.id_mag_rela, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.id_look_all_pic, "field 'mTxtPicName' and method 'looAllPic'");
    target.mTxtPicName = finder.castView(view, R.id.id_look_all_pic, "field 'mTxtPicName'");
    unbinder.picNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.looAllPic();
      }
    });
    view = finder.findRequiredView(source, R.id.id_all_pic_num, "field 'mTxtPicNum'");
    target.mTxtPicNum = finder.castView(view, R.id.id_all_pic_num, "field 'mTxtPicNum'");
    view = finder.findRequiredView(source, R.id.id_pic_gridview, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.id_pic_gridview, "field 'mGridView'");

    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PictureManagerAty> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View publishView;
    View picNameView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Clearing listeners drops the anonymous handlers' references to target.
      publishView.setOnClickListener(null);
      target.mTxtPublish = null;
      target.mLayout = null;
      picNameView.setOnClickListener(null);
      target.mTxtPicName = null;
      target.mTxtPicNum = null;
      target.mGridView = null;
    }
  }
}
