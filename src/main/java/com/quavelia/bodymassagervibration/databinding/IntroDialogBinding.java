/*
 * Holds typed references to the views of the intro_dialog layout (an image, a nested header
 * container, an OK button and three text views), whose root must be a ConstraintLayout. inflate
 * creates the layout and passes its root to bind. bind looks up the six children in a fixed order
 * and builds an instance only when all are found. Otherwise it throws a NullPointerException
 * naming the first missing view, so a returned binding never has a null field.
 */
package com.quavelia.bodymassagervibration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavelia.bodymassagervibration.R;

public final class IntroDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bulb;

  /**
   * A ConstraintLayout nested inside the root, looked up like any other child; the other views may
   * sit inside it or beside it, since findViewById searches all descendants.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView tipTitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind once all six lookups are non-null.
   */
  private IntroDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bulb,
      @NonNull ConstraintLayout header, @NonNull Button okButton, @NonNull TextView tipText,
      @NonNull TextView tipTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bulb = bulb;
    this.header = header;
    this.okButton = okButton;
    this.tipText = tipText;
    this.tipTitle = tipTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is done afterwards through addView,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.intro_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroDialogBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break leaves it naming the view not found; for
    // example, if ok_button is absent, the throw names "okButton" after bulb and header were
    // already found.
    missingId: {
      missingId = "bulb";
      ImageView bulb = rootView.findViewById(R.id.bulb);
      if (bulb == null) {
        break missingId;
      }

      missingId = "header";
      ConstraintLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingId = "okButton";
      Button okButton = rootView.findViewById(R.id.ok_button);
      if (okButton == null) {
        break missingId;
      }

      missingId = "tipText";
      TextView tipText = rootView.findViewById(R.id.tip_text);
      if (tipText == null) {
        break missingId;
      }

      missingId = "tipTitle";
      TextView tipTitle = rootView.findViewById(R.id.tip_title);
      if (tipTitle == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new IntroDialogBinding((ConstraintLayout) rootView, bulb, header, okButton, tipText,
          tipTitle, title);
    }
    // Reachable only through a break, so missingId is the field name of the failed lookup rather
    // than its resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
