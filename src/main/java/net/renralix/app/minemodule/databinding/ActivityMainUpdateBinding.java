/*
 * Binds the activity_main_update layout. inflate builds the tree, and bind finds three required
 * children, imgBack, toolbarUpdate and tvTitle, then stores them with the ConstraintLayout root in
 * final fields. A missing child makes bind throw a NullPointerException naming its id, so a
 * returned binding always holds all three.
 */
package net.renralix.app.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.renralix.app.minemodule.R;

public final class ActivityMainUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * The field name follows the id toolbar_update, not the toolbar id used by the other layouts'
   * bindings.
   */
  @NonNull
  public final Toolbar toolbarUpdate;

  @NonNull
  public final TextView tvTitle;

  private ActivityMainUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
      @NonNull Toolbar toolbarUpdate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.toolbarUpdate = toolbarUpdate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This uses the same attach pattern as the other bindings: parent only shapes the
    // LayoutParams, and the add happens afterwards. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_main_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Checks run imgBack, then toolbar_update, then tvTitle. id holds the last one tried, so if
    // imgBack exists but the toolbar does not, toolbar_update is reported.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.toolbar_update;
      Toolbar toolbarUpdate = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUpdate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityMainUpdateBinding((ConstraintLayout) rootView, imgBack, toolbarUpdate,
          tvTitle);
    }
    // The name is resolved only on this failure path, to give the exception message a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
