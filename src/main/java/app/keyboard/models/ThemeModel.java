/*
 * Value type for one theme choice: an int image value plus isAdd and isSelected flags. Equality,
 * hashing and text output are all built from these three fields.
 */
package app.keyboard.models;

public final class ThemeModel {
    /**
     * The two flags are mutable yet feed equals and hashCode. Change them only on a model that is
     * not currently stored in a hash-based set or map.
     */
    public boolean isAdd;
    public boolean isSelected;
    public final int themeImage;

    /**
     * defaultsMask affects only isSelected; its other bits are ignored.
     */
    public ThemeModel(int themeImage, boolean isAdd, boolean isSelected, int defaultsMask) {
        this.themeImage = themeImage;
        this.isAdd = isAdd;
        // Bit 4 of the mask makes isSelected fall back to false.
        this.isSelected = (defaultsMask & 4) != 0 ? false : isSelected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ThemeModel) {
                ThemeModel themeModel = (ThemeModel) obj;
                if (this.themeImage == themeModel.themeImage && this.isAdd == themeModel.isAdd && this.isSelected == themeModel.isSelected) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, image 7 with isAdd false and isSelected true gives (7*31+0)*31+1 = 6728.
        int result = this.themeImage * 31;
        int add = this.isAdd ? 1 : 0;
        int combined = (result + add) * 31;
        int selected = this.isSelected ? 1 : 0;
        return combined + selected;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ThemeModel(themeImg=");
        builder.append(this.themeImage);
        builder.append(", isAdd=");
        builder.append(this.isAdd);
        builder.append(", isSelected=");
        builder.append(this.isSelected);
        builder.append(")");
        return builder.toString();
    }
}
