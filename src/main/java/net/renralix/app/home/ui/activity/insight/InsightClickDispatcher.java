/*
 * Lets one View.OnClickListener class serve both the close and the edit click of an
 * InsightActivity. The clicked view goes to whichever handler the construction-time selector
 * picks.
 */
package net.renralix.app.home.ui.activity.insight;

import android.view.View;

// Routes clicks to an InsightActivity handler chosen by selector.
public final class InsightClickDispatcher implements View.OnClickListener {
   public final int selector;
   public final InsightActivity activity;

   public InsightClickDispatcher(InsightActivity activity, int selector) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Anything but 0 takes the edit path.
      switch(this.selector) {
         case 0:
            InsightActivity.onCloseClick(this.activity, view);
            break;
         default:
            InsightActivity.onEditClick(this.activity, view);
            break;
      }
   }
}
