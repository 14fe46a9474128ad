/*
 * One object serves two roles for a WebViewJsFragment. As an XPopup OnConfirmListener, its confirm
 * calls openAppSettings. As a BaseQuickAdapter item listener, it forwards the adapter, view and
 * position of a tapped item to onQuoteItemClick.
 */
package net.renralix.app.home.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public final class WebViewJsFragmentListener implements OnItemClickListener, OnConfirmListener {
   public final WebViewJsFragment fragment;

   public WebViewJsFragmentListener(WebViewJsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onConfirm() {
      WebViewJsFragment.openAppSettings(this.fragment);
   }

   @Override
   public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      WebViewJsFragment.onQuoteItemClick(this.fragment, adapter, view, position);
   }
}
