package app.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks for JSON on every request. When the system property elearning.server names a server (for
 * example http://127.0.0.1:8089), every request goes to it with its path kept; without it the
 * app's own addresses stay.
 */
public final class RequestInterceptor implements Interceptor {

    public static final RequestInterceptor INSTANCE = new RequestInterceptor();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // header() replaces any Accept value the request already carried.
        Request.Builder builder = request.newBuilder().header("Accept", "application/json");
        // Read on every request, so a changed property applies from the next call.
        String server = System.getProperty("elearning.server");
        // A value HttpUrl cannot parse gives null, and the request keeps its own address.
        HttpUrl target = server != null ? HttpUrl.parse(server) : null;
        if (target != null) {
            builder.url(request.url().newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port())
                    .build());
        }
        return chain.proceed(builder.build());
    }
}
