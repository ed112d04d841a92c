package com.bridatra.palabre.inoreaderforpalabre.inoreader.data.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of the OAuth 2.0 token endpoint.
 */
public class OAuthToken {

    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;
    @SerializedName("expires_in")
    @Expose
    private long expiresIn;

    /**
     * 
     * @return
     *     The access token
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * 
     * @return
     *     The refresh token
     */
    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * 
     * @return
     *     How many seconds the access token stays valid
     */
    public long getExpiresIn() {
        return expiresIn;
    }

}
