/*
 * Gives typed access to the views of the activity_quote layout: a ConstraintLayout root and five
 * required children, among them a RecyclerView and a Toolbar. inflate inflates the layout,
 * optionally adds it to a parent and hands it to bind, which resolves each child by id and either
 * builds the immutable binding or throws a NullPointerException naming the first missing one.
 */
package net.renralix.app.databinding;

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

import net.renralix.app.R;

public final class ActivityQuoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btvAdd;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityQuoteBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btvAdd,
      @NonNull ImageView imgBack, @NonNull RecyclerView rv, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btvAdd = btvAdd;
    this.imgBack = imgBack;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not parent; a non-null
    // parent only supplies its layout params.
    View root = inflater.inflate(R.layout.activity_quote, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuoteBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id still in "id".
    int id;
    // Lookups run in the order btvAdd, imgBack, rv, toolbar, tvTitle, so with both rv and tvTitle
    // absent only rv is reported.
    missingId: {
      id = R.id.btvAdd;
      BLTextView btvAdd = ViewBindings.findChildViewById(rootView, id);
      if (btvAdd == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound tree's root is not a ConstraintLayout; the argument
      // order must match the constructor's parameters.
      return new ActivityQuoteBinding((ConstraintLayout) rootView, btvAdd, imgBack, rv, toolbar,
          tvTitle);
    }
    // For example, a missing rv gives "Missing required view with ID: net.renralix.app:id/rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
