/*
 * Declares lookup of a kotlin-reflect ClassDescriptor by its ClassId; the result may be null.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId

interface ClassFinder {
    fun findClass(classId: ClassId): ClassDescriptor?
}
