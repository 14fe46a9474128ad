/*
 * Packs thirty editor actions into one Runnable class, so each can be posted and run later against
 * a WebViewJsFragment. The selector set at construction picks a static helper on one of the
 * WebViewJsFragment$initBridge$N classes and passes it the fragment. Case numbers follow the class
 * suffixes in text order, not numeric order: $10 follows $1 and $2 sits at case 9. Look a case up
 * by its number rather than assuming it matches the suffix.
 */
package net.renralix.app.home.ui.fragment;

// Runs one of the editor actions registered in WebViewJsFragment's initBridge, chosen by selector.
public final class WebViewJsInitBridgeRunnable implements Runnable {
   /**
    * Cases 0 to 28 are listed. Any other value, such as 29 or -1, runs applyHeading4 on
    * WebViewJsFragment$initBridge$9.
    */
   public final int selector;
   public final WebViewJsFragment fragment;

   public WebViewJsInitBridgeRunnable(WebViewJsFragment fragment, int selector) {
      this.selector = selector;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      switch(this.selector) {
         // Cases 0 to 16 all call invokeOnClickLambda and differ only in which class owns it.
         case 0:
            WebViewJsFragment$initBridge$1.invokeOnClickLambda(this.fragment);
            break;
         case 1:
            WebViewJsFragment$initBridge$10.invokeOnClickLambda(this.fragment);
            break;
         case 2:
            WebViewJsFragment$initBridge$11.invokeOnClickLambda(this.fragment);
            break;
         case 3:
            WebViewJsFragment$initBridge$13.invokeOnClickLambda(this.fragment);
            break;
         case 4:
            WebViewJsFragment$initBridge$15.invokeOnClickLambda(this.fragment);
            break;
         case 5:
            WebViewJsFragment$initBridge$16.invokeOnClickLambda(this.fragment);
            break;
         case 6:
            WebViewJsFragment$initBridge$17.invokeOnClickLambda(this.fragment);
            break;
         case 7:
            WebViewJsFragment$initBridge$18.invokeOnClickLambda(this.fragment);
            break;
         case 8:
            WebViewJsFragment$initBridge$19.invokeOnClickLambda(this.fragment);
            break;
         case 9:
            WebViewJsFragment$initBridge$2.invokeOnClickLambda(this.fragment);
            break;
         case 10:
            WebViewJsFragment$initBridge$20.invokeOnClickLambda(this.fragment);
            break;
         case 11:
            WebViewJsFragment$initBridge$21.invokeOnClickLambda(this.fragment);
            break;
         case 12:
            WebViewJsFragment$initBridge$22.invokeOnClickLambda(this.fragment);
            break;
         case 13:
            WebViewJsFragment$initBridge$24.invokeOnClickLambda(this.fragment);
            break;
         case 14:
            WebViewJsFragment$initBridge$25.invokeOnClickLambda(this.fragment);
            break;
         case 15:
            WebViewJsFragment$initBridge$26.invokeOnClickLambda(this.fragment);
            break;
         case 16:
            WebViewJsFragment$initBridge$27.invokeOnClickLambda(this.fragment);
            break;
         // Cases 17, 18, 20 and 21 each call applyTextColor on a separate class. No color is
         // passed from here, so what each one applies is decided inside its own class.
         case 17:
            WebViewJsFragment$initBridge$28.applyTextColor(this.fragment);
            break;
         case 18:
            WebViewJsFragment$initBridge$29.applyTextColor(this.fragment);
            break;
         case 19:
            WebViewJsFragment$initBridge$3.applyBold(this.fragment);
            break;
         case 20:
            WebViewJsFragment$initBridge$30.applyTextColor(this.fragment);
            break;
         case 21:
            WebViewJsFragment$initBridge$31.applyTextColor(this.fragment);
            break;
         // WebViewJsFragment$initBridge$4 is the only class reached by two selectors: 22 cancels
         // bold and 23 applies it. Case 19 applies bold through a different class, $3.
         case 22:
            WebViewJsFragment$initBridge$4.cancelBold(this.fragment);
            break;
         case 23:
            WebViewJsFragment$initBridge$4.applyBold(this.fragment);
            break;
         case 24:
            WebViewJsFragment$initBridge$43.clearFormatting(this.fragment);
            break;
         case 25:
            WebViewJsFragment$initBridge$5.applyItalic(this.fragment);
            break;
         // Cases 26, 27 and 28, followed by the default, apply heading levels 1 to 4 in that
         // order.
         case 26:
            WebViewJsFragment$initBridge$6.applyHeading1(this.fragment);
            break;
         case 27:
            WebViewJsFragment$initBridge$7.applyHeading2(this.fragment);
            break;
         case 28:
            WebViewJsFragment$initBridge$8.applyHeading3(this.fragment);
            break;
         default:
            WebViewJsFragment$initBridge$9.applyHeading4(this.fragment);
            break;
      }
   }
}
