package unnamed

/**
 * Marker interface typed by a key [K] and a value [V].
 */
interface Mapping<K, V>
