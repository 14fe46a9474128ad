/*
 * Routes a one-argument Kotlin callback to one of two activity handlers, chosen by the action code
 * fixed at construction, and returns the handler's result unchanged.
 */
package net.renralix.app.home.ui.activity;

import java.util.List;

import kotlin.jvm.functions.Function1;

import net.renralix.app.commonlibs.base.ui.BaseActivity;

public final class ActivityCallback implements Function1 {
    /**
     * Selects the handler: 0 goes to the rename handler, and any other value goes to the
     * search-result handler.
     */
    public final int action;
    /**
     * Must be the activity type the action expects, or the cast in invoke throws
     * ClassCastException.
     */
    public final BaseActivity activity;

    public ActivityCallback(BaseActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                return CatalogueMindActivity.onRenameEvent((CatalogueMindActivity) this.activity, (Boolean) obj);
            default:
                return SearchActivity.onSearchResult((SearchActivity) this.activity, (List) obj);
        }
    }
}
