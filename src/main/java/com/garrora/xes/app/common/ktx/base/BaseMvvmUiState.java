/*
 * Immutable except for ext. BaseViewModel.request builds one from each server answer, or from a
 * failed call with success false, data and requestId null, and the error text.
 */
package com.garrora.xes.app.common.ktx.base;

/**
 * The outcome of one request as a screen shows it. Java, so that Kotlin reads the success flag both as
 * {@code isSuccess} and {@code isSuccess()}.
 */
public class BaseMvvmUiState<T> {
    private final boolean success;
    private final T data;
    private final String errorMsg;
    private final String requestId;
    /**
     * This is the only non-final field, so a caller can attach it after construction.
     */
    private Object ext;

    public BaseMvvmUiState(boolean success, T data, String errorMsg, String requestId) {
        this.success = success;
        this.data = data;
        this.errorMsg = errorMsg;
        this.requestId = requestId;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    /** The server's message, on success too. */
    public String getErrorMsg() {
        return errorMsg;
    }

    public String getRequestId() {
        return requestId;
    }

    /** A figure the request adds beside its data (e.g. the total of a paged list). */
    public Object getExt() {
        return ext;
    }

    public void setExt(Object ext) {
        this.ext = ext;
    }
}
