/*
 * Counts the bytes that pass through a delegate source and reports the running total to the owning
 * ProgressResponseBody's listener after every read.
 */
package app.net.download;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * A source that reports the number of bytes it has read to a listener.
 */
public class ProgressSource extends ForwardingSource {

    public long totalRead = 0;
    public final ProgressResponseBody responseBody;
    public ProgressSource(ProgressResponseBody responseBody, Source delegate) {
        super(delegate);
        this.responseBody = responseBody;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        // End of stream returns -1, which is not added; for example, reads of 8192, 4000 and then
        // -1 report totals 8192, 12192 and 12192, with done true only on the last.
        totalRead += bytesRead != -1 ? bytesRead : 0;
        responseBody.listener.onProgress(
                totalRead,
                responseBody.delegate.contentLength(),
                bytesRead == -1);
        return bytesRead;
    }
}
