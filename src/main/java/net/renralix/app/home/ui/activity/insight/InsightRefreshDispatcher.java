/*
 * Bridges the refresh layout's refresh and load-more events to InsightActivity. One object
 * implements both listener interfaces, so the same instance can be registered for each and simply
 * forwards the RefreshLayout that fired.
 */
package net.renralix.app.home.ui.activity.insight;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class InsightRefreshDispatcher implements OnLoadMoreListener, OnRefreshListener {
   public final InsightActivity activity;

   public InsightRefreshDispatcher(InsightActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onLoadMore(RefreshLayout layout) {
      InsightActivity.onLoadMore(this.activity, layout);
   }

   @Override
   public void onRefresh(RefreshLayout layout) {
      InsightActivity.onRefresh(this.activity, layout);
   }
}
