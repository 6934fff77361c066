/*
 * Holds the base URL that AppLog puts in front of request paths such as /app_log.
 */
package app.callback;

public record NetworkConfig(String domain) {
}
