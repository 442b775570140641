/*
 * Serializable holder for a label and a text string, both public and mutable.
 */
package app.keyboard.models;

import java.io.Serializable;

public class TextPairModel implements Serializable {
    public String label;
    public String text;
}
