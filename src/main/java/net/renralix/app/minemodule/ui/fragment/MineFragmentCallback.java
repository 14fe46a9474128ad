/*
 * Wraps a MineFragment so one of four static handlers, for account info, nickname, avatar or
 * logout results, can serve as a Function1. invoke returns the handler's result.
 */
package net.renralix.app.minemodule.ui.fragment;

import kotlin.jvm.functions.Function1;

import net.renralix.app.commonlibs.basebean.respone.user.AccountInfoResponse;

/* Forwards a callback result to the MineFragment handler selected by kind. */
public final class MineFragmentCallback implements Function1 {
    public final int kind;
    public final MineFragment fragment;

    public MineFragmentCallback(MineFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        // Kind 0 casts the argument to AccountInfoResponse and the rest to String. Kinds of 3 and
        // above, and negative kinds, all reach the logout handler.
        switch (kind) {
            case 0:
                return MineFragment.onAccountInfoResult(fragment, (AccountInfoResponse) o);
            case 1:
                return MineFragment.onNicknameUpdated(fragment, (String) o);
            case 2:
                return MineFragment.onAvatarUpdated(fragment, (String) o);
            default:
                return MineFragment.onLogoutResult(fragment, (String) o);
        }
    }
}
