/*
 * Feeds a String result into BindPhoneActivity: action 0 goes to handleBindPhoneResponse, any
 * other action goes to handleBindPhoneMessage, and the handler's return value becomes invoke's
 * result.
 */
package net.renralix.app.home.ui.activity;

import kotlin.jvm.functions.Function1;

public final class BindPhoneCallback implements Function1 {
    public final int action;
    public final BindPhoneActivity activity;

    public BindPhoneCallback(BindPhoneActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                return BindPhoneActivity.handleBindPhoneResponse(this.activity, (String) obj);
            default:
                return BindPhoneActivity.handleBindPhoneMessage(this.activity, (String) obj);
        }
    }
}
