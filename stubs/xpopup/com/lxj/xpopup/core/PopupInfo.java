// Stand-in for com.lxj.xpopup (not served by any registry here): a small working replacement written from the app's calls.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

/** Settings collected by XPopup.Builder and applied to a popup by asCustom/asConfirm. */
public class PopupInfo {
    public boolean hasShadowBg = true;
    /** No real blur is drawn; a blurred backdrop is shown as the same dim layer as hasShadowBg. */
    public boolean hasBlurBg = false;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean isDestroyOnDismiss = false;
    public boolean autoOpenSoftInput = false;
    public boolean moveUpToKeyboard = true;
    public View atView;
    public PopupAnimation popupAnimation;
}
