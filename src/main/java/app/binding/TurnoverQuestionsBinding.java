/*
 * Wraps an already inflated questions view whose LinearLayout root holds one RecyclerView. Only
 * bind is offered, so the caller provides the view. bind looks up turnover_question_recycler and
 * throws a NullPointerException naming it if it is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class TurnoverQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView questionRecycler;

  private TurnoverQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView questionRecycler) {
    this.rootView = rootView;
    this.questionRecycler = questionRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TurnoverQuestionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.turnover_question_recycler;
      RecyclerView questionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (questionRecycler == null) {
        break missingId;
      }

      // The root is cast only after the recycler is found, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message.
      return new TurnoverQuestionsBinding((LinearLayout) rootView, questionRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
