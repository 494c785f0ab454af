/*
 * Validation rule that checks a spinner's selected position against optional bounds. The view
 * passes only if every bound that is set holds. getDefaultText describes the first bound set,
 * checked in a fixed order.
 */
package app.validation.widget

import android.widget.Spinner
import app.matchers.ViewMatcher

class SpinnerSelectionRule : ViewMatcher<Spinner, SpinnerSelectionRule>() {

  private var exactValue: Int? = null
  private var lessThan: Int? = null
  private var atMost: Int? = null
  private var atLeast: Int? = null
  private var greaterThan: Int? = null

  /**
   * When several bounds are set, only the first one in this order is named.
   */
  override fun getDefaultText(): String =
    when {
      exactValue != null -> "selection must equal $exactValue"
      lessThan != null -> "selection must be less than $lessThan"
      atMost != null -> "selection must be at most $atMost"
      atLeast != null -> "selection must be at least $atLeast"
      greaterThan != null -> "selection must be greater than $greaterThan"
      else -> "selection bound not set"
    }




    fun setGreaterThan(length: Int): SpinnerSelectionRule {
     greaterThan = length
     return this
     }


  /**
   * Example: with greaterThan set to 0, position 0 fails because 0 <= 0, and position 1 passes.
   * With no selection, Spinner reports -1, which fails too.
   */
  override fun matches(view: Spinner): Boolean {
    val value = view.selectedItemPosition
    exactValue?.let { if (value != it) return false }
    lessThan?.let { if (value >= it) return false }
    atMost?.let { if (value > it) return false }
    atLeast?.let { if (value < it) return false }
    greaterThan?.let { if (value <= it) return false }
    return true
  }
}
