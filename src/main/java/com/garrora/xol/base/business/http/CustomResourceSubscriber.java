/*
 * Callers subclass it per request; AnyNetWorkManager's request calls one of its two methods for
 * each request.
 */
package com.garrora.xol.base.business.http;

/**
 * Receives one request's outcome on the main thread: the answer's data or the error.
 */
public abstract class CustomResourceSubscriber<T> {

    public abstract void onResponse(T t);

    public abstract void onErr(Throwable t);
}
