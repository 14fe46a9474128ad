/*
 * Binds the fragment_third_login layout, a LinearLayout root with one required ImageView. inflate
 * builds the tree and passes it to bind, which throws an exception naming the missing ID if the
 * image is absent.
 */
package net.renralix.app.mob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.renralix.app.mob.R;

public final class FragmentThirdLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgWechat;

    @NonNull
    public static FragmentThirdLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentThirdLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root. parent only supplies
        // layout params, and attachment, which needs a non-null parent, happens next.
        View root = inflater.inflate(R.layout.fragment_third_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private FragmentThirdLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgWechat) {
        this.rootView = rootView;
        this.imgWechat = imgWechat;
    }

    @NonNull
    public static FragmentThirdLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is recorded before the lookup so the error message below can name it.
            id = R.id.img_wechat;
            ImageView imgWechat = ViewBindings.findChildViewById(rootView, id);
            if (imgWechat == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout.
            return new FragmentThirdLoginBinding((LinearLayout) rootView, imgWechat);
        }
        // Reached only when the lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
