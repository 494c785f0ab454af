/*
 * Binds a layout whose root is itself a TextView and exposes it as both rootView and textView,
 * with no children to look up.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private SingleTextBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding bind(@NonNull View view) {
    // This explicit check gives the message rootView for a null view. A non-null view that is not
    // a TextView fails at the cast below with ClassCastException.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) view;

    return new SingleTextBinding((TextView) view, textView);
  }

}
