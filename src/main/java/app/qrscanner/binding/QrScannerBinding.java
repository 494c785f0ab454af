/*
 * View binding for the QR scanner layout: it inflates the layout and looks up two required child
 * views by ID, exposing them as final fields. inflate always inflates without attaching, then adds
 * the root to the parent itself when asked. bind throws a NullPointerException naming the first ID
 * it could not find.
 */
package app.qrscanner.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chainelsbv.ixretec.cmu.qr_scanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QrScannerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout linearLayout;

  public final PreviewView viewFinder;

  private QrScannerBinding(ConstraintLayout rootView, LinearLayout linearLayout,
      PreviewView viewFinder) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.viewFinder = viewFinder;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static QrScannerBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  public static QrScannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qr_scanner, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static QrScannerBinding bind(View rootView) {
    int id;
    // Each lookup sets id before checking, so a break reports that view; for example, a missing
    // view_finder names R.id.view_finder in the message.
    missingId: {
      id = R.id.linearLayout6;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.view_finder;
      PreviewView viewFinder = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Assumes the layout's root view is a ConstraintLayout.
      return new QrScannerBinding((ConstraintLayout) rootView, linearLayout, viewFinder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
