/*
 * Binds a LinearLayout root to its single RecyclerView of turnover questions. bind makes one
 * lookup: if turnover_question_recycler is absent, it throws a NullPointerException naming that
 * id; otherwise it wraps the cast root and the list.
 */
package com.ixretec.ixretec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class TurnoverWriteStepQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView turnoverQuestionRecycler;

  private TurnoverWriteStepQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView turnoverQuestionRecycler) {
    this.rootView = rootView;
    this.turnoverQuestionRecycler = turnoverQuestionRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TurnoverWriteStepQuestionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.turnover_question_recycler;
      RecyclerView turnoverQuestionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (turnoverQuestionRecycler == null) {
        break missingId;
      }

      // The root cast means only a LinearLayout is accepted here; passing any other View type
      // fails with ClassCastException even when the list was found.
      return new TurnoverWriteStepQuestionsBinding((LinearLayout) rootView,
          turnoverQuestionRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
