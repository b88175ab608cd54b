/*
 * Adds no members; every subclass inherits AbstractType's behaviour unchanged.
 */
package unnamed

abstract class AbstractTypeBase : AbstractType()
