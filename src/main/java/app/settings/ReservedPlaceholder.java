/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package app.settings;

public final class ReservedPlaceholder {
}
