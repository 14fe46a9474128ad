/*
 * Adapts a LoadSirCallback to LoadSir's Transport, which LoadSir calls with a context and the
 * page's view. The kind, set once in the constructor, picks which static handler gets both,
 * together with the callback.
 */
package app.base.callback;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.core.Transport;

import net.renralix.app.commonlibs.base.actions.loadsir.LoadSirCallback;
import net.renralix.app.commonlibs.base.ui.BaseActivity;
import net.renralix.app.commonlibs.base.ui.BaseFragment;

/* Sets up a LoadSir page through the BaseActivity or BaseFragment handler selected by kind. */
public final class LoadSirTransport implements Transport {
    public final int kind;
    public final LoadSirCallback callback;

    public LoadSirTransport(LoadSirCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void order(Context context, View view) {
        // Kinds 0 and 1 go to BaseActivity's empty and error binders and 2 to BaseFragment's empty
        // binder. Every other value, such as 3, goes to BaseFragment's error binder.
        switch (kind) {
            case 0:
                BaseActivity.bindEmptyButtonClick(callback, context, view);
                return;
            case 1:
                BaseActivity.bindErrorButtonClick(callback, context, view);
                return;
            case 2:
                BaseFragment.bindEmptyButtonClick(callback, context, view);
                return;
            default:
                BaseFragment.bindErrorButtonClick(callback, context, view);
                return;
        }
    }
}
