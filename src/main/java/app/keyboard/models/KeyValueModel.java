/*
 * Mutable holder for a string key and a string value, both null until assigned.
 */
package app.keyboard.models;

public class KeyValueModel {
    public String key;
    public String value;
}
