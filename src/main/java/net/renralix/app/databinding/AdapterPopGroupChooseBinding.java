/*
 * Exposes a group row's two image views and its ImageTextView as fields. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to the parent, and end in bind. bind
 * finds imgFile, imgSelect and itvGroupName in that order and builds the binding only when all
 * three exist; otherwise it throws, naming the first one absent.
 */
package net.renralix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.renralix.app.R;
import net.renralix.app.commonlibs.utils.views.ImageTextView;

/**
 * Binding for R.layout.adapter_pop_group_choose, one group row of PopGroupChooseAdapter in the
 * group choose sheet.
 */
public final class AdapterPopGroupChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ImageTextView itvGroupName;

  private AdapterPopGroupChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgFile, @NonNull ImageView imgSelect,
      @NonNull ImageTextView itvGroupName) {
    this.rootView = rootView;
    this.imgFile = imgFile;
    this.imgSelect = imgSelect;
    this.itvGroupName = itvGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPopGroupChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row root's layout width and height are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPopGroupChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.adapter_pop_group_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPopGroupChooseBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id holding that view's id, so the exception names the
    // first missing view.
    int id;
    missingId: {
      id = R.id.imgFile;
      ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.imgSelect;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.itvGroupName;
      // findChildViewById casts to ImageTextView at this assignment, so a view with this id of
      // another class throws ClassCastException.
      ImageTextView itvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (itvGroupName == null) {
        break missingId;
      }

      return new AdapterPopGroupChooseBinding((ConstraintLayout) rootView, imgFile, imgSelect,
          itvGroupName);
    }
    // For example, a row layout lacking imgSelect breaks out with id equal to R.id.imgSelect, and
    // the message carries that full resource name. itvGroupName is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
