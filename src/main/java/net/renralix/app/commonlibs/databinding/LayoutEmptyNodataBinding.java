/*
 * Wraps the root of R.layout.layout_empty_nodata, and bind looks up no children. Binding can
 * therefore fail only on a null view, or with a ClassCastException on a root that is not a
 * ConstraintLayout. Both inflate overloads feed the inflated root into bind.
 */
package net.renralix.app.commonlibs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.renralix.app.commonlibs.R;

public final class LayoutEmptyNodataBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Alias of rootView; bind stores the same cast root in both fields.
     */
    @NonNull
    public final ConstraintLayout clLoadSir;
    
    @NonNull
    public static LayoutEmptyNodataBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static LayoutEmptyNodataBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // The view is inflated against viewGroup for its layout params, then attached manually; a
        // null viewGroup with attachToParent true throws at addView.
        final View inflate = layoutInflater.inflate(R.layout.layout_empty_nodata, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
    
    private LayoutEmptyNodataBinding(@NonNull final ConstraintLayout rootView, @NonNull final ConstraintLayout clLoadSir) {
        this.rootView = rootView;
        this.clLoadSir = clLoadSir;
    }
    
    @NonNull
    public static LayoutEmptyNodataBinding bind(@NonNull final View view) {
        // This check covers callers that ignore the @NonNull contract: such a call throws
        // NullPointerException with the message rootView.
        if (view != null) {
            final ConstraintLayout constraintLayout = (ConstraintLayout)view;
            return new LayoutEmptyNodataBinding(constraintLayout, constraintLayout);
        }
        throw new NullPointerException("rootView");
    }
}
