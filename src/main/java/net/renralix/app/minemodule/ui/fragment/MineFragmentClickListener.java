/*
 * Wraps a MineFragment as a View click listener that opens personal info or settings through its
 * static handlers, passing the clicked view.
 */
package net.renralix.app.minemodule.ui.fragment;

import android.view.View;

/* Forwards a click to the MineFragment handler selected by kind. */
public final class MineFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final MineFragment fragment;

    public MineFragmentClickListener(MineFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 opens personal info; any other value opens settings.
        switch (kind) {
            case 0:
                MineFragment.openPersonalInfo(fragment, view);
                return;
            default:
                MineFragment.openSettings(fragment, view);
                return;
        }
    }
}
