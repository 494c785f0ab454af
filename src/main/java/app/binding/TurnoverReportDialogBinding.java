/*
 * Binds a turnover report dialog whose root is a NestedScrollView, exposing nineteen views. These
 * are labelled text pairs for company, reporter, reported and scheme; long and short period texts
 * and a deadline text; a profile image, user name and status icon; a report table with a revision
 * row; an edit Group; and a RecyclerView of turnover fields. inflate builds turnover_report_dialog
 * and hands it to bind. bind checks the ids in order and throws a NullPointerException naming the
 * first absent one; otherwise it stores every reference in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class TurnoverReportDialogBinding implements ViewBinding {
  /**
   * A NestedScrollView takes one direct child, so every bound view sits beneath that child;
   * getRoot returns the scroll view itself.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Group draws nothing; setting its visibility applies to every view it
   * references.
   */
  @NonNull
  public final Group canEditGroup;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView companyLabel;

  @NonNull
  public final TextView deadlineText;

  /**
   * Typed LinearLayout, so a view of another class under edited_by_name makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout editedByName;

  @NonNull
  public final TextView periodLong;

  @NonNull
  public final TextView periodShort;

  @NonNull
  public final ImageView profileImage;

  /**
   * BookingDetailsBinding also binds report_table as a TableLayout. Each binding searches only its
   * own tree, so the shared id causes no clash.
   */
  @NonNull
  public final TableLayout reportTable;

  @NonNull
  public final TextView reported;

  @NonNull
  public final TextView reportedLabel;

  @NonNull
  public final TextView reporter;

  @NonNull
  public final TextView reporterLabel;

  /**
   * Bound by its own id, so callers reach this row directly without walking reportTable's
   * children.
   */
  @NonNull
  public final TableRow revisionRow;

  @NonNull
  public final TextView scheme;

  @NonNull
  public final TextView schemeLabel;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final RecyclerView turnoverFieldRecycler;

  @NonNull
  public final TextView userName;

  /**
   * Private; bind must pass the twenty arguments in this order. Most share the TextView type, so a
   * swapped pair would still compile and bind the wrong views.
   */
  private TurnoverReportDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull Group canEditGroup, @NonNull TextView company, @NonNull TextView companyLabel,
      @NonNull TextView deadlineText, @NonNull LinearLayout editedByName,
      @NonNull TextView periodLong, @NonNull TextView periodShort,
      @NonNull ImageView profileImage, @NonNull TableLayout reportTable,
      @NonNull TextView reported, @NonNull TextView reportedLabel, @NonNull TextView reporter,
      @NonNull TextView reporterLabel, @NonNull TableRow revisionRow, @NonNull TextView scheme,
      @NonNull TextView schemeLabel, @NonNull ImageView statusIcon,
      @NonNull RecyclerView turnoverFieldRecycler, @NonNull TextView userName) {
    this.rootView = rootView;
    this.canEditGroup = canEditGroup;
    this.company = company;
    this.companyLabel = companyLabel;
    this.deadlineText = deadlineText;
    this.editedByName = editedByName;
    this.periodLong = periodLong;
    this.periodShort = periodShort;
    this.profileImage = profileImage;
    this.reportTable = reportTable;
    this.reported = reported;
    this.reportedLabel = reportedLabel;
    this.reporter = reporter;
    this.reporterLabel = reporterLabel;
    this.revisionRow = revisionRow;
    this.scheme = scheme;
    this.schemeLabel = schemeLabel;
    this.statusIcon = statusIcon;
    this.turnoverFieldRecycler = turnoverFieldRecycler;
    this.userName = userName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated detached so parent only provides layout parameters. When attachToParent
   * is true, the view is appended to parent by hand, which throws NullPointerException if parent
   * is null.
   */
  @NonNull
  public static TurnoverReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.turnover_report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a NestedScrollView root and nineteen ids beneath it. Lookups run in the order below,
   * so with both deadline_text and user_name absent, deadline_text is reported. A view found under
   * an id but of another class throws ClassCastException instead.
   */
  @NonNull
  public static TurnoverReportDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup leaves this labelled block for the throw after it; the block itself
    // always ends in a return, so success never reaches the throw.
    missingId: {
      id = R.id.can_edit_group;
      Group canEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (canEditGroup == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.company_label;
      TextView companyLabel = ViewBindings.findChildViewById(rootView, id);
      if (companyLabel == null) {
        break missingId;
      }

      id = R.id.deadline_text;
      TextView deadlineText = ViewBindings.findChildViewById(rootView, id);
      if (deadlineText == null) {
        break missingId;
      }

      id = R.id.edited_by_name;
      LinearLayout editedByName = ViewBindings.findChildViewById(rootView, id);
      if (editedByName == null) {
        break missingId;
      }

      id = R.id.period_long;
      TextView periodLong = ViewBindings.findChildViewById(rootView, id);
      if (periodLong == null) {
        break missingId;
      }

      id = R.id.period_short;
      TextView periodShort = ViewBindings.findChildViewById(rootView, id);
      if (periodShort == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.report_table;
      TableLayout reportTable = ViewBindings.findChildViewById(rootView, id);
      if (reportTable == null) {
        break missingId;
      }

      id = R.id.reported;
      TextView reported = ViewBindings.findChildViewById(rootView, id);
      if (reported == null) {
        break missingId;
      }

      id = R.id.reported_label;
      TextView reportedLabel = ViewBindings.findChildViewById(rootView, id);
      if (reportedLabel == null) {
        break missingId;
      }

      id = R.id.reporter;
      TextView reporter = ViewBindings.findChildViewById(rootView, id);
      if (reporter == null) {
        break missingId;
      }

      id = R.id.reporter_label;
      TextView reporterLabel = ViewBindings.findChildViewById(rootView, id);
      if (reporterLabel == null) {
        break missingId;
      }

      id = R.id.revision_row;
      TableRow revisionRow = ViewBindings.findChildViewById(rootView, id);
      if (revisionRow == null) {
        break missingId;
      }

      id = R.id.scheme;
      TextView scheme = ViewBindings.findChildViewById(rootView, id);
      if (scheme == null) {
        break missingId;
      }

      id = R.id.scheme_label;
      TextView schemeLabel = ViewBindings.findChildViewById(rootView, id);
      if (schemeLabel == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.turnover_field_recycler;
      RecyclerView turnoverFieldRecycler = ViewBindings.findChildViewById(rootView, id);
      if (turnoverFieldRecycler == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only once all nineteen lookups returned non-null; the NestedScrollView cast is the
      // final check on the root's type.
      return new TurnoverReportDialogBinding((NestedScrollView) rootView, canEditGroup, company,
          companyLabel, deadlineText, editedByName, periodLong, periodShort, profileImage,
          reportTable, reported, reportedLabel, reporter, reporterLabel, revisionRow, scheme,
          schemeLabel, statusIcon, turnoverFieldRecycler, userName);
    }
    // id still holds the lookup that failed; getResourceName turns it into its package:type/entry
    // name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
