/*
 * Wraps an InsightActivity as a Kotlin one-argument function so list-load, save and remove results
 * reach it. The selector fixed at construction decides which handler gets the cast value, and
 * invoke hands back that handler's return value.
 */
package net.renralix.app.home.ui.activity.insight;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Routes callback results to an InsightActivity handler chosen by selector.
public final class InsightCallbackDispatcher implements Function1 {
   public final int selector;
   public final InsightActivity activity;

   public InsightCallbackDispatcher(InsightActivity activity, int selector) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      Object result;
      // Selector 0 expects a List and 1 a String. Any other value, such as 2 or 5, takes the
      // String remove path.
      switch(this.selector) {
         case 0:
            result = InsightActivity.onListLoaded(this.activity, ((List)value));
            break;
         case 1:
            result = InsightActivity.onSaveDone(this.activity, ((String)value));
            break;
         default:
            result = InsightActivity.onRemoveDone(this.activity, ((String)value));
            break;
      }

      return result;
   }
}
