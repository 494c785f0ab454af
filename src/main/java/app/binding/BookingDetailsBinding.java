/*
 * Holds typed references to the views of a booking details layout rooted in a ConstraintLayout.
 * The static bind method looks up twenty views beneath the root by resource id in a fixed order,
 * stops at the first one it cannot find and throws a NullPointerException naming that id. When all
 * are found, it passes every reference to the private constructor, which stores them in final
 * fields. The view under pricing_field is wrapped by TurnoverFieldRowBinding.bind instead of being
 * kept as a plain view, so its own children are reached through pricingField. getRoot hands back
 * the root that bind received.
 */
package app.binding;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretec.ixretec.view.ExpandableTextView;
import com.ixretec.ixretec.view.NoticeView;
import com.chainelsbv.ixretec.cmu.R;

/**
 * The references never change after construction, so an instance stays tied to the one view tree
 * it was bound from; binding a new tree means calling bind again.
 */
public final class BookingDetailsBinding implements ViewBinding {
  /**
   * This is the object bind received, cast to ConstraintLayout; getRoot returns it so callers can
   * place or show the whole layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookableLabel;

  @NonNull
  public final TextView bookableObjectName;

  @NonNull
  public final TextView bookedBy;

  @NonNull
  public final TextView bookedByLabel;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView durationLabel;

  /**
   * A Guideline only positions other views and draws nothing, yet bind still fails if the layout
   * lacks it.
   */
  @NonNull
  public final Guideline leftPadding;

  @NonNull
  public final NoticeView noticeNote;

  @NonNull
  public final ExpandableTextView noticeNoteText;

  @NonNull
  public final NoticeView noticePolicy;

  @NonNull
  public final ExpandableTextView noticePolicyText;

  /**
   * Holds the nested binding for the row under pricing_field rather than the view itself; bind
   * builds it while binding this class.
   */
  @NonNull
  public final TurnoverFieldRowBinding pricingField;

  @NonNull
  public final TextView pricingInfo;

  @NonNull
  public final View pricingInfoBorder;

  /**
   * A ConstraintLayout Group draws nothing; setting its visibility applies to each view it
   * references.
   */
  @NonNull
  public final Group pricingInfoGroup;

  @NonNull
  public final TextView pricingInfoHeader;

  @NonNull
  public final TableLayout reportTable;

  @NonNull
  public final Guideline rightPadding;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeLabel;

  /**
   * Private, so instances come only from bind, where each looked-up view has already been checked
   * for null.
   */
  private BookingDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bookableLabel,
      @NonNull TextView bookableObjectName, @NonNull TextView bookedBy,
      @NonNull TextView bookedByLabel, @NonNull TextView duration, @NonNull TextView durationLabel,
      @NonNull Guideline leftPadding, @NonNull NoticeView noticeNote,
      @NonNull ExpandableTextView noticeNoteText, @NonNull NoticeView noticePolicy,
      @NonNull ExpandableTextView noticePolicyText, @NonNull TurnoverFieldRowBinding pricingField,
      @NonNull TextView pricingInfo, @NonNull View pricingInfoBorder,
      @NonNull Group pricingInfoGroup, @NonNull TextView pricingInfoHeader,
      @NonNull TableLayout reportTable, @NonNull Guideline rightPadding, @NonNull TextView time,
      @NonNull TextView timeLabel) {
    this.rootView = rootView;
    this.bookableLabel = bookableLabel;
    this.bookableObjectName = bookableObjectName;
    this.bookedBy = bookedBy;
    this.bookedByLabel = bookedByLabel;
    this.duration = duration;
    this.durationLabel = durationLabel;
    this.leftPadding = leftPadding;
    this.noticeNote = noticeNote;
    this.noticeNoteText = noticeNoteText;
    this.noticePolicy = noticePolicy;
    this.noticePolicyText = noticePolicyText;
    this.pricingField = pricingField;
    this.pricingInfo = pricingInfo;
    this.pricingInfoBorder = pricingInfoBorder;
    this.pricingInfoGroup = pricingInfoGroup;
    this.pricingInfoHeader = pricingInfoHeader;
    this.reportTable = reportTable;
    this.rightPadding = rightPadding;
    this.time = time;
    this.timeLabel = timeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Needs a ConstraintLayout root and all twenty ids beneath it. Each lookup is assigned to a
   * narrower type such as TextView, which casts the result, so a view of another class under that
   * id throws ClassCastException instead of reaching the missing-id path. If both booked_by and
   * time are absent, booked_by is reported because it is looked up first.
   */
  @NonNull
  public static BookingDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below; a successful pass
    // never falls through, because the block ends in a return.
    missingId: {
      id = R.id.bookable_label;
      TextView bookableLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookableLabel == null) {
        break missingId;
      }

      id = R.id.bookable_object_name;
      TextView bookableObjectName = ViewBindings.findChildViewById(rootView, id);
      if (bookableObjectName == null) {
        break missingId;
      }

      id = R.id.booked_by;
      TextView bookedBy = ViewBindings.findChildViewById(rootView, id);
      if (bookedBy == null) {
        break missingId;
      }

      id = R.id.booked_by_label;
      TextView bookedByLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookedByLabel == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.duration_label;
      TextView durationLabel = ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.left_padding;
      Guideline leftPadding = ViewBindings.findChildViewById(rootView, id);
      if (leftPadding == null) {
        break missingId;
      }

      id = R.id.notice_note;
      NoticeView noticeNote = ViewBindings.findChildViewById(rootView, id);
      if (noticeNote == null) {
        break missingId;
      }

      id = R.id.notice_note_text;
      ExpandableTextView noticeNoteText = ViewBindings.findChildViewById(rootView, id);
      if (noticeNoteText == null) {
        break missingId;
      }

      id = R.id.notice_policy;
      NoticeView noticePolicy = ViewBindings.findChildViewById(rootView, id);
      if (noticePolicy == null) {
        break missingId;
      }

      id = R.id.notice_policy_text;
      ExpandableTextView noticePolicyText = ViewBindings.findChildViewById(rootView, id);
      if (noticePolicyText == null) {
        break missingId;
      }

      id = R.id.pricing_field;
      View pricingField = ViewBindings.findChildViewById(rootView, id);
      if (pricingField == null) {
        break missingId;
      }
      // The nested bind runs between pricing_field and pricing_info, so any failure inside the row
      // surfaces here, before later ids of this layout are checked.
      TurnoverFieldRowBinding binding_pricingField = TurnoverFieldRowBinding.bind(pricingField);

      id = R.id.pricing_info;
      TextView pricingInfo = ViewBindings.findChildViewById(rootView, id);
      if (pricingInfo == null) {
        break missingId;
      }

      id = R.id.pricing_info_border;
      View pricingInfoBorder = ViewBindings.findChildViewById(rootView, id);
      if (pricingInfoBorder == null) {
        break missingId;
      }

      id = R.id.pricing_info_group;
      Group pricingInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (pricingInfoGroup == null) {
        break missingId;
      }

      id = R.id.pricing_info_header;
      TextView pricingInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (pricingInfoHeader == null) {
        break missingId;
      }

      id = R.id.report_table;
      TableLayout reportTable = ViewBindings.findChildViewById(rootView, id);
      if (reportTable == null) {
        break missingId;
      }

      id = R.id.right_padding;
      Guideline rightPadding = ViewBindings.findChildViewById(rootView, id);
      if (rightPadding == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_label;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast is the last check and fails if
      // rootView is not a ConstraintLayout.
      return new BookingDetailsBinding((ConstraintLayout) rootView, bookableLabel,
          bookableObjectName, bookedBy, bookedByLabel, duration, durationLabel, leftPadding,
          noticeNote, noticeNoteText, noticePolicy, noticePolicyText, binding_pricingField,
          pricingInfo, pricingInfoBorder, pricingInfoGroup, pricingInfoHeader, reportTable,
          rightPadding, time, timeLabel);
    }
    // id still holds the lookup that failed, and getResourceName turns it into its
    // package:type/entry name for the message. The String may reuse the label's name because Java
    // keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
