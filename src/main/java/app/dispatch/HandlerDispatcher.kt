package app.dispatch

import jg.i2_2
import jg.y0_2

/**
 * Base for dispatchers that run their work on an Android [android.os.Handler].
 */
sealed class HandlerDispatcher : i2_2(), y0_2
