/*
 * Maps type constructors to the projections that replace them, and builds such substitutions from
 * a type's own arguments. A lookup by type goes through the type's constructor, so all types
 * sharing a constructor get the same projection.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution as TypeSubstitutionBase

abstract class TypeSubstitution : TypeSubstitutionBase() {
    abstract fun getSubstitution(key: TypeConstructor): TypeProjection?

    override fun get(key: KotlinType): TypeProjection? {
        return getSubstitution(key.constructor)
    }

    companion object {
        @JvmStatic
        fun fromKotlinType(kotlinType: KotlinType): TypeSubstitutionBase =
            create(kotlinType.constructor, kotlinType.arguments)

        @JvmStatic
        fun create(
            typeConstructor: TypeConstructor,
            arguments: List<TypeProjection>
        ): TypeSubstitutionBase {
            val parameters = typeConstructor.parameters
            // When the last parameter is captured from an outer declaration, parameters are
            // matched to arguments by constructor in a map; otherwise they are matched by
            // position, and an empty parameter list also takes that path. zip stops at the shorter
            // list, so with 3 parameters and 2 arguments the third parameter gets no entry.
            if (parameters.lastOrNull()?.isCapturedFromOuterDeclaration == true) {
                val keys = typeConstructor.parameters.map { it.typeConstructor }
                return fromMap(keys.zip(arguments).toMap())
            }

            return IndexedParametersSubstitution(parameters, arguments)
        }

        /**
         * approximateCapturedTypes defaults to false and is only reported back through
         * approximateCapturedTypes().
         */
        @JvmStatic
        @JvmOverloads
        fun fromMap(
            map: Map<TypeConstructor, TypeProjection>,
            approximateCapturedTypes: Boolean = false
        ): TypeSubstitution {
            return MapSubstitution(map, approximateCapturedTypes)
        }

        private class MapSubstitution(
            private val map: Map<TypeConstructor, TypeProjection>,
            private val approximateCapturedTypes: Boolean
        ) : TypeSubstitution() {
            override fun isEmpty(): Boolean = map.isEmpty()
            override fun getSubstitution(key: TypeConstructor): TypeProjection? = map[key]
            override fun approximateCapturedTypes(): Boolean = approximateCapturedTypes
        }
    }
}
