/*
 * Runs a configuration block on a fresh FileLinksBuilder and returns its built text.
 */
package app.filelinks

inline fun build(block: FileLinksBuilder.() -> Unit): CharSequence {
    val builder = FileLinksBuilder()
    builder.block()
    return builder.buildText()
}
