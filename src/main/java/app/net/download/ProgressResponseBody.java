package app.net.download;

import app.util.CommonUtils;

import r.f0;
import r.x;

public class ProgressResponseBody extends f0 {
    public final f0 delegate;
    public final ProgressListener listener;
    public s.h_2 source;

    public ProgressResponseBody(f0 responseBody,
                         ProgressListener progressListener) {
        this.delegate = responseBody;
        // Must be non-null: ProgressSource calls it on every read.
        this.listener = progressListener;
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public x contentType() {
        return delegate.contentType();
    }

    @Override
    public s.h_2 source() {
        // Wrapped once and cached, so repeated source() calls share one ProgressSource and its
        // running total instead of restarting the count.
        if (source == null) {
            s.h_2 s = delegate.source();
            source = CommonUtils.buffer(new ProgressSource(this, s));
        }
        return source;
    }
}
