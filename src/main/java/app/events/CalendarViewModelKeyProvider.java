package app.events;

public final class CalendarViewModelKeyProvider {
  // The view model's class name serves as its key.
  public static String provide() {
    return "com.ixretec.ixretec.ui.events.CalendarViewModel";
  }
}
