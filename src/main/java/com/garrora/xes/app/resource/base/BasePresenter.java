/*
 * One lifecycle hook, detachView, which BaseMvpActivity calls in onDestroy.
 */
package com.garrora.xes.app.resource.base;

/** A screen's presenter; its screen lets it go when it ends. */
public interface BasePresenter<V> {
    void detachView();
}
