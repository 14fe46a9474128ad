/*
 * Routes a click on a favorite-list item to one of two static FastTreeAdapter handlers, chosen by
 * a mode that is fixed when the listener is built.
 */
package adapters.click;

import android.view.View;

import net.renralix.app.commonlibs.basebean.respone.FavoriteListResponseBean;
import net.renralix.app.fastmodule.ui.adapter.FastTreeAdapter;

public final class FavoriteItemClickListener implements View.OnClickListener {
    public final FavoriteListResponseBean bean;
    public final FastTreeAdapter adapter;
    public final int mode;

    public FavoriteItemClickListener(FastTreeAdapter adapter, FavoriteListResponseBean bean, int mode){
        this.mode = mode;
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public final void onClick(View v) {
        // Only mode 0 opens the article; any other value, such as 1 or -1, goes to the more-icon
        // handler.
        switch (mode){
            case 0:
                // Each handler gets the stored adapter and bean along with the clicked view.
                FastTreeAdapter.openArticle(this.adapter, bean, v);
                break;
            default:
                FastTreeAdapter.onMoreIconClick(this.adapter, bean, v);
                break;
        }
    }
}
