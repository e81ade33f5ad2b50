/*
 * Gives typed access to the two buttons of the bottom_sheet_menu layout under a LinearLayout root.
 * Either inflate overload inflates the layout without attaching it, adds it to the parent only on
 * request, and hands the root to bind. bind checks btnDetails, then btnSetAsWallpaper, and throws
 * a NullPointerException naming the first one not found.
 */
package app.dalnoVia.GalleryPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dalnoVia.GalleryPro.R;

public final class BottomSheetMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDetails;

  @NonNull
  public final AppCompatButton btnSetAsWallpaper;

  /**
   * Private constructor; bind is its only caller and supplies views it has already checked for
   * null.
   */
  private BottomSheetMenuBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDetails, @NonNull AppCompatButton btnSetAsWallpaper) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.btnSetAsWallpaper = btnSetAsWallpaper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params for the root. Attachment happens only through the
    // addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnDetails;
      AppCompatButton btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btnSetAsWallpaper;
      AppCompatButton btnSetAsWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAsWallpaper == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after both
      // buttons were found.
      return new BottomSheetMenuBinding((LinearLayout) rootView, btnDetails, btnSetAsWallpaper);
    }
    // Reached only through a break, with id holding whichever lookup failed first. For example, it
    // is R.id.btnDetails if both buttons are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
