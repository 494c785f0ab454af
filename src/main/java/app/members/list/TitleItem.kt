package app.members.list

/** A list's title row (its title a string resource, or text). */
interface TitleItem<T> {
    val title: T
}
