/*
 * Binds a group row with two children, an ImageView and an ImageTextView, under a ConstraintLayout
 * root. Both inflate overloads inflate without attaching and end in bind. bind looks up
 * imgGroupSelect, then itvGroupName, and throws for the first one absent; it builds the binding
 * only when both are present.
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
 * Binding for R.layout.adapter_pop_main_group, one group row of PopMainGroupAdapter.
 */
public final class AdapterPopMainGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGroupSelect;

  @NonNull
  public final ImageTextView itvGroupName;

  private AdapterPopMainGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGroupSelect, @NonNull ImageTextView itvGroupName) {
    this.rootView = rootView;
    this.imgGroupSelect = imgGroupSelect;
    this.itvGroupName = itvGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPopMainGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPopMainGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root. The addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_pop_main_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPopMainGroupBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id holding that view's id, so the exception names the
    // first missing view.
    int id;
    missingId: {
      id = R.id.imgGroupSelect;
      ImageView imgGroupSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgGroupSelect == null) {
        break missingId;
      }

      id = R.id.itvGroupName;
      ImageTextView itvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (itvGroupName == null) {
        break missingId;
      }

      // Both children were found. The root cast here throws ClassCastException if the layout root
      // is not a ConstraintLayout.
      return new AdapterPopMainGroupBinding((ConstraintLayout) rootView, imgGroupSelect,
          itvGroupName);
    }
    // If imgGroupSelect is absent, id still holds R.id.imgGroupSelect and itvGroupName is never
    // looked up, so the message names only the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
