/*
 * Base for matchers over views of type T with a self-typed builder, so withText and withResource
 * return the concrete subclass A for chaining; condition checks go to ConditionEvaluator.
 */
package app.matchers

import evaluators.ConditionEvaluator
import filters.FilterContainer
import conditions.Condition

abstract class ViewMatcher<T, A : ViewMatcher<T, A>> {

    private var text: String? = null
    lateinit var container: FilterContainer

    var conditions: List<Condition<Boolean>>? = null

    abstract val defaultText: String

    /**
     * Falls back to defaultText only while no text has been set, or after withText(null).
     */
    val textOrDefault: String
        get() = if (text != null) text!! else defaultText

    abstract fun matches(view: T): Boolean

    fun withText(text: String?): A {
        this.text = text
        return this as A
    }

    /**
     * The container must be assigned first, or reading the lateinit property throws.
     */
    fun withResource(textRes: Int?): A {
        return withText(container.getString(textRes))
    }

    fun matchesConditions(): Boolean {
        return ConditionEvaluator.evaluate(conditions)
    }
}
