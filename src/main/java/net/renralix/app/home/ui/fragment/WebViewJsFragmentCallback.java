/*
 * Wraps a WebViewJsFragment as a Kotlin one-argument function serving three result types. A List
 * goes to onQuoteListLoaded, a String to onQuoteSaved and an OssUploadResponse to
 * onOssUploadResult, picked by the selector given at construction.
 */
package net.renralix.app.home.ui.fragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

import net.renralix.app.commonlibs.basebean.respone.config.OssUploadResponse;

// Routes callback results to a WebViewJsFragment handler chosen by selector.
public final class WebViewJsFragmentCallback implements Function1 {
   public final int selector;
   public final WebViewJsFragment fragment;

   public WebViewJsFragmentCallback(WebViewJsFragment fragment, int selector) {
      this.selector = selector;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      Object result;
      // Only 0 and 1 are the List and String cases. 2 and every other value, negatives included,
      // treat the argument as an OssUploadResponse, so an argument of another type throws
      // ClassCastException.
      int which = this.selector;
      if(which == 0) {
         result = WebViewJsFragment.onQuoteListLoaded(this.fragment, ((List)value));
      }
      else if(which == 1) {
         result = WebViewJsFragment.onQuoteSaved(this.fragment, ((String)value));
      }
      else {
         result = WebViewJsFragment.onOssUploadResult(this.fragment, ((OssUploadResponse)value));
      }

      return result;
   }
}
