/*
 * Declares an abstract class with no members, usable only as a base.
 */
package unnamed

abstract class AbstractType
