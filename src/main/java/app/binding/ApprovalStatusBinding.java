/*
 * Binds the approval flow status dialog layout: a ConstraintLayout root with a step list and a
 * title. inflate creates the layout and hands it to bind. bind resolves both children or throws
 * NullPointerException naming the absent id. The container field and the root refer to the same
 * object.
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

public final class ApprovalStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView approvalStepList;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  private ApprovalStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView approvalStepList, @NonNull ConstraintLayout container,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.approvalStepList = approvalStepList;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApprovalStatusBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.approval_step_list;
      RecyclerView approvalStepList = ViewBindings.findChildViewById(view, id);
      if (approvalStepList == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root of the wrong type is detected only after
      // the step list has been found.
      ConstraintLayout container = (ConstraintLayout) view;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      return new ApprovalStatusBinding((ConstraintLayout) view, approvalStepList, container, title);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ApprovalStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that parent only supplies layout parameters. addView below does the
    // attaching, and it needs a non-null parent when attachToParent is true.
    View view = inflater.inflate(R.layout.requests_dialog_approval_flow_status, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
