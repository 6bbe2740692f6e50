/*
 * Gives a transformer for compose: the upstream subscribes on the io pool, and items, errors and
 * completion reach subscribers on the main thread.
 */
package com.elbevio.business.net.exception;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Schedulers for server calls: the call runs on the io threads, its answer arrives on the main thread. */
public class RxUtil {
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
