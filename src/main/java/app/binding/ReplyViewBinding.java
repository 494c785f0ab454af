/*
 * Binds a reply item laid out under a ConstraintLayout root: an image, a text block, a created-at
 * time and the reply text. inflate creates the tree and defers to bind. bind looks up the children
 * in order and stops with a NullPointerException naming the first one it cannot find.
 * contentLayout is taken from the root instead of a lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class ReplyViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same ConstraintLayout as the root, so changes through either field act on one
     * view.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView createdAt;

    @NonNull
    public final ImageView replyImage;

    @NonNull
    public final LinearLayout replyLayout;

    @NonNull
    public final TextView replyText;

    private ReplyViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView replyImage,
            @NonNull LinearLayout replyLayout, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView createdAt, @NonNull TextView replyText) {
        this.rootView = rootView;
        this.replyImage = replyImage;
        this.replyLayout = replyLayout;
        this.contentLayout = contentLayout;
        this.createdAt = createdAt;
        this.replyText = replyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReplyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation uses the parent only for layout params; with attachToParent true the view is
        // added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.reply_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReplyViewBinding bind(@NonNull View rootView) {
        // A failed lookup records the missing ID and leaves the block to throw below.
        int id;
        missingId: {
            ImageView replyImage = ViewBindings.findChildViewById(rootView, R.id.imageViewReply);
            if (replyImage == null) {
                id = R.id.imageViewReply;
                break missingId;
            }

            // linearLayout4 is exposed under the name replyLayout; the field name and the ID
            // differ, so search by ID when tracing it in the layout.
            LinearLayout replyLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout4);
            if (replyLayout == null) {
                id = R.id.linearLayout4;
                break missingId;
            }

            // As a cast rather than a lookup, this line has no missing-ID branch. A root that is
            // not a ConstraintLayout throws ClassCastException here, before textViewCreatedAt is
            // checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            TextView createdAt = ViewBindings.findChildViewById(rootView, R.id.textViewCreatedAt);
            if (createdAt == null) {
                id = R.id.textViewCreatedAt;
                break missingId;
            }

            TextView replyText = ViewBindings.findChildViewById(rootView, R.id.textViewReply);
            if (replyText == null) {
                id = R.id.textViewReply;
                break missingId;
            }

            return new ReplyViewBinding((ConstraintLayout) rootView, replyImage, replyLayout, contentLayout,
                    createdAt, replyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
