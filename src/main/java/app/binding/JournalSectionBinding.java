/*
 * Binds a journal section layout with a LinearLayout root: an empty-state LinearLayout with its
 * description text, a RecyclerView and a SwipeRefreshLayout. inflate builds
 * fragment_section_journal, optionally adds it to the parent, and passes the result to bind. bind
 * finds the four ids in order and throws a NullPointerException naming the first one absent;
 * otherwise it stores each reference in a final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class JournalSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view under empty_journal must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout emptyJournal;

  @NonNull
  public final TextView emptyJournalDescription;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private JournalSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyJournal,
      @NonNull TextView emptyJournalDescription, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyJournal = emptyJournal;
    this.emptyJournalDescription = emptyJournalDescription;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a LinearLayout root. The ids empty_journal, empty_journal_description, recycler_view
   * and swipe_refresh_layout are checked in that order; if the last two are both absent,
   * recycler_view is the one reported.
   */
  @NonNull
  public static JournalSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.empty_journal;
      LinearLayout emptyJournal = ViewBindings.findChildViewById(rootView, id);
      if (emptyJournal == null) {
        break missingId;
      }

      id = R.id.empty_journal_description;
      TextView emptyJournalDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyJournalDescription == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new JournalSectionBinding((LinearLayout) rootView, emptyJournal, emptyJournalDescription,
          recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passing parent lets the inflater create fitting layout parameters even though the view is not
   * attached yet. With attachToParent true, the view is appended as parent's last child, and a
   * null parent then throws NullPointerException.
   */
  @NonNull
  public static JournalSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_section_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
