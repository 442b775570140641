/*
 * Value type for one history row, with equality and hash on input, output and isAdd but not
 * itemId.
 */
package app.history.model;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryItem  {

    public final String input;
    public final String output;
    public boolean isAdd;
    public Integer itemId;

    /**
     * Both strings must be non-null; itemId is left null for the caller or the DAO to set.
     */
    public HistoryItem(String input, String output, boolean isAdd) {
        Intrinsics.checkParameterIsNotNull(input, "input");
        Intrinsics.checkParameterIsNotNull(output, "output");
        this.input = input;
        this.output = output;
        this.isAdd = isAdd;
    }

    /**
     * Returns true for the same object or for matching input, output and isAdd; a differing itemId
     * does not matter.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HistoryItem) {
                HistoryItem otherItem = (HistoryItem) other;
                if (Intrinsics.areEqual(this.input, otherItem.input) && Intrinsics.areEqual(this.output, otherItem.output) && this.isAdd == otherItem.isAdd ) {

                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public String toString() {
        return "History(input=" + this.input + ", output=" + this.output + ", isAdd=" + this.isAdd + ")";
    }



    /**
     * Mixes the same fields as equals with factor 31, so equal items hash alike; empty input and
     * output with isAdd false give 0.
     */
    public int hashCode() {
        String text = this.input;
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.output;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        return result + (this.isAdd ? 1 : 0);
    }
}
