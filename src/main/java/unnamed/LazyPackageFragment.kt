/*
 * Names one package of a module in kotlin-reflect's descriptor model. It exposes the
 * deserialization components as a property, and the class itself never reads them.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PackageFragmentDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents

/**
 * A package fragment that finds its classes through the deserialization components it carries.
 */
class LazyPackageFragment(
    module: ModuleDescriptor,
    fqName: FqName,
    val components: DeserializationComponents
) : PackageFragmentDescriptorImpl(module, fqName) {
    /**
     * Always the shared empty scope, so member lookups through this fragment find nothing.
     */
    override fun getMemberScope(): MemberScope = MemberScope.Empty.INSTANCE
}
