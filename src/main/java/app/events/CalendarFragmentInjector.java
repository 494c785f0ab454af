package app.events;

// Injects the members of a CalendarFragment.
public interface CalendarFragmentInjector {
    void injectCalendarFragment(CalendarFragment fragment);
}
