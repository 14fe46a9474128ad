/*
 * Wraps a RecycleBinActivity so one of four static result handlers can serve as a Function1. The
 * kind, fixed at construction, chooses the handler, and invoke returns its result.
 */
package net.renralix.app.minemodule.ui.activity;

import java.util.List;

import kotlin.jvm.functions.Function1;

/* Forwards a callback result to the RecycleBinActivity handler selected by kind. */
public final class RecycleBinCallback implements Function1 {
    public final int kind;
    public final RecycleBinActivity activity;

    public RecycleBinCallback(RecycleBinActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        // Only kind 1 takes a List; all other kinds take a String, and an argument of the wrong
        // type throws ClassCastException.
        switch (kind) {
            case 0:
                return RecycleBinActivity.onRecoverResult(activity, (String) o);
            case 1:
                return RecycleBinActivity.onUnActiveArticleTreeResult(activity, (List) o);
            case 2:
                return RecycleBinActivity.onDeleteResult(activity, (String) o);
            default:
                return RecycleBinActivity.onClearResult(activity, (String) o);
        }
    }
}
