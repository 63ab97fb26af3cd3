/*
 * Wraps a ResponseBody so that reads report progress. Length and type pass through to the
 * delegate, while source() returns a buffered ProgressSource over the delegate's source, which
 * calls the listener.
 */
package app.net.download;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

public class ProgressResponseBody extends ResponseBody {
    public final ResponseBody delegate;
    public final ProgressListener listener;
    public BufferedSource source;

    public ProgressResponseBody(ResponseBody responseBody,
                         ProgressListener progressListener) {
        this.delegate = responseBody;
        this.listener = progressListener;
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public BufferedSource source() {
        // Created once and cached; returning the same buffer on every call keeps the running byte
        // total in a single ProgressSource.
        if (source == null) {
            BufferedSource s = delegate.source();
            source = Okio.buffer(new ProgressSource(this, s));
        }
        return source;
    }
}
