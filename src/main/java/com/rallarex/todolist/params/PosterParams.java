/*
 * Poster request fields as Strings, from begin and end to uid and zone, with a generated
 * request_uuid.
 */
package com.rallarex.todolist.params;

import app.util.CommonUtils;

public class PosterParams {
    public String begin;
    public String belong_date;
    public String check;
    public String end;
    public String timestamp;
    public String uid;
    public String zone;
    public String request_uuid = CommonUtils.generateUuid();
}
