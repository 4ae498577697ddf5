/*
 * Runs each request on a new background thread with blocking HttpURLConnection calls, then reports
 * through the callback on the main looper. It sends the URL, the headers and the optional body. A
 * 200 reply is read whole and decoded, and any other reply or exception ends in onFailure.
 */
package app.core.common.impl;

import android.os.Handler;
import android.os.Looper;

import app.base.tracker.config.impl.AdCallback;
import app.core.common.api.AdLoader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * HTTP over HttpURLConnection on a background thread: a GET, or a POST when there is a body.
 */
public class AdRequester implements AdLoader {
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void request(String url, Map<String, String> headers, String query, String body, AdCallback callback) {
        new Thread(() -> {
            try {
                // A non-null query is appended after "?" exactly as given, so the caller must
                // encode it; null leaves the URL unchanged.
                HttpURLConnection connection = (HttpURLConnection) new URL(query == null ? url : url + "?" + query).openConnection();
                // Connecting and reading each get ten seconds, and a timeout surfaces as an
                // exception that reaches onFailure.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                if (body != null) {
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                }
                // Only 200 counts as success: any other code, even 201 or 204, raises an
                // IOException, which the catch turns into onFailure.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new java.io.IOException("HTTP " + connection.getResponseCode());
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                // Decoded as UTF-8 whatever charset the server declares.
                String response = new String(out.toByteArray(), StandardCharsets.UTF_8);
                // Both outcomes are posted to the main handler, so callbacks run on the UI thread
                // and never on the worker.
                main.post(() -> callback.onResponse(response));
            } catch (Exception e) {
                main.post(() -> callback.onFailure(e));
            }
        }).start();
    }
}
