package app.query;

/**
 * What the calendar asks for: the period (from offset to limit, epoch seconds), a range and a filter
 * name, and whether the answer replaces the stored events and overrides an earlier query.
 */
public class EventsQuery {
    public Long offset = null;
    public Long limit = null;
    public boolean replace = false;
    public boolean force = false;
    public String range = null;
    public String filter = null;
}
