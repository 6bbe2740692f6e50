/*
 * The envelope the converter fills from each reply; its fields are read-only, with no setters.
 */
package com.garrora.xes.app.netbusiness.model;

/** The server's answer to every call: code 0 is success, msg tells the user how it went, data is the payload. */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;
    private String requestId;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * A reply with no code field leaves code at 0, which counts as success.
     */
    public boolean isSuccess() {
        return code == 0;
    }
}
