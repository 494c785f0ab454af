/*
 * Holds the views of an already inflated form layout under a LinearLayout root: two
 * TextInputLayouts, each with its TextInputEditText, an answers RecyclerView, an info TextView and
 * an add button. Only bind is offered, so the caller supplies the inflated root. bind resolves
 * seven children in a fixed order, throws on the first missing one, and otherwise returns an
 * instance with every field set.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SurveyAnswerFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextInputLayout contentLayout;

    /**
     * Both the wrapper and its edit field are bound, so text can be read from contentEdit directly
     * while hint or error state goes through contentLayout's TextInputLayout methods.
     */
    @NonNull
    public final TextInputEditText contentEdit;

    @NonNull
    public final TextInputLayout titleLayout;

    @NonNull
    public final TextInputEditText titleEdit;

    /**
     * Bound from R.id.linearLayoutAnswers but typed as RecyclerView. The view carrying that ID
     * must really be a RecyclerView, or assigning the lookup result throws ClassCastException.
     */
    @NonNull
    public final RecyclerView answersList;

    @NonNull
    public final TextView infoText;

    /**
     * Bound from R.id.textViewAddNewAnswer and held as a Button, so the view with that ID must be
     * a Button or a subclass of it.
     */
    @NonNull
    public final Button addAnswerButton;

    private SurveyAnswerFormBinding(@NonNull LinearLayout root,
            @NonNull TextInputLayout contentLayout, @NonNull TextInputEditText contentEdit,
            @NonNull TextInputLayout titleLayout, @NonNull TextInputEditText titleEdit,
            @NonNull RecyclerView answersList, @NonNull TextView infoText,
            @NonNull Button addAnswerButton) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.contentEdit = contentEdit;
        this.titleLayout = titleLayout;
        this.titleEdit = titleEdit;
        this.answersList = answersList;
        this.infoText = infoText;
        this.addAnswerButton = addAnswerButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SurveyAnswerFormBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first so a missing view can be reported by name.
        int id;
        // Each wrapper is looked up before its edit field. For example, if editTextMessagContent
        // resolves but editTextMessagContentEdit does not, the exception names the edit ID and the
        // title fields are never searched.
        missingId: {
            id = R.id.editTextMessagContent;
            TextInputLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.editTextMessagContentEdit;
            TextInputEditText contentEdit = ViewBindings.findChildViewById(rootView, id);
            if (contentEdit == null) {
                break missingId;
            }

            id = R.id.editTextMessagTitle;
            TextInputLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.editTextMessagTitleEdit;
            TextInputEditText titleEdit = ViewBindings.findChildViewById(rootView, id);
            if (titleEdit == null) {
                break missingId;
            }

            id = R.id.linearLayoutAnswers;
            RecyclerView answersList = ViewBindings.findChildViewById(rootView, id);
            if (answersList == null) {
                break missingId;
            }

            id = R.id.survey_info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.textViewAddNewAnswer;
            Button addAnswerButton = ViewBindings.findChildViewById(rootView, id);
            if (addAnswerButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // seven lookups have passed.
            return new SurveyAnswerFormBinding((LinearLayout) rootView, contentLayout, contentEdit,
                    titleLayout, titleEdit, answersList, infoText, addAnswerButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
