/*
 * Gives each quote row typed access to four child views: the content container, the remove and top
 * icons, and the name text. inflate builds the view tree from adapter_quote and hands it to bind,
 * which can also be called alone on a view inflated elsewhere. Lookups run in a fixed order, and
 * the first missing child stops the rest, so only one id is ever reported per failure.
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

/**
 * Binding for R.layout.adapter_quote, one quote row of QuoteAdapter.
 */
public final class AdapterQuoteBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the layout's root class so callers get a
   * ConstraintLayout rather than a plain View.
   */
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

  private AdapterQuoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout blContent, @NonNull ImageView imgRemove,
      @NonNull ImageView imgTop, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.blContent = blContent;
    this.imgRemove = imgRemove;
    this.imgTop = imgTop;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; nothing is attached until the addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQuoteBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id holding that view's id, so the exception names the
    // first missing view.
    int id;
    missingId: {
      id = R.id.blContent;
      // The found view is assigned as a BLConstraintLayout, so a view of another type under this
      // id throws ClassCastException here instead of breaking out to the missing-view error.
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

      // Reached only when all four lookups succeed; the root cast comes last, so a wrongly typed
      // root shows up as ClassCastException only once every child exists.
      return new AdapterQuoteBinding((ConstraintLayout) rootView, blContent, imgRemove, imgTop,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
