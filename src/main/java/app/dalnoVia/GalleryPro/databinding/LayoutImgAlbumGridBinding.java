/*
 * Wraps an inflated FrameLayout that holds an ImageView and a SquareImageView, and gives typed
 * access to both. Either inflate overload creates the views from the layout and hands the root to
 * bind. bind finds the two children by id and throws if one is absent. Callers then read icPlay,
 * img and getRoot.
 */
package app.dalnoVia.GalleryPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dalnoVia.GalleryPro.R;
import app.dalnoVia.GalleryPro.utils.SquareImageView;

/**
 * Binds layout_img_album_grid: one thumbnail of an album card and its play mark.
 */
public final class LayoutImgAlbumGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final SquareImageView img;

  private LayoutImgAlbumGridBinding(@NonNull FrameLayout rootView, @NonNull ImageView icPlay,
      @NonNull SquareImageView img) {
    this.rootView = rootView;
    this.icPlay = icPlay;
    this.img = img;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImgAlbumGridBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImgAlbumGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so the parent only
    // supplies layout params and the view is added by hand below. attachToParent true with a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.layout_img_album_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImgAlbumGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icPlay;
      ImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.img;
      SquareImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new LayoutImgAlbumGridBinding((FrameLayout) rootView, icPlay, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
