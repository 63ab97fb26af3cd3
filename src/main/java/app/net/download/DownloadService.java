package app.net.download;

import n.a.l_2;

import r.f0;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

public interface DownloadService {
    /**
     * Streaming lets large files be read as they arrive rather than buffered whole; url fills the
     * path.
     */
    @Streaming
    @GET("{url}")
    l_2<f0> download(@Path("url") String url);
}
