package unnamed

/**
 * A LinkedHashMap that holds at most [capacity] entries: past that the eldest (in access order,
 * the least recently used) is dropped. [kind] is the role of the merged class.
 */
class RecentCache<K, V>(private val capacity: Int, loadFactor: Float, accessOrder: Boolean, val kind: Int) :
    LinkedHashMap<K, V>(capacity, loadFactor, accessOrder) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > capacity
}
