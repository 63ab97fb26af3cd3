/*
 * Retrofit endpoint whose whole URL is a path parameter; @Streaming leaves the body unbuffered so
 * it can be read incrementally.
 */
package app.net.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

public interface DownloadService {
    @Streaming
    @GET("{url}")
    Observable<ResponseBody> download(@Path("url") String url);
}
