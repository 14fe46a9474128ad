/*
 * Wraps a PayActivity so one of its static handlers can be passed where a Function1 is expected,
 * returning whatever the handler returns.
 */
package net.renralix.app.minemodule.ui.activity;

import kotlin.jvm.functions.Function1;

import net.renralix.app.commonlibs.basebean.respone.order.OrderCreateResponse;

/* Forwards a callback result to the PayActivity handler selected by kind. */
public final class PayCallback implements Function1 {
    public final int kind;
    public final PayActivity activity;

    public PayCallback(PayActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        // Kind 0 expects a String and any other kind an OrderCreateResponse; an argument of the
        // wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                return PayActivity.onPayEvent(activity, (String) o);
            default:
                return PayActivity.onOrderCreated(activity, (OrderCreateResponse) o);
        }
    }
}
