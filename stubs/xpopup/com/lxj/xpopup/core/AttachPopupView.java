// Stand-in for com.lxj.xpopup (not served by any registry here): a small working replacement written from the app's calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A popup whose content is placed next to the builder's atView: below it when there is room,
 * otherwise above it, starting at its left edge and kept inside the screen.
 */
public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    int contentGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = getPopupImplView();
        View anchor = popupInfo.atView;
        if (content == null || anchor == null || content.getVisibility() == GONE) {
            return;
        }
        int[] anchorPos = new int[2];
        anchor.getLocationInWindow(anchorPos);
        int[] ownPos = new int[2];
        getLocationInWindow(ownPos);
        MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int anchorLeft = anchorPos[0] - ownPos[0];
        int anchorTop = anchorPos[1] - ownPos[1];
        int x = anchorLeft + lp.leftMargin;
        x = Math.max(0, Math.min(x, getWidth() - width));
        int below = anchorTop + anchor.getHeight() + lp.topMargin;
        int above = anchorTop - height - lp.bottomMargin;
        int y = (below + height <= getHeight() || above < 0) ? below : above;
        content.layout(x, y, x + width, y + height);
    }
}
