/*
 * Binds one issue_list_item row: a ConstraintLayout with a logo image and six text fields for
 * date, number, reporter, status, time/location and title. The row's root is also exposed as
 * container. Most fields drop the textView prefix of their ids (textViewDate becomes date), but
 * textViewTimeLocation keeps it, so mapping a field back to its id needs care.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class IssueListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewLogo;

  /**
   * Same object as rootView, so a click listener or background set here applies to the whole row.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView issueNumber;

  @NonNull
  public final TextView reporter;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView textViewTimeLocation;

  @NonNull
  public final TextView title;

  private IssueListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewLogo, @NonNull ConstraintLayout container,
      @NonNull TextView date, @NonNull TextView issueNumber, @NonNull TextView reporter,
      @NonNull TextView status, @NonNull TextView textViewTimeLocation, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageViewLogo = imageViewLogo;
    this.container = container;
    this.date = date;
    this.issueNumber = issueNumber;
    this.reporter = reporter;
    this.status = status;
    this.textViewTimeLocation = textViewTimeLocation;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the row root; parent supplies
    // LayoutParams only.
    View root = inflater.inflate(R.layout.issue_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id on the failed view.
    missingId: {
      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup and cannot fail. id still holds
      // R.id.imageViewLogo at this point.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Field date binds to id textViewDate; the next three lookups rename their fields the same
      // way.
      id = R.id.textViewDate;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.textViewIssueNumber;
      TextView issueNumber = ViewBindings.findChildViewById(rootView, id);
      if (issueNumber == null) {
        break missingId;
      }

      id = R.id.textViewReporter;
      TextView reporter = ViewBindings.findChildViewById(rootView, id);
      if (reporter == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Unlike the fields before it, this one keeps the id's full name.
      id = R.id.textViewTimeLocation;
      TextView textViewTimeLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeLocation == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root cast requires a ConstraintLayout.
      return new IssueListItemBinding((ConstraintLayout) rootView, imageViewLogo, container, date,
          issueNumber, reporter, status, textViewTimeLocation, title);
    }
    // For example, a row without textViewStatus throws with that id's resource name, and
    // textViewTimeLocation and textViewTitle are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
