/*
 * Binds popup_insight_edit, a dialog with title and content edit fields, a submit image and two
 * plain views, all under a BLConstraintLayout root. inflate builds the view tree and hands it to
 * bind, which resolves the five child IDs in order. It either returns a fully filled binding or
 * throws, naming the first missing ID.
 */
package net.renralix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;

import net.renralix.app.R;

public final class PopupInsightEditBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * Holds the root itself, so it and getRoot refer to the same layout.
   */
  @NonNull
  public final BLConstraintLayout dialogSight;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final ImageView imgSubmit;

  @NonNull
  public final View viewEmpty;

  @NonNull
  public final View viewLine;

  private PopupInsightEditBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout dialogSight, @NonNull EditText edtContent,
      @NonNull EditText edtTitle, @NonNull ImageView imgSubmit, @NonNull View viewEmpty,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.dialogSight = dialogSight;
    this.edtContent = edtContent;
    this.edtTitle = edtTitle;
    this.imgSubmit = imgSubmit;
    this.viewEmpty = viewEmpty;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupInsightEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the caller must pass a non-null parent, because the view is added
   * to it after inflation.
   */
  @NonNull
  public static PopupInsightEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_insight_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInsightEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Unlike the lookups, this cast comes first, so a root of the wrong type throws
      // ClassCastException before any child is checked; no id is set for it because it cannot take
      // the missing-view path.
      BLConstraintLayout dialogSight = (BLConstraintLayout) rootView;

      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.edt_title;
      EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.img_submit;
      ImageView imgSubmit = ViewBindings.findChildViewById(rootView, id);
      if (imgSubmit == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Last check: if only view_line is absent, the four lookups above succeed, id stays
      // R.id.view_line, and the exception message ends with that ID's resource name.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new PopupInsightEditBinding((BLConstraintLayout) rootView, dialogSight, edtContent,
          edtTitle, imgSubmit, viewEmpty, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
