// Stand-in for com.lxj.xpopup (not served by any registry here): a small working replacement written from the app's calls.
package com.lxj.xpopup.enums;

/** Animation a popup asks for. The stand-in shows and hides popups without animating. */
public enum PopupAnimation {
    ScrollAlphaFromTop
}
