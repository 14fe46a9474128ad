/*
 * Function1 that routes a result to CloneMoveTreeActivity by action code: 0 handles a loaded tree
 * list, 1 a clone event string, and any other code a move event string.
 */
package net.renralix.app.home.ui.activity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CloneMoveTreeCallback implements Function1 {
    public final int action;
    public final CloneMoveTreeActivity activity;

    public CloneMoveTreeCallback(CloneMoveTreeActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument type follows the action, List for 0 and String otherwise; a mismatch throws
        // ClassCastException.
        switch (this.action) {
            case 0:
                return CloneMoveTreeActivity.onTreeListLoaded(this.activity, (List) obj);
            case 1:
                return CloneMoveTreeActivity.onCloneEvent(this.activity, (String) obj);
            default:
                return CloneMoveTreeActivity.onMoveEvent(this.activity, (String) obj);
        }
    }
}
