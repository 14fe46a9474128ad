/*
 * Wraps one inflated insight row so its three image views and three text views are fields rather
 * than repeated lookups. Both inflate overloads inflate the layout unattached and end in bind.
 * bind first takes the root itself as bclRoot, then finds the six children in a fixed order and
 * throws for the first one absent. The object only holds view references.
 */
package net.renralix.app.databinding;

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

import net.renralix.app.R;

/**
 * Binding for R.layout.adapter_insight, one row of InsightAdapter. bclRoot and getRoot() are the
 * same view object, so the row background is set on the root.
 */
public final class AdapterInsightBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout bclRoot;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private AdapterInsightBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout bclRoot, @NonNull ImageView imgCopy, @NonNull ImageView imgDelete,
      @NonNull ImageView imgEdit, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bclRoot = bclRoot;
    this.imgCopy = imgCopy;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterInsightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row root gets no container layout params. Inside a list, the
    // three-argument form with the list as parent keeps the row's own layout width and height.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row. If attachment is asked for, it happens through addView,
    // so the method still returns the binding of the row root and not of the parent. parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_insight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterInsightBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id holding that view's id, so the exception names the
    // first missing view.
    int id;
    missingId: {
      // bclRoot is the root itself, cast rather than looked up: findChildViewById searches only
      // below rootView. A root of another type throws ClassCastException.
      BLConstraintLayout bclRoot = (BLConstraintLayout) rootView;

      // The generic lookup casts to ImageView at this assignment. A child with this id that has
      // another view class throws ClassCastException instead of the missing-view error.
      id = R.id.imgCopy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast cannot fail here, because the same object already passed the bclRoot cast above.
      return new AdapterInsightBinding((BLConstraintLayout) rootView, bclRoot, imgCopy, imgDelete,
          imgEdit, tvContent, tvTime, tvTitle);
    }
    // Reached only through break, with id set to the first absent child. For example, if tvContent
    // exists but tvTime does not, the message names R.id.tvTime and tvTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
