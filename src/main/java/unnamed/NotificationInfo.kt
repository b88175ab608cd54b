/*
 * Holds five values describing a notification entry, with equality and hashing based on all of
 * them. Each getter returns the value stored from the constructor.
 */
package unnamed

import android.os.Build

class NotificationInfo(
    icon: Int, title: String, subTitle: String,
    permission: String?, permissionDesc: String
) {

    val icon: Int = icon
        get() {
            for (i in 0 until 10) {
            }
            return field
        }

    val title: String = title
        get() {
            if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return field
        }

    val subTitle: String = subTitle
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return field
        }

    /**
     * Permission name, or null when there is none.
     */
    val permission: String? = permission
        get() {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return field
        }

    val permissionDesc: String = permissionDesc
        get() {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return field
        }

    /**
     * Instances are equal only when icon, title, subTitle, permission and permissionDesc all
     * match, and two null permissions count as equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is NotificationInfo) return false

        if (icon != o.icon) return false
        if (title != o.title) return false
        if (subTitle != o.subTitle) return false
        if (permission != o.permission) return false
        if (permissionDesc != o.permissionDesc) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, starting from the icon value, and
     * a null permission adds 0. For example, icon 1 with every other hash 0 gives 1 × 31^4 =
     * 923521.
     */
    override fun hashCode(): Int {
        var result = icon
        result = 31 * result + title.hashCode()
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + (permission?.hashCode() ?: 0)
        result = 31 * result + permissionDesc.hashCode()
        return result
    }

    /**
     * Joins the five values in declaration order, each after a piece from ResourceStrings.decode,
     * and ends with a closing parenthesis. A null permission is written as null.
     */
    override fun toString(): String {
        return (ResourceStrings.decode("") + icon
                + ResourceStrings.decode("") + title
                + ResourceStrings.decode("") + subTitle
                + ResourceStrings.decode("") + permission
                + ResourceStrings.decode("") + permissionDesc + ")")
    }
}
