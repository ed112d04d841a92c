/*
 * Retrofit declaration of two form-encoded POST calls to the relative path "token", resolved
 * against the base URL of whatever Retrofit instance builds this interface. Both calls send
 * client_id, client_secret and grant_type, and both return a Call of OAuthToken that does nothing
 * until it is executed or enqueued. login also sends code, redirect_uri and scope, while
 * refreshToken sends refresh_token.
 */
package com.bridatra.palabre.inoreaderforpalabre.inoreader;

import com.bridatra.palabre.inoreaderforpalabre.inoreader.data.auth.OAuthToken;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface InoreaderLoginServiceInterface {

    //region login
    @FormUrlEncoded
    @POST("token")
    Call<OAuthToken> login(
        @Field("code")          String code,
        @Field("redirect_uri")  String redirect_uri,
        @Field("client_id")     String client_id,
        @Field("client_secret") String client_secret,
        @Field("scope")         String scope,
        @Field("grant_type")    String grant_type
    );
    //endregion

    //region refresh token
    @FormUrlEncoded
    @POST("token")
    Call<OAuthToken> refreshToken(
        @Field("refresh_token") String refresh_token,
        @Field("client_id")     String client_id,
        @Field("client_secret") String client_secret,
        @Field("grant_type")    String grant_type
    );
    //endregion
}
