/*
 * Holds direct, typed references to the views of the booking screen so callers can reach them
 * without repeated id searches. A binding comes either from inflate, which inflates the layout and
 * hands the new root to bind, or from bind on a root that is already inflated. bind looks up each
 * required child by id in a fixed order inside a labeled block. The first lookup that returns null
 * jumps out of the block, and the id left in the shared local variable names the absent view in
 * the thrown exception. When every lookup succeeds, the private constructor stores the views in
 * final fields that are never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretec.ixretec.view.ExpandableTextView;
import com.ixretec.ixretec.view.NoticeView;
import com.chainelsbv.ixretec.cmu.R;

/**
 * Programmatic ViewBinding for R.layout.booking_fragment_booking.
 */
public final class BookingBinding implements ViewBinding {

    /**
     * The swipe-refresh container at the top of the layout. bind stores the very view it was given
     * here, so this is the same object as the refresh field.
     */
    @NonNull
    private final SwipeRefreshLayout root;

    /**
     * A ConstraintLayout Group draws nothing itself. Changing its visibility applies to all the
     * views it references at once.
     */
    @NonNull
    public final Group approvalButtons;

    @NonNull
    public final Button approveButton;

    /**
     * A nested binding for an included layout, built by BookingCardBookableBinding.bind from the
     * view found under bookable_card. Its inner views are reached through this object rather than
     * through fields here.
     */
    @NonNull
    public final BookingCardBookableBinding bookableCard;

    @NonNull
    public final TextView bookableHeader;

    @NonNull
    public final TextView bookableLabel;

    @NonNull
    public final TextView bookableObjectName;

    @NonNull
    public final TextView bookedBy;

    @NonNull
    public final TextView bookedByLabel;

    @NonNull
    public final TextView bookingNrLabel;

    @NonNull
    public final TextView bookingNumber;

    /**
     * This is one of three Guideline fields, with leftPadding and rightPadding. Guidelines draw
     * nothing and serve as positioning anchors inside a ConstraintLayout.
     */
    @NonNull
    public final Guideline center;

    @NonNull
    public final Button denyButton;

    @NonNull
    public final TextView duration;

    @NonNull
    public final TextView durationLabel;

    @NonNull
    public final TextView endBig;

    @NonNull
    public final TextView endLabel;

    @NonNull
    public final TextView endMedium;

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

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView priceLabel;

    @NonNull
    public final TableRow priceRow;

    @NonNull
    public final TableLayout reportTable;

    @NonNull
    public final Guideline rightPadding;

    @NonNull
    public final TextView startBig;

    @NonNull
    public final TextView startLabel;

    @NonNull
    public final TextView startMedium;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView statusLabel;

    @NonNull
    public final TableRow statusRow;

    /**
     * Same instance as root. bind casts the root view itself instead of searching for a child, so
     * both fields point at one SwipeRefreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView timeLabel;

    /**
     * Private, so instances come only from bind, which has already confirmed that every argument
     * was found. The constructor stores the references and does no checking of its own.
     */
    private BookingBinding(@NonNull final SwipeRefreshLayout root, @NonNull final Group approvalButtons,
            @NonNull final Button approveButton, @NonNull final BookingCardBookableBinding bookableCard,
            @NonNull final TextView bookableHeader, @NonNull final TextView bookableLabel,
            @NonNull final TextView bookableObjectName, @NonNull final TextView bookedBy,
            @NonNull final TextView bookedByLabel, @NonNull final TextView bookingNrLabel,
            @NonNull final TextView bookingNumber, @NonNull final Guideline center,
            @NonNull final Button denyButton, @NonNull final TextView duration,
            @NonNull final TextView durationLabel, @NonNull final TextView endBig,
            @NonNull final TextView endLabel, @NonNull final TextView endMedium,
            @NonNull final Guideline leftPadding, @NonNull final NoticeView noticeNote,
            @NonNull final ExpandableTextView noticeNoteText, @NonNull final NoticeView noticePolicy,
            @NonNull final ExpandableTextView noticePolicyText, @NonNull final TextView price,
            @NonNull final TextView priceLabel, @NonNull final TableRow priceRow,
            @NonNull final TableLayout reportTable, @NonNull final Guideline rightPadding,
            @NonNull final TextView startBig, @NonNull final TextView startLabel,
            @NonNull final TextView startMedium, @NonNull final TextView status,
            @NonNull final TextView statusLabel, @NonNull final TableRow statusRow,
            @NonNull final SwipeRefreshLayout refresh, @NonNull final TextView time,
            @NonNull final TextView timeLabel) {
        this.root = root;
        this.approvalButtons = approvalButtons;
        this.approveButton = approveButton;
        this.bookableCard = bookableCard;
        this.bookableHeader = bookableHeader;
        this.bookableLabel = bookableLabel;
        this.bookableObjectName = bookableObjectName;
        this.bookedBy = bookedBy;
        this.bookedByLabel = bookedByLabel;
        this.bookingNrLabel = bookingNrLabel;
        this.bookingNumber = bookingNumber;
        this.center = center;
        this.denyButton = denyButton;
        this.duration = duration;
        this.durationLabel = durationLabel;
        this.endBig = endBig;
        this.endLabel = endLabel;
        this.endMedium = endMedium;
        this.leftPadding = leftPadding;
        this.noticeNote = noticeNote;
        this.noticeNoteText = noticeNoteText;
        this.noticePolicy = noticePolicy;
        this.noticePolicyText = noticePolicyText;
        this.price = price;
        this.priceLabel = priceLabel;
        this.priceRow = priceRow;
        this.reportTable = reportTable;
        this.rightPadding = rightPadding;
        this.startBig = startBig;
        this.startLabel = startLabel;
        this.startMedium = startMedium;
        this.status = status;
        this.statusLabel = statusLabel;
        this.statusRow = statusRow;
        this.refresh = refresh;
        this.time = time;
        this.timeLabel = timeLabel;
    }

    /**
     * Returns the exact view handed to bind, typed as SwipeRefreshLayout rather than the plain
     * View the interface declares.
     */
    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    /**
     * Precondition: view must be a SwipeRefreshLayout with all 35 looked-up ids somewhere beneath
     * it. A missing id ends in a NullPointerException. A root or child of the wrong type ends in a
     * ClassCastException.
     */
    @NonNull
    public static BookingBinding bind(@NonNull final View view) {
        // Assigned before each lookup and read after the block, so on failure it holds exactly the
        // id that was not found.
        int id;
        // A labeled block used as a forward jump. Each break missingId skips to the error path
        // below, and the return at the end is the only normal way out.
        missingId:
        {
            // Lookups run in this fixed order, so only the first absent view is reported. If both
            // approve_button and time were missing, the message would name approve_button.
            id = R.id.approval_buttons;
            // findChildViewById searches the descendants of view and yields null when the id is
            // absent. The generic result is cast to Group at this assignment, so a view of another
            // type under this id throws ClassCastException instead of reaching the null check.
            final Group approvalButtons = ViewBindings.findChildViewById(view, id);
            if (approvalButtons == null) {
                break missingId;
            }

            id = R.id.approve_button;
            final Button approveButton = ViewBindings.findChildViewById(view, id);
            if (approveButton == null) {
                break missingId;
            }

            id = R.id.bookable_card;
            // Kept as a plain View, which accepts any type under this id. The nested binding below
            // takes it from here.
            final View bookableCardView = ViewBindings.findChildViewById(view, id);
            if (bookableCardView == null) {
                break missingId;
            }
            // Runs only after the include was found. Anything thrown inside the nested bind
            // propagates unchanged instead of going through the missingId report.
            final BookingCardBookableBinding bookableCard = BookingCardBookableBinding.bind(bookableCardView);

            id = R.id.bookable_header;
            final TextView bookableHeader = ViewBindings.findChildViewById(view, id);
            if (bookableHeader == null) {
                break missingId;
            }

            id = R.id.bookable_label;
            final TextView bookableLabel = ViewBindings.findChildViewById(view, id);
            if (bookableLabel == null) {
                break missingId;
            }

            id = R.id.bookable_object_name;
            final TextView bookableObjectName = ViewBindings.findChildViewById(view, id);
            if (bookableObjectName == null) {
                break missingId;
            }

            id = R.id.booked_by;
            final TextView bookedBy = ViewBindings.findChildViewById(view, id);
            if (bookedBy == null) {
                break missingId;
            }

            id = R.id.booked_by_label;
            final TextView bookedByLabel = ViewBindings.findChildViewById(view, id);
            if (bookedByLabel == null) {
                break missingId;
            }

            id = R.id.booking_nr_label;
            final TextView bookingNrLabel = ViewBindings.findChildViewById(view, id);
            if (bookingNrLabel == null) {
                break missingId;
            }

            id = R.id.booking_number;
            final TextView bookingNumber = ViewBindings.findChildViewById(view, id);
            if (bookingNumber == null) {
                break missingId;
            }

            // Although a guideline draws nothing, a missing one still aborts binding like any
            // other view.
            id = R.id.center;
            final Guideline center = ViewBindings.findChildViewById(view, id);
            if (center == null) {
                break missingId;
            }

            id = R.id.deny_button;
            final Button denyButton = ViewBindings.findChildViewById(view, id);
            if (denyButton == null) {
                break missingId;
            }

            id = R.id.duration;
            final TextView duration = ViewBindings.findChildViewById(view, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.duration_label;
            final TextView durationLabel = ViewBindings.findChildViewById(view, id);
            if (durationLabel == null) {
                break missingId;
            }

            id = R.id.end_big;
            final TextView endBig = ViewBindings.findChildViewById(view, id);
            if (endBig == null) {
                break missingId;
            }

            id = R.id.end_label;
            final TextView endLabel = ViewBindings.findChildViewById(view, id);
            if (endLabel == null) {
                break missingId;
            }

            id = R.id.end_medium;
            final TextView endMedium = ViewBindings.findChildViewById(view, id);
            if (endMedium == null) {
                break missingId;
            }

            id = R.id.left_padding;
            final Guideline leftPadding = ViewBindings.findChildViewById(view, id);
            if (leftPadding == null) {
                break missingId;
            }

            // The NoticeView and the ExpandableTextView are found independently by their own ids,
            // and each must be present on its own.
            id = R.id.notice_note;
            final NoticeView noticeNote = ViewBindings.findChildViewById(view, id);
            if (noticeNote == null) {
                break missingId;
            }

            id = R.id.notice_note_text;
            final ExpandableTextView noticeNoteText = ViewBindings.findChildViewById(view, id);
            if (noticeNoteText == null) {
                break missingId;
            }

            id = R.id.notice_policy;
            final NoticeView noticePolicy = ViewBindings.findChildViewById(view, id);
            if (noticePolicy == null) {
                break missingId;
            }

            id = R.id.notice_policy_text;
            final ExpandableTextView noticePolicyText = ViewBindings.findChildViewById(view, id);
            if (noticePolicyText == null) {
                break missingId;
            }

            id = R.id.price;
            final TextView price = ViewBindings.findChildViewById(view, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.price_label;
            final TextView priceLabel = ViewBindings.findChildViewById(view, id);
            if (priceLabel == null) {
                break missingId;
            }

            id = R.id.price_row;
            final TableRow priceRow = ViewBindings.findChildViewById(view, id);
            if (priceRow == null) {
                break missingId;
            }

            id = R.id.report_table;
            final TableLayout reportTable = ViewBindings.findChildViewById(view, id);
            if (reportTable == null) {
                break missingId;
            }

            id = R.id.right_padding;
            final Guideline rightPadding = ViewBindings.findChildViewById(view, id);
            if (rightPadding == null) {
                break missingId;
            }

            id = R.id.start_big;
            final TextView startBig = ViewBindings.findChildViewById(view, id);
            if (startBig == null) {
                break missingId;
            }

            id = R.id.start_label;
            final TextView startLabel = ViewBindings.findChildViewById(view, id);
            if (startLabel == null) {
                break missingId;
            }

            id = R.id.start_medium;
            final TextView startMedium = ViewBindings.findChildViewById(view, id);
            if (startMedium == null) {
                break missingId;
            }

            id = R.id.status;
            final TextView status = ViewBindings.findChildViewById(view, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.status_label;
            final TextView statusLabel = ViewBindings.findChildViewById(view, id);
            if (statusLabel == null) {
                break missingId;
            }

            id = R.id.status_row;
            final TableRow statusRow = ViewBindings.findChildViewById(view, id);
            if (statusRow == null) {
                break missingId;
            }

            // refresh comes from the root itself, with no lookup and no id to report. A root of
            // another type throws ClassCastException here, before time and time_label are checked.
            final SwipeRefreshLayout refresh = (SwipeRefreshLayout) view;

            id = R.id.time;
            final TextView time = ViewBindings.findChildViewById(view, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.time_label;
            final TextView timeLabel = ViewBindings.findChildViewById(view, id);
            if (timeLabel == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. The root is cast again for
            // the root field, so root and refresh end up as the same object.
            return new BookingBinding((SwipeRefreshLayout) view, approvalButtons, approveButton,
                    bookableCard, bookableHeader, bookableLabel, bookableObjectName, bookedBy,
                    bookedByLabel, bookingNrLabel, bookingNumber, center, denyButton, duration,
                    durationLabel, endBig, endLabel, endMedium, leftPadding, noticeNote,
                    noticeNoteText, noticePolicy, noticePolicyText, price, priceLabel, priceRow,
                    reportTable, rightPadding, startBig, startLabel, startMedium, status, statusLabel,
                    statusRow, refresh, time, timeLabel);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message identifies the missing view readably.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the booking layout, optionally attaches it to parent, and binds it. With
     * attachToParent false, the view is returned unattached.
     */
    @NonNull
    public static BookingBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams that suit
        // parent without adding the view yet.
        final View view = inflater.inflate(R.layout.booking_fragment_booking, parent, false);
        // Attaching through addView rather than through the inflater keeps the inflated layout's
        // own root as the value passed to bind. Inflating with attachToRoot true would return
        // parent instead. When this branch runs, parent must be non-null.
        if (attachToParent) {
            parent.addView(view);
        }
        // Binding happens after attachment, so a failed lookup throws while the view is already
        // inside parent.
        return bind(view);
    }
}
