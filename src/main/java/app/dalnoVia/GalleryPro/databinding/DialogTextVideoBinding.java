/*
 * Holds typed references to the views of the dialog_text_video layout, so callers reach them
 * without repeated lookups. Callers get an instance from either inflate overload, which inflates
 * the layout and hands the root to bind, or by calling bind on a view tree they already have. bind
 * looks up thirteen child views in a fixed order and passes them, with the root, to the private
 * constructor, so every instance has all its fields set. The fields are final, so a binding stays
 * tied to the one view tree it was built from.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogTextVideoBinding implements ViewBinding {
  /**
   * The root of the inflated layout. It is private and exposed only through getRoot, which narrows
   * the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnAddText;

  @NonNull
  public final Button btnBottomCenter;

  @NonNull
  public final Button btnBottomLeft;

  @NonNull
  public final Button btnBottomRight;

  @NonNull
  public final Button btnCenter;

  @NonNull
  public final ImageButton btnFinish;

  @NonNull
  public final Button btnTopCenter;

  @NonNull
  public final Button btnTopLeft;

  @NonNull
  public final Button btnTopRight;

  @NonNull
  public final HorizontalScrollView layoutPosition;

  @NonNull
  public final MaterialButtonToggleGroup toggleTextPosition;

  /**
   * A RelativeLayout child found by ID. It is a different view from rootView, although both have
   * the same type.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextInputEditText txtVideo;

  /**
   * Private, so the only way to build an instance is through bind, which checks every view before
   * calling here.
   */
  private DialogTextVideoBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnAddText,
      @NonNull Button btnBottomCenter, @NonNull Button btnBottomLeft,
      @NonNull Button btnBottomRight, @NonNull Button btnCenter, @NonNull ImageButton btnFinish,
      @NonNull Button btnTopCenter, @NonNull Button btnTopLeft, @NonNull Button btnTopRight,
      @NonNull HorizontalScrollView layoutPosition,
      @NonNull MaterialButtonToggleGroup toggleTextPosition, @NonNull RelativeLayout toolbar,
      @NonNull TextInputEditText txtVideo) {
    this.rootView = rootView;
    this.btnAddText = btnAddText;
    this.btnBottomCenter = btnBottomCenter;
    this.btnBottomLeft = btnBottomLeft;
    this.btnBottomRight = btnBottomRight;
    this.btnCenter = btnCenter;
    this.btnFinish = btnFinish;
    this.btnTopCenter = btnTopCenter;
    this.btnTopLeft = btnTopLeft;
    this.btnTopRight = btnTopRight;
    this.layoutPosition = layoutPosition;
    this.toggleTextPosition = toggleTextPosition;
    this.toolbar = toolbar;
    this.txtVideo = txtVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the attachToParent branch is never taken and the root comes back
   * detached.
   */
  @NonNull
  public static DialogTextVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
   * layout parameters for the root. The root is added to the parent separately, and only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static DialogTextVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_text_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent view in the order checked below. The root
   * itself must be a RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static DialogTextVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id" for the error below.
    int id;
    missingId: {
      // The order of these checks decides which view the error names. If both btnAddText and
      // txtVideo are missing, the message names btnAddText, because the first failed check ends
      // the block.
      id = R.id.btnAddText;
      MaterialButton btnAddText = ViewBindings.findChildViewById(rootView, id);
      if (btnAddText == null) {
        break missingId;
      }

      id = R.id.btnBottomCenter;
      Button btnBottomCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomCenter == null) {
        break missingId;
      }

      id = R.id.btnBottomLeft;
      Button btnBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomLeft == null) {
        break missingId;
      }

      id = R.id.btnBottomRight;
      Button btnBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomRight == null) {
        break missingId;
      }

      id = R.id.btnCenter;
      Button btnCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      ImageButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btnTopCenter;
      Button btnTopCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnTopCenter == null) {
        break missingId;
      }

      id = R.id.btnTopLeft;
      Button btnTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnTopLeft == null) {
        break missingId;
      }

      id = R.id.btnTopRight;
      Button btnTopRight = ViewBindings.findChildViewById(rootView, id);
      if (btnTopRight == null) {
        break missingId;
      }

      id = R.id.layoutPosition;
      HorizontalScrollView layoutPosition = ViewBindings.findChildViewById(rootView, id);
      if (layoutPosition == null) {
        break missingId;
      }

      id = R.id.toggleTextPosition;
      MaterialButtonToggleGroup toggleTextPosition = ViewBindings.findChildViewById(rootView, id);
      if (toggleTextPosition == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtVideo;
      TextInputEditText txtVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtVideo == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null views. rootView is cast only
      // here, after the lookups, so a root of the wrong type raises ClassCastException only when
      // every child was found.
      return new DialogTextVideoBinding((RelativeLayout) rootView, btnAddText, btnBottomCenter,
          btnBottomLeft, btnBottomRight, btnCenter, btnFinish, btnTopCenter, btnTopLeft, btnTopRight,
          layoutPosition, toggleTextPosition, toolbar, txtVideo);
    }
    // Turns the numeric ID left by the failed check into its resource name, of the form
    // package:id/entry, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
