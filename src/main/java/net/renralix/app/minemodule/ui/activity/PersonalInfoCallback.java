/*
 * Wraps a PersonalInfoActivity so its avatar or nickname handler can serve as a Function1. invoke
 * casts the argument to String and returns the handler's result.
 */
package net.renralix.app.minemodule.ui.activity;

import kotlin.jvm.functions.Function1;

/* Forwards a callback result to the PersonalInfoActivity handler selected by kind. */
public final class PersonalInfoCallback implements Function1 {
    public final int kind;
    public final PersonalInfoActivity activity;

    public PersonalInfoCallback(PersonalInfoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        // Only 0 selects the avatar handler; all other kinds use the nickname one.
        switch (kind) {
            case 0:
                return PersonalInfoActivity.onAvatarUpdated(activity, (String) o);
            default:
                return PersonalInfoActivity.onNicknameUpdated(activity, (String) o);
        }
    }
}
