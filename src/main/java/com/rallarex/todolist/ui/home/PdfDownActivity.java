/*
 * Downloads a PDF named by the intent extras into the app's PDF directory, renders every page to a
 * screen-wide bitmap and shows the pages in a vertical list with a page counter, then lets the
 * user send the file to a WeChat chat. initView2 builds the views and the target path and calls
 * downloadPdf. downloadPdf registers a DownloadTask under the fixed tag "xx" and starts a
 * Retrofit/RxJava request whose ProgressListener drives the progress bar and, on completion,
 * renders the pages. cancelDownload is the shared teardown used by the back button, onDestroy and
 * downloadPdf itself. Sharing stays disabled until a render succeeds.
 */
package com.rallarex.todolist.ui.home;

import app.presenter.AppUtils;
import app.storage.AppPaths;
import app.util.CommonUtils;
import app.net.download.DownloadManager;
import app.net.download.DownloadObserver;
import app.net.download.DownloadService;
import app.net.download.DownloadTask;
import app.net.download.SignatureInterceptor;
import app.net.download.ProgressListener;
import app.net.download.MessageListener;

import com.gyf.immersionbar.ImmersionBar;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.adapter.PdfShowAdapter;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class PdfDownActivity extends BaseActivity {

    @BindView(R.id.top_group)
    public LinearLayout mTopGroup;
    @BindView(R.id.img_share)
    public ImageView mImgShare;
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.linear_loading)
    public LinearLayout mLinearLoading;
    @BindView(R.id.txt_loading)
    public TextView mTxtLoading;
    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;
    @BindView(R.id.txt_num)
    public TextView mTxtNum;

    /**
     * Receives the rendered page bitmaps in onComplete; it is created once in initView2.
     */
    public PdfShowAdapter adapter;
    public String pdfUrl;
    /**
     * Full save path, pdfDir + "/" + pdfName. The download writes to it, and rendering and sharing
     * read it back.
     */
    public String localPath;
    public String pdfName;

    @Override
    public int getLayoutId() {
        return R.layout.act_pdf;
    }

    @Override
    public void initView2() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBarMarginTop(mTopGroup);
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();
        // Sharing is switched back on only at the end of a successful render in onComplete, so a
        // partly downloaded file can't be sent.
        mImgShare.setEnabled(false);

        pdfUrl = getIntent().getStringExtra("pdfUrl");
        pdfName = getIntent().getStringExtra("pdfName");

        // The page list stays hidden behind the loading panel until onComplete has bitmaps to
        // show.
        mRecycler.setVisibility(View.GONE);

        String pdfDir = AppPaths.pdfDir;
        File file = new File(pdfDir);
        // The download writes into this directory, so it is created up front if missing.
        if (!file.exists()) {
            file.mkdirs();
        }
        // pdfName comes straight from the intent; a missing extra is concatenated as the text
        // "null".
        localPath = pdfDir + "/" + pdfName;
        // A name with segments such as "../" can resolve outside the PDF directory. In that case
        // the screen closes before any list setup or download happens.
        if (!isInsideDir(file, new File(localPath))) {
            finish();
            return;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new PdfShowAdapter();

        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(adapter);

        // Recomputes the "current/total" page counter on every scroll step from the layout
        // manager's visible range.
        mRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {

            public int childCount;
            public int itemCount;
            public int firstVisible;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                childCount = layoutManager.getChildCount();//可见的子View数
                itemCount = layoutManager.getItemCount();
                firstVisible = layoutManager.findFirstVisibleItemPosition();
                // The counter is 1-based: with first visible position 0 it reads "1/N".
                mTxtNum.setText((firstVisible + 1) + "/" + itemCount);
                // Once the visible rows reach the end, the counter is pinned to the last
                // page. With 10 items, first visible 8 and 2 children, 8 + 2 >= 10 gives "10/10".
                if (childCount + firstVisible >= itemCount) {
                    mTxtNum.setText(itemCount + "/" + itemCount);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }


        });

        downloadPdf();

    }

    /**
     * Keyed by the tag "xx". If a task with that tag is registered, it is cancelled, its listeners
     * are dropped and nothing is downloaded. Otherwise a new download starts and is registered
     * under that tag.
     */
    public final void downloadPdf() {
        if (cancelDownload()) {
            return;
        }
        // Receives byte progress and the final result of the download. The same instance is added
        // to downloadTask.listeners below, the list that cancelDownload empties.
        ProgressListener listener = new ProgressListener() {
            @Override
            public void onProgress(long current, long total, boolean done) {
                if (mProgressBar != null) {
                    // Both values are reduced to kilobytes before the int cast so that large files
                    // fit the ProgressBar's int range: 5,242,880 of 10,485,760 bytes becomes 5120
                    // of 10240.
                    int cur = (int) (current / 1024);
                    int count = (int) (total / 1024);
                    mProgressBar.setProgress(cur);
                    mProgressBar.setMax(count);
                    mTxtLoading.setText(AppUtils.formatFileSize(current) + "/" + AppUtils.formatFileSize(total));
                }

            }

            @Override
            public void onStart() {
            }

            @Override
            public void onError(String msg) {
                Log.i("tag", "========失败" + msg);
                // The view binding's unbind nulls mRecycler, so an error arriving after that only
                // logs.
                if (mRecycler != null) {
                    Toast.makeText(PdfDownActivity.this, "下载失败", Toast.LENGTH_LONG).show();
                    finish();
                }
            }

            @Override
            public void onComplete() {
                Log.i("tag", "========" + Thread.currentThread().getName());
                // Same null guard as onError: once the views are unbound, nothing is opened or
                // rendered.
                if (mRecycler != null) {
                    File file = new File(localPath);
                    ParcelFileDescriptor fileDescriptor = null;
                    try {
                        // Each failure below shows a toast and returns, which leaves the loading
                        // panel visible and sharing disabled.
                        fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(PdfDownActivity.this, "文件打开失败", Toast.LENGTH_LONG).show();
                        return;
                    }
                    PdfRenderer pdfRenderer = null;
                    try {
                        pdfRenderer = new PdfRenderer(fileDescriptor);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // The descriptor is closed by hand only on this path; on success it is
                        // handed to PdfRenderer, whose close after the loop releases it.
                        try {
                            fileDescriptor.close();
                        } catch (IOException closeError) {
                            closeError.printStackTrace();
                        }
                        Toast.makeText(PdfDownActivity.this, "文件打开失败", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // All pages are rendered into memory up front, before anything is shown.
                    int pageCount = pdfRenderer.getPageCount();
                    List<Bitmap> bitmaps = new ArrayList<>();
                    WindowManager wm = getWindowManager();
                    float screenWidth = wm.getDefaultDisplay().getWidth();
                    float screenHeight = wm.getDefaultDisplay().getHeight();
                    for (int i = 0; i < pageCount; i++) {
                        PdfRenderer.Page page = pdfRenderer.openPage(i);
                        float scaledWidth = screenWidth;
                        // Every page is scaled to the full screen width with its aspect ratio
                        // kept: a 612x792 page on a 1080-pixel-wide screen gets 792 × 1080 / 612 ≈
                        // 1397.6, truncated to 1397 rows.
                        float scaledHeight = page.getHeight() * screenWidth / page.getWidth();
                        Bitmap bitmap = Bitmap.createBitmap((int) scaledWidth, (int) scaledHeight, Bitmap.Config.ARGB_8888);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        bitmaps.add(bitmap);
                        // Each page must be closed before the next is opened, because PdfRenderer
                        // allows only one open page at a time.
                        page.close();
                    }
                    pdfRenderer.close();
                    adapter.setList(bitmaps);
                    mRecycler.setVisibility(View.VISIBLE);
                    mTxtNum.setVisibility(View.VISIBLE);
                    // The counter starts at the first page; the scroll listener updates it
                    // afterwards.
                    mTxtNum.setText("1/" + bitmaps.size());
                    mLinearLoading.setVisibility(View.GONE);
                    mImgShare.setEnabled(true);
                }
            }
        };
        DownloadTask downloadTask = new DownloadTask();
        // Both timeouts are in seconds and are applied to the OkHttp client below.
        downloadTask.connectTimeout = 10;
        downloadTask.readTimeout = 20;
        downloadTask.savePath = localPath;
        downloadTask.tag = "xx";
        // split the url into the retrofit base url and the file part
        if (pdfUrl != null) {
            int lastIndexOf = pdfUrl.lastIndexOf("/");
            if (lastIndexOf != -1) {
                int start = lastIndexOf + 1;
                downloadTask.url = pdfUrl.substring(start);
                downloadTask.key = pdfUrl.substring(0, start);
            }
        }
        downloadTask.listeners.add(listener);
        DownloadManager taskManager = downloadTask.manager;
        // This listener wraps the task's manager and the task. The interceptor reports to it, and
        // its onStart is called after subscribing.
        downloadTask.listener = new MessageListener(taskManager, downloadTask);
        // Registering under the tag lets cancelDownload find this task on back, on destroy or on a
        // later downloadPdf call.
        taskManager.tasks.put(downloadTask.tag, downloadTask);
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(downloadTask.key)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        SignatureInterceptor interceptor = new SignatureInterceptor();
        // Byte progress from the response reaches downloadTask.listener through this
        // interceptor.
        interceptor.listener = downloadTask.listener;
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(interceptor);
        long connectTimeout = downloadTask.connectTimeout;
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(connectTimeout, unit);
        clientBuilder.readTimeout(downloadTask.readTimeout, unit);
        downloadTask.retrofit = builder.client(clientBuilder.build()).build();
        downloadTask.service = downloadTask.retrofit.create(DownloadService.class);
        long startTime = System.currentTimeMillis();
        Observable<ResponseBody> observable = downloadTask.service.download(downloadTask.url);
        Scheduler scheduler = Schedulers.io();
        // Both the request and the delivery of its results run on the io scheduler. The observer
        // gets the task and the start time taken just before.
        observable.subscribeOn(scheduler).observeOn(scheduler).subscribe(new DownloadObserver(downloadTask, startTime));
        ProgressListener progressListener = downloadTask.listener;
        if (progressListener != null) {
            progressListener.onStart();
        }
    }

    @OnClick({R.id.img_share, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_share:
                shareFile(pdfName, localPath);
                break;
            case R.id.back:
                // The download is cancelled before finish so that no later callback is tied to
                // this screen.
                cancelDownload();
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // When the back button has already cancelled, this second call finds no task and returns
        // false.
        cancelDownload();
        super.onDestroy();
    }

    /**
     * A download registered under "xx" is already running: it is cancelled and forgotten. False
     * when none is registered.
     */
    private boolean cancelDownload() {
        DownloadManager manager = DownloadManager.getInstance();
        DownloadTask task = manager.tasks.get("xx");
        if (task == null) {
            return false;
        }
        // The task object itself is not stopped here. It is flagged as failed and its listener
        // list, which holds the ProgressListener from downloadPdf, is emptied.
        task.failed = true;
        task.listeners.clear();
        manager.tasks.remove("xx");
        return true;
    }

    /**
     * Compares canonical paths, in which ".." and "." are resolved. The directory gets a trailing
     * separator so that a sibling such as "/files/pdf2/x" does not count as inside "/files/pdf".
     * Any IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File target) {
        try {
            String base = dir.getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return target.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private void shareFile(String pdfName, String path) {
        File file = new File(path);
        if (!file.exists()) {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_LONG).show();
            return;
        }
        // The limit is 10 × 1048576 = 10,485,760 bytes; a larger file only shows a toast.
        if (file.length() > 10 * 1048576) {
            Toast.makeText(this, "文件超过10M", Toast.LENGTH_LONG).show();
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        //初始化一个WXFileObject对象
        WXFileObject fileObject = new WXFileObject();
        //设置文件路径
        fileObject.setFilePath(path);
        //用WXFileObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(fileObject);
        //设置文件标题
        msg.title = pdfName;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //构造一个Req
        req.transaction = CommonUtils.generateUniqueId("webpage");
        //transaction字段用于唯一标识一个请求
        req.message = msg;
        // WXSceneSession sends the file to a single chat rather than to moments or favorites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        //调用api接口发送数据到微信
        api.sendReq(req);
    }

}
