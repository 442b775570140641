/*
 * Value type for one dictionary row, compared and hashed by its text and flag but not by its
 * database id.
 */
package app.history.model;

import kotlin.jvm.internal.Intrinsics;

public final class DictionaryItem {

    public final String dicInput;
    public final String dicOutput;
    public Integer itemId;
    public boolean isAdd;


    /**
     * Both strings are checked non-null; itemId is not set here and stays null until assigned.
     */
    public DictionaryItem(String dicInput, String dicOutput, boolean isAdd) {
        Intrinsics.checkParameterIsNotNull(dicInput, "dicInput");
        Intrinsics.checkParameterIsNotNull(dicOutput, "dicOutput");
        this.dicInput = dicInput;
        this.dicOutput = dicOutput;
        this.isAdd = isAdd;
    }

    /**
     * Falls through to true for the same object or when dicInput, dicOutput and isAdd all match;
     * itemId is ignored, so a saved copy and an unsaved copy are equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DictionaryItem) {
                DictionaryItem otherItem = (DictionaryItem) other;
                if (Intrinsics.areEqual(this.dicInput, otherItem.dicInput) && Intrinsics.areEqual(this.dicOutput, otherItem.dicOutput) && this.isAdd == otherItem.isAdd) {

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
        return "Dictionary(dicInput=" + this.dicInput + ", dicOutput=" + this.dicOutput + ", isAdd=" + this.isAdd + ")";
    }

    /**
     * Example: dicInput "a" (97), dicOutput "b" (98) and isAdd true give (97*31+98)*31+1 = 96256.
     */
    public int hashCode() {
        String text = this.dicInput;
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.dicOutput;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        return result + (this.isAdd ? 1 : 0);
    }
}
