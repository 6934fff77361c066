/*
 * An empty type that AppLog only stores and returns through its accessors.
 */
package core;

public class LegacyConfig {
}
