/*
 * Binds popup_main_group: a ConstraintLayout root holding a styled popup container, an add entry
 * built from ImageTextView, an arrow image and a list of groups. Either inflate overload ends in
 * bind, which confirms each child ID in a fixed order. It builds the binding only when all four
 * are present and otherwise throws with the missing ID's name.
 */
package net.renralix.app.databinding;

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

import net.renralix.app.R;
import net.renralix.app.commonlibs.utils.views.ImageTextView;

public final class PopupMainGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout bclPop;

  /**
   * Alias of the root view, filled by casting the root in bind rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageTextView itvAdd;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView rvGroups;

  private PopupMainGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout bclPop, @NonNull ConstraintLayout clContent,
      @NonNull ImageTextView itvAdd, @NonNull ImageView ivArrow,
      @NonNull RecyclerView rvGroups) {
    this.rootView = rootView;
    this.bclPop = bclPop;
    this.clContent = clContent;
    this.itvAdd = itvAdd;
    this.ivArrow = ivArrow;
    this.rvGroups = rvGroups;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMainGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMainGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params apply without an automatic add; attaching is
    // then done explicitly, once.
    View root = inflater.inflate(R.layout.popup_main_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMainGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bclPop;
      BLConstraintLayout bclPop = ViewBindings.findChildViewById(rootView, id);
      if (bclPop == null) {
        break missingId;
      }

      // Cast after bclPop is found: if bclPop is missing, the method throws the missing-view
      // exception before the root's type is ever checked.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.itvAdd;
      ImageTextView itvAdd = ViewBindings.findChildViewById(rootView, id);
      if (itvAdd == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rvGroups;
      RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvGroups == null) {
        break missingId;
      }

      return new PopupMainGroupBinding((ConstraintLayout) rootView, bclPop, clContent, itvAdd,
          ivArrow, rvGroups);
    }
    // Runs only after a break; id is whichever of the four IDs failed first, for example
    // R.id.itvAdd when the add entry is absent even if rvGroups is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
