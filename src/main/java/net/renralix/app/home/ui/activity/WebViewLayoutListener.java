/*
 * Each global layout pass the view tree reports calls runInitView on the held WebViewActivity, for
 * as long as this listener stays registered.
 */
package net.renralix.app.home.ui.activity;

import android.view.ViewTreeObserver;

public final class WebViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final WebViewActivity activity;

   public WebViewLayoutListener(WebViewActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onGlobalLayout() {
      WebViewActivity.runInitView(this.activity);
   }
}
