/*
 * Function1 that passes a quote editor result to QuoteEditorActivity. Action 0 expects a List for
 * onQuoteListMessage, 1 a String for onQuoteMessage, and any other code a String for
 * onQuoteTextMessage.
 */
package net.renralix.app.home.ui.activity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class QuoteEditorCallback implements Function1 {
    public final int action;
    public final QuoteEditorActivity activity;

    public QuoteEditorCallback(QuoteEditorActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Action 1 and the default both take String, so swapping those codes is not caught by the
        // cast.
        switch (this.action) {
            case 0:
                return QuoteEditorActivity.onQuoteListMessage(this.activity, (List) obj);
            case 1:
                return QuoteEditorActivity.onQuoteMessage(this.activity, (String) obj);
            default:
                return QuoteEditorActivity.onQuoteTextMessage(this.activity, (String) obj);
        }
    }
}
