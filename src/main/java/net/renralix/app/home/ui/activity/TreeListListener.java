/*
 * Registers one object as the swipe-menu creator, swipe-menu item click listener and
 * pull-to-refresh listener for a TreeListActivity. Each callback forwards its arguments untouched,
 * together with the stored activity, to a static TreeListActivity method. This is the same
 * arrangement CatalogueTreeListener uses for CatalogueTreeActivity.
 */
package net.renralix.app.home.ui.activity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;

public final class TreeListListener implements SwipeMenuCreator, OnRefreshListener, OnItemMenuClickListener {
    public final TreeListActivity activity;

    public TreeListListener(TreeListActivity activity) {
        this.activity = activity;
    }

    @Override // com.yanzhenjie.recyclerview.OnItemMenuClickListener
    public void onItemClick(SwipeMenuBridge swipeMenuBridge, int i) {
        TreeListActivity.onSwipeMenuItemClick(this.activity, swipeMenuBridge, i);
    }

    @Override // com.yanzhenjie.recyclerview.SwipeMenuCreator
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int i) {
        TreeListActivity.createSwipeMenu(this.activity, leftMenu, rightMenu, i);
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public void onRefresh(RefreshLayout refreshLayout) {
        TreeListActivity.onRefreshList(this.activity, refreshLayout);
    }
}
