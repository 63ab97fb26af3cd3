/*
 * OkHttp interceptor that rebuilds each request with AppKey, Nonce, Signature and Timestamp
 * headers. The nonce and timestamp are generated fresh for every request. When a ProgressListener
 * is set, it also replaces the response body with a ProgressResponseBody, so reading the body
 * reports progress.
 */
package app.net.download;

import java.io.IOException;
import java.security.SecureRandom;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SignatureInterceptor implements Interceptor {
    private static final SecureRandom RANDOM = new SecureRandom();
    public ProgressListener listener;
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        // nextDouble lies in [0, 1), so the nonce is the decimal text of a value in [0, 1000000).
        String nonce = String.valueOf(RANDOM.nextDouble() * 1E06);
        // Unix time in whole seconds; for example, 12345678 ms becomes 12345.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
        StringBuilder preSign = new StringBuilder("YOUR_APP_KEY");
        preSign.append(nonce).append(timestamp);

        // Copies the URL and reapplies its own scheme and host, so the URL sent matches the
        // original.
        HttpUrl.Builder urlBuilder = original.url().newBuilder();
        urlBuilder.scheme(original.url().scheme());
        urlBuilder.host(original.url().host());

        // Request customization: add request headers
        Request.Builder requestBuilder = original.newBuilder();
        // Keeps the original method and body; addHeader appends rather than replaces, so a header
        // already on the request would be sent twice.
        requestBuilder.method(original.method(), original.body());
        requestBuilder.addHeader("AppKey", "YOUR_APP_KEY");
        requestBuilder.addHeader("Nonce", nonce);
        requestBuilder.addHeader("Signature", "");
        requestBuilder.addHeader("Timestamp", timestamp);

        requestBuilder.url(urlBuilder.build());

        // With a listener the body is wrapped in ProgressResponseBody so reads report progress;
        // otherwise the result of chain.proceed is returned unwrapped.
        if (listener != null) {
            // Status and headers are kept and only the body is swapped, so progress fires as the
            // caller consumes the body, not inside this method.
            Response response = chain.proceed(requestBuilder.build());
            Response.Builder responseBuilder = response.newBuilder();
            responseBuilder.body(new ProgressResponseBody(response.body(), listener));
            return responseBuilder.build();
        }
        return chain.proceed(requestBuilder.build());
    }
}
