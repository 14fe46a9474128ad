/*
 * Defers one of two WebViewJsFragment.JSBridge pasteboard calls as a Runnable. The JSONObject
 * captured at construction reaches postPasteboardValue for selector 0, or pushPasteboardValue for
 * any other selector, when the Runnable runs.
 */
package net.renralix.app.home.ui.fragment;

import org.json.JSONObject;

public final class WebViewJsJsonRunnable implements Runnable {
   public final int selector;
   public final WebViewJsFragment fragment;
   public final JSONObject json;

   public WebViewJsJsonRunnable(WebViewJsFragment fragment, JSONObject json, int selector) {
      this.selector = selector;
      this.fragment = fragment;
      this.json = json;
   }

   @Override
   public final void run() {
      int which = this.selector;
      if(which == 0) {
         WebViewJsFragment.JSBridge.postPasteboardValue(this.fragment, this.json);
      }
      else {
         WebViewJsFragment.JSBridge.pushPasteboardValue(this.fragment, this.json);
      }
   }
}
