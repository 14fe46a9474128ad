/*
 * Connects a HomeTreeFragment to Kotlin one-argument callbacks for seventeen result kinds,
 * covering tree lists, article edits, refresh, title and theme changes, and group data. Each
 * instance is fixed to one selector at construction. invoke casts the argument to that handler's
 * parameter type, forwards it with the fragment, and returns the handler's result. Many handlers
 * mirror HomeOciCallbackDispatcher but are numbered differently: a full-article response is 11
 * here but 17 or above there.
 */
package net.renralix.app.home.ui.fragment.home;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import net.renralix.app.commonlibs.basebean.respone.article.FullArticleResponse;

// Routes callback results to a HomeTreeFragment handler chosen by selector.
public final class HomeTreeCallbackDispatcher implements Function1 {
   /**
    * Cases 0 to 15 name explicit handlers. 16 and any other value fall to onArticleGroupList, so
    * the default expects a List.
    */
   public final int selector;
   public final HomeTreeFragment fragment;

   public HomeTreeCallbackDispatcher(HomeTreeFragment fragment, int selector) {
      this.selector = selector;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      Object result;
      // Argument types by selector: List for 0, 13, 15 and the default; Map for 6; Boolean for 8;
      // FullArticleResponse for 11; String for the others. A mismatched type throws
      // ClassCastException here, and null passes any cast unchanged.
      switch(this.selector) {
         case 0:
            result = HomeTreeFragment.onTreeList(this.fragment, ((List)value));
            break;
         case 1:
            result = HomeTreeFragment.onUpdateItemBatch(this.fragment, ((String)value));
            break;
         case 2:
            result = HomeTreeFragment.onArticleRemove(this.fragment, ((String)value));
            break;
         case 3:
            result = HomeTreeFragment.onMarkIcon(this.fragment, ((String)value));
            break;
         case 4:
            result = HomeTreeFragment.onUpdateArticleList(this.fragment, ((String)value));
            break;
         case 5:
            result = HomeTreeFragment.onRefreshBus(this.fragment, ((String)value));
            break;
         case 6:
            result = HomeTreeFragment.onTitleChangedBus(this.fragment, ((Map)value));
            break;
         case 7:
            result = HomeTreeFragment.onThemeChangeBus(this.fragment, ((String)value));
            break;
         case 8:
            result = HomeTreeFragment.onRenameArticle(this.fragment, ((Boolean)value));
            break;
         case 9:
            result = HomeTreeFragment.onAddFavorite(this.fragment, ((String)value));
            break;
         case 10:
            result = HomeTreeFragment.onUpdateIconType(this.fragment, ((String)value));
            break;
         case 11:
            result = HomeTreeFragment.onFullArticle(this.fragment, ((FullArticleResponse)value));
            break;
         case 12:
            result = HomeTreeFragment.onSaveGroup(this.fragment, ((String)value));
            break;
         case 13:
            result = HomeTreeFragment.onSimpleGroupList(this.fragment, ((List)value));
            break;
         case 14:
            result = HomeTreeFragment.onSaveGroupItem(this.fragment, ((String)value));
            break;
         case 15:
            result = HomeTreeFragment.onGroupItemList(this.fragment, ((List)value));
            break;
         default:
            result = HomeTreeFragment.onArticleGroupList(this.fragment, ((List)value));
            break;
      }

      return result;
   }
}
