/*
 * Fills the seven view fields of a CircleRecommendAdp.ViewHolder from a row layout and returns an
 * Unbinder that later clears them. For each field, bind first calls findRequiredView with the
 * resource id and then castView to the field's type. The quoted field descriptions are passed with
 * each call and name the field that failed. The Unbinder holds the target until unbind runs, and
 * it can be used only once.
 */
package com.rz.rz_rrz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rz.rz_rrz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleRecommendAdp$ViewHolder$$ViewBinder<T extends CircleRecommendAdp.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps a reference to the target holder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.id_friends_img, "field 'idFriendsImg'");
    target.idFriendsImg = finder.castView(view, R.id.id_friends_img, "field 'idFriendsImg'");
    view = finder.findRequiredView(source, R.id.id_friends_name, "field 'idFriendsName'");
    target.idFriendsName = finder.castView(view, R.id.id_friends_name, "field 'idFriendsName'");
    view = finder.findRequiredView(source, R.id.id_friends_name_center, "field 'idFriendsNameCenter'");
    target.idFriendsNameCenter = finder.castView(view, R.id.id_friends_name_center, "field 'idFriendsNameCenter'");
    view = finder.findRequiredView(source, R.id.id_friends_transfer_bound, "field 'idFriendsTransferBound'");
    target.idFriendsTransferBound = finder.castView(view, R.id.id_friends_transfer_bound, "field 'idFriendsTransferBound'");
    view = finder.findRequiredView(source, R.id.id_friends_transfer_count, "field 'idFriendsTransferCount'");
    target.idFriendsTransferCount = finder.castView(view, R.id.id_friends_transfer_count, "field 'idFriendsTransferCount'");
    view = finder.findRequiredView(source, R.id.id_layout_transfer, "field 'idLayoutTransfer'");
    target.idLayoutTransfer = finder.castView(view, R.id.id_layout_transfer, "field 'idLayoutTransfer'");
    view = finder.findRequiredView(source, R.id.id_friends_state, "field 'idFriendsState'");
    target.idFriendsState = finder.castView(view, R.id.id_friends_state, "field 'idFriendsState'");
    return unbinder;
  }

  /**
   * A subclass can override this to return its own InnerUnbinder, for example one that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CircleRecommendAdp.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The first unbind sets target to null, so any second call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * It must clear every field that bind assigns, so that no views stay referenced after
     * unbinding.
     */
    protected void unbind(T target) {
      target.idFriendsImg = null;
      target.idFriendsName = null;
      target.idFriendsNameCenter = null;
      target.idFriendsTransferBound = null;
      target.idFriendsTransferCount = null;
      target.idLayoutTransfer = null;
      target.idFriendsState = null;
    }
  }
}
