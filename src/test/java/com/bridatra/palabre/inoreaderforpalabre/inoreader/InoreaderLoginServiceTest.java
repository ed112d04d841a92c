/*
 * Runs InoreaderLoginService against a local MockWebServer. Each test queues one answer and makes
 * one call. It then checks the request that reached the server and what was stored in the default
 * shared preferences.
 */
package com.bridatra.palabre.inoreaderforpalabre.inoreader;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bridatra.palabre.inoreaderforpalabre.core.SharedPreferenceKeys;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class InoreaderLoginServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    private InoreaderLoginService service() {
        // The base address ends in a slash, as Retrofit requires of a base url, and the tests
        // expect the token call to arrive at /oauth2/token.
        return new InoreaderLoginService(context, server.url("/oauth2/").toString());
    }

    /**
     * MockWebServer hands out queued answers in order, one per request.
     */
    private void answer(int code, String json) {
        server.enqueue(new MockResponse().setResponseCode(code).setBody(json));
    }

    @Test
    public void loginExchangesTheCodeAndKeepsTheTokens() throws Exception {
        answer(200, "{\"access_token\":\"a1\",\"refresh_token\":\"r1\",\"expires_in\":3600}");
        long before = System.currentTimeMillis();
        assertEquals("a1", service().login("c0de", "app://callback", "read").getAccessToken());

        RecordedRequest request = server.takeRequest();
        assertEquals("/oauth2/token", request.getPath());
        assertEquals("code=c0de&redirect_uri=app%3A%2F%2Fcallback&client_id=" + InoreaderKeys.APP_ID + "&client_secret="
                + InoreaderKeys.APP_KEY + "&scope=read&grant_type=authorization_code", request.getBody().readUtf8());
        assertEquals("a1", preferences.getString(SharedPreferenceKeys.ACCESS_TOKEN, null));
        assertEquals("r1", preferences.getString(SharedPreferenceKeys.REFRESH_TOKEN, null));
        long expires = preferences.getLong(SharedPreferenceKeys.EXPIRES, 0);
        // An expires_in of 3600 becomes now plus 3,600,000 ms, so the stored time must fall
        // between the clock read before the call and the clock read after it.
        assertTrue(expires >= before + 3600_000 && expires <= System.currentTimeMillis() + 3600_000);
    }

    @Test
    public void refreshSendsTheKeptRefreshTokenAndKeepsItWhenNoneIsAnswered() throws Exception {
        preferences.edit().putString(SharedPreferenceKeys.REFRESH_TOKEN, "r1").apply();
        // This answer has no refresh_token, so keep leaves the stored r1 in place.
        answer(200, "{\"access_token\":\"a2\",\"expires_in\":60}");
        service().refreshToken();

        // A refresh sends neither a redirect uri nor a scope.
        assertEquals("refresh_token=r1&client_id=" + InoreaderKeys.APP_ID + "&client_secret=" + InoreaderKeys.APP_KEY
                + "&grant_type=refresh_token", server.takeRequest().getBody().readUtf8());
        assertEquals("a2", preferences.getString(SharedPreferenceKeys.ACCESS_TOKEN, null));
        assertEquals("r1", preferences.getString(SharedPreferenceKeys.REFRESH_TOKEN, null));
    }

    @Test
    public void anErrorAnswerKeepsNothingAndThrows() {
        answer(400, "{\"error\":\"invalid_grant\"}");
        IOException e = assertThrows(IOException.class, () -> service().login("used", "app://callback", "read"));
        assertTrue(e.getMessage().contains("400"));
        // Nothing is stored, because keep throws before it opens the editor.
        assertTrue(preferences.getAll().isEmpty());
    }
}
