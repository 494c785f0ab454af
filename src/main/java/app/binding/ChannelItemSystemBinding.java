/*
 * Holds typed references to the views of a card layout: a plain marker View, a counter TextView,
 * two ImageViews and a name TextView, all under a MaterialCardView root. inflate produces the card
 * and calls bind. bind finds the five children in order and throws a NullPointerException naming
 * the first one it cannot find. Because the constructor is private and called only from bind, an
 * instance always holds all five views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.card.MaterialCardView;

/** Binding class for {@link R.layout#channel_item_system}. */
public final class ChannelItemSystemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView root;

    /**
     * Typed as plain View, so only View methods are available on it without a cast. bind checks
     * only that a view with R.id.active_line exists.
     */
    @NonNull
    public final View activeLine;

    @NonNull
    public final TextView counterBadge;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView name;

    private ChannelItemSystemBinding(@NonNull MaterialCardView root, @NonNull View activeLine,
            @NonNull TextView counterBadge, @NonNull ImageView icon, @NonNull ImageView image,
            @NonNull TextView name) {
        this.root = root;
        this.activeLine = activeLine;
        this.counterBadge = counterBadge;
        this.icon = icon;
        this.image = image;
        this.name = name;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static ChannelItemSystemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so bind can validate the card first. A true attachToParent needs a
        // non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.channel_item_system, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelItemSystemBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first so a missing view can be reported by name.
        int id;
        // Lookups run active_line, counter_badge, icon, image, name. For example, if icon is
        // absent, id holds R.id.icon at the break, the exception names it, and image and name are
        // skipped.
        missingId: {
            id = R.id.active_line;
            View activeLine = ViewBindings.findChildViewById(rootView, id);
            if (activeLine == null) {
                break missingId;
            }

            id = R.id.counter_badge;
            TextView counterBadge = ViewBindings.findChildViewById(rootView, id);
            if (counterBadge == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The root must be a MaterialCardView, or this cast throws ClassCastException. getRoot
            // later returns this same object.
            return new ChannelItemSystemBinding((MaterialCardView) rootView, activeLine,
                    counterBadge, icon, image, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
