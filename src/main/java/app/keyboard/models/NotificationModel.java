/*
 * Value type for a notification entry: a title, a body and an isAdd flag. Equality, hashing and
 * text output all use these three fields.
 */
package app.keyboard.models;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationModel {
    public String title;
    public String body;
    public boolean isAdd;

    /**
     * The constructor rejects a null title or body. The fields are public and mutable, though, so
     * other code can still set them to null later.
     */
    public NotificationModel(String title, String body, boolean isAdd) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(body, "body");
        this.title = title;
        this.body = body;
        this.isAdd = isAdd;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NotificationModel) {
                NotificationModel notificationModel = (NotificationModel) obj;
                // Intrinsics.areEqual compares the strings in a null-safe way, so two models whose
                // titles are both null still count as equal.
                if (Intrinsics.areEqual(this.title, notificationModel.title) && Intrinsics.areEqual(this.body, notificationModel.body)) {
                    if (this.isAdd == notificationModel.isAdd) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String title = this.title;
        int bodyHash = 0;
        // A null title or body hashes as 0. For example, title "a" (97), body "b" (98) and isAdd
        // true give (97*31+98)*31+1 = 96256.
        int hashCode = (title != null ? title.hashCode() : 0) * 31;
        String body = this.body;
        if (body != null) {
            bodyHash = body.hashCode();
        }
        int combined = (hashCode + bodyHash) * 31;
        int add = this.isAdd ? 1 : 0;
        return combined + add;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("NotificationModel(title=");
        builder.append(this.title);
        builder.append(", body=");
        builder.append(this.body);
        builder.append(", isAdd=");
        builder.append(this.isAdd);
        builder.append(")");
        return builder.toString();
    }
}
