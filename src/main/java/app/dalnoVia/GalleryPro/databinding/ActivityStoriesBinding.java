/*
 * Binds the activity_stories layout, whose root is itself a StoryViewPager with no other
 * referenced views. bind does no id lookups: it casts the root and stores it twice, so viewPager
 * and getRoot() are the same object.
 */
package app.dalnoVia.GalleryPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dalnoVia.GalleryPro.R;
import app.dalnoVia.GalleryPro.ui.custom.stories.StoryViewPager;

public final class ActivityStoriesBinding
    implements ViewBinding {
  @NonNull
  private final StoryViewPager rootView;

  @NonNull
  public final StoryViewPager viewPager;

  private ActivityStoriesBinding(@NonNull StoryViewPager rootView,
      @NonNull StoryViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public StoryViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoriesBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null root is rejected here with a message naming
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is some other view type.
    StoryViewPager viewPager = (StoryViewPager) rootView;

    return new ActivityStoriesBinding((StoryViewPager) rootView, viewPager);
  }
}
