package app.text

/** Text helpers of the report screens. */
object StringUtils {
    /** The text as a title: its first letter in upper case. */
    @JvmStatic
    fun format(text: String?): String = text.orEmpty().replaceFirstChar { it.titlecase() }

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}
