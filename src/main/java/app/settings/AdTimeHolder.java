/*
 * One static timestamp shared app-wide, zero until something assigns it.
 */
package app.settings;

public class AdTimeHolder {
    public static long lastAdShownTime = 0L;
}
