/*
 * Binds the activity_bind_phone layout to final fields: one ConstraintLayout root plus eight child
 * views, among them the phone and SMS-code inputs, a login button and several text views. The
 * one-argument inflate delegates to the three-argument form, which inflates the tree and passes it
 * to bind. bind looks the children up one after another in a fixed order. The private constructor
 * is reached only once all eight were found, so no field of a built instance is null.
 */
package net.renralix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLButton;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;

import net.renralix.app.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BLConstraintLayout bclVerify;

    @NonNull
    public final BLButton btnLogin;

    @NonNull
    public final BLEditText edtPhone;

    @NonNull
    public final EditText edtSmsVerify;

    @NonNull
    public final ImageView imgBindLogo;

    @NonNull
    public final TextView tvBindPass;

    @NonNull
    public final TextView tvBindTips;

    @NonNull
    public final TextView tvVerify;

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is passed as false on purpose: LayoutInflater would otherwise return
        // parent instead of the inflated root, and bind needs the root. Adding the view afterwards
        // gives the same attachment, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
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

    private ActivityBindPhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull BLConstraintLayout bclVerify, @NonNull BLButton btnLogin, @NonNull BLEditText edtPhone,
            @NonNull EditText edtSmsVerify, @NonNull ImageView imgBindLogo, @NonNull TextView tvBindPass,
            @NonNull TextView tvBindTips, @NonNull TextView tvVerify) {
        this.rootView = rootView;
        this.bclVerify = bclVerify;
        this.btnLogin = btnLogin;
        this.edtPhone = edtPhone;
        this.edtSmsVerify = edtSmsVerify;
        this.imgBindLogo = imgBindLogo;
        this.tvBindPass = tvBindPass;
        this.tvBindTips = tvBindTips;
        this.tvVerify = tvVerify;
    }

    @NonNull
    public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // In this labeled block, any failed lookup falls out of the nested ifs to the break,
        // skipping the return and landing on the error path after the block.
        missingId:

        {
            // Each step sets id before the search, so at the break id is the first view not found.
            // For example, if edtPhone is absent, bclVerify and btnLogin were found and id equals
            // R.id.edtPhone, while the later five are never searched.
            id = R.id.bclVerify;
            BLConstraintLayout bclVerify = ViewBindings.findChildViewById(rootView, id);
            if (bclVerify != null) {
                id = R.id.btnLogin;
                BLButton btnLogin = ViewBindings.findChildViewById(rootView, id);
                if (btnLogin != null) {
                    id = R.id.edtPhone;
                    BLEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
                    if (edtPhone != null) {
                        id = R.id.edtSmsVerify;
                        EditText edtSmsVerify = ViewBindings.findChildViewById(rootView, id);
                        if (edtSmsVerify != null) {
                            id = R.id.imgBindLogo;
                            ImageView imgBindLogo = ViewBindings.findChildViewById(rootView, id);
                            if (imgBindLogo != null) {
                                id = R.id.tvBindPass;
                                TextView tvBindPass = ViewBindings.findChildViewById(rootView, id);
                                if (tvBindPass != null) {
                                    id = R.id.tvBindTips;
                                    TextView tvBindTips = ViewBindings.findChildViewById(rootView, id);
                                    if (tvBindTips != null) {
                                        id = R.id.tvVerify;
                                        TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
                                        if (tvVerify != null) {
                                            // The cast fails with ClassCastException if the passed
                                            // root is not a ConstraintLayout, even when every
                                            // child was found.
                                            return new ActivityBindPhoneBinding((ConstraintLayout) rootView, bclVerify, btnLogin,
                                                    edtPhone, edtSmsVerify, imgBindLogo, tvBindPass, tvBindTips, tvVerify);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message is
        // readable.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
