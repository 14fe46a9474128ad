/*
 * Adapts one of six static FastFragment callbacks to a one-argument function. The fragment given
 * at construction is bound as the receiver, and the callback is chosen by $id. invoke casts its
 * argument to the type that callback takes and returns the callback's result.
 */
package net.renralix.app.fastmodule.ui.fragment;

import java.util.List;

public final class FastFragmentInvoker implements kotlin.jvm.functions.Function1 {
  public FastFragmentInvoker(FastFragment fragment, int assignment) {
    this.$id = assignment;
    this.$receiver =fragment;
  }

  public final int $id;

  public final net.renralix.app.fastmodule.ui.fragment.FastFragment $receiver;

  @Override
  public final java.lang.Object invoke(java.lang.Object p) {
    // Cases 0, 1 and the default expect a String, cases 2 and 3 a raw List, and case 4 a Boolean.
    // An argument of another type fails with ClassCastException, while null passes the cast
    // unchanged.
    switch ($id) {
      case 0: {
        return FastFragment.onFavoriteRemoved($receiver, (java.lang.String)p);
      }
      case 1: {
        return FastFragment.onLatestRefreshEvent($receiver, (java.lang.String)p);
      }
      case 2: {
        return FastFragment.onLatestArticleListChanged($receiver, (List)p);
      }
      case 3: {
        return FastFragment.onFavoriteListChanged($receiver, (List)p);
      }
      case 4: {
        return FastFragment.onRenameResult($receiver, (java.lang.Boolean)p);
      }
      default: {
        return FastFragment.onFavoriteRefreshEvent($receiver, (java.lang.String)p);
      }
    }
  }
}
