/*
 * Holds typed references to the ten required children of the activity_recycle layout and to its
 * ConstraintLayout root. Both inflate forms end in bind, which looks up each child by id in a
 * fixed order. bind then either passes all of them to the private constructor or throws a
 * NullPointerException naming the first id not found. The fields are final, so a binding stays
 * tied to the single view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.renralix.app.commonlibs.utils.views.ImageTextView;
import net.renralix.app.minemodule.R;

public final class ActivityRecycleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btvDelete;

  @NonNull
  public final BLTextView btvResume;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageTextView itvSelectAll;

  /**
   * refresh and rvRecycleBin are each looked up directly by id under rootView, whether or not one
   * sits inside the other.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvRecycleBin;

  @NonNull
  public final Toolbar toolbarRecycle;

  @NonNull
  public final TextView tvTitle;

  private ActivityRecycleBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btvDelete,
      @NonNull BLTextView btvResume, @NonNull ConstraintLayout clBottom,
      @NonNull ImageView imgBack, @NonNull ImageView imgDelete,
      @NonNull ImageTextView itvSelectAll, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvRecycleBin, @NonNull Toolbar toolbarRecycle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btvDelete = btvDelete;
    this.btvResume = btvResume;
    this.clBottom = clBottom;
    this.imgBack = imgBack;
    this.imgDelete = imgDelete;
    this.itvSelectAll = itvSelectAll;
    this.refresh = refresh;
    this.rvRecycleBin = rvRecycleBin;
    this.toolbarRecycle = toolbarRecycle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static ActivityRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the parent while still
    // returning the layout's own root, which bind needs as its argument.
    View root = inflater.inflate(R.layout.activity_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout; the cast only happens after all ten lookups
   * succeed, so a wrong root type shows up as a ClassCastException rather than a missing-id
   * message.
   */
  @NonNull
  public static ActivityRecycleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.btvDelete;
      BLTextView btvDelete = ViewBindings.findChildViewById(rootView, id);
      if (btvDelete == null) {
        break missingId;
      }

      id = R.id.btvResume;
      BLTextView btvResume = ViewBindings.findChildViewById(rootView, id);
      if (btvResume == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.itvSelectAll;
      ImageTextView itvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (itvSelectAll == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvRecycleBin;
      RecyclerView rvRecycleBin = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycleBin == null) {
        break missingId;
      }

      // The resource id is toolbar_recycle while the field is toolbarRecycle; the lookup uses the
      // id, so renaming the field alone does not change which view is found.
      id = R.id.toolbar_recycle;
      Toolbar toolbarRecycle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRecycle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups have returned non-null views, so every field of the new
      // binding is set.
      return new ActivityRecycleBinding((ConstraintLayout) rootView, btvDelete, btvResume,
          clBottom, imgBack, imgDelete, itvSelectAll, refresh, rvRecycleBin, toolbarRecycle,
          tvTitle);
    }
    // Resolves the id of the first failed lookup to its resource name for the message; for
    // example, a missing btvResume would be reported under the btvResume id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
