/*
 * Stand-in for Inoreader's OAuth 2.0 token endpoint, a sign-in service that is not rebuilt here. It
 * is not part of the app. It answers POST .../token on a loopback port:
 * - grant_type=authorization_code with code, client_id and client_secret: a fresh access token
 *   and refresh token, with expires_in;
 * - grant_type=refresh_token with a refresh token that it issued, client_id and client_secret: a
 *   new access token; any other refresh token is a 400 error;
 * - a missing field is a 400 error.
 * Run: java stubs/inoreader/InoreaderTokenServer.java [port]  (default 8123)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps every refresh token it issues in an in-memory set, so a refresh works only against the
 * same running process. It accepts any non-empty client_id, client_secret and code. A real OAuth
 * 2.0 token endpoint, by contrast, rejects unknown clients and codes it did not issue.
 */
public class InoreaderTokenServer {
    private static final long EXPIRES_IN = 3600;
    private static final Set<String> refreshTokens = ConcurrentHashMap.newKeySet();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8123;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", InoreaderTokenServer::handle);
        server.start();
        System.out.println("Inoreader token stand-in on http://127.0.0.1:" + port + "/");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().endsWith("/token")) {
            answer(exchange, 404, "{\"error\":\"not_found\"}");
            return;
        }
        Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String grantType = form.getOrDefault("grant_type", "");
        if (missing(form, "client_id") || missing(form, "client_secret")
                || grantType.equals("authorization_code") && missing(form, "code")
                || grantType.equals("refresh_token") && missing(form, "refresh_token")) {
            answer(exchange, 400, "{\"error\":\"invalid_request\"}");
        } else if (grantType.equals("authorization_code")) {
            String refreshToken = UUID.randomUUID().toString();
            refreshTokens.add(refreshToken);
            answer(exchange, 200, token(refreshToken));
        } else if (grantType.equals("refresh_token")) {
            if (refreshTokens.contains(form.get("refresh_token"))) {
                answer(exchange, 200, token(null));
            } else {
                answer(exchange, 400, "{\"error\":\"invalid_grant\"}");
            }
        } else {
            answer(exchange, 400, "{\"error\":\"unsupported_grant_type\"}");
        }
    }

    private static String token(String refreshToken) {
        return "{\"access_token\":\"" + UUID.randomUUID() + "\",\"token_type\":\"Bearer\",\"expires_in\":" + EXPIRES_IN
                + (refreshToken == null ? "" : ",\"refresh_token\":\"" + refreshToken + "\"") + "}";
    }

    private static boolean missing(Map<String, String> form, String field) {
        return form.getOrDefault(field, "").isEmpty();
    }

    private static Map<String, String> parse(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
