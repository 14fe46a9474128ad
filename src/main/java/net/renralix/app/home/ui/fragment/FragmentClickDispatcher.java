/*
 * Serves clicks for two fragment types through one View.OnClickListener class. The fragment is
 * stored as a BaseFragment and downcast in onClick according to the selector.
 */
package net.renralix.app.home.ui.fragment;

import android.view.View;

import net.renralix.app.commonlibs.base.ui.BaseFragment;

// Routes clicks to ThirdLoginFragment or WebViewJsFragment depending on selector.
public final class FragmentClickDispatcher implements View.OnClickListener {
   public final int selector;
   public final BaseFragment fragment;

   public FragmentClickDispatcher(BaseFragment fragment, int selector) {
      this.selector = selector;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // The selector and the fragment's real class must agree. Selector 0 needs a
      // ThirdLoginFragment and any other value needs a WebViewJsFragment, or the cast throws
      // ClassCastException on click.
      int which = this.selector;
      if(which == 0) {
         ThirdLoginFragment.onWeChatIconClicked(((ThirdLoginFragment)this.fragment), view);
      }
      else {
         WebViewJsFragment.postFinishWindow(((WebViewJsFragment)this.fragment), view);
      }
   }
}
