/*
 * Tests helpers built on Kotlin reflection's internal descriptor and type API, plus a few Guava
 * and collection helpers. The fields hold the built-ins, a runtime module loaded from the test's
 * class loader, and the String projection used as the type argument throughout. Declared wraps a
 * real class descriptor so that DeclaredClassDescriptor can be tested on it: the member scope
 * lookup and the members the abstract class itself writes come from that class, and everything
 * else from the real descriptor. Later tests cover class lookup through package fragments, proto
 * extension registration, range-set merging, map entry delegation and filtering sequences.
 */
package unnamed

import com.google.common.collect.ImmutableRangeSet
import com.google.common.collect.Range
import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderImpl
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorVisitorEmptyBodies
import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazySubstitutingClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.RuntimeModuleData
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import kotlin.reflect.jvm.internal.impl.resolve.scopes.InnerClassesScopeWrapper
import kotlin.reflect.jvm.internal.impl.resolve.scopes.SubstitutingScope
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.util.AbstractMap.SimpleEntry
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution as KotlinTypeSubstitution

class TypeSystemTest {
    private val builtIns = DefaultBuiltIns.getInstance()
    /**
     * The companion is fetched by reflection, and create then loads a module from this class
     * loader, so real JDK and Kotlin classes such as HashMap.KeySet can be found.
     */
    private val moduleData = (RuntimeModuleData::class.java.getField("Companion").get(null) as RuntimeModuleData.Companion)
        .create(javaClass.classLoader)
    private val string = TypeProjectionImpl(builtIns.stringType)

    /** Supplies what the abstract class leaves to its subclasses from a real class. */
    private class Declared(val real: ClassDescriptor) :
        DeclaredClassDescriptor(LockBasedStorageManager("test"), real.name), ClassDescriptor by real {
        // Ignores the refiner and answers the real class's unsubstituted scope, which the
        // assertions below compare by identity.
        override fun getUnsubstitutedMemberScope(refiner: KotlinTypeRefiner) = real.unsubstitutedMemberScope
        // the members the abstract class writes stand over the delegate's
        override fun getName() = super.getName()
        override fun getDefaultType() = super.getDefaultType()
        override fun getUnsubstitutedInnerClassesScope() = super.getUnsubstitutedInnerClassesScope()
        override fun getThisAsReceiverParameter() = super.getThisAsReceiverParameter()
        override fun getUnsubstitutedMemberScope() = super.getUnsubstitutedMemberScope()
        override fun getMemberScope(substitution: KotlinTypeSubstitution) = super.getMemberScope(substitution)
        override fun substitute(substitutor: TypeSubstitutor): ClassDescriptor = super.substitute(substitutor)
        override fun <R, D> accept(visitor: DeclarationDescriptorVisitor<R, D>, data: D): R = super.accept(visitor, data)
        override fun getOriginal() = super.getOriginal()
    }

    @Test
    fun substitutionsMapTypeConstructorsToProjections() {
        val array = builtIns.array
        val element = array.declaredTypeParameters.single().defaultType
        // Given a type constructor and one projection per parameter, create gives an index-based
        // substitution that maps Array's element parameter to the very String projection.
        val indexed = TypeSubstitution.create(array.typeConstructor, listOf(string))
        assertTrue(indexed is IndexedParametersSubstitution)
        assertSame(string, indexed.get(element))
        val arrayOfString = builtIns.getArrayType(Variance.INVARIANT, builtIns.stringType)
        // fromKotlinType takes its arguments from Array<String> itself, so the element parameter
        // maps to String.
        assertEquals(builtIns.stringType, TypeSubstitution.fromKotlinType(arrayOfString).get(element)!!.type)

        // KeySet is an inner class of HashMap, so its constructor's parameter list ends with
        // parameters captured from HashMap.
        val keySet = FindClassInModuleKt.findClassAcrossModuleDependencies(moduleData.module, ClassId(FqName("java.util"), FqName("HashMap.KeySet"), false))!!
        val outer = keySet.typeConstructor.parameters
        assertTrue(outer.last().isCapturedFromOuterDeclaration)
        // With captured parameters present, create need only give this package's TypeSubstitution,
        // not the indexed kind; the first parameter still maps to String.
        val byConstructor = TypeSubstitution.create(keySet.typeConstructor, outer.map { string })
        assertTrue(byConstructor is TypeSubstitution)
        assertSame(string, byConstructor.get(outer.first().defaultType))
        // An empty map gives a substitution that reports itself empty.
        assertTrue(TypeSubstitution.fromMap(emptyMap()).isEmpty)
    }

    @Test
    fun declaredClassBuildsItsTypeScopesAndReceiver() {
        // Built over the built-in Array, so each answer can be checked against the real
        // descriptor.
        val array = Declared(builtIns.array)
        val type: SimpleType = array.getDefaultType()
        // Two calls must give the same object, so the default type is kept rather than rebuilt.
        assertSame(type, array.getDefaultType())
        assertSame(builtIns.array.typeConstructor, type.getConstructor())
        assertSame(builtIns.array.unsubstitutedMemberScope, type.getMemberScope())
        assertTrue(array.getUnsubstitutedInnerClassesScope() is InnerClassesScopeWrapper)
        val receiver: ReceiverParameterDescriptor = array.getThisAsReceiverParameter()
        assertSame(array, receiver.getContainingDeclaration())

        // An empty substitution gives the unsubstituted scope itself; a real one wraps it in a
        // SubstitutingScope.
        assertSame(builtIns.array.unsubstitutedMemberScope, array.getMemberScope(KotlinTypeSubstitution.EMPTY))
        val substitution = TypeSubstitution.create(array.typeConstructor, listOf(string))
        assertTrue(array.getMemberScope(substitution) is SubstitutingScope)
        // Likewise, an empty substitutor answers this descriptor, while a real one gives a lazily
        // substituting copy.
        assertSame(array, array.substitute(TypeSubstitutor.EMPTY))
        assertTrue(array.substitute(TypeSubstitutor.create(substitution)) is LazySubstitutingClassDescriptor)

        // The visitor answers only for classes, so "class Array" shows that accept dispatched to
        // visitClassDescriptor with this descriptor.
        val visitor = object : DeclarationDescriptorVisitorEmptyBodies<String, Unit>() {
            override fun visitClassDescriptor(descriptor: ClassDescriptor, data: Unit) = "class ${descriptor.name}"
        }
        assertEquals("class Array", array.accept(visitor, Unit))
    }

    @Test
    fun classesAreFoundThroughThePackageFragments() {
        // A fragment for kotlin.reflect.full backed by the module's deserialization components;
        // the resolver sees only the fragments handed to its provider.
        val reflectPackage = LazyPackageFragment(moduleData.module, FqName("kotlin.reflect.full"), moduleData.deserialization)
        val resolver = ClassResolver(PackageFragmentProviderImpl(listOf(reflectPackage)))
        val found = resolver.findClass(ClassId.topLevel(FqName("kotlin.reflect.full.IllegalCallableAccessException")))
        assertEquals("IllegalCallableAccessException", found!!.name.asString())
        // A missing class in that package and a class from another package both answer null rather
        // than throwing.
        assertNull(resolver.findClass(ClassId.topLevel(FqName("kotlin.reflect.full.NoSuchClass"))))
        assertNull(resolver.findClass(ClassId.topLevel(FqName("java.util.List"))))
    }

    @Test
    fun notNullTypesAnswerTrueNullableFalse() {
        // Per these assertions the answer follows nullability: non-null String gives true and
        // nullable Any gives false.
        assertTrue(TypeNothingChecker.isNothing(builtIns.stringType))
        assertFalse(TypeNothingChecker.isNothing(builtIns.nullableAnyType))
    }

    @Test
    fun registeredExtensionsReadBack() {
        val registry = ExtensionRegistryLite.newInstance()
        MetadataProtoExtensions.registerAllExtensions(registry)
        val out = ByteArrayOutputStream()
        // Writes one int32 field under the extension's field number with value 7; 64 is the buffer
        // size, and flush moves the tag and varint into out.
        CodedOutputStream.newInstance(out, 64).apply { writeInt32(MetadataProtoExtensions.packageFqName.number, 7) }.flush()
        val bytes = out.toByteArray()
        assertEquals(7, ProtoBuf.Package.parseFrom(bytes.inputStream(), registry).getExtension(MetadataProtoExtensions.packageFqName))
        // Without the registered extensions the same field is not recognised, so hasExtension is
        // false.
        assertFalse(ProtoBuf.Package.parseFrom(bytes.inputStream(), ExtensionRegistryLite.newInstance())
            .hasExtension(MetadataProtoExtensions.packageFqName))
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun rangeSetBuildersCombine() {
        // [1,3) and [3,5] meet at 3, so the merged builder yields [1,5], while [8,9] stays
        // separate.
        val left = ImmutableRangeSet.builder<Int>().add(Range.closedOpen(1, 3))
        val right = ImmutableRangeSet.builder<Int>().add(Range.closed(3, 5)).add(Range.closed(8, 9))
        val merged = RangeSetMerger.INSTANCE.apply(left, right) as ImmutableRangeSet.Builder<Int>
        assertEquals(listOf(Range.closed(1, 5), Range.closed(8, 9)), merged.build().asRanges().toList())
    }

    @Test
    fun delegatingEntryForwardsAndComparesByKeyAndValue() {
        val real = SimpleEntry("k", 1)
        // Only delegate is supplied; every other entry method forwards to real.
        val entry = object : DelegatingMapEntry<String, Int>() {
            override fun delegate() = real
        }
        // setValue writes through to real and returns the old value, 1.
        assertEquals(1, entry.setValue(2))
        assertEquals(listOf("k", 2), listOf(entry.key, real.value))
        // Equality and hash follow the key and value, so the entry equals a freshly built ("k", 2)
        // and hashes like real.
        assertTrue(entry == SimpleEntry("k", 2) && entry.hashCode() == real.hashCode())
        assertTrue(entry.standardEquals(SimpleEntry("k", 2)))
        // standardEquals rejects a different value and an object that is not an entry.
        assertFalse(entry.standardEquals(SimpleEntry("k", 3)) || entry.standardEquals("k"))
    }

    @Test
    fun filteringSequenceKeepsOrDropsMatches() {
        val numbers = sequenceOf(1, 2, 3, 4)
        // The boolean picks the mode: false keeps the matches (2, 4) and true drops them (1, 3).
        assertEquals(listOf(2, 4), FilteringSequence(numbers, false) { it % 2 == 0 }.toList())
        assertEquals(listOf(1, 3), FilteringSequence(numbers, true) { it % 2 == 0 }.toList())
        // With nothing matching, hasNext is false and next throws NoSuchElementException, as the
        // Iterator contract requires.
        val none = FilteringSequence(numbers, false) { it > 9 }.iterator()
        assertFalse(none.hasNext())
        assertThrows(NoSuchElementException::class.java) { none.next() }
    }
}
