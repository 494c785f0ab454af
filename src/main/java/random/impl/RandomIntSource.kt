/*
 * Answers nextInt2 by delegating to whichever java.util.Random a subclass returns.
 */
package random.impl

import java.util.Random

internal abstract class RandomIntSource : Random2() {
    override fun nextInt2(): Int = getRandom().nextInt()

    abstract fun getRandom(): Random
}
