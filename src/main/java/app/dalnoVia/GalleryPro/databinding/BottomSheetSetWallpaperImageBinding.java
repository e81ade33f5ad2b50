/*
 * Binds the bottom_sheet_set_wallpaper_image layout: a LinearLayout root with three ImageButtons,
 * btnHome, btnHomeLock and btnLock. inflate produces the root view and passes it to bind. bind
 * resolves the three ids in that order and builds the binding only if all exist; otherwise it
 * throws naming the first one missing.
 */
package app.dalnoVia.GalleryPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dalnoVia.GalleryPro.R;

public final class BottomSheetSetWallpaperImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnHome;

  @NonNull
  public final ImageButton btnHomeLock;

  @NonNull
  public final ImageButton btnLock;

  /**
   * Only bind calls this, after each ImageButton has passed its null check.
   */
  private BottomSheetSetWallpaperImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnHome, @NonNull ImageButton btnHomeLock, @NonNull ImageButton btnLock) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnHomeLock = btnHomeLock;
    this.btnLock = btnLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSetWallpaperImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so it is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSetWallpaperImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the optional addView below attaches it instead and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_set_wallpaper_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSetWallpaperImageBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnHome;
      ImageButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      // Checked after btnHome, so if both are missing the error names btnHome.
      id = R.id.btnHomeLock;
      ImageButton btnHomeLock = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeLock == null) {
        break missingId;
      }

      id = R.id.btnLock;
      ImageButton btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new BottomSheetSetWallpaperImageBinding((LinearLayout) rootView, btnHome, btnHomeLock,
          btnLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
