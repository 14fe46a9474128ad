/*
 * One object serves a WebViewJsActivity as both a popup confirm listener and a list item-click
 * listener. Confirming calls confirmImportGroup, and tapping an item calls onGroupStatusSelected
 * with the adapter, view and position.
 */
package net.renralix.app.home.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public final class WebViewJsListener implements OnItemClickListener, OnConfirmListener {
    public final WebViewJsActivity activity;

    public WebViewJsListener(WebViewJsActivity webViewJsActivity) {
        this.activity = webViewJsActivity;
    }

    @Override // com.lxj.xpopup.interfaces.OnConfirmListener
    public void onConfirm() {
        WebViewJsActivity.confirmImportGroup(this.activity);
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        WebViewJsActivity.onGroupStatusSelected(this.activity, baseQuickAdapter, view, i);
    }
}
