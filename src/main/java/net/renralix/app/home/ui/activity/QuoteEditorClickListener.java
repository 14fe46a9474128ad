/*
 * Click listener that forwards to QuoteEditorActivity's close handler for action 0 and to its
 * confirm handler for any other action, passing the clicked view.
 */
package net.renralix.app.home.ui.activity;

import android.view.View;

public final class QuoteEditorClickListener implements View.OnClickListener {
    public final int action;
    public final QuoteEditorActivity activity;

    public QuoteEditorClickListener(QuoteEditorActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // An unlisted code confirms rather than closes, since the default branch is the confirm
        // handler.
        switch (this.action) {
            case 0:
                QuoteEditorActivity.onCloseClick(this.activity, view);
                return;
            default:
                QuoteEditorActivity.onConfirmClick(this.activity, view);
                return;
        }
    }
}
