/*
 * Holds typed references to the views of the login screen layout, so callers can use them without
 * repeated lookups. Either inflate overload expands R.layout.activity_login and passes its root to
 * bind. Callers that already hold an inflated view call bind directly. bind finds every required
 * child by ID, throws on the first one absent, and otherwise passes them all to the private
 * constructor. Each view field is final and set once.
 */
package net.renralix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLButton;
import com.noober.background.view.BLEditText;

import net.renralix.app.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLButton btnGifVerify;

  @NonNull
  public final BLButton btnLogin;

  @NonNull
  public final ConstraintLayout clImgVerify;

  @NonNull
  public final BLEditText edtImgVerify;

  @NonNull
  public final BLEditText edtPassword;

  @NonNull
  public final BLEditText edtPhone;

  @NonNull
  public final ImageView imgLoginCheck;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final FrameLayout layoutThirdLogin;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final TextView tvChangeLoginMethod;

  @NonNull
  public final TextView tvLoginPrivacy;

  /**
   * Private so that instances come only from bind, which has already checked that no view is null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull BLButton btnGifVerify,
      @NonNull BLButton btnLogin, @NonNull ConstraintLayout clImgVerify,
      @NonNull BLEditText edtImgVerify, @NonNull BLEditText edtPassword,
      @NonNull BLEditText edtPhone, @NonNull ImageView imgLoginCheck, @NonNull ImageView imgLogo,
      @NonNull FrameLayout layoutThirdLogin, @NonNull LinearLayout llProtocol,
      @NonNull TextView tvChangeLoginMethod, @NonNull TextView tvLoginPrivacy) {
    this.rootView = rootView;
    this.btnGifVerify = btnGifVerify;
    this.btnLogin = btnLogin;
    this.clImgVerify = clImgVerify;
    this.edtImgVerify = edtImgVerify;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.imgLoginCheck = imgLoginCheck;
    this.imgLogo = imgLogo;
    this.layoutThirdLogin = layoutThirdLogin;
    this.llProtocol = llProtocol;
    this.tvChangeLoginMethod = tvChangeLoginMethod;
    this.tvLoginPrivacy = tvLoginPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that inflate returns the layout root rather than the
    // parent, which is what bind must receive; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so after a null result breaks out of this block,
    // id still names the view that was not found; lookups run in field order, the first missing
    // view wins and later ones are not searched.
    missingId: {
      id = R.id.btnGifVerify;
      BLButton btnGifVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnGifVerify == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      BLButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.clImgVerify;
      ConstraintLayout clImgVerify = ViewBindings.findChildViewById(rootView, id);
      if (clImgVerify == null) {
        break missingId;
      }

      id = R.id.edtImgVerify;
      BLEditText edtImgVerify = ViewBindings.findChildViewById(rootView, id);
      if (edtImgVerify == null) {
        break missingId;
      }

      // The field name is the camel-case form of the layout ID, so edtPassword is looked up under
      // edt_password.
      id = R.id.edt_password;
      BLEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      BLEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.imgLoginCheck;
      ImageView imgLoginCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginCheck == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layoutThirdLogin;
      FrameLayout layoutThirdLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutThirdLogin == null) {
        break missingId;
      }

      id = R.id.llProtocol;
      LinearLayout llProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.tv_change_login_method;
      TextView tvChangeLoginMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLoginMethod == null) {
        break missingId;
      }

      id = R.id.tvLoginPrivacy;
      TextView tvLoginPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPrivacy == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups succeed.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnGifVerify, btnLogin,
          clImgVerify, edtImgVerify, edtPassword, edtPhone, imgLoginCheck, imgLogo,
          layoutThirdLogin, llProtocol, tvChangeLoginMethod, tvLoginPrivacy);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name, so
    // a missing edtPhone, for example, gives "Missing required view with ID: " followed by a name
    // ending in id/edtPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
