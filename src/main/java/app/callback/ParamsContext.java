/*
 * Empty holder that AppLog passes to the params provider on every recorded event.
 */
package app.callback;

public class ParamsContext {
}
