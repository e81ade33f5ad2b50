/*
 * Holds typed references to the views of the activity_gallery_pager layout: two Lottie animations,
 * six image buttons, a RecyclerView and the RelativeLayout root. Both inflate overloads hand the
 * inflated tree to bind, which looks up each view by id under the root in a fixed order and stops
 * at the first one missing. Success builds the instance through the private constructor, and
 * failure throws NullPointerException naming the missing id. All fields are final, so a binding
 * always points at the tree it was built from.
 */
package app.dalnoVia.GalleryPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dalnoVia.GalleryPro.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityGalleryPagerBinding
    implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animFinish;

  @NonNull
  public final LottieAnimationView animLoading;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ImageButton btnFavorite;

  @NonNull
  public final ImageButton btnFinish;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityGalleryPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animFinish, @NonNull LottieAnimationView animLoading,
      @NonNull ImageButton btnDelete, @NonNull ImageButton btnEdit,
      @NonNull ImageButton btnFavorite, @NonNull ImageButton btnFinish,
      @NonNull ImageButton btnMenu, @NonNull ImageButton btnShare, @NonNull RelativeLayout parent,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.animFinish = animFinish;
    this.animLoading = animLoading;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnFavorite = btnFavorite;
    this.btnFinish = btnFinish;
    this.btnMenu = btnMenu;
    this.btnShare = btnShare;
    this.parent = parent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gallery_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryPagerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // The first missing id ends the lookup. If btnDelete is absent, btnEdit and the rest are never
    // searched, and the message names btnDelete.
    missingId: {
      id = R.id.animFinish;
      LottieAnimationView animFinish = ViewBindings.findChildViewById(rootView, id);
      if (animFinish == null) {
        break missingId;
      }

      id = R.id.animLoading;
      LottieAnimationView animLoading = ViewBindings.findChildViewById(rootView, id);
      if (animLoading == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      ImageButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      ImageButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // Not looked up: the root itself fills this field, so parent and getRoot() are the same
      // object. A wrong root type fails here with ClassCastException before recyclerView is
      // searched.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Success returns from inside the block, so the lines after it run only on a break.
      return new ActivityGalleryPagerBinding((RelativeLayout) rootView, animFinish, animLoading,
          btnDelete, btnEdit, btnFavorite, btnFinish, btnMenu, btnShare, parent, recyclerView);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
