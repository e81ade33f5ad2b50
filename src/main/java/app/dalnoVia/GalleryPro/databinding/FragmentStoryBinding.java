/*
 * Binds the fragment_story layout to typed fields. These are btnNextStory and btnPreviousStory,
 * typed only as View, an image, a player view, a progress bar, a StoriesProgressView, storyOverlay
 * and a text view. Callers get an instance from inflate, which inflates and then calls bind, or
 * from bind on an existing tree. bind checks eight children in declaration order and throws on the
 * first one absent, so a returned binding has every field non-null and its root is the
 * RelativeLayout that was passed in.
 */
package app.dalnoVia.GalleryPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dalnoVia.GalleryPro.R;
import app.dalnoVia.GalleryPro.ui.custom.stories.StoriesProgressView;

import com.google.android.exoplayer2.ui.PlayerView;

public final class FragmentStoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View btnNextStory;

  @NonNull
  public final View btnPreviousStory;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A project class. The assignment in bind casts the found view to it, so a view of another type
   * under R.id.storiesProgressView raises ClassCastException there, not the missing-view error.
   */
  @NonNull
  public final StoriesProgressView storiesProgressView;

  @NonNull
  public final RelativeLayout storyOverlay;

  @NonNull
  public final TextView txtYearName;

  private FragmentStoryBinding(@NonNull RelativeLayout rootView, @NonNull View btnNextStory,
      @NonNull View btnPreviousStory, @NonNull AppCompatImageView image,
      @NonNull PlayerView playerView, @NonNull ProgressBar progressBar,
      @NonNull StoriesProgressView storiesProgressView, @NonNull RelativeLayout storyOverlay,
      @NonNull TextView txtYearName) {
    this.rootView = rootView;
    this.btnNextStory = btnNextStory;
    this.btnPreviousStory = btnPreviousStory;
    this.image = image;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.storiesProgressView = storiesProgressView;
    this.storyOverlay = storyOverlay;
    this.txtYearName = txtYearName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the root. The explicit addView below does that after inflation
   * completes, so bind runs on a root that already has its parent.
   */
  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout. The lookups come first, so a wrong root type shows
   * up only after all eight children are found.
   */
  @NonNull
  public static FragmentStoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.btnNextStory;
      View btnNextStory = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStory == null) {
        break missingId;
      }

      id = R.id.btnPreviousStory;
      View btnPreviousStory = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviousStory == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.storiesProgressView;
      StoriesProgressView storiesProgressView = ViewBindings.findChildViewById(rootView, id);
      if (storiesProgressView == null) {
        break missingId;
      }

      id = R.id.storyOverlay;
      RelativeLayout storyOverlay = ViewBindings.findChildViewById(rootView, id);
      if (storyOverlay == null) {
        break missingId;
      }

      id = R.id.txtYearName;
      TextView txtYearName = ViewBindings.findChildViewById(rootView, id);
      if (txtYearName == null) {
        break missingId;
      }

      // All eight lookups succeeded. The arguments follow the constructor's parameter order, which
      // matches the field order.
      return new FragmentStoryBinding((RelativeLayout) rootView, btnNextStory, btnPreviousStory,
          image, playerView, progressBar, storiesProgressView, storyOverlay, txtYearName);
    }
    // For example, if the layout has no txtYearName, every earlier check passes, id ends as
    // R.id.txtYearName, and that entry's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
