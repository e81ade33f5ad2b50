/*
 * Wraps a layout whose root is a lone View and exposes only that root. inflate creates it and
 * passes it to bind, which checks for null and stores it.
 */
package app.dalnoVia.GalleryPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dalnoVia.GalleryPro.R;

/**
 * Binding for separator: the layout is a single line View with no children.
 */
public final class SeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens by hand below.
    View root = inflater.inflate(R.layout.separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeparatorBinding bind(@NonNull View rootView) {
    // A Java caller can pass null despite @NonNull, and this reports it at once under the name
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root stays a plain View with no cast, so the layout binds whatever view type its root
    // is.
    return new SeparatorBinding(rootView);
  }
}
