package com.rallarex.basisframe.http.bean;

/**
 * The server's envelope around every answer: a code (200 is success), a message and the values.
 */
public class ResponseBean<T> {

    private int code;

    private String message;

    private T values;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getValues() {
        return values;
    }

    public boolean isError() {
        return code != 200;
    }

    // 出错但带回了数据时放行
    public boolean isNullDataNeedShow() {
        return values == null;
    }

    // code 0 表示没有数据，放行
    public boolean isNullDataNeedShowCode0() {
        return code != 0;
    }
}
