/*
 * Gives typed access to the views of the popup_tree_share layout, whose root must be a
 * ConstraintLayout. Either inflate overload turns the layout resource into a view tree and passes
 * it to bind. bind finds the nine required children by id and hands them, with the root, to the
 * private constructor. Callers then reach the three share rows, their labels, the title, the
 * cancel text view and the top container through final fields, and the whole tree through getRoot.
 * Nothing changes after construction.
 */
package net.renralix.app.commonlibs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import net.renralix.app.commonlibs.R;

public final class PopupTreeShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIConstraintLayout bclPopupTop;

  @NonNull
  public final LinearLayout llShareLink;

  @NonNull
  public final LinearLayout llShareMoment;

  @NonNull
  public final LinearLayout llShareWechat;

  @NonNull
  public final BLTextView tvPopupCancel;

  @NonNull
  public final TextView tvShareLink;

  @NonNull
  public final TextView tvShareMoment;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvShareWechat;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the fields is ever null.
   */
  private PopupTreeShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIConstraintLayout bclPopupTop, @NonNull LinearLayout llShareLink,
      @NonNull LinearLayout llShareMoment, @NonNull LinearLayout llShareWechat,
      @NonNull BLTextView tvPopupCancel, @NonNull TextView tvShareLink,
      @NonNull TextView tvShareMoment, @NonNull TextView tvShareTitle,
      @NonNull TextView tvShareWechat) {
    this.rootView = rootView;
    this.bclPopupTop = bclPopupTop;
    this.llShareLink = llShareLink;
    this.llShareMoment = llShareMoment;
    this.llShareWechat = llShareWechat;
    this.tvPopupCancel = tvPopupCancel;
    this.tvShareLink = tvShareLink;
    this.tvShareMoment = tvShareMoment;
    this.tvShareTitle = tvShareTitle;
    this.tvShareWechat = tvShareWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTreeShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not turned into layout params,
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTreeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attachment is held
    // back because inflating with attach set would return the parent instead of the new root,
    // which bind needs.
    View root = inflater.inflate(R.layout.popup_tree_share, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so callers
    // passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTreeShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it still names the view that was not
      // found. Lookups run in this order: if both ll_share_link and tv_share_title are absent, the
      // message names ll_share_link.
      id = R.id.bcl_popup_top;
      QMUIConstraintLayout bclPopupTop = ViewBindings.findChildViewById(rootView, id);
      if (bclPopupTop == null) {
        break missingId;
      }

      id = R.id.ll_share_link;
      LinearLayout llShareLink = ViewBindings.findChildViewById(rootView, id);
      if (llShareLink == null) {
        break missingId;
      }

      id = R.id.ll_share_moment;
      LinearLayout llShareMoment = ViewBindings.findChildViewById(rootView, id);
      if (llShareMoment == null) {
        break missingId;
      }

      id = R.id.ll_share_wechat;
      LinearLayout llShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (llShareWechat == null) {
        break missingId;
      }

      id = R.id.tv_popup_cancel;
      BLTextView tvPopupCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupCancel == null) {
        break missingId;
      }

      id = R.id.tv_share_link;
      TextView tvShareLink = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLink == null) {
        break missingId;
      }

      id = R.id.tv_share_moment;
      TextView tvShareMoment = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMoment == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat;
      TextView tvShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWechat == null) {
        break missingId;
      }

      // The cast needs the bound root to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException, even after every lookup has passed.
      return new PopupTreeShareBinding((ConstraintLayout) rootView, bclPopupTop, llShareLink,
          llShareMoment, llShareWechat, tvPopupCancel, tvShareLink, tvShareMoment, tvShareTitle,
          tvShareWechat);
    }
    // getResourceName turns the integer id into a name of the form package:id/entry, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
