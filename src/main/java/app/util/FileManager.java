/*
 * Stores and locates local image files for the app. getInstance builds the shared object and sets
 * the static appContext on its first call. resolveImagePath reads that context for its
 * missing-file message, so it must be reached through getInstance. saveUriToFile copies a content
 * Uri into the upload directory through copyStream, and resolveImagePath maps a stored name to a
 * path under the image or upload directory.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.storage.AppPaths;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileManager {
    public volatile static FileManager instance;
    public static Context appContext;
    public static FileManager getInstance() {

        if (instance == null) {
            synchronized (FileManager.class) {
                if (instance == null) {
                    instance = new FileManager();
                    appContext = MyApplication.appContext;
                }
            }
        }
        return instance;
    }

    /**
     * Returns null for an empty or null fileName, and when the resolver gives no stream or the
     * copy throws. Otherwise it returns the target path.
     */
    public String saveUriToFile(Context context, Uri sourceData, String fileName){
        // The upload directory is created even when the fileName check below then returns null.
        File file = new File(AppPaths.uploadDir);
        if (!file.exists()){
            file.mkdirs();
        }

        //2.判断输入
        if (fileName == null || fileName.length() <= 0){
            return null;
        }

        //3.拼接路径
        String cacheFilePath = AppPaths.uploadDir + File.separator + fileName;
        // FileOutputStream truncates an existing file of the same name, so a repeated name
        // overwrites the earlier copy.
        File cacheFile = new File(cacheFilePath);

        //4.抓取内容 Uri content URI
        try{
            InputStream inputStream = context.getContentResolver().openInputStream(sourceData);
            if (inputStream != null){
                OutputStream outputStream;
                try {
                    outputStream = new FileOutputStream(cacheFile);
                } catch (IOException e) {
                    // The input is closed before the rethrow so it is not left open; the outer
                    // catch then turns the exception into null.
                    inputStream.close();
                    throw e;
                }
                // copyStream closes both streams through its buffered wrappers, so the close calls
                // that follow act on streams that are already closed.
                copyStream(inputStream, outputStream);
                inputStream.close();
                outputStream.close();
            } else {
                return null;
            }
        }catch (Exception ex){
            ex.printStackTrace();
            return null;
        }

        return cacheFilePath;
    }

    /**
     * Copies in 2 KB chunks until read returns -1, then flushes. Read or write errors propagate
     * after the finally block closes both wrappers, which also closes the wrapped streams. Errors
     * from close itself are only printed.
     */
    public void copyStream(InputStream input, OutputStream output) throws Exception, IOException {
        final int BUFFER_SIZE = 1024 * 2;
        byte[] buffer = new byte[BUFFER_SIZE];
        BufferedInputStream in = new BufferedInputStream(input, BUFFER_SIZE);
        BufferedOutputStream out = new BufferedOutputStream(output, BUFFER_SIZE);
        int n = 0;
        try {
            while ((n = in.read(buffer, 0, BUFFER_SIZE)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public String resolveImagePath(int albumType, String imageName){
        if (TextUtils.isEmpty(imageName)){
            return "";
        }
        if (imageName.contains("https://")){
            return imageName;
        }
        String imagePath ;
        // albumType 0 selects imageDir and every other value selects uploadDir; for example, type
        // 1 with "a.jpg" gives uploadDir + "/a.jpg".
        if (albumType == 0){
            imagePath = AppPaths.imageDir + "/" +imageName;
        }else {
            imagePath = AppPaths.uploadDir +"/" +imageName;
        }
        File imageFile = new File(imagePath);
        if (imageFile.exists() && imageFile.isFile()){
            return imagePath;
        }else {
            // A missing file yields a formatted message string instead of a path, so the caller
            // receives text of the same type as a valid result.
            return appContext.getString(R.string.tips_image_no_exist , imageName);
        }
    }
}
