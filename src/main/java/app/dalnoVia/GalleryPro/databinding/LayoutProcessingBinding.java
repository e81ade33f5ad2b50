/*
 * Wraps an inflated RelativeLayout root and exposes only that root, since no child of the layout
 * is looked up. inflate creates the view and passes it to bind, which checks for null and casts.
 */
package app.dalnoVia.GalleryPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dalnoVia.GalleryPro.R;

/**
 * Binding for layout_processing, the overlay shown while an edit runs; only its root is used.
 */
public final class LayoutProcessingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutProcessingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProcessingBinding bind(@NonNull View rootView) {
    // This is checked at run time because @NonNull is only an annotation, and Java callers can
    // still pass null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child ids are checked, so any RelativeLayout binds; any other view type throws
    // ClassCastException here.
    return new LayoutProcessingBinding((RelativeLayout) rootView);
  }
}
