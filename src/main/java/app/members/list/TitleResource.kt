package app.members.list

/** A list title given as a string resource. */
typealias TitleResource = TitleItem<Int>
