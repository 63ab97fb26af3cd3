/*
 * Pairs two Strings, content and url, with plain accessors and no checks; both are null until set.
 */
package com.rallarex.todolist.model;

public class JobFailmodel {
    private String content;
    private String url;

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
