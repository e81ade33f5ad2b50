/*
 * Binds the activity_video_player layout, whose RelativeLayout root holds one required PlayerView
 * from the ExoPlayer UI library. inflate inflates the layout unattached, optionally adds the root
 * to a parent, then calls bind. bind finds the PlayerView under the root, or throws with the
 * missing id's name.
 */
package app.dalnoVia.GalleryPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dalnoVia.GalleryPro.R;

import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child field; it is non-null whenever bind succeeds.
   */
  @NonNull
  public final PlayerView playerView;

  private ActivityVideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching is done by the addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityVideoPlayerBinding((RelativeLayout) rootView, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
