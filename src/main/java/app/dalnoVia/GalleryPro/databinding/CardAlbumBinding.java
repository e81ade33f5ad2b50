/*
 * Binds the card_album layout: a LinearLayout root with two TextViews and four copies of the same
 * included layout, each wrapped in its own LayoutImgAlbumGridBinding. bind looks up layout1
 * through layout4, binding each include right after finding it, then looks up txtName and
 * txtNrItems. It throws a NullPointerException naming the first absent id. Because each nested
 * bind runs inside that sequence, a view missing inside layout2 aborts the whole bind before
 * layout3 or the text views are looked up.
 */
package app.dalnoVia.GalleryPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dalnoVia.GalleryPro.R;

public final class CardAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One field per include, all of the same binding type. The views of the third include are
   * reached through layout3, and its root through layout3.getRoot().
   */
  @NonNull
  public final LayoutImgAlbumGridBinding layout1;

  @NonNull
  public final LayoutImgAlbumGridBinding layout2;

  @NonNull
  public final LayoutImgAlbumGridBinding layout3;

  @NonNull
  public final LayoutImgAlbumGridBinding layout4;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNrItems;

  /**
   * Private; bind passes the four nested bindings and both text views, all already non-null.
   */
  private CardAlbumBinding(@NonNull LinearLayout rootView, @NonNull LayoutImgAlbumGridBinding layout1,
      @NonNull LayoutImgAlbumGridBinding layout2, @NonNull LayoutImgAlbumGridBinding layout3,
      @NonNull LayoutImgAlbumGridBinding layout4, @NonNull TextView txtName,
      @NonNull TextView txtNrItems) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.txtName = txtName;
    this.txtNrItems = txtNrItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so attaching depends only on attachToParent. When that
    // flag is true, parent must not be null.
    View root = inflater.inflate(R.layout.card_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAlbumBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.layout1;
      // Found as a plain View, because only the nested binding knows the typed children inside the
      // include.
      View layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }
      // The nested bind checks the include's own children and throws by itself if one is missing,
      // before layout2 is tried.
      LayoutImgAlbumGridBinding binding_layout1 = LayoutImgAlbumGridBinding.bind(layout1);

      id = R.id.layout2;
      View layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }
      LayoutImgAlbumGridBinding binding_layout2 = LayoutImgAlbumGridBinding.bind(layout2);

      id = R.id.layout3;
      View layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }
      LayoutImgAlbumGridBinding binding_layout3 = LayoutImgAlbumGridBinding.bind(layout3);

      id = R.id.layout4;
      View layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }
      LayoutImgAlbumGridBinding binding_layout4 = LayoutImgAlbumGridBinding.bind(layout4);

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNrItems;
      TextView txtNrItems = ViewBindings.findChildViewById(rootView, id);
      if (txtNrItems == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a non-LinearLayout root, even if every lookup
      // succeeded.
      return new CardAlbumBinding((LinearLayout) rootView, binding_layout1, binding_layout2,
          binding_layout3, binding_layout4, txtName, txtNrItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
