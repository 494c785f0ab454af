/*
 * Inflates the answer_view layout and collects its answer input and letter label into final
 * fields, so callers reach them without their own id lookups. inflate builds the view tree and
 * passes it to bind, which looks up each required child and throws if any is absent. A binding
 * object therefore exists only when every view was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class AnswerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText answerInput;

  @NonNull
  public final TextView letterLabel;

  private AnswerViewBinding(@NonNull LinearLayout rootView, @NonNull EditText answerInput,
      @NonNull TextView letterLabel) {
    this.rootView = rootView;
    this.answerInput = answerInput;
    this.letterLabel = letterLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added afterwards, so the root returned
    // here is always the inflated view itself. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.answer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up, so after a break it names the first
    // missing view in lookup order. For example, an absent textViewLetter yields a message ending
    // in id/textViewLetter.
    missingId: {
      id = R.id.editTextAnswer;
      EditText answerInput = ViewBindings.findChildViewById(rootView, id);
      if (answerInput == null) {
        break missingId;
      }

      id = R.id.textViewLetter;
      TextView letterLabel = ViewBindings.findChildViewById(rootView, id);
      if (letterLabel == null) {
        break missingId;
      }

      return new AnswerViewBinding((LinearLayout) rootView, answerInput, letterLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
