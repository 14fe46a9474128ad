// Stand-in for com.lxj.xpopup (not served by any registry here): a small working replacement written from the app's calls.
package com.lxj.xpopup.interfaces;

/** Called when the confirm button of a confirm popup is tapped. */
public interface OnConfirmListener {
    void onConfirm();
}
