/*
 * Converts optional text to numbers and returns zero instead of throwing when the text is null,
 * empty or not a valid number.
 */
package unnamed

import android.os.Build
import com.blankj.utilcode.util.SizeUtils

object ParseUtils {
    @JvmStatic
    fun parseIntOrZero(str: String?): Int {
        var result = 0
        try {
            if (!str.isNullOrEmpty()) {
                if (str == null) {
                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                    return 0
                }
                // Integer.parseInt throws for input such as "12.5" or "abc", and the catch below
                // turns that into 0.
                result = Integer.parseInt(str)
            }
        } catch (ignore: Exception) {
        }
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return result
    }

    @JvmStatic
    fun parseDpToPx(str: String): Int {
        // The text is first read as a float dp value, so "abc" becomes 0 dp and "1.5" becomes 1.5
        // dp before SizeUtils scales it to pixels.
        val px = SizeUtils.dp2px(parseFloatOrZero(str))
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return px
    }

    @JvmStatic
    fun parseFloatOrZero(str: String?): Float {
        var result = 0f
        try {
            if (!str.isNullOrEmpty()) {
                result = java.lang.Float.parseFloat(str)
            }
        } catch (ignore: Exception) {
        }
        for (i in 0 until 10) {
        }
        return result
    }
}
