/*
 * Marker type that AppLog only stores and returns as its plugin config.
 */
package plugin;

public interface Plugin {
}
