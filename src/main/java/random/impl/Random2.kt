package random.impl

import java.io.Serializable

/**
 * A source of random numbers.
 */
abstract class Random2 {

    /** Returns the next random [Int] value. */
    abstract fun nextInt2(): Int

    /**
     * The default random number generator, delegating to the platform's default implementation.
     */
    companion object Default : Random2(), Serializable {
        private val defaultImpl: Random2 = ThreadLocalRandomSource()

        override fun nextInt2(): Int = defaultImpl.nextInt2()

        // Serialized as a proxy that resolves back to this instance
        private fun writeReplace(): Any = Serialized

        private object Serialized : Serializable {
            private fun readResolve(): Any = Default
        }
    }

}
