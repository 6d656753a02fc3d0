/*
 * Holds typed references to the two buttons, the guideline and the two text views of the
 * ask_for_review_dialog layout, whose root must be a ConstraintLayout. inflate creates the layout
 * and passes its root to bind. bind looks up the five children in a fixed order and builds an
 * instance only if all of them are found; otherwise it throws a NullPointerException naming the
 * first one missing.
 */
package com.quavelia.bodymassagervibration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quavelia.bodymassagervibration.R;

public final class AskForReviewDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNo;

  @NonNull
  public final Button buttonYes;

  /**
   * Looked up by R.id.guidline, spelled the same as the field.
   */
  @NonNull
  public final Guideline guidline;

  @NonNull
  public final TextView question1;

  @NonNull
  public final TextView question2;

  /**
   * Private, so only bind creates instances, and only after every lookup is non-null.
   */
  private AskForReviewDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonNo,
      @NonNull Button buttonYes, @NonNull Guideline guidline, @NonNull TextView question1,
      @NonNull TextView question2) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.guidline = guidline;
    this.question1 = question1;
    this.question2 = question2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskForReviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskForReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attachToParent adds the root afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.ask_for_review_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskForReviewDialogBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break carries the name of the view that failed to
    // the throw below; if button_no is absent, the message names "buttonNo" and no later lookup
    // runs.
    missingId: {
      missingId = "buttonNo";
      Button buttonNo = rootView.findViewById(R.id.button_no);
      if (buttonNo == null) {
        break missingId;
      }

      missingId = "buttonYes";
      Button buttonYes = rootView.findViewById(R.id.button_yes);
      if (buttonYes == null) {
        break missingId;
      }

      missingId = "guidline";
      Guideline guidline = rootView.findViewById(R.id.guidline);
      if (guidline == null) {
        break missingId;
      }

      missingId = "question1";
      TextView question1 = rootView.findViewById(R.id.question_1);
      if (question1 == null) {
        break missingId;
      }

      missingId = "question2";
      TextView question2 = rootView.findViewById(R.id.question_2);
      if (question2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new AskForReviewDialogBinding((ConstraintLayout) rootView, buttonNo, buttonYes,
          guidline, question1, question2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
