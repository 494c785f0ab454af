/*
 * Wraps the bottom-sheet layout and holds typed references to three of its views: an apply button,
 * a category RecyclerView and a header TextView. inflate builds the view tree and hands it to
 * bind. bind looks up each child by ID and only then calls the private constructor, so every
 * instance has all three views set and none of them null. getRoot gives back the top-level
 * ConstraintLayout, which the caller uses as the sheet's content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

/** Binding class for {@link R.layout#booking_bottomsheet_categories}. */
public final class BookingBottomsheetCategoriesBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns it typed as ConstraintLayout rather
     * than plain View, so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button applyButton;

    @NonNull
    public final RecyclerView categoryList;

    @NonNull
    public final TextView dialogHeader;

    private BookingBottomsheetCategoriesBinding(@NonNull ConstraintLayout root,
            @NonNull Button applyButton, @NonNull RecyclerView categoryList,
            @NonNull TextView dialogHeader) {
        this.root = root;
        this.applyButton = applyButton;
        this.categoryList = categoryList;
        this.dialogHeader = dialogHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BookingBottomsheetCategoriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached so that bind runs before anything else sees it.
        // Passing parent still lets the inflater build layout params from the parent. When
        // attachToParent is true, parent must be non-null, because addView is then called on it.
        View root = inflater.inflate(R.layout.booking_bottomsheet_categories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookingBottomsheetCategoriesBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first so a missing view can be reported by name.
        int id;
        // A missing view breaks out of this block to the throw below, which uses whichever ID was
        // assigned last. Only the first absent view in lookup order is reported, and the later
        // lookups are skipped.
        missingId: {
            id = R.id.apply_button;
            Button applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.category_list;
            RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
            if (categoryList == null) {
                break missingId;
            }

            id = R.id.dialog_header;
            TextView dialogHeader = ViewBindings.findChildViewById(rootView, id);
            if (dialogHeader == null) {
                break missingId;
            }

            // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException
            // instead of the missing-view exception.
            return new BookingBottomsheetCategoriesBinding((ConstraintLayout) rootView, applyButton,
                    categoryList, dialogHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
