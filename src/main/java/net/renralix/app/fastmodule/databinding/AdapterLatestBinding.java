/*
 * Holds typed references to the four required children of the adapter_latest layout under a
 * ConstraintLayout root: two image views and two text views. inflate creates the tree without
 * attaching it, adds it to the parent only when asked, then calls bind. bind resolves the children
 * one at a time in a fixed order and builds the binding only when all four exist.
 */
package net.renralix.app.fastmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.renralix.app.fastmodule.R;

public final class AdapterLatestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgListRight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private AdapterLatestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIcon,
      @NonNull ImageView imgListRight, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgListRight = imgListRight;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLatestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the new root gets that parent's layout params; attachment waits
    // for the check below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_latest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLatestBinding bind(@NonNull View rootView) {
    // On a missing child, id still holds the one that was not found.
    int id;
    // Lookups run in the order img_icon, img_list_right, tv_name, tv_time. The exception names
    // only the first absent id: with both images present and both text views missing, only tv_name
    // is reported.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_list_right;
      ImageView imgListRight = ViewBindings.findChildViewById(rootView, id);
      if (imgListRight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reaching here means all four lookups returned non-null, which is what backs the @NonNull
      // annotations on the public fields; a root that is not a ConstraintLayout fails at this
      // cast.
      return new AdapterLatestBinding((ConstraintLayout) rootView, imgIcon, imgListRight, tvName,
          tvTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // The failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
