/*
 * Checks value behaviour of the models: DataRecord and NotificationInfo must compare and hash by
 * every field, AdResultResponse must take its snake_case JSON keys through fastjson, and
 * ClickEvent must keep its lists as given under one event name.
 */
package unnamed

import com.alibaba.fastjson.JSON
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelsTest {
    @Test
    fun modelsAreEqualOnlyWithEveryFieldEqual() {
        fun record(value: Double = 1.0, title: String? = "t", label: String? = "l", tag: String? = "g", time: Long = 5) =
            DataRecord().apply { setValue(value); setTitle(title); setLabel(label); setTag(tag); setTimestamp(time) }
        fun info(icon: Int = 1, title: String = "t", sub: String = "s", permission: String? = "p", desc: String = "d") =
            NotificationInfo(icon, title, sub, permission, desc)
        // Each variant differs from the defaults in exactly one field, so every field must take
        // part in equals.
        val records = listOf(record(value = 2.0), record(title = null), record(label = "x"), record(tag = "x"), record(time = 6))
        val infos = listOf(info(icon = 2), info(title = "x"), info(sub = "x"), info(permission = null), info(desc = "x"))
        // Both models go through the same checks: a twin built from the same defaults is equal
        // with an equal hash, and each one-field variant is unequal.
        for ((model, twin, others) in listOf(Triple(record(), record(), records), Triple(info(), info(), infos))) {
            assertEquals(model, twin)
            assertEquals(model.hashCode(), twin.hashCode())
            for (other in others) {
                assertNotEquals(model, other)
                // Requiring different hashes goes beyond the equals contract; it holds for these
                // particular inputs.
                assertNotEquals(model.hashCode(), other.hashCode())
            }
        }
    }

    @Test
    fun adResultReadsItsJsonNames() {
        // adpos_id, error_type and result_info must land on the camel-case properties.
        val response = JSON.parseObject("""{"adpos_id":"p1","error_type":"none","result_info":"ok"}""", AdResultResponse::class.java)
        assertEquals(listOf("p1", "none", "ok"), listOf(response.adposId, response.errorType, response.resultInfo))
    }

    @Test
    fun clickEventsKeepTheirListsUnderOneEventName() {
        val urls = arrayListOf("u")
        val plain = ClickEvent("id", "title", 1, 2, 3, 4, urls, arrayListOf("t"))
        val full = ClickEvent("id", "title", 1, 2, 3, 4, urls, arrayListOf("t"), arrayListOf("e"))
        // Leaving off the last argument gives a null extraList, the url list is kept as the same
        // object rather than copied, and both events share one name.
        assertNull(plain.extraList)
        assertEquals(listOf("e"), full.extraList)
        assertSame(urls, full.urlList)
        assertEquals(listOf("bav2b_click", "bav2b_click"), listOf(plain.name, full.name))
    }
}
