/*
 * Binds an icon item whose FrameLayout root contains one ImageView; bind requires that image view
 * and reports its ID in a NullPointerException when it is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class IconItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView icon;

    private IconItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * There is no inflate method, so the caller inflates the item and passes its root. The image
     * view must sit below that root, since a root that is itself the ImageView is not matched.
     */
    @NonNull
    public static IconItemBinding bind(@NonNull View rootView) {
        // A failed lookup records the missing ID and leaves the block to throw below.
        int id;
        missingId: {
            ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
            if (icon == null) {
                id = R.id.icon;
                break missingId;
            }

            return new IconItemBinding((FrameLayout) rootView, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
