/*
 * Binds one item of the adapter_tips layout: a BLConstraintLayout content area, remove and top
 * images, a name text view and a plain View named viewLine. bind resolves these by id and returns
 * a binding only when all five exist. inflate produces the view tree first and then delegates to
 * bind.
 */
package net.renralix.app.databinding;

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

import com.noober.background.view.BLConstraintLayout;

import net.renralix.app.R;

public final class AdapterTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout blContent;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  private AdapterTipsBinding(@NonNull ConstraintLayout rootView, @NonNull BLConstraintLayout blContent,
      @NonNull ImageView imgRemove, @NonNull ImageView imgTop, @NonNull TextView tvName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.blContent = blContent;
    this.imgRemove = imgRemove;
    this.imgTop = imgTop;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even though attaching is deferred to the
    // branch below; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.adapter_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTipsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id at that view's id and jumps past the return; e.g. with blContent
    // and imgRemove present but imgTop absent, id is R.id.imgTop when the throw runs.
    missingId: {
      id = R.id.blContent;
      BLConstraintLayout blContent = ViewBindings.findChildViewById(rootView, id);
      if (blContent == null) {
        break missingId;
      }

      id = R.id.imgRemove;
      ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is taken as-is and cast, so it is not checked by id like the children.
      return new AdapterTipsBinding((ConstraintLayout) rootView, blContent, imgRemove, imgTop,
          tvName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
