/*
 * Binds a LinearLayout root holding an ExpandableTextView for the notice text and a RecyclerView
 * of turnover questions. bind finds both children in that order and throws NullPointerException
 * naming the first one it cannot find. No inflate is offered, so callers pass in a view that is
 * already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretec.ixretec.view.ExpandableTextView;
import com.chainelsbv.ixretec.cmu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoticeDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView noticeDescriptionText;

  @NonNull
  public final RecyclerView turnoverQuestionRecycler;

  private NoticeDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView noticeDescriptionText,
      @NonNull RecyclerView turnoverQuestionRecycler) {
    this.rootView = rootView;
    this.noticeDescriptionText = noticeDescriptionText;
    this.turnoverQuestionRecycler = turnoverQuestionRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeDescriptionBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.notice_description_text;
      // A view of another type under this id throws ClassCastException on assignment instead of
      // producing the missing-id message.
      ExpandableTextView noticeDescriptionText = ViewBindings.findChildViewById(view, id);
      if (noticeDescriptionText == null) {
        break missingId;
      }

      id = R.id.turnover_question_recycler;
      RecyclerView turnoverQuestionRecycler = ViewBindings.findChildViewById(view, id);
      if (turnoverQuestionRecycler == null) {
        break missingId;
      }

      // The root cast runs last, after both children are confirmed.
      return new NoticeDescriptionBinding((LinearLayout) view, noticeDescriptionText,
          turnoverQuestionRecycler);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
