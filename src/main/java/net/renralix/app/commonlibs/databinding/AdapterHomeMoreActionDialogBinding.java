/*
 * Holds typed references into the R.layout.adapter_home_more_action_dialog view tree. Either
 * inflate overload creates the tree and passes it to bind, which casts the root, looks up imgIcon
 * and then tvName beneath it, and returns a holder whose fields never change after construction.
 * If either lookup fails, bind throws instead of returning.
 */
package net.renralix.app.commonlibs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;

import net.renralix.app.commonlibs.R;

public final class AdapterHomeMoreActionDialogBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root itself rather than from a child lookup,
   * so it needs no ID and can never be reported missing.
   */
  @NonNull
  public final BLConstraintLayout bclContent;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public static AdapterHomeMoreActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeMoreActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params that suit the parent;
    // attaching happens afterwards only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.adapter_home_more_action_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  private AdapterHomeMoreActionDialogBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout bclContent, @NonNull ImageView imgIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bclContent = bclContent;
    this.imgIcon = imgIcon;
    this.tvName = tvName;
  }

  @NonNull
  public static AdapterHomeMoreActionDialogBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a BLConstraintLayout fails with
    // ClassCastException even when both children exist.
    BLConstraintLayout bclContent = (BLConstraintLayout) rootView;

    int id;
    // Lookups run in order, imgIcon before tvName, and the first one returning null breaks out
    // with id set to that view's ID; if both are absent, the message names only imgIcon.
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterHomeMoreActionDialogBinding((BLConstraintLayout) rootView, bclContent, imgIcon, tvName);
    }
    // Reached only through a break; builds the exception text from the resource name of the ID
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
