/*
 * Binds an existing view tree holding four text input containers for the start and end dates and
 * times of a range, with a LinearLayout root. Only bind is provided, so the caller supplies a view
 * inflated elsewhere. bind checks the containers in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DateTimeRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout dateFromLayout;

  @NonNull
  public final TextInputLayout dateTillLayout;

  @NonNull
  public final TextInputLayout timeFromLayout;

  @NonNull
  public final TextInputLayout timeTillLayout;

  private DateTimeRangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout dateFromLayout, @NonNull TextInputLayout dateTillLayout,
      @NonNull TextInputLayout timeFromLayout, @NonNull TextInputLayout timeTillLayout) {
    this.rootView = rootView;
    this.dateFromLayout = dateFromLayout;
    this.dateTillLayout = dateTillLayout;
    this.timeFromLayout = timeFromLayout;
    this.timeTillLayout = timeTillLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimeRangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The generic return of findChildViewById is cast on assignment, so a view found under this
      // id that is not a TextInputLayout fails with ClassCastException rather than a null result.
      id = R.id.textViewDateFrom;
      TextInputLayout dateFromLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateFromLayout == null) {
        break missingId;
      }

      id = R.id.textViewDateTill;
      TextInputLayout dateTillLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTillLayout == null) {
        break missingId;
      }

      // The two date containers are resolved before the two time containers. When several are
      // missing, the error therefore names a date field first.
      id = R.id.textViewTimeFrom;
      TextInputLayout timeFromLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeFromLayout == null) {
        break missingId;
      }

      id = R.id.textViewTimeTill;
      TextInputLayout timeTillLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeTillLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the unchecked cast throws otherwise, even though all four
      // children were found.
      return new DateTimeRangeBinding((LinearLayout) rootView, dateFromLayout, dateTillLayout,
          timeFromLayout, timeTillLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
