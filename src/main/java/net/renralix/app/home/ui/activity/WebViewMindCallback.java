/*
 * Function1 feeding results to WebViewMindActivity. The action code picks a zoom option string, a
 * rename message, an ArticleRenameRequest, a selected index or a zoom toggle flag. invoke casts
 * the argument to match and returns the handler's result.
 */
package net.renralix.app.home.ui.activity;

import kotlin.jvm.functions.Function1;

import net.renralix.app.commonlibs.basebean.request.article.ArticleRenameRequest;

public final class WebViewMindCallback implements Function1 {
    public final int action;
    public final WebViewMindActivity activity;

    public WebViewMindCallback(WebViewMindActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                return WebViewMindActivity.onZoomOption(this.activity, (String) obj);
            case 1:
                return WebViewMindActivity.onRenameMessage(this.activity, (String) obj);
            case 2:
                return WebViewMindActivity.onArticleRename(this.activity, (ArticleRenameRequest) obj);
            case 3:
                {
                    // Unboxes the Integer to pass a primitive index; a null argument here throws
                    // NullPointerException, and a non-Integer throws ClassCastException.
                    int intValue = (Integer) obj;
                    return WebViewMindActivity.onIndexSelected(this.activity, intValue);
                }
            default:
                // Action 4 and any other unlisted code reach onZoomToggle with a Boolean.
                return WebViewMindActivity.onZoomToggle(this.activity, (Boolean) obj);
        }
    }
}
