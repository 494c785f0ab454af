package app.ui.view

/**
 * Runs the block on a fresh SummaryBuilder and returns its joined text, giving a DSL-style way to
 * build a summary.
 */
fun buildSummary(lambda: (SummaryBuilder.() -> Unit)): CharSequence {
    val builder = SummaryBuilder()
    lambda.invoke(builder)
    return builder.build()
}
