/*
 * Describes one file to upload: a numeric type, a name, a path string and a size held as a float.
 * Implementing Serializable lets an instance go through Java serialization, for example as an
 * extra passed between screens.
 */
package com.rallarex.todolist.ui.home.model;

import java.io.Serializable;

/**
 * 描述： 上传文件模型
 */
public class UploadFileModel implements Serializable {

    private int fileType;// 文件类型
    private String fileName;//文件名称
    private String fileUrl;// 文件路径
    private float fileSize;// 文件大小

    public UploadFileModel(int fileType, String fileName, String fileUrl, float fileSize) {
        this.fileType = fileType;
        this.fileName = fileName;
        this.fileUrl = fileUrl;
        this.fileSize = fileSize;
    }

    public String getFileName() {
        return fileName;
    }

    public float getFileSize() {
        return fileSize;
    }

    public int getFileType() {
        return fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Takes a boxed Long but stores a float: a null argument throws NullPointerException when it
     * is unboxed, and a very large value loses its low-order digits when it is widened to float.
     */
    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
