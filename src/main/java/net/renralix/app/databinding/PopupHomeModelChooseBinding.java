/*
 * Binds the popup_home_model_choose layout: the root ConstraintLayout, a background container
 * found by ID, and the list that shows the model choices. Both inflate overloads end in bind,
 * which builds the instance only once every required child is found.
 */
package net.renralix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;

import net.renralix.app.R;

public final class PopupHomeModelChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout bclBg;

  /**
   * Same object as the root; bind casts the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RecyclerView rvModels;

  private PopupHomeModelChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout bclBg, @NonNull ConstraintLayout clContent,
      @NonNull RecyclerView rvModels) {
    this.rootView = rootView;
    this.bclBg = bclBg;
    this.clContent = clContent;
    this.rvModels = rvModels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHomeModelChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHomeModelChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_home_model_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHomeModelChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bcl_bg;
      BLConstraintLayout bclBg = ViewBindings.findChildViewById(rootView, id);
      if (bclBg == null) {
        break missingId;
      }

      // The root is cast rather than found because ViewBindings.findChildViewById searches only
      // the root's children, never the root itself; a root of another type throws
      // ClassCastException here, after bcl_bg was already found.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.rv_models;
      RecyclerView rvModels = ViewBindings.findChildViewById(rootView, id);
      if (rvModels == null) {
        break missingId;
      }

      return new PopupHomeModelChooseBinding((ConstraintLayout) rootView, bclBg, clContent,
          rvModels);
    }
    // Reached only by a break, with id holding the view that was missing, for example
    // R.id.rv_models if the list is absent; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
