/*
 * Binds popup_main_more, a popup with three ImageTextView entries, an inner ConstraintLayout and
 * two plain views, to typed fields over a ConstraintLayout root. Instances come only from bind,
 * called directly or through an inflate overload. bind returns one only after all six child IDs
 * resolve; the first absent ID in its order ends in a NullPointerException naming it.
 */
package net.renralix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.renralix.app.R;
import net.renralix.app.commonlibs.utils.views.ImageTextView;

public final class PopupMainMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageTextView itvAdd;

  @NonNull
  public final ImageTextView itvMind;

  @NonNull
  public final ImageTextView itvSearch;

  /**
   * Same object as the root view; the inner container found by ID is llPop.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final ConstraintLayout llPop;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private PopupMainMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageTextView itvAdd,
      @NonNull ImageTextView itvMind, @NonNull ImageTextView itvSearch,
      @NonNull ConstraintLayout llContent, @NonNull ConstraintLayout llPop, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.itvAdd = itvAdd;
    this.itvMind = itvMind;
    this.itvSearch = itvSearch;
    this.llContent = llContent;
    this.llPop = llPop;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMainMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller must place getRoot into a container
    // or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMainMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_main_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMainMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.itvAdd;
      ImageTextView itvAdd = ViewBindings.findChildViewById(rootView, id);
      if (itvAdd == null) {
        break missingId;
      }

      id = R.id.itvMind;
      ImageTextView itvMind = ViewBindings.findChildViewById(rootView, id);
      if (itvMind == null) {
        break missingId;
      }

      id = R.id.itvSearch;
      ImageTextView itvSearch = ViewBindings.findChildViewById(rootView, id);
      if (itvSearch == null) {
        break missingId;
      }

      // Cast only after the three ImageTextView lookups succeed, so a layout missing one of them
      // reports that ID before any ClassCastException from a wrong root type.
      ConstraintLayout llContent = (ConstraintLayout) rootView;

      id = R.id.ll_pop;
      ConstraintLayout llPop = ViewBindings.findChildViewById(rootView, id);
      if (llPop == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new PopupMainMoreBinding((ConstraintLayout) rootView, itvAdd, itvMind, itvSearch,
          llContent, llPop, view1, view2);
    }
    // If view1 and view2 are both absent, the break after view1 fires first, so id is R.id.view1
    // and the message ends in its resource name, of the form package:id/view1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
