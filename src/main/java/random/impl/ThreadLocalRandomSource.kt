/*
 * Gives each thread its own lazily created java.util.Random, so nextInt2 called on different
 * threads never shares a generator.
 */
package random.impl

import java.util.Random

// Keeps one java.util.Random per thread
internal class ThreadLocalRandomSource : RandomIntSource() {
    private val storage = RandomStorage()

    override fun getRandom(): Random = storage.get()

    internal class RandomStorage internal constructor() : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
}
