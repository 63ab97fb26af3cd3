/*
 * Holds a job post as a URL and a body, both strings, and implements Serializable so instances can
 * be written with Java serialization.
 */
package com.rallarex.todolist.model;

import java.io.Serializable;

/**
 * 招聘职位信息
 **/
public class JobPostModel implements Serializable{

    private String postUrl;
    private String postBody;

    public String getPostBody() {
        return postBody;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostBody(String postBody) {
        this.postBody = postBody;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }
}
