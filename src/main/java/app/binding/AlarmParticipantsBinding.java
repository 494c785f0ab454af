/*
 * Wraps an alarm participants layout whose root is a ConstraintLayout, and gives callers typed
 * references to its list and title views. inflate builds the layout and passes it to bind. bind
 * checks each required child and either returns a filled instance or throws, so a returned
 * instance has every field set. The root is also stored as the container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chainelsbv.ixretec.cmu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlarmParticipantsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private AlarmParticipantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmParticipantsBinding bind(@NonNull View view) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException instead of the missing-id message.
    ConstraintLayout container = (ConstraintLayout) view;

    int id;
    // Each lookup stores its id first, and a failed lookup breaks out of this block with id still
    // naming it. For example, a missing title leaves id at R.id.title, and that resource name ends
    // the thrown message.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      return new AlarmParticipantsBinding((ConstraintLayout) view, container, recyclerView, title);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AlarmParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent still supplies layout parameters without
    // receiving the view, and then adds the view here. Passing attachToParent true with a null
    // parent fails at addView.
    View view = inflater.inflate(R.layout.alarm_dialog_participants, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
