// Stand-in for com.lxj.xpopup (not served by any registry here): a small working replacement written from the app's calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A popup drawn inside the activity's own view tree: show() adds this full-size layer (dimmed when
 * hasShadowBg) to the activity's content view, with the layout of getImplLayoutId() inflated into it
 * as popupImplView. Lifecycle hooks, in order: onCreate() once, before the first show; h() after
 * every show (the subclasses bind and set up their views there); i() after every dismiss (they stop
 * animations there); onDestroy() after a dismiss when isDestroyOnDismiss, or when the activity is
 * destroyed. Everything runs synchronously; there are no animations.
 */
public abstract class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x7F000000;

    /** Set by XPopup.Builder.asCustom/asConfirm; defaults apply when a popup is shown without it. */
    public PopupInfo popupInfo = new PopupInfo();

    private View popupImplView;
    private boolean created;
    private boolean showing;
    private boolean destroyed;
    private boolean touchStartedOutside;
    private OnBackPressedCallback backCallback;
    private Lifecycle observedLifecycle;
    private LifecycleEventObserver lifecycleObserver;
    private Window resizedWindow;
    private int savedSoftInputMode;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** Layout inflated into the popup; 0 gives an empty FrameLayout that onCreate() can fill in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after popupImplView has been created and before the popup is first shown. */
    protected void onCreate() {
    }

    /** Called after each show, once the popup is in the view tree. */
    protected void h() {
    }

    /** Called after each dismiss, once the popup has left the view tree. */
    protected void i() {
    }

    /** Called when the popup is destroyed (dismissed with isDestroyOnDismiss, or its activity destroyed). */
    protected void onDestroy() {
        destroyed = true;
        if (observedLifecycle != null && lifecycleObserver != null) {
            observedLifecycle.removeObserver(lifecycleObserver);
        }
        observedLifecycle = null;
        lifecycleObserver = null;
    }

    /** Maximum width of popupImplView in pixels; 0 or less means no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Maximum height of popupImplView in pixels; 0 or less means no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** The inflated content of the popup; null until the popup has been shown once. */
    public View getPopupImplView() {
        return popupImplView;
    }

    /** True from show() until dismiss(). */
    public boolean isShow() {
        return showing;
    }

    /** Gravity of popupImplView inside the full-size layer. */
    int contentGravity() {
        return Gravity.CENTER;
    }

    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::show);
            return this;
        }
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("A popup needs an Activity context to be shown");
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return this;
        }
        ViewGroup host = hostOf(activity);
        if (host == null) {
            return this;
        }
        if (!created) {
            createContent();
            created = true;
            onCreate();
        }
        PopupInfo info = popupInfo;
        setBackgroundColor(info.hasShadowBg || info.hasBlurBg ? SHADOW_COLOR : Color.TRANSPARENT);
        ViewParent oldParent = getParent();
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(this);
        }
        host.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        destroyed = false;
        watchBackPress(activity);
        watchLifecycle(activity);
        if (info.moveUpToKeyboard && findEditText(popupImplView) != null) {
            resizeWithKeyboard(activity.getWindow());
        }
        setFocusableInTouchMode(true);
        requestFocus();
        h();
        if (info.autoOpenSoftInput) {
            openSoftInput();
        }
        return this;
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::dismiss);
            return;
        }
        if (!showing) {
            return;
        }
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        restoreSoftInputMode();
        View focused = findFocus();
        if (focused != null) {
            focused.clearFocus();
        }
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        i();
        if (popupInfo.isDestroyOnDismiss && !destroyed) {
            onDestroy();
        }
    }

    /** Hides the soft keyboard if it was opened for this popup, then dismisses. */
    public void smartDismiss() {
        hideSoftInput();
        dismiss();
    }

    private void createContent() {
        int layoutId = getImplLayoutId();
        View content;
        if (layoutId != 0) {
            content = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        } else {
            content = new FrameLayout(getContext());
            content.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ViewGroup.LayoutParams raw = content.getLayoutParams();
        FrameLayout.LayoutParams lp = raw instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) raw
                : raw != null ? new FrameLayout.LayoutParams(raw)
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = contentGravity();
        popupImplView = content;
        addView(content, lp);
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        if (child == popupImplView) {
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int maxWidth = getMaxWidth();
            if (maxWidth > 0) {
                parentWidthMeasureSpec = limit(parentWidthMeasureSpec, maxWidth + getPaddingLeft()
                        + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed);
            }
            int maxHeight = getMaxHeight();
            if (maxHeight > 0) {
                parentHeightMeasureSpec = limit(parentHeightMeasureSpec, maxHeight + getPaddingTop()
                        + getPaddingBottom() + lp.topMargin + lp.bottomMargin + heightUsed);
            }
        }
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed,
                parentHeightMeasureSpec, heightUsed);
    }

    private static int limit(int spec, int max) {
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        return size > max ? MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST) : spec;
    }

    /** The layer consumes every touch that reaches it; a tap outside the content dismisses when allowed. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStartedOutside = !isInsideContent(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                if (touchStartedOutside && !isInsideContent(event.getX(), event.getY())
                        && popupInfo.dismissOnTouchOutside) {
                    dismiss();
                }
                touchStartedOutside = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                touchStartedOutside = false;
                break;
            default:
                break;
        }
        return true;
    }

    private boolean isInsideContent(float x, float y) {
        View content = popupImplView;
        if (content == null || content.getVisibility() != VISIBLE) {
            return false;
        }
        return x >= content.getLeft() && x < content.getRight()
                && y >= content.getTop() && y < content.getBottom();
    }

    /** Back key while the popup (or a view inside it) has focus. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (super.dispatchKeyEvent(event)) {
                return true;
            }
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()
                    && popupInfo.dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Back press routed through the activity: the popup takes it first while it is showing. */
    private void watchBackPress(Activity activity) {
        if (!(activity instanceof ComponentActivity) || backCallback != null) {
            return;
        }
        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (popupInfo.dismissOnBackPressed) {
                    dismiss();
                }
            }
        };
        ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
    }

    /** When the activity is destroyed, the popup is dismissed and destroyed with it. */
    private void watchLifecycle(Activity activity) {
        if (!(activity instanceof LifecycleOwner) || lifecycleObserver != null) {
            return;
        }
        observedLifecycle = ((LifecycleOwner) activity).getLifecycle();
        lifecycleObserver = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                dismiss();
                if (!destroyed) {
                    onDestroy();
                }
            }
        };
        observedLifecycle.addObserver(lifecycleObserver);
    }

    /** moveUpToKeyboard: while the popup is shown the window resizes for the keyboard, so the popup stays above it. */
    private void resizeWithKeyboard(Window window) {
        if (window == null || resizedWindow != null) {
            return;
        }
        resizedWindow = window;
        savedSoftInputMode = window.getAttributes().softInputMode;
        window.setSoftInputMode((savedSoftInputMode & ~WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST)
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void restoreSoftInputMode() {
        if (resizedWindow != null) {
            resizedWindow.setSoftInputMode(savedSoftInputMode);
            resizedWindow = null;
        }
    }

    private void openSoftInput() {
        EditText editText = findEditText(popupImplView);
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void hideSoftInput() {
        IBinder token = getWindowToken();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (token != null && imm != null) {
            imm.hideSoftInputFromWindow(token, 0);
        }
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return view.getVisibility() == VISIBLE ? (EditText) view : null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                EditText found = findEditText(group.getChildAt(index));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ViewGroup hostOf(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            return (ViewGroup) content;
        }
        Window window = activity.getWindow();
        View decor = window == null ? null : window.getDecorView();
        return decor instanceof ViewGroup ? (ViewGroup) decor : null;
    }

    static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }
}
