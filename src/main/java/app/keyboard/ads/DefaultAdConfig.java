/*
 * An AdConfig whose third constructor argument is accepted and then ignored.
 */
package app.keyboard.ads;

public final class DefaultAdConfig extends AdConfig {
    public DefaultAdConfig(boolean show, int priority, int unused) {
        super(show, priority);
    }
}
