/*
 * Asks the Kotlin type checker's nullability logic whether the given simple type has a supertype
 * that is not nullable, using a classic checker context built with the default refiner, preparator
 * and type system context. For flexible types, the LowerIfFlexible policy makes the search use the
 * lower bound.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.AbstractNullabilityChecker
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeCheckerContext
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeCheckerContext
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext

object TypeNothingChecker {
    fun isNothing(type: SimpleType): Boolean {
        return AbstractNullabilityChecker.INSTANCE.hasNotNullSupertype(
            ClassicTypeCheckerContext(
                false,
                true,
                true, KotlinTypeRefiner.Default.INSTANCE, KotlinTypePreparator.Default.INSTANCE, SimpleClassicTypeSystemContext.INSTANCE
            ), type, AbstractTypeCheckerContext.SupertypesPolicy.LowerIfFlexible.INSTANCE
        )
    }
}
