/*
 * Bundles three library callbacks for a CatalogueTreeActivity in one object: the swipe-menu
 * creator and swipe-menu item click from the yanzhenjie recycler view, and pull-to-refresh from
 * the scwang refresh layout. Each method passes its arguments unchanged, along with the stored
 * activity, to a static CatalogueTreeActivity method. One instance can therefore be registered for
 * all three roles.
 */
package net.renralix.app.home.ui.activity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;

public final class CatalogueTreeListener implements SwipeMenuCreator, OnItemMenuClickListener, OnRefreshListener {
    public final CatalogueTreeActivity activity;

    public CatalogueTreeListener(CatalogueTreeActivity activity) {
        this.activity = activity;
    }

    @Override // com.yanzhenjie.recyclerview.OnItemMenuClickListener
    public void onItemClick(SwipeMenuBridge swipeMenuBridge, int i) {
        CatalogueTreeActivity.onSwipeMenuItemClick(this.activity, swipeMenuBridge, i);
    }

    @Override // com.yanzhenjie.recyclerview.SwipeMenuCreator
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int i) {
        CatalogueTreeActivity.createSwipeMenu(this.activity, leftMenu, rightMenu, i);
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public void onRefresh(RefreshLayout refreshLayout) {
        CatalogueTreeActivity.onRefreshTree(this.activity, refreshLayout);
    }
}
