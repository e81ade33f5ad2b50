/*
 * Binds the card_emoji layout, whose root is itself a TextView with no children to look up. bind
 * checks for a null root, casts it, and uses the same object for both rootView and txtEmoji, so
 * getRoot() and txtEmoji refer to one view.
 */
package app.dalnoVia.GalleryPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dalnoVia.GalleryPro.R;

public final class CardEmojiBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so changes made through either field show in the other.
   */
  @NonNull
  public final TextView txtEmoji;

  private CardEmojiBinding(@NonNull TextView rootView, @NonNull TextView txtEmoji) {
    this.rootView = rootView;
    this.txtEmoji = txtEmoji;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardEmojiBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure checked here, and the message
    // is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a TextView.
    TextView txtEmoji = (TextView) rootView;

    return new CardEmojiBinding((TextView) rootView, txtEmoji);
  }
}
