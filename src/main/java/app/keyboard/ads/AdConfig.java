/*
 * Immutable pair of whether an ad is shown and its priority, with a toString for logging.
 */
package app.keyboard.ads;

public class AdConfig {
    public final int priority;
    public final boolean show;

    public AdConfig(boolean show, int priority) {
        this.show = show;
        this.priority = priority;
    }

    @Override
    public String toString() {
        // For example, show=true and priority=2 give "AdConfig: show [true] priority[2]" followed
        // by a newline.
        StringBuilder builder = new StringBuilder("AdConfig: show [");
        builder.append(this.show);
        builder.append("] ");
        builder.append("priority[");
        builder.append(this.priority);
        builder.append("]\n");
        return builder.toString();
    }
}
