/*
 * Value type for one background choice: an int image value plus isAdd and isSelected flags.
 * Equality, hashing and text output are all built from these three fields, so two models with
 * equal values are interchangeable in sets and maps.
 */
package app.keyboard.models;

public final class BackgroundModel {
    public final int backgroundImage;
    /**
     * Both flags are mutable yet feed equals and hashCode. Changing one on a model already stored
     * in a hash-based set or map leaves it filed under its old hash, where lookups can no longer
     * find it.
     */
    public boolean isAdd;
    public boolean isSelected;

    public BackgroundModel(int backgroundImage, boolean isAdd, boolean isSelected, int defaultsMask) {
        this.backgroundImage = backgroundImage;
        this.isAdd = isAdd;
        // Bit 4 of the mask makes isSelected fall back to false.
        this.isSelected = (defaultsMask & 4) != 0 ? false : isSelected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BackgroundModel) {
                BackgroundModel backgroundModel = (BackgroundModel) obj;
                if (this.backgroundImage == backgroundModel.backgroundImage && this.isAdd == backgroundModel.isAdd && this.isSelected == backgroundModel.isSelected) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash. For example, image 5 with isAdd true and isSelected false
        // gives (5*31+1)*31+0 = 4836.
        int result = this.backgroundImage * 31;
        int add = this.isAdd ? 1 : 0;
        int combined = (result + add) * 31;
        int selected = this.isSelected ? 1 : 0;
        return combined + selected;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BackgroundModel(backgroudImg=");
        builder.append(this.backgroundImage);
        builder.append(", isAdd=");
        builder.append(this.isAdd);
        builder.append(", isSelected=");
        builder.append(this.isSelected);
        builder.append(")");
        return builder.toString();
    }
}
