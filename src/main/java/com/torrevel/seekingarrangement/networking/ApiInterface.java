package com.torrevel.seekingarrangement.networking;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Calls of the app's backend made outside Hilt, by a path relative to the server URL.
 */
public interface ApiInterface {

    @GET
    Call<String> getPaymentsRecorded(@Url String url);

    @POST
    Call<String> upgradeUser(@Url String url, @Body HashMap<String, Object> inputBody);
}
