/*
 * Maps a theme name plus a transparency flag to a style resource by appending "Transparent" to the
 * name and matching the result.
 */
package app.ui.view

import com.chainelsbv.ixretec.cmu.R

class ThemeResolver {

    companion object {
        @JvmStatic
        fun getThemeResId(themeName: String, transparent: Boolean): Int {
            // Unmatched names fall back to the default theme, so "Ixretec" or an unknown name with
            // transparent true both get the default style.
            return when ("$themeName${if (transparent) "Transparent" else ""}") {
                "SecuritasTransparent" -> R.style.Ixretec_Theme_Securitas_TransparantStatus
                "Securitas" -> R.style.Ixretec_Theme_Securitas
                "IxretecTransparent" -> R.style.Ixretec_Theme_TransparantStatus
                else -> R.style.Ixretec_Theme
            }
        }
    }
}
