/*
 * Lets one object stand in for many unrelated callback interfaces. Each instance holds a target
 * object and an integer selector. Every callback casts the target to the type it expects and
 * passes it, along with the callback's own arguments, to a static helper on that type. Methods
 * that serve several helpers switch on the selector to choose one, and the others ignore it. The
 * creator must pair the selector with a target of the matching type, because a mismatch only fails
 * with a ClassCastException when the callback fires.
 */
package androidx.camera.camera2.internal.compat.workaround;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.camera.core.CameraX;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.internal.YuvToJpegProcessor;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.tooling.SnapshotObserver;
import androidx.compose.runtime.snapshots.tooling.SnapshotObserverKt;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.SpecialEffectsController;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.gyso.treeview.TreeViewContainer;
import com.gyso.treeview.model.NodeModel;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Constructor;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.tasks.TasksKt;

import net.renralix.app.commonlibs.base.application.BaseApplication;
import net.renralix.app.commonlibs.base.ui.dialog.TipsListPopupDialog;
import net.renralix.app.commonlibs.utils.views.dialog.HomeMoreOCIPopupDialog;
import net.renralix.app.commonlibs.utils.views.dialog.HomeMorePopupDialog;
import net.renralix.app.home.ui.fragment.home.HomeOciFragment;
import net.renralix.app.home.ui.fragment.home.HomeTreeFragment;
import net.renralix.app.home.ui.views.dialogs.GroupChoosePopDialog;
import net.renralix.app.home.ui.views.dialogs.GroupMainPopDialog;
import net.renralix.app.home.ui.views.dialogs.HomeModelChoosePop;
import net.renralix.app.minemodule.ui.activity.RecycleBinActivity;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal._UtilJvmKt;

/**
 * Implementing every listener type lets one class be registered as whichever listener a caller
 * needs; which method runs depends only on where the instance is registered.
 */
public final class a_2 implements CallbackToFutureAdapter.Resolver, Function, ObserverHandle, InputConnectionCompat.OnCommitContentListener, CancellationSignal.OnCancelListener, AccessibilityViewCommand, CanvasCompat.CanvasOperation, ObjectConstructor, NodeModel.INext, NavigationBarView.OnItemSelectedListener, OnCompleteListener, OnItemClickListener, OnRefreshListener, EventListener.Factory, DefaultRefreshFooterCreator {
    /**
     * Selector for the methods that switch on it. 0–5 go to attachCompleter, 11 to run, 13 to
     * construct, 18–20 and 23–24 to onItemClick, and 21–22 to onRefresh. A value that a method
     * does not list falls to that method's default branch; for example, selector 7 reaching
     * attachCompleter goes to YuvToJpegProcessor.
     */
    public final int a;
    /**
     * The type this target must have depends on which callback fires and, for the switching
     * methods, on the selector.
     */
    public final Object b;

    @Override // com.gyso.treeview.model.NodeModel.INext
    public final void next(NodeModel nodeModel) {
        // The selector is ignored here, so the target must be a TreeViewContainer whenever the
        // instance is used as a NodeModel.INext.
        TreeViewContainer.a((TreeViewContainer) this.b, nodeModel);
    }

    @Override // com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
    public final RefreshFooter createRefreshFooter(Context context, RefreshLayout refreshLayout) {
        // The selector is not read here; the target must be the BaseApplication, and the footer
        // the helper returns is handed back unchanged.
        return BaseApplication.createRefreshFooter((BaseApplication) this.b, context, refreshLayout);
    }

    /**
     * Stores the selector and the target without checking them, so a wrong pairing only shows up
     * when a callback casts the target.
     */
    public a_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Six helpers share this Resolver. Whatever the chosen helper returns becomes the
        // resolver's result, which CallbackToFutureAdapter uses as the debug tag of the future it
        // creates.
        switch (this.a) {
            case 0:
                return WaitForRepeatingRequestStart.b((WaitForRepeatingRequestStart) this.b, completer);
            case 1:
                return CameraRepository.b((CameraRepository) this.b, completer);
            case 2:
                return DeferrableSurface.a((DeferrableSurface) this.b, completer);
            case 3:
                return LiveDataObservable.a((LiveDataObservable) this.b, completer);
            case 4:
                // Unlike the other cases, the target here is a ListenableFuture rather than an
                // owning object, and it is handed to the helper together with the completer.
                return Futures.a((ListenableFuture) this.b, completer);
            // Any selector other than 0–4 lands here, including values meant for other methods.
            default:
                return YuvToJpegProcessor.a((YuvToJpegProcessor) this.b, completer);
        }
    }

    @Override // androidx.compose.runtime.snapshots.ObserverHandle
    public final void dispose() {
        // The selector is not read; disposal only passes the stored SnapshotObserver to the
        // helper.
        SnapshotObserverKt.a((SnapshotObserver) this.b);
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // The target is a Context captured when the instance was built, the function's input must
        // be a CameraX instance, and the helper's result is returned as it is.
        return ProcessCameraProvider.d((Context) this.b, (CameraX) obj);
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // The target must be a View; the content info, the flags int and the Bundle pass through
        // unchanged, and the helper's boolean becomes the result.
        return InputConnectionCompat.a((View) this.b, inputContentInfoCompat, i, bundle);
    }

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        // The target must be a SpecialEffectsController.Operation whenever this instance is
        // registered as a cancel listener.
        SpecialEffectsController.Operation.a((SpecialEffectsController.Operation) this.b);
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // The target must be a BottomSheetDragHandleView, and the helper's boolean tells the
        // accessibility framework whether the command was handled.
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.b, view, commandArguments);
    }

    @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
    public final void run(Canvas canvas) {
        // Selector 11 draws through MaskableFrameLayout; every other value, including ones meant
        // for other methods, draws through NavigationView.
        switch (this.a) {
            case 11:
                MaskableFrameLayout.b((MaskableFrameLayout) this.b, canvas);
                return;
            default:
                NavigationView.b((NavigationView) this.b, canvas);
                return;
        }
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Selectors 21 and 22 pick the two home fragments; any other value reaches
        // RecycleBinActivity.
        switch (this.a) {
            case 21:
                HomeOciFragment.onRefreshLayout((HomeOciFragment) this.b, refreshLayout);
                return;
            case 22:
                HomeTreeFragment.onRefresh((HomeTreeFragment) this.b, refreshLayout);
                return;
            default:
                RecycleBinActivity.onRefreshRequested((RecycleBinActivity) this.b, refreshLayout);
                return;
        }
    }

    @Override // com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // The target must be a NavController, and the helper's boolean is returned as the
        // listener's answer for the selected item.
        return NavigationUI.e((NavController) this.b, menuItem);
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        // Selector 13 needs a reflective Constructor as the target and any other value needs a
        // Class, so the target's type must follow the selector or the cast throws.
        switch (this.a) {
            case 13:
                return ConstructorConstructor.s((Constructor) this.b);
            default:
                return ConstructorConstructor.e((Class) this.b);
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Forwards the finished Task together with the stored CompletableDeferred to the
        // coroutines Task helper.
        TasksKt.b((CompletableDeferred) this.b, task);
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Item clicks are routed by selector to one of six dialogs; any value not listed here,
        // such as 25, reaches HomeModelChoosePop.
        switch (this.a) {
            case 18:
                TipsListPopupDialog.onTipItemClicked((TipsListPopupDialog) this.b, baseQuickAdapter, view, i);
                return;
            case 19:
                HomeMoreOCIPopupDialog.onActionItemClicked((HomeMoreOCIPopupDialog) this.b, baseQuickAdapter, view, i);
                return;
            case 20:
                HomeMorePopupDialog.handleActionItemClick((HomeMorePopupDialog) this.b, baseQuickAdapter, view, i);
                return;
            case 23:
                GroupChoosePopDialog.onGroupItemClick((GroupChoosePopDialog) this.b, baseQuickAdapter, view, i);
                return;
            case 24:
                GroupMainPopDialog.handleItemClick((GroupMainPopDialog) this.b, baseQuickAdapter, view, i);
                return;
            default:
                HomeModelChoosePop.handleItemClick((HomeModelChoosePop) this.b, baseQuickAdapter, view, i);
                return;
        }
    }

    @Override // okhttp3.EventListener.Factory
    public final EventListener create(Call call) {
        // The stored EventListener and each new Call go to the helper, and the listener it returns
        // is the one used for that call.
        return _UtilJvmKt.b((EventListener) this.b, call);
    }
}
