/*
 * Connects a SearchActivity to a scwang refresh layout by acting as both its refresh listener and
 * its load-more listener. A pull-down goes to onRefreshResults and pull-up paging goes to
 * onLoadMoreResults, each given the layout that fired.
 */
package net.renralix.app.home.ui.activity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class SearchRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final SearchActivity activity;

    public SearchRefreshListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
    public void onLoadMore(RefreshLayout refreshLayout) {
        SearchActivity.onLoadMoreResults(this.activity, refreshLayout);
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public void onRefresh(RefreshLayout refreshLayout) {
        SearchActivity.onRefreshResults(this.activity, refreshLayout);
    }
}
