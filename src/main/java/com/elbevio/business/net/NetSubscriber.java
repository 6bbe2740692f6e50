/*
 * Routes a Flowable subscription's results to hooks that do nothing until a subclass overrides
 * them. The view passed in is only tested for null, to pick between the two success hooks. Each
 * specific failure hook runs before the shared onFailed, so a subclass can handle both kinds of
 * failure in one place.
 */
package com.elbevio.business.net;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BaseView;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Takes a server call's answer apart: a successful {@link BaseResponse} goes to {@link #onDataSuccess} (or to
 * {@link #onDataWithoutView} when no screen was given), an unsuccessful one to {@link #onDataFailed}, a call that
 * got no answer to {@link #onNetFailed}; both failures also reach {@link #onFailed}.
 */
public abstract class NetSubscriber<T> extends ResourceSubscriber<T> {
    /** The code a failure without an answer is reported with. */
    public static final int NET_ERROR_CODE = -1;

    private final BaseView view;

    public NetSubscriber(BaseView view) {
        this.view = view;
    }

    @Override
    public void onNext(T t) {
        // Only a BaseResponse whose isSuccess is false counts as failed; any other value,
        // including one of another type, goes to a success hook.
        if (t instanceof BaseResponse && !((BaseResponse<?>) t).isSuccess()) {
            BaseResponse<?> response = (BaseResponse<?>) t;
            onDataFailed(response);
            onFailed(response.getCode(), response.getMsg());
        } else if (view != null) {
            onDataSuccess(t);
        } else {
            onDataWithoutView(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Both hooks get -1 and the throwable's message, which can be null.
        onNetFailed(NET_ERROR_CODE, e.getMessage());
        onFailed(NET_ERROR_CODE, e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    public void onDataSuccess(T t) {
    }

    public void onDataWithoutView(T t) {
    }

    public void onDataFailed(BaseResponse<?> response) {
    }

    public void onNetFailed(int code, String message) {
    }

    public void onFailed(int code, String msg) {
    }
}
