/*
 * Holds the view and a composite of subscriptions. clear disposes every added subscription but
 * leaves the composite usable, so a subscription added after detach is kept rather than disposed
 * at once.
 */
package com.garrora.xes.app.resource.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** A presenter whose requests live until its screen ends: each is added here and disposed of on detach. */
public class RxPresenter<V extends BaseView> implements BasePresenter<V> {
    public V mView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public RxPresenter(V view) {
        mView = view;
    }

    protected void addSubscribe(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void detachView() {
        disposables.clear();
    }
}
