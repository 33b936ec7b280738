package com.briledor.imageeditor.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds services for the frame server. Its base URL is the system property "frame.server.url".
 */
public class ApiClient {
    private static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    public static <S> S createService(Class<S> serviceClass) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("frame.server.url", DEFAULT_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }
}
