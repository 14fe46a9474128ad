/*
 * One Function1 type stands for fourteen CatalogueTreeActivity result handlers and picks the
 * handler by an action code fixed at construction. invoke casts its argument to the type that
 * handler takes: String for single-item events and messages, List for loaded collections, and
 * Boolean for the loading flag. It then returns the handler's result.
 */
package net.renralix.app.home.ui.activity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CatalogueTreeCallback implements Function1 {
    public final int action;
    public final CatalogueTreeActivity activity;

    public CatalogueTreeCallback(CatalogueTreeActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Codes 0 to 12 map one-to-one to handlers, and 13 or any other value lands on
        // onTreeUpdated. A code whose expected type differs from the actual argument, for example
        // action 4 given a String, throws ClassCastException at the cast.
        switch (this.action) {
            case 0:
                return CatalogueTreeActivity.onItemAdded(this.activity, (String) obj);
            case 1:
                return CatalogueTreeActivity.onItemRenamed(this.activity, (String) obj);
            case 2:
                return CatalogueTreeActivity.onListLoaded(this.activity, (List) obj);
            case 3:
                return CatalogueTreeActivity.onItemDeleted(this.activity, (String) obj);
            case 4:
                return CatalogueTreeActivity.onLoadingChanged(this.activity, (Boolean) obj);
            case 5:
                return CatalogueTreeActivity.onItemMoved(this.activity, (String) obj);
            case 6:
                return CatalogueTreeActivity.onItemCloned(this.activity, (String) obj);
            case 7:
                return CatalogueTreeActivity.onItemCopied(this.activity, (String) obj);
            case 8:
                return CatalogueTreeActivity.onChildrenLoaded(this.activity, (List) obj);
            case 9:
                return CatalogueTreeActivity.onRequestFailed(this.activity, (String) obj);
            case 10:
                return CatalogueTreeActivity.onMessageReceived(this.activity, (String) obj);
            case 11:
                return CatalogueTreeActivity.onSearchResultLoaded(this.activity, (List) obj);
            case 12:
                return CatalogueTreeActivity.onTreeLoaded(this.activity, (List) obj);
            default:
                return CatalogueTreeActivity.onTreeUpdated(this.activity, (List) obj);
        }
    }
}
