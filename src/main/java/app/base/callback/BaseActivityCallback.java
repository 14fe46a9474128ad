/*
 * Wraps a BaseActivity so one of its static String handlers can be passed where a Function1 is
 * expected, and returns whatever that handler returns.
 */
package app.base.callback;

import kotlin.jvm.functions.Function1;

import net.renralix.app.commonlibs.base.ui.BaseActivity;

/* Forwards a callback result to the BaseActivity handler selected by kind. */
public final class BaseActivityCallback implements Function1 {
    public final int kind;
    public final BaseActivity activity;

    public BaseActivityCallback(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        // Only kind 0 picks the theme handler; every other value, such as 1 or 7, falls to the
        // default.
        switch (kind) {
            case 0:
                return BaseActivity.applySkinTheme(activity, (String) o);
            default:
                return BaseActivity.onTipMessage(activity, (String) o);
        }
    }
}
