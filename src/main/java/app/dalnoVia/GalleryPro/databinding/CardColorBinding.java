/*
 * Binds the card_color layout: a RelativeLayout root holding two ImageViews, imgColor and
 * imgColorUsed. inflate builds the view tree and passes it to bind. bind requires both images, in
 * that order, and throws a NullPointerException naming the first missing id. The binding object is
 * created only after both are found.
 */
package app.dalnoVia.GalleryPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dalnoVia.GalleryPro.R;

public final class CardColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgColor;

  @NonNull
  public final ImageView imgColorUsed;

  /**
   * Only bind calls this, with both image views already checked against null.
   */
  private CardColorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgColor,
      @NonNull ImageView imgColorUsed) {
    this.rootView = rootView;
    this.imgColor = imgColor;
    this.imgColorUsed = imgColorUsed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the addView below attaches it only when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.card_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardColorBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.imgColor;
      ImageView imgColor = ViewBindings.findChildViewById(rootView, id);
      if (imgColor == null) {
        break missingId;
      }

      // Tried after imgColor, so the error names imgColor when both are missing.
      id = R.id.imgColorUsed;
      ImageView imgColorUsed = ViewBindings.findChildViewById(rootView, id);
      if (imgColorUsed == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new CardColorBinding((RelativeLayout) rootView, imgColor, imgColorUsed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
