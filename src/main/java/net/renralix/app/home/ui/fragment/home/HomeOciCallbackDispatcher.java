/*
 * Connects a HomeOciFragment to Kotlin one-argument callbacks for eighteen result kinds, from
 * group and article-list updates to tree lists and full-article responses. Each instance is bound
 * to one selector at construction. invoke casts its argument to the type that selector's handler
 * takes, passes the fragment and value on, and returns the handler's result. The same numbers mean
 * different handlers in HomeTreeCallbackDispatcher, so a selector from one class cannot be reused
 * in the other.
 */
package net.renralix.app.home.ui.fragment.home;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import net.renralix.app.commonlibs.basebean.respone.article.FullArticleResponse;

// Routes callback results to a HomeOciFragment handler chosen by selector.
public final class HomeOciCallbackDispatcher implements Function1 {
   /**
    * Cases 0 to 16 name explicit handlers. 17 and every other value, negatives included, reach
    * handleFullArticle.
    */
   public final int selector;
   public final HomeOciFragment fragment;

   public HomeOciCallbackDispatcher(HomeOciFragment fragment, int selector) {
      this.selector = selector;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      Object result;
      // Argument types by selector: List for 2, 4, 5 and 13; Map for 11; Boolean for 14;
      // FullArticleResponse for the default; String for the rest. Any other type throws
      // ClassCastException at the cast, while null passes any cast unchanged.
      switch(this.selector) {
         case 0:
            result = HomeOciFragment.handleUpdateArticleExts(this.fragment, ((String)value));
            break;
         case 1:
            result = HomeOciFragment.handleSaveGroup(this.fragment, ((String)value));
            break;
         case 2:
            result = HomeOciFragment.handleSimpleGroup(this.fragment, ((List)value));
            break;
         case 3:
            result = HomeOciFragment.handleSaveGroupItem(this.fragment, ((String)value));
            break;
         case 4:
            result = HomeOciFragment.handleGroupItemList(this.fragment, ((List)value));
            break;
         case 5:
            result = HomeOciFragment.handleArticleGroupList(this.fragment, ((List)value));
            break;
         case 6:
            result = HomeOciFragment.handleUpdateItemBatch(this.fragment, ((String)value));
            break;
         case 7:
            result = HomeOciFragment.handleArticleRemove(this.fragment, ((String)value));
            break;
         case 8:
            result = HomeOciFragment.handleMarkIcon(this.fragment, ((String)value));
            break;
         case 9:
            result = HomeOciFragment.handleUpdateArticleList(this.fragment, ((String)value));
            break;
         case 10:
            result = HomeOciFragment.onRefreshMainList(this.fragment, ((String)value));
            break;
         case 11:
            result = HomeOciFragment.handleTitleUpdate(this.fragment, ((Map)value));
            break;
         case 12:
            result = HomeOciFragment.handleFloatingButtonRefresh(this.fragment, ((String)value));
            break;
         case 13:
            result = HomeOciFragment.handleTreeList(this.fragment, ((List)value));
            break;
         case 14:
            result = HomeOciFragment.handleRenameArticle(this.fragment, ((Boolean)value));
            break;
         case 15:
            result = HomeOciFragment.handleAddFavorite(this.fragment, ((String)value));
            break;
         case 16:
            result = HomeOciFragment.handleUpdateIconType(this.fragment, ((String)value));
            break;
         default:
            result = HomeOciFragment.handleFullArticle(this.fragment, ((FullArticleResponse)value));
            break;
      }

      return result;
   }
}
