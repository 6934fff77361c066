/*
 * Holds the app id and channel that initWithConfig writes into the header as aid and channel.
 */
package app.callback;

public record InitConfig(String appId, String channel) {
}
