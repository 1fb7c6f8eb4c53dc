/*
 * Holds one AM connection, a url and a bearer token, in a volatile field shared by every caller,
 * and reads AM over HTTP GET with it. environments, domains and testConnection all go through
 * send, which builds the request from the saved connection. get adds the 2xx check and the Jackson
 * decoding into the caller's type, while testConnection turns the outcome into a result instead of
 * throwing. Failures surface as AmException carrying AM's status, or 0 when there was no
 * connection, no answer or an unreadable body.
 */
package io.elbetix.gamma.module.platform.core.am;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.elbetix.gamma.module.platform.core.am.model.AmModels;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Keeps the AM connection in memory and reads environments and domains from AM.
 */
@Service
public class AmService {

    private final HttpClient httpClient = HttpClient.newHttpClient();
    private final ObjectMapper objectMapper;
    /**
     * Volatile so that a connection saved on one request thread is seen by the next request on
     * another; null until saveConnection is first called.
     */
    private volatile AmModels.AmConnection connection;

    public AmService(final ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    /** The saved connection, or null when none is saved. */
    public AmModels.AmConnection connection() {
        return connection;
    }

    public void saveConnection(final AmModels.AmConnection connection) {
        // Nothing is checked here; a bad url only shows up when send builds the URI, as an
        // AmException with status 0.
        this.connection = connection;
    }

    public List<AmModels.Environment> environments() {
        return get("/environments", new TypeReference<>() {});
    }

    public List<AmModels.Domain> domains(final String envId) {
        // Encoding keeps the id one path segment, e.g. "a/b" is sent as "a%2Fb".
        return get("/environments/" + URLEncoder.encode(envId, StandardCharsets.UTF_8) + "/domains", new TypeReference<>() {});
    }

    /** Asks AM for its environments with the saved connection and tells how AM answered. */
    public AmModels.AmConnectionTestResult testConnection() {
        try {
            final int status = send("/environments").statusCode();
            // Integer division accepts 200 to 299, e.g. 204 / 100 = 2 is ok and 401 / 100 = 4 is
            // not; the body is not parsed here, so any 2xx counts as ok.
            return new AmModels.AmConnectionTestResult(status / 100 == 2, status, "AM answered HTTP " + status);
        } catch (final AmException e) {
            // Status 0 here means no connection saved, a url that cannot be built, AM unreachable
            // or the call interrupted.
            return new AmModels.AmConnectionTestResult(false, e.status(), e.getMessage());
        }
    }

    private <T> T get(final String path, final TypeReference<T> type) {
        final HttpResponse<String> response = send(path);
        if (response.statusCode() / 100 != 2) {
            throw new AmException(response.statusCode(), "AM answered HTTP " + response.statusCode());
        }
        try {
            return objectMapper.readValue(response.body(), type);
        } catch (final JsonProcessingException e) {
            // 0 because AM did answer 2xx but its body did not fit the requested type.
            throw new AmException(0, "unreadable answer from AM: " + e.getOriginalMessage());
        }
    }

    private HttpResponse<String> send(final String path) {
        // Reading the field once keeps url and token from the same connection even if
        // saveConnection runs meanwhile.
        final AmModels.AmConnection saved = connection;
        if (saved == null) {
            throw new AmException(0, "no AM connection saved");
        }
        try {
            // The path is appended as plain text, so the saved url should not end with "/" or the
            // request gets "//environments".
            return httpClient.send(HttpRequest.newBuilder(URI.create(saved.url() + path))
                    .header("Authorization", "Bearer " + saved.token()).GET().build(),
                HttpResponse.BodyHandlers.ofString());
        } catch (final IOException | IllegalArgumentException e) {
            // IllegalArgumentException covers URI.create and newBuilder rejecting the url, e.g.
            // "not a url" with its spaces.
            throw new AmException(0, "AM unreachable: " + e);
        } catch (final InterruptedException e) {
            // Restores the interrupt flag so code further up can still see the thread was
            // interrupted.
            Thread.currentThread().interrupt();
            throw new AmException(0, "interrupted");
        }
    }

    /**
     * AM did not answer with a readable 2xx: status is AM's HTTP status, or 0 when AM gave no answer.
     */
    public static final class AmException extends RuntimeException {

        private final int status;

        public AmException(final int status, final String message) {
            super(message);
            this.status = status;
        }

        public int status() {
            return status;
        }
    }
}
