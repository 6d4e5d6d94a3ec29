/*
 * Retrofit interface for a form-encoded POST to api/getDetails that carries the number and a
 * custom header and returns the raw response body as a String.
 */
package com.dorrolor.mobilelocator.services;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface MnpService {


    @FormUrlEncoded
    @POST("api/getDetails")
    Call<String> getMnp(@Header("X-Mycustomheader") String customHeader, @Field("number") String incomingNumber);

}
