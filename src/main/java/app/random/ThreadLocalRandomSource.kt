/*
 * Supplies the current thread's ThreadLocalRandom as the generator for RandomIntSource.
 */
package app.random

import random.impl.RandomIntSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomIntSource() {

    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
