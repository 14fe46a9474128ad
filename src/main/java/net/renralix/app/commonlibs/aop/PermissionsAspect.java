/*
 * Wraps each method annotated with Permissions so its body runs only after all the listed runtime
 * permissions are granted. The around advice takes the top activity from ActivityStack and asks
 * RxPermissions for every name as one combined result. It calls proceed inside the subscriber when
 * everything is granted. On a denial where no rationale is to be shown and the annotation's
 * necessary flag is set, it collects the names still denied and builds a readable hint with
 * getPermissionHint. It then shows a confirm dialog whose confirm button opens the app settings
 * through startAppSettings.
 */
package net.renralix.app.commonlibs.aop;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.XPopup;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import net.renralix.app.commonlibs.R;
import net.renralix.app.commonlibs.base.actions.ResourceAction;
import net.renralix.app.commonlibs.utils.ActivityStack;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class PermissionsAspect implements ResourceAction {

    /**
     * 定义切点
     * 定义一个切入点，所有被@Permissions注解的方法都是这个切入点
     * execution(@Permissions * *(..)) 表示对任意返回值、任意参数的方法
     * call 调用时AOP
     * execution 执行时AOP
     */
    @Pointcut("execution(@net.renralix.app.commonlibs.aop.Permissions * *(..))")
    public void method() {
    }

    /**
     * Opens this app's details page in system settings. If no activity resolves that intent, it
     * falls back to the settings app's application list by explicit class name, and it does
     * nothing when neither intent resolves.
     */
    @SuppressLint("QueryPermissionsNeeded")
    public static void startAppSettings(Activity appCompatActivity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + appCompatActivity.getPackageName()));
        // resolveActivity returns null when no installed activity handles the intent, so checking
        // first keeps startActivity from throwing ActivityNotFoundException.
        if (intent.resolveActivity(appCompatActivity.getPackageManager()) != null) {
            appCompatActivity.startActivity(intent);
        } else {
            Intent otherIntent = new Intent();
            otherIntent.setAction("android.intent.action.MAIN");
            otherIntent.setClassName("com.android.settings", "com.android.settings.ManageApplications");
            if (otherIntent.resolveActivity(appCompatActivity.getPackageManager()) != null) {
                appCompatActivity.startActivity(otherIntent);
            }
        }
    }

    /**
     * 定义切面，即要做的事
     */
    @Around("method() && @annotation(permissions)")
    public void aroundJoinPoint(final ProceedingJoinPoint joinPoint, Permissions permissions) {

        // The top activity is cast to FragmentActivity, so it must be one, because RxPermissions
        // attaches to it. When there is no top activity, or it is finishing or destroyed, the
        // advice returns without running the annotated method.
        final FragmentActivity topActivity = (FragmentActivity) ActivityStack.getInstance().getTopActivity();
        if (topActivity == null || topActivity.isFinishing() || topActivity.isDestroyed()) {
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(topActivity);
        // requestEachCombined emits one Permission for the whole array, and its granted flag is
        // true only when every name is granted. A single denial therefore keeps the method from
        // running.
        rxPermissions.requestEachCombined(permissions.value())
                .subscribe(perm -> {
                    // 将要执行的方法block放在权限判断里面
                    if (perm.granted) {
                        // 权限通过
                        try {
                            // proceed runs inside the subscriber, so the annotated method executes
                            // only once the result arrives. Any Throwable it throws is printed
                            // here and is not passed back to the caller.
                            joinPoint.proceed();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Only when the combined result says no rationale should be shown does the
                        // settings dialog come into play. Otherwise the denial simply skips the
                        // method with no further prompt.
                        if (!perm.shouldShowRequestPermissionRationale) {
                            // 这里决定了用户拒绝后，后面在进入，检查权限的逻辑
                            if (permissions.necessary()) {
                                List<String> permissionList = new ArrayList<>();
                                // For a combined result, perm.name holds all requested names
                                // joined into one string, so the denied names are collected one by one.
                                for (String name : permissions.value()) {
                                    // Each name is checked on its own, so permissionList holds
                                    // only the names still denied. For example, value {CAMERA,
                                    // RECORD_AUDIO} with only CAMERA granted leaves
                                    // [RECORD_AUDIO].
                                    if (!rxPermissions.isGranted(name)) {
                                        permissionList.add(name);
                                    }
                                }

                                // The dialog closes on back press or an outside touch and is
                                // destroyed when dismissed. Its confirm action opens the app
                                // settings, and no cancel listener is given, so cancelling only
                                // closes it.
                                new XPopup.Builder(topActivity)
                                        .dismissOnBackPressed(true)
                                        .dismissOnTouchOutside(true)
                                        .isDestroyOnDismiss(true)
                                        .asConfirm(getResString(R.string.common_permission_alert),
                                                getPermissionHint(topActivity, permissionList),
                                                getResString(R.string.cancel), getResString(R.string.common_permission_goto),
                                                () -> {
                                                    startAppSettings(topActivity);
                                                }, null, false)
                                        .show();
                            }
                        }
                    }
                });
    }

    /**
     * Maps denied permission names to group labels, merging names of one group into one label, and
     * formats them into common_permission_fail_3. It falls back to common_permission_fail_2 when
     * the list is null or empty, or when no name in it is recognised.
     */
    public String getPermissionHint(Context context, List<String> denied) {
        if (denied == null || denied.isEmpty()) {
            return context.getString(R.string.common_permission_fail_2);
        }
        List<String> list = new ArrayList<>();
        for (String permission : denied) {
            switch (permission) {
                // Each case group shares one label, and the contains check keeps that label from
                // repeating. For example, denied READ_EXTERNAL_STORAGE plus WRITE_EXTERNAL_STORAGE
                // adds the storage label once.
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    String rst = context.getString(R.string.common_permission_storage);
                    if (!list.contains(rst)) {
                        list.add(rst);
                    }
                    break;
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_BACKGROUND_LOCATION:
                    // The location label depends on the whole denied list, not just the current
                    // name. Any denied fine or coarse location gives the general location label,
                    // while a lone ACCESS_BACKGROUND_LOCATION gives the background label.
                    if (denied.contains(Manifest.permission.ACCESS_FINE_LOCATION) || denied.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        rst = context.getString(R.string.common_permission_location);
                    } else {
                        rst = context.getString(R.string.common_permission_location_background);
                    }
                    if (!list.contains(rst)) {
                        list.add(rst);
                    }
                    break;
                case Manifest.permission.READ_CONTACTS:
                case Manifest.permission.GET_ACCOUNTS:
                case Manifest.permission.WRITE_CONTACTS:
                    rst = context.getString(R.string.common_permission_contacts);
                    if (!list.contains(rst)) {
                        list.add(rst);
                    }
                    break;
                case Manifest.permission.READ_PHONE_STATE:
                case Manifest.permission.CALL_PHONE:
                case Manifest.permission.USE_SIP:
                case Manifest.permission.READ_PHONE_NUMBERS:
                case Manifest.permission.ANSWER_PHONE_CALLS:
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                    rst = context.getString(R.string.common_permission_phone);
                    if (!list.contains(rst)) {
                        list.add(rst);
                    }
                    break;
                case Manifest.permission.READ_CALL_LOG:
                case Manifest.permission.WRITE_CALL_LOG:
                case Manifest.permission.PROCESS_OUTGOING_CALLS:
                    // On SDK_INT Q or later, call log names get their own label. On older versions
                    // they fall under the phone label, which the contains check then merges with
                    // any other phone-group denial.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        rst = context.getString(R.string.common_permission_call_log);
                    } else {
                        rst = context.getString(R.string.common_permission_phone);
                    }
                    if (!list.contains(rst)) {
                        list.add(rst);
                    }
                    break;
                case Manifest.permission.BODY_SENSORS:
                    rst = context.getString(R.string.common_permission_sensors);
                    if (!list.contains(rst)) {
                        list.add(rst);
                    }
                    break;
                case Manifest.permission.SEND_SMS:
                case Manifest.permission.RECEIVE_MMS:
                case Manifest.permission.RECEIVE_SMS:
                case Manifest.permission.RECEIVE_WAP_PUSH:
                case Manifest.permission.READ_SMS:
                    rst = context.getString(R.string.common_permission_sms);
                    if (!list.contains(rst)) {
                        list.add(rst);
                    }
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    rst = context.getString(R.string.common_permission_microphone);
                    if (!list.contains(rst)) {
                        list.add(rst);
                    }
                    break;
                case Manifest.permission.ACTIVITY_RECOGNITION:
                    rst = context.getString(R.string.common_permission_activity_recognition);
                    if (!list.contains(rst)) {
                        list.add(rst);
                    }
                    break;
                case Manifest.permission.SYSTEM_ALERT_WINDOW:
                    rst = context.getString(R.string.common_permission_window);
                    if (!list.contains(rst)) {
                        list.add(rst);
                    }
                    break;

                case Manifest.permission.REQUEST_INSTALL_PACKAGES:
                    rst = context.getString(R.string.common_permission_install);
                    if (!list.contains(rst)) {
                        list.add(rst);
                    }
                    break;
                case Manifest.permission.CAMERA:
                    rst = context.getString(R.string.common_permission_camera);
                    if (!list.contains(rst)) {
                        list.add(rst);
                    }
                    break;
                case Manifest.permission.WRITE_SETTINGS:
                    rst = context.getString(R.string.common_permission_setting);
                    if (!list.contains(rst)) {
                        list.add(rst);
                    }
                    break;
                case Manifest.permission.WRITE_CALENDAR:
                case Manifest.permission.READ_CALENDAR:
                    rst = context.getString(R.string.common_permission_calendar);
                    if (!list.contains(rst)) {
                        list.add(rst);
                    }
                    break;
            }
        }
        // Names that match no case add nothing. A list like [INTERNET] therefore ends here with an
        // empty list and returns common_permission_fail_2.
        if (!list.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (String permission : list) {
                // Labels are joined with "、" and a trailing space is added. For example, camera
                // and microphone labels become "camera、microphone " before being passed as the
                // format argument.
                if (builder.length() == 0) {
                    builder.append(permission);
                } else {
                    builder.append("、").append(permission);
                }
            }
            builder.append(" ");
            return context.getString(R.string.common_permission_fail_3, builder.toString());
        }
        return context.getString(R.string.common_permission_fail_2);
    }
}
