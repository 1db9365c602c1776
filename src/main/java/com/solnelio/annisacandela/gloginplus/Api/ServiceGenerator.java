/*
 * Creates Retrofit proxies for an API interface, each with a fresh OkHttp client, a Gson converter
 * and a base URL read from a system property at call time. Because the property is read on every
 * createService call, setting it redirects services created afterwards and leaves already built
 * ones untouched.
 */
package com.solnelio.annisacandela.gloginplus.Api;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services against the backend. The base URL is the system property api.base.url,
 * http://localhost:8080/ when it is not set.
 */
public class ServiceGenerator {
    public static final String BASE_URL_PROPERTY = "api.base.url";
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    public static <S> S createService(Class<S> serviceClass) {
        // Passes no credentials, so no Authorization header is added.
        return createService(serviceClass, null, null);
    }

    // With both a username and a password, every request carries them as HTTP Basic credentials.
    public static <S> S createService(Class<S> serviceClass, String username, String password) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // If either value is null, the client sends no Authorization header at all.
        if (username != null && password != null) {
            final String credentials = Credentials.basic(username, password);
            httpClient.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // header replaces any Authorization header the request already has instead of
                    // adding a second one.
                    Request request = chain.request().newBuilder()
                            .header("Authorization", credentials)
                            .build();
                    return chain.proceed(request);
                }
            });
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
        return retrofit.create(serviceClass);
    }
}
