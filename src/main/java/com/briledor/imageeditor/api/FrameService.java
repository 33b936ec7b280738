package com.briledor.imageeditor.api;

import com.briledor.imageeditor.model.FrameResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FrameService {

    /**
     * The page of frames that starts after the given number of frames already held.
     */
    @GET("frames")
    Call<FrameResponse> getFrames(@Query("offset") int offset);
}
