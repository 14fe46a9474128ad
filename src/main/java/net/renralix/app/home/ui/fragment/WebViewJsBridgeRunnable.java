/*
 * Packages one of two WebViewJsFragment.JSBridge actions as a Runnable, so it can be posted and
 * run later against the held fragment. The selector fixed at construction picks hideSaveStatus for
 * 0 or notifyMarkdownSaved for any other value.
 */
package net.renralix.app.home.ui.fragment;

public final class WebViewJsBridgeRunnable implements Runnable {
   public final int selector;
   public final WebViewJsFragment fragment;

   public WebViewJsBridgeRunnable(WebViewJsFragment fragment, int selector) {
      this.selector = selector;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      int which = this.selector;
      if(which == 0) {
         WebViewJsFragment.JSBridge.hideSaveStatus(this.fragment);
      }
      else {
         WebViewJsFragment.JSBridge.notifyMarkdownSaved(this.fragment);
      }
   }
}
