package app.net.download;

import java.io.IOException;
import java.security.SecureRandom;

import r.c0;
import r.e0;
import r.v;
import r.w;

public class SignatureInterceptor implements w {
    private static final SecureRandom RANDOM = new SecureRandom();
    public ProgressListener listener;
    @Override
    public e0 intercept(w.a_2 chain) throws IOException {
        r.i0.h.f realChain = (r.i0.h.f) chain;
        c0 original = realChain.e;
        // Random decimal in [0, 1000000), e.g. "523417.91834".
        String nonce = String.valueOf(RANDOM.nextDouble() * 1E06);
        // Whole seconds, e.g. 12345678 ms gives "12345".
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
        StringBuilder preSign = new StringBuilder("YOUR_APP_KEY");
        preSign.append(nonce).append(timestamp);

        v.a_2 urlBuilder = original.a_5.l();
        urlBuilder.e(original.a_5.a_5);
        urlBuilder.c(original.a_5.d);

        // Request customization: add request headers
        c0.a_2 requestBuilder = new c0.a_2(original);
        requestBuilder.c(original.b, original.d);
        // Nonce and Timestamp headers carry the same values built above.
        requestBuilder.c.a("AppKey", "YOUR_APP_KEY");
        requestBuilder.c.a("Nonce", nonce);
        requestBuilder.c.a("Signature", "");
        requestBuilder.c.a("Timestamp", timestamp);

        requestBuilder.f(urlBuilder.a());

        // With a listener the body is wrapped in ProgressResponseBody so reads report progress;
        // otherwise the result of realChain.b is returned unwrapped.
        if (listener != null) {
            e0 response = realChain.b(requestBuilder.a(), realChain.b, realChain.c);
            e0.a_2 responseBuilder = new e0.a_2(response);
            responseBuilder.g = new ProgressResponseBody(response.g, listener);
            return responseBuilder.a();
        }
        return realChain.b(requestBuilder.a(), realChain.b, realChain.c);
    }
}
