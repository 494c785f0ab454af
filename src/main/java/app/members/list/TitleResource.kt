package app.members.list

import androidx.annotation.StringRes

/** A list title given as a string resource. */
data class TitleResource(@StringRes override val title: Int) : TitleItem<Int>
