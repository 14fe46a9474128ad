/*
 * Wraps the inflated popup_group_edit layout so callers reach its name field, dialog container,
 * divider, submit and title views through typed fields rather than repeated lookups. Instances
 * come only from bind, either called directly on an inflated view or reached through an inflate
 * overload, since the constructor is private. bind checks each required child in a fixed order and
 * throws on the first one that is absent, so a returned binding has every field filled.
 */
package net.renralix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLView;

import net.renralix.app.R;

public final class PopupGroupEditBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLEditText bEdtName;

  /**
   * Not a child view: bind fills this with the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final BLConstraintLayout bclDialog;

  @NonNull
  public final BLView bvLine;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private PopupGroupEditBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLEditText bEdtName, @NonNull BLConstraintLayout bclDialog,
      @NonNull BLView bvLine, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bEdtName = bEdtName;
    this.bclDialog = bclDialog;
    this.bvLine = bvLine;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGroupEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGroupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent still supplies layout
    // params, then adds the view by hand below; passing true with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.popup_group_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGroupEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves the failing ID for the message
    // below; the first missing view in this order is the one reported.
    missingId: {
      id = R.id.bEdtName;
      BLEditText bEdtName = ViewBindings.findChildViewById(rootView, id);
      if (bEdtName == null) {
        break missingId;
      }

      BLConstraintLayout bclDialog = (BLConstraintLayout) rootView;

      id = R.id.bvLine;
      BLView bvLine = ViewBindings.findChildViewById(rootView, id);
      if (bvLine == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupGroupEditBinding((BLConstraintLayout) rootView, bEdtName, bclDialog, bvLine,
          tvSubmit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
