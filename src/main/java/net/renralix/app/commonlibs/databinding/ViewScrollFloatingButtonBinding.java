/*
 * Gives typed access to the view_scroll_floating_button layout, a FrameLayout root with one
 * ImageView child. inflate builds the tree and defers to bind. bind looks up that child by id and
 * throws a NullPointerException naming the id if the child is absent; otherwise the root and the
 * child are kept in final fields.
 */
package net.renralix.app.commonlibs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.renralix.app.commonlibs.R;

public final class ViewScrollFloatingButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView floatingImageView;

  private ViewScrollFloatingButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView floatingImageView) {
    this.rootView = rootView;
    this.floatingImageView = floatingImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScrollFloatingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScrollFloatingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_scroll_floating_button, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScrollFloatingButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.floatingImageView;
      ImageView floatingImageView = ViewBindings.findChildViewById(rootView, id);
      if (floatingImageView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ViewScrollFloatingButtonBinding((FrameLayout) rootView, floatingImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
