/*
 * Binds the layout_filters layout, whose root is a LinearLayout, to typed fields for six
 * ImageButtons, an arrow image, a button row, two RecyclerViews and a Slider. inflate builds the
 * tree and calls bind, which looks up each child by ID in order and throws, naming the first one
 * absent. Unlike the other fields, parent is not looked up: bind takes it from the root itself, so
 * parent and getRoot() return the same object.
 */
package app.dalnoVia.GalleryPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dalnoVia.GalleryPro.R;

import com.google.android.material.slider.Slider;

public final class LayoutFiltersBinding implements ViewBinding {
  /**
   * The same object as the public parent field; both refer to the root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBrush;

  @NonNull
  public final ImageButton btnCrop;

  @NonNull
  public final ImageButton btnEmoji;

  @NonNull
  public final ImageButton btnEraser;

  @NonNull
  public final ImageButton btnSticker;

  @NonNull
  public final ImageButton btnText;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout layoutButtons;

  /**
   * Not a child lookup. It is set from rootView, so it is the root LinearLayout under another name
   * and can never be missing.
   */
  @NonNull
  public final LinearLayout parent;

  /**
   * Both lists have the same type and come from separate IDs. If the layout swapped
   * recyclerViewColors and recyclerViewFilters, each field would hold the other list with no error
   * raised.
   */
  @NonNull
  public final RecyclerView recyclerViewColors;

  @NonNull
  public final RecyclerView recyclerViewFilters;

  /**
   * bind only finds the Slider and sets no value or range on it.
   */
  @NonNull
  public final Slider sliderFilter;

  private LayoutFiltersBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBrush,
      @NonNull ImageButton btnCrop, @NonNull ImageButton btnEmoji, @NonNull ImageButton btnEraser,
      @NonNull ImageButton btnSticker, @NonNull ImageButton btnText, @NonNull ImageView imgArrow,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayout parent,
      @NonNull RecyclerView recyclerViewColors, @NonNull RecyclerView recyclerViewFilters,
      @NonNull Slider sliderFilter) {
    this.rootView = rootView;
    this.btnBrush = btnBrush;
    this.btnCrop = btnCrop;
    this.btnEmoji = btnEmoji;
    this.btnEraser = btnEraser;
    this.btnSticker = btnSticker;
    this.btnText = btnText;
    this.imgArrow = imgArrow;
    this.layoutButtons = layoutButtons;
    this.parent = parent;
    this.recyclerViewColors = recyclerViewColors;
    this.recyclerViewFilters = recyclerViewFilters;
    this.sliderFilter = sliderFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent parameter here is unrelated to the parent field. It supplies the root's layout
   * parameters and, when attachToParent is true, must be non-null to receive the root.
   */
  @NonNull
  public static LayoutFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFiltersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.btnBrush;
      ImageButton btnBrush = ViewBindings.findChildViewById(rootView, id);
      if (btnBrush == null) {
        break missingId;
      }

      id = R.id.btnCrop;
      ImageButton btnCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnCrop == null) {
        break missingId;
      }

      id = R.id.btnEmoji;
      ImageButton btnEmoji = ViewBindings.findChildViewById(rootView, id);
      if (btnEmoji == null) {
        break missingId;
      }

      id = R.id.btnEraser;
      ImageButton btnEraser = ViewBindings.findChildViewById(rootView, id);
      if (btnEraser == null) {
        break missingId;
      }

      id = R.id.btnSticker;
      ImageButton btnSticker = ViewBindings.findChildViewById(rootView, id);
      if (btnSticker == null) {
        break missingId;
      }

      id = R.id.btnText;
      ImageButton btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      // This cast sits in the middle of the lookups. A root that is not a LinearLayout throws
      // ClassCastException here, after layoutButtons is found and before the two RecyclerViews and
      // the Slider are checked, so their absence would go unreported.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.recyclerViewColors;
      RecyclerView recyclerViewColors = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewColors == null) {
        break missingId;
      }

      id = R.id.recyclerViewFilters;
      RecyclerView recyclerViewFilters = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFilters == null) {
        break missingId;
      }

      id = R.id.sliderFilter;
      Slider sliderFilter = ViewBindings.findChildViewById(rootView, id);
      if (sliderFilter == null) {
        break missingId;
      }

      // rootView is cast again for the root argument. It already passed the same cast above, so
      // this one cannot fail.
      return new LayoutFiltersBinding((LinearLayout) rootView, btnBrush, btnCrop, btnEmoji,
          btnEraser, btnSticker, btnText, imgArrow, layoutButtons, parent, recyclerViewColors,
          recyclerViewFilters, sliderFilter);
    }
    // id holds the last ID assigned before the break. parent assigns no ID, so a failure can never
    // point at it. For example, a missing sliderFilter leaves id as R.id.sliderFilter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
