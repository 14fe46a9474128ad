/*
 * Binds the activity_main_contact layout to typed fields, including a BLTextView and a
 * QMUIRadiusImageView from third-party view libraries. inflate creates the tree from the resource
 * and optionally attaches it to a parent, then hands it to bind. bind looks up the six required
 * children in a fixed order and builds an instance only when all of them are found.
 */
package net.renralix.app.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import net.renralix.app.minemodule.R;

public final class ActivityMainContactBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final BLTextView btvSave;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final QMUIRadiusImageView imgQrCode;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;

    private ActivityMainContactBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btvSave, @NonNull ImageView imgBack, @NonNull QMUIRadiusImageView imgQrCode, @NonNull Toolbar toolbar, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btvSave = btvSave;
        this.imgBack = imgBack;
        this.imgQrCode = imgQrCode;
        this.toolbar = toolbar;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMainContactBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the root is neither attached nor given layout params
        // from a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMainContactBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches; adding to viewGroup happens afterwards so that bind gets the
        // layout root itself. A true attachToParent with a null viewGroup fails with
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.activity_main_contact, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityMainContactBinding bind(@NonNull View view) {
        // Each step records the ID before looking it up, so the thrown message names the first
        // view not found. If btvSave and imgBack exist but img_qr_code does not, id ends as
        // R.id.img_qr_code. The casts assume each ID marks a view of the declared type.
        int id = R.id.btvSave;
        BLTextView btvSave = (BLTextView) ViewBindings.findChildViewById(view, R.id.btvSave);
        if (btvSave != null) {
            id = R.id.imgBack;
            ImageView imgBack = (ImageView) ViewBindings.findChildViewById(view, R.id.imgBack);
            if (imgBack != null) {
                id = R.id.img_qr_code;
                QMUIRadiusImageView imgQrCode = (QMUIRadiusImageView) ViewBindings.findChildViewById(view, R.id.img_qr_code);
                if (imgQrCode != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        id = R.id.tvTips;
                        TextView tvTips = (TextView) ViewBindings.findChildViewById(view, R.id.tvTips);
                        if (tvTips != null) {
                            id = R.id.tvTitle;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                            if (tvTitle != null) {
                                // Only reached when all six lookups succeed; the root is cast to
                                // ConstraintLayout, which throws ClassCastException for any other
                                // root type.
                                return new ActivityMainContactBinding((ConstraintLayout) view, btvSave, imgBack, imgQrCode, toolbar, tvTips, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
