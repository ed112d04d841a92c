package com.bridatra.palabre.inoreaderforpalabre.inoreader;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bridatra.palabre.inoreaderforpalabre.core.SharedPreferenceKeys;
import com.bridatra.palabre.inoreaderforpalabre.inoreader.data.auth.OAuthToken;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Signs in to Inoreader through {@link InoreaderLoginServiceInterface} and keeps the tokens in the
 * app's default shared preferences. The calls are synchronous: run them on a background thread.
 */
public class InoreaderLoginService {

    /**
     * Inoreader's OAuth 2.0 address, the default base address.
     */
    public static final String OAUTH_BASE_URL = "https://www.inoreader.com/oauth2/";

    private final SharedPreferences mPreferences;
    private final InoreaderLoginServiceInterface mService;

    public InoreaderLoginService(Context context, String baseUrl) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        mService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(InoreaderLoginServiceInterface.class);
    }

    /**
     * Exchanges the authorization code that the sign-in page gave for tokens.
     */
    public OAuthToken login(String code, String redirectUri, String scope) throws IOException {
        return keep(mService.login(code, redirectUri, InoreaderKeys.APP_ID, InoreaderKeys.APP_KEY, scope, "authorization_code"));
    }

    /**
     * Gets a new access token with the kept refresh token.
     */
    public OAuthToken refreshToken() throws IOException {
        String refreshToken = mPreferences.getString(SharedPreferenceKeys.REFRESH_TOKEN, null);
        return keep(mService.refreshToken(refreshToken, InoreaderKeys.APP_ID, InoreaderKeys.APP_KEY, "refresh_token"));
    }

    /**
     * Keeps the answered tokens and when the access token expires, in epoch milliseconds. An error
     * answer keeps nothing and throws. An answer without a refresh token keeps the old one.
     */
    private OAuthToken keep(Call<OAuthToken> call) throws IOException {
        Response<OAuthToken> response = call.execute();
        if (!response.isSuccessful()) {
            throw new IOException("Inoreader answered " + response.code() + ": " + response.errorBody().string());
        }
        OAuthToken token = response.body();
        SharedPreferences.Editor editor = mPreferences.edit()
                .putString(SharedPreferenceKeys.ACCESS_TOKEN, token.getAccessToken())
                .putLong(SharedPreferenceKeys.EXPIRES, System.currentTimeMillis() + token.getExpiresIn() * 1000);
        if (token.getRefreshToken() != null) {
            editor.putString(SharedPreferenceKeys.REFRESH_TOKEN, token.getRefreshToken());
        }
        editor.apply();
        return token;
    }
}
