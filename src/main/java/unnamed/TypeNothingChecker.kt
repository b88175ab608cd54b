package unnamed

import kotlin.reflect.jvm.internal.impl.types.AbstractTypeCheckerContext

object TypeNothingChecker {
    fun isNothing(type: SimpleType): Boolean {
        return SubtypeChecker.isSubtypeOf(
            TypeCheckerStates.createState(
                false,
                true
            ), TypeConversions.toKotlinType(
                type
            ), AbstractTypeCheckerContext.o0ooo0o0.oOOOoOoO.o0ooo0o0
        )
    }
}
