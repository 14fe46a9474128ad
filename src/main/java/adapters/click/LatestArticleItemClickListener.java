/*
 * Routes a click on a latest-article item to one of two static LatestArticleAdapter handlers,
 * using the adapter, bean and mode captured at construction.
 */
package adapters.click;

import android.view.View;

import net.renralix.app.commonlibs.basebean.respone.LatestArticleListResponseBean;
import net.renralix.app.fastmodule.ui.adapter.LatestArticleAdapter;

public final class LatestArticleItemClickListener implements View.OnClickListener {
    public final LatestArticleListResponseBean bean;
    public final LatestArticleAdapter adapter;
    public final int mode;

    public LatestArticleItemClickListener(LatestArticleAdapter adapter, LatestArticleListResponseBean bean, int mode){
        this.mode = mode;
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 opens the article view for the bound bean; every other value, for example 2,
        // falls through to the more-click dispatch.
        switch (mode){
            case 0:
                LatestArticleAdapter.openArticleView(this.adapter, bean, v);
                break;
            default:
                // The clicked view goes to the handler unchanged, along with the stored adapter
                // and bean.
                LatestArticleAdapter.dispatchMoreClick(this.adapter, bean, v);
                break;
        }
    }
}
