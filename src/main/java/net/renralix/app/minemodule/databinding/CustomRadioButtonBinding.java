/*
 * Binds the custom_radio_button layout: a LinearLayout root holding a RadioButton and a TextView,
 * each looked up by id. inflate builds the tree and passes its root to bind. bind either
 * constructs the binding with both views or throws a NullPointerException naming whichever id it
 * could not find first.
 */
package net.renralix.app.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.renralix.app.minemodule.R;

public final class CustomRadioButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton customRadioButton;

  @NonNull
  public final TextView customRadioButtonText;

  private CustomRadioButtonBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton customRadioButton, @NonNull TextView customRadioButtonText) {
    this.rootView = rootView;
    this.customRadioButton = customRadioButton;
    this.customRadioButtonText = customRadioButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent gives the root its layout params; with attachToParent true it must be non-null, because
   * the root is then added to it with addView.
   */
  @NonNull
  public static CustomRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the cast below; the RadioButton is checked before the
   * TextView, so if both are missing, only customRadioButton is named.
   */
  @NonNull
  public static CustomRadioButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.customRadioButton;
      RadioButton customRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (customRadioButton == null) {
        break missingId;
      }

      id = R.id.customRadioButtonText;
      TextView customRadioButtonText = ViewBindings.findChildViewById(rootView, id);
      if (customRadioButtonText == null) {
        break missingId;
      }

      // Reached only when both lookups returned views, so neither field can hold null.
      return new CustomRadioButtonBinding((LinearLayout) rootView, customRadioButton,
          customRadioButtonText);
    }
    // Turns the id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
