/*
 * Delivers results to MainActivity through Function1. The action code set at construction decides
 * which handler receives the argument and whether it is cast to a WebFileResponse, an
 * AccountInfoResponse or a String. The handler's return value is passed back.
 */
package net.renralix.app.home.ui.activity;

import kotlin.jvm.functions.Function1;

import net.renralix.app.commonlibs.basebean.respone.config.WebFileResponse;
import net.renralix.app.commonlibs.basebean.respone.user.AccountInfoResponse;

public final class MainCallback implements Function1 {
    public final int action;
    public final MainActivity activity;

    public MainCallback(MainActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // 0 is the web file check, 1 account info, 2 the create message and 3 the bus message; 4
        // or any other code goes to the notice handler. Three of the five handlers take a String.
        switch (this.action) {
            case 0:
                return MainActivity.onWebFileChecked(this.activity, (WebFileResponse) obj);
            case 1:
                return MainActivity.onAccountInfo(this.activity, (AccountInfoResponse) obj);
            case 2:
                return MainActivity.onCreateMessage(this.activity, (String) obj);
            case 3:
                return MainActivity.onBusMessage(this.activity, (String) obj);
            default:
                return MainActivity.onNoticeMessage(this.activity, (String) obj);
        }
    }
}
