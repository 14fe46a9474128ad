/*
 * Lets one View.OnClickListener class serve two TreeListActivity click handlers. The selector
 * given at construction picks the handler once, and the clicked view is passed straight through.
 */
package net.renralix.app.home.ui.activity;

import android.view.View;

// Routes clicks to a TreeListActivity handler chosen by selector.
public final class TreeListClickDispatcher implements View.OnClickListener {
   public final int selector;
   public final TreeListActivity activity;

   public TreeListClickDispatcher(TreeListActivity activity, int selector) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Only 0 reaches onBackClick; every other value goes to onCancelClick.
      switch(this.selector) {
         case 0:
            TreeListActivity.onBackClick(this.activity, view);
            break;
         default:
            TreeListActivity.onCancelClick(this.activity, view);
            break;
      }
   }
}
