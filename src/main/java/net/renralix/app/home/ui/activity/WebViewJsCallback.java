/*
 * Routes asynchronous results to WebViewJsActivity through one Function1 type. The action code
 * picks both the handler and the argument type. The types are OssUploadResponse for upload
 * results, Info for loaded or updated info, JSONObject for raw JSON, List for received or updated
 * lists, and String for events and messages.
 */
package net.renralix.app.home.ui.activity;

import java.util.List;

import kotlin.jvm.functions.Function1;

import net.renralix.app.commonlibs.basebean.respone.article.Info;
import net.renralix.app.commonlibs.basebean.respone.config.OssUploadResponse;

import org.json.JSONObject;

public final class WebViewJsCallback implements Function1 {
    public final int action;
    public final WebViewJsActivity activity;

    public WebViewJsCallback(WebViewJsActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 is the upload, 1 the create event, 2 list received, 3 message, 4 info loaded, 5 info
        // updated, 6 JSON and 7 list updated; 8 and anything else go to the import group option.
        // The cast throws ClassCastException if the argument does not match.
        switch (this.action) {
            case 0:
                return WebViewJsActivity.onOssUploadResponse(this.activity, (OssUploadResponse) obj);
            case 1:
                return WebViewJsActivity.onCreateEvent(this.activity, (String) obj);
            case 2:
                return WebViewJsActivity.onListReceived(this.activity, (List) obj);
            case 3:
                return WebViewJsActivity.handleMessage(this.activity, (String) obj);
            case 4:
                return WebViewJsActivity.onInfoLoaded(this.activity, (Info) obj);
            case 5:
                return WebViewJsActivity.onInfoUpdated(this.activity, (Info) obj);
            case 6:
                return WebViewJsActivity.onJsonReceived(this.activity, (JSONObject) obj);
            case 7:
                return WebViewJsActivity.onListUpdated(this.activity, (List) obj);
            default:
                return WebViewJsActivity.onImportGroupOption(this.activity, (String) obj);
        }
    }
}
