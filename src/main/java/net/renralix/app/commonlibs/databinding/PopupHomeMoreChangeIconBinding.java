/*
 * Binds the popup_home_more_change_icon layout, with its BLConstraintLayout root, to typed fields
 * for a vertical action container, four ImageTextView items, a title and four divider views.
 * inflate produces the view tree, optionally adds it to a parent, and delegates to bind. bind
 * checks the root's type first, then finds each child by id in declaration order. It either
 * returns a complete binding or throws a NullPointerException for the first absent child. rootView
 * and bclDialog point at the same root object.
 */
package net.renralix.app.commonlibs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;

import net.renralix.app.commonlibs.R;
import net.renralix.app.commonlibs.utils.views.ImageTextView;

public final class PopupHomeMoreChangeIconBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * Same object as rootView. bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final BLConstraintLayout bclDialog;

  @NonNull
  public final BLConstraintLayout bclVerticalAction;

  @NonNull
  public final ImageTextView itvChangeBranch;

  @NonNull
  public final ImageTextView itvChangeForest;

  @NonNull
  public final ImageTextView itvChangeFruit;

  @NonNull
  public final ImageTextView itvChangeTree;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineBranch;

  @NonNull
  public final View viewLineForest;

  @NonNull
  public final View viewLineTree;

  /**
   * Private so that only bind, after confirming all ten children, can build an instance. Fields
   * are final and not reassigned.
   */
  private PopupHomeMoreChangeIconBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout bclDialog, @NonNull BLConstraintLayout bclVerticalAction,
      @NonNull ImageTextView itvChangeBranch, @NonNull ImageTextView itvChangeForest,
      @NonNull ImageTextView itvChangeFruit, @NonNull ImageTextView itvChangeTree,
      @NonNull TextView tvTitle, @NonNull View viewLine, @NonNull View viewLineBranch,
      @NonNull View viewLineForest, @NonNull View viewLineTree) {
    this.rootView = rootView;
    this.bclDialog = bclDialog;
    this.bclVerticalAction = bclVerticalAction;
    this.itvChangeBranch = itvChangeBranch;
    this.itvChangeForest = itvChangeForest;
    this.itvChangeFruit = itvChangeFruit;
    this.itvChangeTree = itvChangeTree;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewLineBranch = viewLineBranch;
    this.viewLineForest = viewLineForest;
    this.viewLineTree = viewLineTree;
  }

  @NonNull
  @Override
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHomeMoreChangeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHomeMoreChangeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and false keeps the inflater from attaching the
    // view. addView below attaches it instead, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_home_more_change_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHomeMoreChangeIconBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below writes its id before searching. A break therefore leaves id on the child
    // that failed, and the code after this block turns that id into a message.
    missingId: {
      // The cast runs before any child lookup, so a root of another type throws ClassCastException
      // immediately. In that case no child search is attempted and the missing-id path is never
      // reached.
      BLConstraintLayout bclDialog = (BLConstraintLayout) rootView;

      id = R.id.bclVerticalAction;
      BLConstraintLayout bclVerticalAction = ViewBindings.findChildViewById(rootView, id);
      if (bclVerticalAction == null) {
        break missingId;
      }

      id = R.id.itvChangeBranch;
      ImageTextView itvChangeBranch = ViewBindings.findChildViewById(rootView, id);
      if (itvChangeBranch == null) {
        break missingId;
      }

      id = R.id.itvChangeForest;
      ImageTextView itvChangeForest = ViewBindings.findChildViewById(rootView, id);
      if (itvChangeForest == null) {
        break missingId;
      }

      id = R.id.itvChangeFruit;
      ImageTextView itvChangeFruit = ViewBindings.findChildViewById(rootView, id);
      if (itvChangeFruit == null) {
        break missingId;
      }

      id = R.id.itvChangeTree;
      ImageTextView itvChangeTree = ViewBindings.findChildViewById(rootView, id);
      if (itvChangeTree == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLineBranch;
      View viewLineBranch = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBranch == null) {
        break missingId;
      }

      id = R.id.viewLineForest;
      View viewLineForest = ViewBindings.findChildViewById(rootView, id);
      if (viewLineForest == null) {
        break missingId;
      }

      id = R.id.viewLineTree;
      View viewLineTree = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTree == null) {
        break missingId;
      }

      // All ten lookups succeeded at this point. The root is cast once more, giving the same
      // reference that bclDialog already holds.
      return new PopupHomeMoreChangeIconBinding((BLConstraintLayout) rootView, bclDialog,
          bclVerticalAction, itvChangeBranch, itvChangeForest, itvChangeFruit, itvChangeTree,
          tvTitle, viewLine, viewLineBranch, viewLineForest, viewLineTree);
    }
    // Example: if itvChangeFruit is absent, bclVerticalAction, itvChangeBranch and itvChangeForest
    // are found, id keeps itvChangeFruit's id, and the exception text ends with that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
