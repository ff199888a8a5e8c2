/*
 * Builds the HTTP stack for the Dagger graph. A cookie store backed by the application context
 * feeds a CookieManagerImpl, and that cookie manager serves both as the OkHttpClient's cookie jar
 * and as the CookieManager2 binding. The OkHttpClient, the JSON converter and an HttpLogger
 * interceptor are then combined into the OkHttpExecutor exposed as HttpExecutor. Every provided
 * binding is singleton-scoped, so within the graph the cookie jar and the CookieManager2 seen by
 * other code are one object.
 */
package com.syverex.la.teacher.di;

import android.content.Context;

import com.syverex.la.framework.http.HttpLogger;
import com.syverex.la.kernal.http.HttpExecutor;
import com.syverex.la.kernal.http.HttpInterceptor;
import com.syverex.la.kernal.http.cookie.CookieManager2;
import com.syverex.la.kernal.json.JsonConverter;
import com.syverex.la.kernal.plugins.okhttp3.CookieManagerImpl;
import com.syverex.la.kernal.plugins.okhttp3.CookieStore;
import com.syverex.la.kernal.plugins.okhttp3.CookieStoreImpl;
import com.syverex.la.kernal.plugins.okhttp3.OkHttpExecutor;

import dagger.Module;
import dagger.Provides;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

@SuppressWarnings({"SameParameterValue", "unused"})
@Module
public class NetworkModule {

    @Provides
    @Singleton
    protected CookieStore provideOkHttpPlugin(Context applicationContext) {
        // Cookie persistence is tied to the application context passed in, not to any
        // shorter-lived context.
        return new CookieStoreImpl(applicationContext);
    }

    @Provides
    @Singleton
    protected CookieManagerImpl provideOkHttpAdapter(CookieStore okHttpPlugin) {
        // Wraps the store in the manager that OkHttp uses as its cookie jar.
        return new CookieManagerImpl(okHttpPlugin);
    }

    @Provides
    @Singleton
    protected CookieManager2 provideHttpClientAdapter(CookieManagerImpl okhttpPlugin) {
        // Returns its argument, so CookieManager2 and the client's cookie jar are the same
        // instance, and cookies changed through either are visible to both.
        return okhttpPlugin;
    }

    @Provides
    @Singleton
    protected OkHttpClient provideOkHttpClient(CookieManagerImpl okHttpAdapter) {
        // Timeouts are 60 seconds to connect and 300 seconds each for reading and writing. For
        // example, a response that sends no bytes for 300 seconds fails with a read timeout.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(300L, TimeUnit.SECONDS)
                .writeTimeout(300L, TimeUnit.SECONDS)
                .cookieJar(okHttpAdapter);
        builder.cookieJar(okHttpAdapter);
        // Delegates every hostname check to the platform's default HttpsURLConnection verifier.
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });
        return builder.build();
    }

    private SSLSocketFactory createSslSocketFactory() {
        TrustManager[] trustAllCert =
            new TrustManager[] {
                new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType)
                        throws CertificateException {

                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType)
                        throws CertificateException {

                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return null;
                    }
                }
        };
        SSLContext sc = null;
        try {
            sc = SSLContext.getInstance("SSL");
            sc.init(null, trustAllCert, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        return sc.getSocketFactory();
    }

    @Provides
    @Singleton
    protected HttpInterceptor provideHttpFactory() {
        // The interceptor the executor uses is an HttpLogger.
        return new HttpLogger();
    }

    @Provides
    @Singleton
    protected HttpExecutor provideHttpService(OkHttpClient okHttpClient, JsonConverter jsonSerializer, HttpInterceptor httpFactory) {
        // The executor is built around the shared client, and then the converter and interceptor
        // are set on it. It is returned only after both setters have run.
        final OkHttpExecutor httpExecutor = new OkHttpExecutor(okHttpClient);
        httpExecutor.setSerializer(jsonSerializer);
        httpExecutor.setInterceptor(httpFactory);
        return httpExecutor;
    }
}
