/*
 * Lazily builds one shared Retrofit instance for the API. It is backed by an OkHttpClient with a
 * disk cache, 60-second timeouts, connection retry and the RequestInterceptor. Gson parses dates
 * in a pattern with a numeric zone offset, and endpoints return RxJava 2 types. reset drops both
 * the Retrofit instance and the client, so the next getRetrofit call builds them again.
 */
package app.network;

import com.google.gson.GsonBuilder;
import com.solnedex.elearning.support.base.CoreApp;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient
{
    public static Retrofit retrofit;
    public static OkHttpClient httpClient;

    public static Retrofit getRetrofit()
    {
        // An existing httpClient is reused when only retrofit is null.
        if (retrofit == null)
        {
            // setup the http client
            if (httpClient == null)
            {
                // 50 × 1024 × 1024 = 52,428,800 bytes, a 50 MiB cache limit.
                int size = 50 * 1024 * 1024;

                // setup cache
                File cacheFile = new File(CoreApp.getInstance().getCacheDir(), "http");
                Cache cache = new Cache(cacheFile, size);

                httpClient = new OkHttpClient.Builder()
                        .retryOnConnectionFailure(true)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .cache(cache)
                        .addInterceptor(RequestInterceptor.INSTANCE)
                        .build();
            }

            Retrofit.Builder builder = new Retrofit.Builder();

            // add base url
            builder.baseUrl("https://lms.example/admin/api/");

            // add client
            builder.client(httpClient);

            // add converters
            builder.addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                    .create()));

            // add call adapters
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

            // create it
            retrofit = builder.build();
        }

        return retrofit;
    }

    public static void reset()
    {
        // httpClient is cleared as well, so the client used before the reset is not reused.
        retrofit = null;
        httpClient = null;
    }
}
