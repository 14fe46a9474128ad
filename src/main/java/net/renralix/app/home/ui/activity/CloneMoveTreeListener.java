/*
 * Serves a CloneMoveTreeActivity as both the BaseQuickAdapter item-click listener and the
 * pull-to-refresh listener. Each callback is forwarded, with all its arguments, to a static method
 * of that activity.
 */
package net.renralix.app.home.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class CloneMoveTreeListener implements OnRefreshListener, OnItemClickListener {
    public final CloneMoveTreeActivity activity;

    public CloneMoveTreeListener(CloneMoveTreeActivity activity) {
        this.activity = activity;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        CloneMoveTreeActivity.onTreeItemClick(this.activity, baseQuickAdapter, view, i);
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public void onRefresh(RefreshLayout refreshLayout) {
        CloneMoveTreeActivity.onRefreshTree(this.activity, refreshLayout);
    }
}
