/*
 * Moves an Observable's subscription onto the RxJava io scheduler and its emissions onto the
 * Android main thread, then optionally binds it to a lifecycle; callers apply it with compose.
 */
package net.renralix.app.apilibs.utils;

import com.trello.rxlifecycle4.LifecycleTransformer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class IoMainTransformer<T> implements ObservableTransformer<T, T> {
    /**
     * Null after the no-argument create, in which case apply adds no lifecycle binding.
     */
    private LifecycleTransformer<T> bindToLifecycle;

    private IoMainTransformer() {
    }

    private IoMainTransformer(LifecycleTransformer<T> bindToLifecycle) {
        this.bindToLifecycle = bindToLifecycle;
    }

    public static <T> IoMainTransformer<T> create(LifecycleTransformer<T> bindToLifecycle) {
        return new IoMainTransformer<>(bindToLifecycle);
    }

    public static <T> IoMainTransformer<T> create() {
        return new IoMainTransformer<>();
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        Observable<T> observable = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // The binding is composed after observeOn, so downstream observers still receive items on
        // the main thread.
        if (bindToLifecycle != null) {
            observable = observable.compose(bindToLifecycle);
        }
        return observable;
    }
}
