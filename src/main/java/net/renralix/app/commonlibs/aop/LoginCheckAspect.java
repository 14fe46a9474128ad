/*
 * Wraps every method annotated with LoginCheck so the method runs only when a stored token is
 * present. Otherwise it routes to the login screen through ARouter and finishes the activities
 * that ActivityStack holds. The token comes from getToken(), which MMKVAction supplies.
 */
package net.renralix.app.commonlibs.aop;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.impl.LoadingPopupView;

import net.renralix.app.commonlibs.base.actions.MMKVAction;
import net.renralix.app.commonlibs.base.actions.ResourceAction;
import net.renralix.app.commonlibs.utils.ActivityStack;
import net.renralix.app.commonlibs.utils.LogUtils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class LoginCheckAspect implements MMKVAction, ResourceAction {

    /**
     * 定义切点
     * 定义一个切入点，所有被@LoginCheck注解的方法都是这个切入点
     * execution(@LoginCheck * *(..)) 表示对任意返回值、任意参数的方法
     * call 调用时AOP
     * execution 执行时AOP
     */
    @Pointcut("execution(@net.renralix.app.commonlibs.aop.LoginCheck * *(..))")
    public void method() {
        LogUtils.i("method");
    }

    /**
     * 定义切面，即要做的事
     */
    @Around("method() && @annotation(loginCheck)")
    public void aroundJoinPoint(final ProceedingJoinPoint joinPoint, LoginCheck loginCheck) throws Throwable {
        LogUtils.d("LoginCheckAspect");
        // TextUtils.isEmpty treats both null and "" as missing. Either one sends the user to
        // login, and the annotated method body is not run.
        if (TextUtils.isEmpty(getToken())) {
            phoneLogin();
            ActivityStack.getInstance().finishAllActivity();
        } else {
            joinPoint.proceed();
        }
    }

    private void phoneLogin() {
        ARouter.getInstance()
                .build("/App/LoginActivity")
                .navigation();
    }

    private LoadingPopupView loadingPopup;

}
