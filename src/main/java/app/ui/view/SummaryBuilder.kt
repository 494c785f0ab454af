/*
 * Collects four text pieces through lambda setters and joins them as "createdAt | title | channel
 * | group". Pieces that are never set stay empty, so their separators still appear.
 */
package app.ui.view

import android.text.TextUtils
import java.util.Date
import dates.DateFormats

class SummaryBuilder {

    private var createdAt: CharSequence = ""
    private var title: CharSequence = ""
    private var channel: CharSequence = ""
    private var group: CharSequence = ""

    /**
     * TextUtils.concat keeps any spans carried by the pieces.
     */
    fun build(): CharSequence = TextUtils.concat(
        createdAt, " | ",
        title, " | ",
        channel, " | ",
        group
    )

    fun setCreatedAt(lambda: () -> Date) {
        // The date is formatted as soon as it is set, not at build time.
        createdAt = DateFormats.getBestDateTimeFormat("HH:mm dd MMM yyyy").format(lambda.invoke())
    }

    fun setTitle(lambda: () -> CharSequence) {
        title = lambda.invoke()
    }

    fun setChannel(lambda: () -> CharSequence) {
        channel = lambda.invoke()
    }

    fun setGroup(lambda: () -> CharSequence) {
        group = lambda.invoke()
    }
}
