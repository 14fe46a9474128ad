/*
 * Binds the popup_home_more_action layout, whose root is a BLConstraintLayout, to seventeen typed
 * public fields. These cover action containers, a RecyclerView, six ImageTextView items and their
 * divider views. inflate creates the view tree, optionally adds it to a parent, and passes it to
 * bind. bind resolves each child by id in a fixed order and returns a fully populated, final-field
 * holder. The root itself is exposed twice: privately as rootView behind getRoot, and publicly as
 * bclDialog. A missing child stops bind with a NullPointerException naming that child's resource.
 */
package net.renralix.app.commonlibs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;

import net.renralix.app.commonlibs.R;
import net.renralix.app.commonlibs.utils.views.ImageTextView;

public final class PopupHomeMoreActionBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout bclAction1;

  @NonNull
  public final BLConstraintLayout bclAction2;

  /**
   * Refers to the same object as rootView. bind takes it from a cast of the root rather than from
   * a child lookup, so it can never be reported missing.
   */
  @NonNull
  public final BLConstraintLayout bclDialog;

  @NonNull
  public final BLView bvLine;

  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageTextView itvCopy;

  @NonNull
  public final ImageTextView itvDelete;

  @NonNull
  public final ImageTextView itvGroup;

  @NonNull
  public final ImageTextView itvMarked;

  @NonNull
  public final ImageTextView itvMove;

  @NonNull
  public final ImageTextView itvShare;

  /**
   * Only the found RecyclerView is stored here. Nothing in this class gives it an adapter or
   * layout manager, so callers must set them up.
   */
  @NonNull
  public final RecyclerView rvAction;

  @NonNull
  public final View viewLineCopy;

  @NonNull
  public final View viewLineMarked;

  @NonNull
  public final View viewLineMove;

  @NonNull
  public final View viewLineShare;

  /**
   * Private so that instances come only from bind, after every child has been found. It takes
   * eighteen references, counting the root.
   */
  private PopupHomeMoreActionBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout bclAction1, @NonNull BLConstraintLayout bclAction2,
      @NonNull BLConstraintLayout bclDialog, @NonNull BLView bvLine,
      @NonNull ConstraintLayout clGroup, @NonNull ImageView imgRight,
      @NonNull ImageTextView itvCopy, @NonNull ImageTextView itvDelete,
      @NonNull ImageTextView itvGroup, @NonNull ImageTextView itvMarked,
      @NonNull ImageTextView itvMove, @NonNull ImageTextView itvShare,
      @NonNull RecyclerView rvAction, @NonNull View viewLineCopy, @NonNull View viewLineMarked,
      @NonNull View viewLineMove, @NonNull View viewLineShare) {
    this.rootView = rootView;
    this.bclAction1 = bclAction1;
    this.bclAction2 = bclAction2;
    this.bclDialog = bclDialog;
    this.bvLine = bvLine;
    this.clGroup = clGroup;
    this.imgRight = imgRight;
    this.itvCopy = itvCopy;
    this.itvDelete = itvDelete;
    this.itvGroup = itvGroup;
    this.itvMarked = itvMarked;
    this.itvMove = itvMove;
    this.itvShare = itvShare;
    this.rvAction = rvAction;
    this.viewLineCopy = viewLineCopy;
    this.viewLineMarked = viewLineMarked;
    this.viewLineMove = viewLineMove;
    this.viewLineShare = viewLineShare;
  }

  @NonNull
  @Override
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHomeMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHomeMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment always happens through addView below, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_home_more_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHomeMoreActionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. Breaking out of this block carries it to
    // the error path below, and later lookups are skipped.
    missingId: {
      id = R.id.bclAction1;
      BLConstraintLayout bclAction1 = ViewBindings.findChildViewById(rootView, id);
      if (bclAction1 == null) {
        break missingId;
      }

      id = R.id.bclAction2;
      BLConstraintLayout bclAction2 = ViewBindings.findChildViewById(rootView, id);
      if (bclAction2 == null) {
        break missingId;
      }

      // No lookup or id update happens here, because the root is the dialog container. A root that
      // is not a BLConstraintLayout fails at this cast with ClassCastException, after bclAction1
      // and bclAction2 have already been found.
      BLConstraintLayout bclDialog = (BLConstraintLayout) rootView;

      id = R.id.bvLine;
      BLView bvLine = ViewBindings.findChildViewById(rootView, id);
      if (bvLine == null) {
        break missingId;
      }

      id = R.id.clGroup;
      ConstraintLayout clGroup = ViewBindings.findChildViewById(rootView, id);
      if (clGroup == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.itvCopy;
      ImageTextView itvCopy = ViewBindings.findChildViewById(rootView, id);
      if (itvCopy == null) {
        break missingId;
      }

      id = R.id.itvDelete;
      ImageTextView itvDelete = ViewBindings.findChildViewById(rootView, id);
      if (itvDelete == null) {
        break missingId;
      }

      id = R.id.itvGroup;
      ImageTextView itvGroup = ViewBindings.findChildViewById(rootView, id);
      if (itvGroup == null) {
        break missingId;
      }

      id = R.id.itvMarked;
      ImageTextView itvMarked = ViewBindings.findChildViewById(rootView, id);
      if (itvMarked == null) {
        break missingId;
      }

      id = R.id.itvMove;
      ImageTextView itvMove = ViewBindings.findChildViewById(rootView, id);
      if (itvMove == null) {
        break missingId;
      }

      id = R.id.itvShare;
      ImageTextView itvShare = ViewBindings.findChildViewById(rootView, id);
      if (itvShare == null) {
        break missingId;
      }

      id = R.id.rvAction;
      RecyclerView rvAction = ViewBindings.findChildViewById(rootView, id);
      if (rvAction == null) {
        break missingId;
      }

      id = R.id.viewLineCopy;
      View viewLineCopy = ViewBindings.findChildViewById(rootView, id);
      if (viewLineCopy == null) {
        break missingId;
      }

      id = R.id.viewLineMarked;
      View viewLineMarked = ViewBindings.findChildViewById(rootView, id);
      if (viewLineMarked == null) {
        break missingId;
      }

      id = R.id.viewLineMove;
      View viewLineMove = ViewBindings.findChildViewById(rootView, id);
      if (viewLineMove == null) {
        break missingId;
      }

      id = R.id.viewLineShare;
      View viewLineShare = ViewBindings.findChildViewById(rootView, id);
      if (viewLineShare == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object as bclDialog, so both fields end up
      // holding one reference.
      return new PopupHomeMoreActionBinding((BLConstraintLayout) rootView, bclAction1, bclAction2,
          bclDialog, bvLine, clGroup, imgRight, itvCopy, itvDelete, itvGroup, itvMarked, itvMove,
          itvShare, rvAction, viewLineCopy, viewLineMarked, viewLineMove, viewLineShare);
    }
    // Example: if bvLine is missing, bclAction1 and bclAction2 are found, the root cast succeeds,
    // and id is left on bvLine's id. The message then ends with bvLine's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
