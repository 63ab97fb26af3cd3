package com.rallarex.todolist.model;

import java.io.Serializable;

/**
 * A local file waiting for upload: its name on the server and its path on the device. The
 * persisted PostImageJob keeps it, so it is serializable.
 **/
public class JobImageModel implements Serializable{

    private String imgName;
    private String imgPath;

    public String getImgName() {
        return imgName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
