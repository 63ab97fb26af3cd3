/*
 * Static path strings built once, when the class is first loaded: one under the public Downloads
 * directory, two under the app's internal files directory.
 */
package app.storage;

import android.os.Environment;

import com.rallarex.basisframe.MyApplication;

/**
 * Directory paths for PDFs, uploads and images.
 */
public class AppPaths {
    public static final String pdfDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/todo/pdf";
    /**
     * MyApplication.appContext must already be set when this class loads, or initialization fails.
     */
    public static final String uploadDir = MyApplication.appContext.getFilesDir() + "/upload";
    public static final String imageDir = MyApplication.appContext.getFilesDir() + "/imgs";
}
