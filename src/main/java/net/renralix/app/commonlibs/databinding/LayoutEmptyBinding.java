/*
 * Binds the R.layout.layout_empty view tree: a ConstraintLayout root and one BLTextView child.
 * inflate creates the tree and calls bind, which resolves tv_btn and returns a holder or throws.
 */
package net.renralix.app.commonlibs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;

import net.renralix.app.commonlibs.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it by casting the root, so it has no ID lookup and can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout clLoadsir;

  @NonNull
  public final BLTextView tvBtn;

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done by addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoadsir, @NonNull BLTextView tvBtn) {
    this.rootView = rootView;
    this.clLoadsir = clLoadsir;
    this.tvBtn = tvBtn;
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when tv_btn exists.
    ConstraintLayout clLoadsir = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_btn;
      BLTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      return new LayoutEmptyBinding((ConstraintLayout) rootView, clLoadsir, tvBtn);
    }
    // Reached only when tv_btn is absent, since it is the single lookup; the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
