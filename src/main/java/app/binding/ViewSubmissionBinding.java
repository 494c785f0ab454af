/*
 * Gives typed access to the requests_fragment_view_submission layout, whose root is a
 * RelativeLayout. inflate builds the view and hands it to bind, which looks up 24 children by id
 * in one fixed order. Three of them become nested bindings: ReplyInputBinding for the reply box,
 * ReplyListBinding for the reply list and TransitionButtonBinding for the view found under
 * status1. The first id not found, here or inside a nested bind, ends construction with an
 * exception, so the private constructor only ever receives complete, non-null arguments.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class ViewSubmissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView approval1;

  @NonNull
  public final ImageView approval2;

  @NonNull
  public final LinearLayout approvalFlow;

  @NonNull
  public final LinearLayout changeStatusWrapper;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final TextView createdAtLabel;

  @NonNull
  public final TextView createdBy;

  @NonNull
  public final TextView createdByLabel;

  @NonNull
  public final TextView formLabel;

  @NonNull
  public final TextView formName;

  /**
   * Nested binding built from the reply_box_wrapper view rather than the view itself.
   */
  @NonNull
  public final ReplyInputBinding replyBoxWrapper;

  /**
   * Nested binding built by ReplyListBinding.bind from the reply_list_wrapper view, which
   * therefore must be a LinearLayout containing that binding's four ids.
   */
  @NonNull
  public final ReplyListBinding replyListWrapper;

  @NonNull
  public final TableLayout reportTable;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView status;

  /**
   * Built from the view whose id is status1, not an id named after this field, so renaming that id
   * in the layout means changing the lookup in bind.
   */
  @NonNull
  public final TransitionButtonBinding statusDetails;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TableRow statusRow;

  @NonNull
  public final LinearLayout statusWrapper;

  @NonNull
  public final TextView submissionNumber;

  @NonNull
  public final TextView submissionNumberLabel;

  /**
   * A searched child, not the root; getRoot() returns the RelativeLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Found by id as a child and typed as a ConstraintLayout, separate from the Flow helper stored
   * in transitionButtonsFlow.
   */
  @NonNull
  public final ConstraintLayout transitionButtons;

  @NonNull
  public final Flow transitionButtonsFlow;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so each field it
   * stores is non-null.
   */
  private ViewSubmissionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView approval1,
      @NonNull ImageView approval2, @NonNull LinearLayout approvalFlow,
      @NonNull LinearLayout changeStatusWrapper, @NonNull TextView createdAt,
      @NonNull TextView createdAtLabel, @NonNull TextView createdBy,
      @NonNull TextView createdByLabel, @NonNull TextView formLabel, @NonNull TextView formName,
      @NonNull ReplyInputBinding replyBoxWrapper, @NonNull ReplyListBinding replyListWrapper,
      @NonNull TableLayout reportTable, @NonNull NestedScrollView scrollView,
      @NonNull TextView status, @NonNull TransitionButtonBinding statusDetails,
      @NonNull TextView statusLabel, @NonNull TableRow statusRow,
      @NonNull LinearLayout statusWrapper, @NonNull TextView submissionNumber,
      @NonNull TextView submissionNumberLabel, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ConstraintLayout transitionButtons, @NonNull Flow transitionButtonsFlow) {
    this.rootView = rootView;
    this.approval1 = approval1;
    this.approval2 = approval2;
    this.approvalFlow = approvalFlow;
    this.changeStatusWrapper = changeStatusWrapper;
    this.createdAt = createdAt;
    this.createdAtLabel = createdAtLabel;
    this.createdBy = createdBy;
    this.createdByLabel = createdByLabel;
    this.formLabel = formLabel;
    this.formName = formName;
    this.replyBoxWrapper = replyBoxWrapper;
    this.replyListWrapper = replyListWrapper;
    this.reportTable = reportTable;
    this.scrollView = scrollView;
    this.status = status;
    this.statusDetails = statusDetails;
    this.statusLabel = statusLabel;
    this.statusRow = statusRow;
    this.statusWrapper = statusWrapper;
    this.submissionNumber = submissionNumber;
    this.submissionNumberLabel = submissionNumberLabel;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.transitionButtons = transitionButtons;
    this.transitionButtonsFlow = transitionButtonsFlow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only provides layout params; the manual addView
    // below means a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.requests_fragment_view_submission, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a bind failure leaves the inflated view inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubmissionBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in this order, and only the first missing id is reported, because each null
      // result breaks out of the block at once.
      id = R.id.approval_1;
      ImageView approval1 = ViewBindings.findChildViewById(rootView, id);
      if (approval1 == null) {
        break missingId;
      }

      id = R.id.approval_2;
      ImageView approval2 = ViewBindings.findChildViewById(rootView, id);
      if (approval2 == null) {
        break missingId;
      }

      id = R.id.approval_flow;
      LinearLayout approvalFlow = ViewBindings.findChildViewById(rootView, id);
      if (approvalFlow == null) {
        break missingId;
      }

      id = R.id.change_status_wrapper;
      LinearLayout changeStatusWrapper = ViewBindings.findChildViewById(rootView, id);
      if (changeStatusWrapper == null) {
        break missingId;
      }

      id = R.id.created_at;
      TextView createdAt = ViewBindings.findChildViewById(rootView, id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.created_at_label;
      TextView createdAtLabel = ViewBindings.findChildViewById(rootView, id);
      if (createdAtLabel == null) {
        break missingId;
      }

      id = R.id.created_by;
      TextView createdBy = ViewBindings.findChildViewById(rootView, id);
      if (createdBy == null) {
        break missingId;
      }

      id = R.id.created_by_label;
      TextView createdByLabel = ViewBindings.findChildViewById(rootView, id);
      if (createdByLabel == null) {
        break missingId;
      }

      id = R.id.form_label;
      TextView formLabel = ViewBindings.findChildViewById(rootView, id);
      if (formLabel == null) {
        break missingId;
      }

      id = R.id.form_name;
      TextView formName = ViewBindings.findChildViewById(rootView, id);
      if (formName == null) {
        break missingId;
      }

      id = R.id.reply_box_wrapper;
      View replyBoxWrapper = ViewBindings.findChildViewById(rootView, id);
      if (replyBoxWrapper == null) {
        break missingId;
      }
      // The nested bind runs only for a non-null wrapper view, and any exception it throws
      // propagates directly rather than through the missing-id message at the end of this method.
      ReplyInputBinding binding_replyBoxWrapper = ReplyInputBinding.bind(replyBoxWrapper);

      id = R.id.reply_list_wrapper;
      View replyListWrapper = ViewBindings.findChildViewById(rootView, id);
      if (replyListWrapper == null) {
        break missingId;
      }
      // ReplyListBinding.bind searches inside this wrapper and throws its own NullPointerException
      // for missing children; for example, an absent reply_list_empty is reported from there, and
      // the lookups after this point never run.
      ReplyListBinding binding_replyListWrapper = ReplyListBinding.bind(replyListWrapper);

      id = R.id.report_table;
      TableLayout reportTable = ViewBindings.findChildViewById(rootView, id);
      if (reportTable == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The stored field is statusDetails, but the view is looked up under status1; the error
      // message therefore names status1 if it is missing.
      id = R.id.status1;
      View statusDetails = ViewBindings.findChildViewById(rootView, id);
      if (statusDetails == null) {
        break missingId;
      }
      // As with the other nested bindings, an exception from TransitionButtonBinding.bind
      // propagates unchanged and stops the remaining lookups.
      TransitionButtonBinding binding_statusDetails = TransitionButtonBinding.bind(statusDetails);

      id = R.id.status_label;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.status_row;
      TableRow statusRow = ViewBindings.findChildViewById(rootView, id);
      if (statusRow == null) {
        break missingId;
      }

      id = R.id.status_wrapper;
      LinearLayout statusWrapper = ViewBindings.findChildViewById(rootView, id);
      if (statusWrapper == null) {
        break missingId;
      }

      id = R.id.submission_number;
      TextView submissionNumber = ViewBindings.findChildViewById(rootView, id);
      if (submissionNumber == null) {
        break missingId;
      }

      id = R.id.submission_number_label;
      TextView submissionNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (submissionNumberLabel == null) {
        break missingId;
      }

      // Searched among the root's children like the others; this binding keeps no separate
      // reference to anything inside the refresh layout beyond the ids listed here.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.transition_buttons;
      ConstraintLayout transitionButtons = ViewBindings.findChildViewById(rootView, id);
      if (transitionButtons == null) {
        break missingId;
      }

      id = R.id.transition_buttons_flow;
      Flow transitionButtonsFlow = ViewBindings.findChildViewById(rootView, id);
      if (transitionButtonsFlow == null) {
        break missingId;
      }

      // The root is cast only after all 24 lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-id error.
      return new ViewSubmissionBinding((RelativeLayout) rootView, approval1, approval2,
          approvalFlow, changeStatusWrapper, createdAt, createdAtLabel, createdBy, createdByLabel,
          formLabel, formName, binding_replyBoxWrapper, binding_replyListWrapper, reportTable,
          scrollView, status, binding_statusDetails, statusLabel, statusRow, statusWrapper,
          submissionNumber, submissionNumberLabel, swipeRefreshLayout, transitionButtons,
          transitionButtonsFlow);
    }
    // id still holds the id that returned null; for example, if everything through status_label
    // exists but status_row does not, the message names status_row and the last six ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
