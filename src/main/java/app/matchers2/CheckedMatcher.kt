package app.matchers2

import android.widget.CompoundButton
import app.matchers.ViewMatcher

/**
 * Matches any CompoundButton whose checked state equals the flag given at construction.
 */
class CheckedMatcher(private val checked: Boolean): ViewMatcher<CompoundButton, CheckedMatcher>() {

    override val defaultText get() = if (checked) "should be checked" else "should not be checked"

    /**
     * With checked set to false, an unchecked button matches.
     */
    override fun matches(view: CompoundButton) = view.isChecked == checked
}
