/*
 * Holds typed references to the views of the activity_main_new layout, whose root must be a
 * DrawerLayout. inflate builds the view tree from the layout and passes it to bind. bind looks up
 * each required child by ID in a fixed order and calls the private constructor only after every
 * lookup succeeds, so each public field of a returned instance is non-null. If a lookup fails,
 * bind throws a NullPointerException naming the first missing view instead of returning a partial
 * binding. Callers keep the instance and read its fields, and getRoot gives the DrawerLayout to
 * show on screen.
 */
package com.quavelia.bodymassagervibration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.quavelia.bodymassagervibration.R;

public final class ActivityMainNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Each public field below is final and set once in the constructor, and bind has already checked
   * it against null before that.
   */
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * card1 to card4 and play1 to play4 come from the separate IDs card_1 to card_4 and play_1 to
   * play_4, and bind looks up each one on its own.
   */
  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final CardView card4;

  @NonNull
  public final ConstraintLayout cardsContainer;

  @NonNull
  public final ImageView jaOdmaram;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ImageView play1;

  @NonNull
  public final ImageView play2;

  @NonNull
  public final ImageView play3;

  @NonNull
  public final ImageView play4;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ConstraintLayout speedControlContainer;

  @NonNull
  public final TextView speedValue;

  @NonNull
  public final Button startStopButton;

  @NonNull
  public final TextView textFaster;

  @NonNull
  public final TextView textPattern;

  @NonNull
  public final TextView textSelect;

  @NonNull
  public final TextView textSlower;

  @NonNull
  public final TextView textSpeed;

  @NonNull
  public final ImageView topImage;

  /**
   * Private, so instances come only from bind after all lookups have succeeded; the constructor
   * just stores the references and does no checks of its own.
   */
  private ActivityMainNewBinding(@NonNull DrawerLayout rootView, @NonNull ImageView backArrow,
      @NonNull FrameLayout bannerContainer, @NonNull CardView card1, @NonNull CardView card2,
      @NonNull CardView card3, @NonNull CardView card4,
      @NonNull ConstraintLayout cardsContainer, @NonNull ImageView jaOdmaram,
      @NonNull ConstraintLayout mainContainer, @NonNull ImageView menuIcon,
      @NonNull NavigationView navView, @NonNull ImageView play1, @NonNull ImageView play2,
      @NonNull ImageView play3, @NonNull ImageView play4, @NonNull SeekBar seekBar,
      @NonNull ConstraintLayout speedControlContainer, @NonNull TextView speedValue,
      @NonNull Button startStopButton, @NonNull TextView textFaster,
      @NonNull TextView textPattern, @NonNull TextView textSelect, @NonNull TextView textSlower,
      @NonNull TextView textSpeed, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.bannerContainer = bannerContainer;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.cardsContainer = cardsContainer;
    this.jaOdmaram = jaOdmaram;
    this.mainContainer = mainContainer;
    this.menuIcon = menuIcon;
    this.navView = navView;
    this.play1 = play1;
    this.play2 = play2;
    this.play3 = play3;
    this.play4 = play4;
    this.seekBar = seekBar;
    this.speedControlContainer = speedControlContainer;
    this.speedValue = speedValue;
    this.startStopButton = startStopButton;
    this.textFaster = textFaster;
    this.textPattern = textPattern;
    this.textSelect = textSelect;
    this.textSlower = textSlower;
    this.textSpeed = textSpeed;
    this.topImage = topImage;
  }

  /**
   * Returns the DrawerLayout given to bind, typed as DrawerLayout rather than plain View.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout_* attributes get no parent
   * to be resolved against.
   */
  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout parameters for the root, and attaching
    // happens afterwards through addView, so passing true for attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: the lookups search rootView and its descendants, and
   * the cast at the end throws ClassCastException if rootView is not a DrawerLayout.
   */
  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set to a view's name just before that view is looked up, so breaking out of
    // this labeled block leaves it naming the view that was not found. For example, if both card_1
    // and seek_bar are absent, the search stops at card_1 and the message names "card1".
    missingId: {
      missingId = "backArrow";
      ImageView backArrow = rootView.findViewById(R.id.back_arrow);
      if (backArrow == null) {
        break missingId;
      }

      missingId = "bannerContainer";
      FrameLayout bannerContainer = rootView.findViewById(R.id.banner_container);
      if (bannerContainer == null) {
        break missingId;
      }

      missingId = "card1";
      CardView card1 = rootView.findViewById(R.id.card_1);
      if (card1 == null) {
        break missingId;
      }

      missingId = "card2";
      CardView card2 = rootView.findViewById(R.id.card_2);
      if (card2 == null) {
        break missingId;
      }

      missingId = "card3";
      CardView card3 = rootView.findViewById(R.id.card_3);
      if (card3 == null) {
        break missingId;
      }

      missingId = "card4";
      CardView card4 = rootView.findViewById(R.id.card_4);
      if (card4 == null) {
        break missingId;
      }

      missingId = "cardsContainer";
      ConstraintLayout cardsContainer = rootView.findViewById(R.id.cards_container);
      if (cardsContainer == null) {
        break missingId;
      }

      missingId = "jaOdmaram";
      ImageView jaOdmaram = rootView.findViewById(R.id.ja_odmaram);
      if (jaOdmaram == null) {
        break missingId;
      }

      missingId = "mainContainer";
      ConstraintLayout mainContainer = rootView.findViewById(R.id.main_container);
      if (mainContainer == null) {
        break missingId;
      }

      missingId = "menuIcon";
      ImageView menuIcon = rootView.findViewById(R.id.menu_icon);
      if (menuIcon == null) {
        break missingId;
      }

      missingId = "navView";
      NavigationView navView = rootView.findViewById(R.id.nav_view);
      if (navView == null) {
        break missingId;
      }

      missingId = "play1";
      ImageView play1 = rootView.findViewById(R.id.play_1);
      if (play1 == null) {
        break missingId;
      }

      missingId = "play2";
      ImageView play2 = rootView.findViewById(R.id.play_2);
      if (play2 == null) {
        break missingId;
      }

      missingId = "play3";
      ImageView play3 = rootView.findViewById(R.id.play_3);
      if (play3 == null) {
        break missingId;
      }

      missingId = "play4";
      ImageView play4 = rootView.findViewById(R.id.play_4);
      if (play4 == null) {
        break missingId;
      }

      missingId = "seekBar";
      SeekBar seekBar = rootView.findViewById(R.id.seek_bar);
      if (seekBar == null) {
        break missingId;
      }

      missingId = "speedControlContainer";
      ConstraintLayout speedControlContainer = rootView.findViewById(R.id.speed_control_container);
      if (speedControlContainer == null) {
        break missingId;
      }

      missingId = "speedValue";
      TextView speedValue = rootView.findViewById(R.id.speed_value);
      if (speedValue == null) {
        break missingId;
      }

      missingId = "startStopButton";
      Button startStopButton = rootView.findViewById(R.id.start_stop_button);
      if (startStopButton == null) {
        break missingId;
      }

      missingId = "textFaster";
      TextView textFaster = rootView.findViewById(R.id.text_faster);
      if (textFaster == null) {
        break missingId;
      }

      missingId = "textPattern";
      TextView textPattern = rootView.findViewById(R.id.text_pattern);
      if (textPattern == null) {
        break missingId;
      }

      missingId = "textSelect";
      TextView textSelect = rootView.findViewById(R.id.text_select);
      if (textSelect == null) {
        break missingId;
      }

      missingId = "textSlower";
      TextView textSlower = rootView.findViewById(R.id.text_slower);
      if (textSlower == null) {
        break missingId;
      }

      missingId = "textSpeed";
      TextView textSpeed = rootView.findViewById(R.id.text_speed);
      if (textSpeed == null) {
        break missingId;
      }

      missingId = "topImage";
      ImageView topImage = rootView.findViewById(R.id.top_image);
      if (topImage == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null.
      return new ActivityMainNewBinding((DrawerLayout) rootView, backArrow, bannerContainer, card1,
          card2, card3, card4, cardsContainer, jaOdmaram, mainContainer, menuIcon, navView, play1,
          play2, play3, play4, seekBar, speedControlContainer, speedValue, startStopButton,
          textFaster, textPattern, textSelect, textSlower, textSpeed, topImage);
    }
    // Reachable only through a break, so missingId holds the name of the failed lookup; the
    // message uses the field name, not the resource ID, for example "backArrow" for back_arrow.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
