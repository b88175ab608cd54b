package unnamed

class ClassResolver(
    private val packageFragmentProvider: PackageFragmentProvider
) : ClassFinder {
    override fun findClass(classId: ClassId): ClassDescriptor? {
        val packageFqName = classId.packageFqName
        val packageFragments =
            PackageFragments.getPackageFragments(packageFragmentProvider, packageFqName)
        for (packageFragment in packageFragments) {
            if (packageFragment !is LazyPackageFragment) continue
            val components = packageFragment.components
            val descriptor = components.findClass(classId) ?: continue
            return descriptor
        }
        return null
    }
}
