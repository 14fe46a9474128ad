/*
 * Routes login-related asynchronous results into LoginActivity. The action code chosen at
 * construction picks both the handler and the type the argument is cast to. The types are a raw
 * ResponseBody for the captcha image, LoginResponse or PwdLoginResponse for the two login calls,
 * and String for messages.
 */
package net.renralix.app.home.ui.activity;

import kotlin.jvm.functions.Function1;

import net.renralix.app.commonlibs.basebean.respone.user.LoginResponse;
import net.renralix.app.commonlibs.basebean.respone.user.PwdLoginResponse;

import okhttp3.ResponseBody;

public final class LoginCallback implements Function1 {
    public final int action;
    public final LoginActivity activity;

    public LoginCallback(LoginActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // 0 is the captcha image, 1 the setup message, 2 the login response and 3 the password
        // login response; any other code goes to the captcha message handler.
        switch (this.action) {
            case 0:
                return LoginActivity.onCaptchaImage(this.activity, (ResponseBody) obj);
            case 1:
                return LoginActivity.onSetupMessage(this.activity, (String) obj);
            case 2:
                return LoginActivity.onLoginResponse(this.activity, (LoginResponse) obj);
            case 3:
                return LoginActivity.onPasswordLoginResponse(this.activity, (PwdLoginResponse) obj);
            default:
                return LoginActivity.onCaptchaMessage(this.activity, (String) obj);
        }
    }
}
