/*
 * Holds typed references to the views of the activity_photo_edit layout, whose root is a
 * CoordinatorLayout. bind looks up each required view by id under the root, stopping at the first
 * one missing. It wraps the bottomSheet view in a LayoutFiltersBinding, so the filter panel's own
 * views are reached through that nested binding. The editor surface is a PhotoEditorView and the
 * save button is a MaterialButton; the binding only hands out references and sets no listeners or
 * state.
 */
package app.dalnoVia.GalleryPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dalnoVia.GalleryPro.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public final class ActivityPhotoEditBinding
    implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so getRoot returns that type and the caller needs no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animDoneWallpaper;

  @NonNull
  public final LottieAnimationView animSettingWallpaper;

  /**
   * Nested binding for the included filters layout, not a plain view.
   */
  @NonNull
  public final LayoutFiltersBinding bottomSheet;

  @NonNull
  public final ImageButton btnRedo;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ImageButton btnUndo;

  @NonNull
  public final RelativeLayout layoutButtonsTop;

  @NonNull
  public final PhotoEditorView photoEditorView;

  private ActivityPhotoEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animDoneWallpaper,
      @NonNull LottieAnimationView animSettingWallpaper, @NonNull LayoutFiltersBinding bottomSheet,
      @NonNull ImageButton btnRedo, @NonNull MaterialButton btnSave, @NonNull ImageButton btnUndo,
      @NonNull RelativeLayout layoutButtonsTop, @NonNull PhotoEditorView photoEditorView) {
    this.rootView = rootView;
    this.animDoneWallpaper = animDoneWallpaper;
    this.animSettingWallpaper = animSettingWallpaper;
    this.bottomSheet = bottomSheet;
    this.btnRedo = btnRedo;
    this.btnSave = btnSave;
    this.btnUndo = btnUndo;
    this.layoutButtonsTop = layoutButtonsTop;
    this.photoEditorView = photoEditorView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoEditBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Order decides only which id is reported: with both btnRedo and btnSave missing, the message
    // names btnRedo.
    missingId: {
      id = R.id.animDoneWallpaper;
      LottieAnimationView animDoneWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (animDoneWallpaper == null) {
        break missingId;
      }

      id = R.id.animSettingWallpaper;
      LottieAnimationView animSettingWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (animSettingWallpaper == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      // Found as a plain View because the field needs the nested binding built from it on the next
      // step.
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if this nested bind fails, it fails before btnRedo
      // and later views are checked.
      LayoutFiltersBinding binding_bottomSheet = LayoutFiltersBinding.bind(bottomSheet);

      id = R.id.btnRedo;
      ImageButton btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      ImageButton btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.layoutButtonsTop;
      RelativeLayout layoutButtonsTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonsTop == null) {
        break missingId;
      }

      id = R.id.photoEditorView;
      PhotoEditorView photoEditorView = ViewBindings.findChildViewById(rootView, id);
      if (photoEditorView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      // Returning here means the throw below runs only after a break.
      return new ActivityPhotoEditBinding((CoordinatorLayout) rootView, animDoneWallpaper,
          animSettingWallpaper, binding_bottomSheet, btnRedo, btnSave, btnUndo, layoutButtonsTop,
          photoEditorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
