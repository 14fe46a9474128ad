package net.renralix.app.commonlibs.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 描述：权限检测注解
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Permissions {
    //指定权限项
    String[] value();

    /**
     * 是否必须要求授权
     * 防止用户拒绝了，则将无法使用
     */
    boolean necessary() default false;
}
