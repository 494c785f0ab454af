/*
 * Exposes typed references to a contacts card: a header text and a RecyclerView inside a CardView
 * root. The static bind method looks up both children by id. It throws NullPointerException with
 * the resource name of the first one absent, otherwise it builds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class ContactsCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardHeader;

  @NonNull
  public final RecyclerView contactsRecycler;

  private ContactsCardBinding(@NonNull CardView rootView, @NonNull TextView cardHeader,
      @NonNull RecyclerView contactsRecycler) {
    this.rootView = rootView;
    this.cardHeader = cardHeader;
    this.contactsRecycler = contactsRecycler;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsCardBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // The header is checked before the recycler, so if both are missing only the header is named.
    missingId: {
      id = R.id.cardHeader;
      TextView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.contacts_recycler_view;
      RecyclerView contactsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contactsRecycler == null) {
        break missingId;
      }

      // The root must be a CardView; any other type fails here with ClassCastException after both
      // lookups have succeeded.
      return new ContactsCardBinding((CardView) rootView, cardHeader, contactsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
