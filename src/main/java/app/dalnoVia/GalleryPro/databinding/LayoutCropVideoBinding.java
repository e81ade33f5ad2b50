/*
 * Binds the layout_crop_video layout to typed fields: five Buttons, a finish ImageButton, a
 * MaterialButton, a CropImageView from the canhub cropper library, a horizontal scroll area, a
 * toggle group and a toolbar. inflate builds the tree and calls bind. bind looks up each child by
 * resource ID in declaration order, and either returns a fully populated binding or throws, naming
 * the first missing ID. Resource IDs that contain underscores map to fields without them, so
 * R.id.btn16_9 is read into btn169.
 */
package app.dalnoVia.GalleryPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dalnoVia.GalleryPro.R;

import com.canhub.cropper.CropImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class LayoutCropVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.btn1_1. The field name drops the underscore, so search the layout for btn1_1,
   * not btn11.
   */
  @NonNull
  public final Button btn11;

  @NonNull
  public final Button btn169;

  @NonNull
  public final Button btn23;

  @NonNull
  public final Button btn45;

  @NonNull
  public final Button btn916;

  @NonNull
  public final ImageButton btnFinish;

  @NonNull
  public final MaterialButton btnProcessCrop;

  /**
   * bind only finds this view and does no setup on it.
   */
  @NonNull
  public final CropImageView cropFrame;

  @NonNull
  public final HorizontalScrollView layoutBottom;

  @NonNull
  public final MaterialButtonToggleGroup toggleAspectRatio;

  /**
   * A RelativeLayout child found by ID. It is a different view from rootView, although both have
   * the same type.
   */
  @NonNull
  public final RelativeLayout toolbar;

  private LayoutCropVideoBinding(@NonNull RelativeLayout rootView, @NonNull Button btn11,
      @NonNull Button btn169, @NonNull Button btn23, @NonNull Button btn45, @NonNull Button btn916,
      @NonNull ImageButton btnFinish, @NonNull MaterialButton btnProcessCrop,
      @NonNull CropImageView cropFrame, @NonNull HorizontalScrollView layoutBottom,
      @NonNull MaterialButtonToggleGroup toggleAspectRatio, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.btn11 = btn11;
    this.btn169 = btn169;
    this.btn23 = btn23;
    this.btn45 = btn45;
    this.btn916 = btn916;
    this.btnFinish = btnFinish;
    this.btnProcessCrop = btnProcessCrop;
    this.cropFrame = cropFrame;
    this.layoutBottom = layoutBottom;
    this.toggleAspectRatio = toggleAspectRatio;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCropVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to inflate for layout parameters but with attachToRoot false, then adds the root
   * itself when attachToParent is true. With a null parent, that flag must stay false.
   */
  @NonNull
  public static LayoutCropVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_crop_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCropVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id" for the error below.
    int id;
    missingId: {
      // The IDs from btn1_1 through btn9_16 are looked up by their underscored resource names, and
      // a failure message would show that underscored name, not the field name.
      id = R.id.btn1_1;
      Button btn11 = ViewBindings.findChildViewById(rootView, id);
      if (btn11 == null) {
        break missingId;
      }

      id = R.id.btn16_9;
      Button btn169 = ViewBindings.findChildViewById(rootView, id);
      if (btn169 == null) {
        break missingId;
      }

      id = R.id.btn2_3;
      Button btn23 = ViewBindings.findChildViewById(rootView, id);
      if (btn23 == null) {
        break missingId;
      }

      id = R.id.btn4_5;
      Button btn45 = ViewBindings.findChildViewById(rootView, id);
      if (btn45 == null) {
        break missingId;
      }

      id = R.id.btn9_16;
      Button btn916 = ViewBindings.findChildViewById(rootView, id);
      if (btn916 == null) {
        break missingId;
      }

      // btnFinish and toolbar are also ID names used in other layouts of this package. R.id holds
      // one constant per name, so each binding finds whichever view under its own root carries
      // that ID.
      id = R.id.btnFinish;
      ImageButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btnProcessCrop;
      MaterialButton btnProcessCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnProcessCrop == null) {
        break missingId;
      }

      id = R.id.cropFrame;
      CropImageView cropFrame = ViewBindings.findChildViewById(rootView, id);
      if (cropFrame == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      HorizontalScrollView layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.toggleAspectRatio;
      MaterialButtonToggleGroup toggleAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (toggleAspectRatio == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Called only after eleven non-null lookups. The root is cast to RelativeLayout here.
      return new LayoutCropVideoBinding((RelativeLayout) rootView, btn11, btn169, btn23, btn45,
          btn916, btnFinish, btnProcessCrop, cropFrame, layoutBottom, toggleAspectRatio, toolbar);
    }
    // id names the first failed lookup. For example, with btn4_5 absent, the checks stop right
    // after btn2_3 passes, and the message ends with the btn4_5 resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
