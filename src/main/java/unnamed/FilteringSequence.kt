/*
 * Lazily yields the wrapped sequence's elements whose predicate result differs from the negated
 * flag: matches when negated is false, non-matches when it is true. Each iterator looks ahead by
 * one element and caches it until next takes it.
 */
package unnamed

internal class FilteringSequence<T>(
    private val sequence: Sequence<T>,
    private val negated: Boolean,
    private val predicate: Function1<T, Boolean>
) : Sequence<T> {

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = sequence.iterator()
        var nextItem: T? = null
        // next resets this to -1, so the following hasNext or next pulls a fresh element instead
        // of returning the cached one again.
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue

        fun calcNext() {
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate.invoke(item) != negated) {
                    nextItem = item
                    nextState = 1
                    return
                }
            }
            nextState = 0
        }

        override fun next(): T {
            if (nextState == -1)
                calcNext()
            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem
            nextItem = null
            nextState = -1
            @Suppress("UNCHECKED_CAST")
            return result as T
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }
}
