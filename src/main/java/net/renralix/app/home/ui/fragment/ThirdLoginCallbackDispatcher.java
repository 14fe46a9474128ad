/*
 * Lets a ThirdLoginFragment receive two kinds of WeChat sign-in callback through one Kotlin
 * one-argument function class. The selector set at construction decides whether invoke treats its
 * argument as a LoginResponse or as a String.
 */
package net.renralix.app.home.ui.fragment;

import kotlin.jvm.functions.Function1;

import net.renralix.app.commonlibs.basebean.respone.user.LoginResponse;

// Routes login callbacks to a ThirdLoginFragment handler chosen by selector.
public final class ThirdLoginCallbackDispatcher implements Function1 {
   public final int selector;
   public final ThirdLoginFragment fragment;

   public ThirdLoginCallbackDispatcher(ThirdLoginFragment fragment, int selector) {
      this.selector = selector;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      Object result;
      // Selector 0 casts to LoginResponse and every other value casts to String. Passing the wrong
      // type for the chosen selector throws ClassCastException.
      int which = this.selector;
      if(which == 0) {
         result = ThirdLoginFragment.onWechatLoginResult(this.fragment, ((LoginResponse)value));
      }
      else {
         result = ThirdLoginFragment.onWeChatCodeReceived(this.fragment, ((String)value));
      }

      return result;
   }
}
