/*
 * Finds a class descriptor for a class ID by asking the package fragments the provider returns for
 * the ID's package to deserialize it. Only lazy package fragments are tried. The first non-null
 * descriptor is returned, and null when none yields one.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt
import kotlin.reflect.jvm.internal.impl.name.ClassId

class ClassResolver(
    private val packageFragmentProvider: PackageFragmentProvider
) : ClassFinder {
    override fun findClass(classId: ClassId): ClassDescriptor? {
        val packageFqName = classId.packageFqName
        val packageFragments =
            PackageFragmentProviderKt.packageFragments(packageFragmentProvider, packageFqName)
        for (packageFragment in packageFragments) {
            if (packageFragment !is LazyPackageFragment) continue
            val components = packageFragment.components
            val descriptor = components.deserializeClass(classId) ?: continue
            return descriptor
        }
        return null
    }
}
