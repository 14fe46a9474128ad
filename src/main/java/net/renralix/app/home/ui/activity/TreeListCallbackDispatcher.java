/*
 * Adapts one TreeListActivity into a Kotlin one-argument function whose behaviour is fixed when it
 * is built. invoke casts its argument to the type the chosen handler takes, passes the activity
 * and the value to that handler, and returns the handler's result.
 */
package net.renralix.app.home.ui.activity;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Routes callback results to a TreeListActivity handler chosen by selector.
public final class TreeListCallbackDispatcher implements Function1 {
   /**
    * Values 0 to 6 pick a listed case. Any other value, such as 7 or -1, falls to
    * updateIconTypeCallback.
    */
   public final int selector;
   public final TreeListActivity activity;

   public TreeListCallbackDispatcher(TreeListActivity activity, int selector) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      Object result;
      // Cases 1 and 3 expect a List, case 5 a Boolean, and every other case a String. A value of
      // the wrong type throws ClassCastException here, while null passes any cast unchanged.
      switch(this.selector) {
         case 0:
            result = TreeListActivity.onEventBusRefresh(this.activity, ((String)value));
            break;
         case 1:
            result = TreeListActivity.onTreeListResult(this.activity, ((List)value));
            break;
         case 2:
            result = TreeListActivity.removeArticleCallback(this.activity, ((String)value));
            break;
         case 3:
            result = TreeListActivity.onTreeListLoaded(this.activity, ((List)value));
            break;
         case 4:
            result = TreeListActivity.updateArticleListCallback(this.activity, ((String)value));
            break;
         case 5:
            result = TreeListActivity.renameArticleCallback(this.activity, ((Boolean)value));
            break;
         case 6:
            result = TreeListActivity.addFavoriteCallback(this.activity, ((String)value));
            break;
         default:
            result = TreeListActivity.updateIconTypeCallback(this.activity, ((String)value));
            break;
      }

      return result;
   }
}
