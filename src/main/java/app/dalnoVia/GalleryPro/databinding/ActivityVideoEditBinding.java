/*
 * Gives typed fields for the views of the activity_video_edit layout: a RelativeLayout root with
 * fifteen buttons, a bottom HorizontalScrollView, a top RelativeLayout, a PlayerView, and three
 * included sub-layouts wrapped in their own binding objects. Both inflate overloads end in bind,
 * and bind is the only place instances are built. bind resolves every required id under the root
 * in a fixed order and throws for the first one that is absent, so an instance exists only once
 * all twenty-one children were found. The fields are final and set once by the private
 * constructor.
 */
package app.dalnoVia.GalleryPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dalnoVia.GalleryPro.R;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

public final class ActivityVideoEditBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. It is typed as RelativeLayout because bind
   * casts the root it is given to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCrop;

  @NonNull
  public final AppCompatButton btnFastMotion;

  @NonNull
  public final AppCompatButton btnFlipHorizontal;

  @NonNull
  public final AppCompatButton btnFlipVertical;

  /**
   * Undo and redo are ImageButtons, reset and save are MaterialButtons, and the rest are
   * AppCompatButtons. Each field type must match the view in the layout, or the lookup in bind
   * fails with a ClassCastException at assignment.
   */
  @NonNull
  public final ImageButton btnRedo;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final AppCompatButton btnReverse;

  @NonNull
  public final AppCompatButton btnRotate;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final AppCompatButton btnSilent;

  @NonNull
  public final AppCompatButton btnSlowMotion;

  @NonNull
  public final AppCompatButton btnStopMotion;

  @NonNull
  public final AppCompatButton btnText;

  @NonNull
  public final AppCompatButton btnTrim;

  @NonNull
  public final ImageButton btnUndo;

  @NonNull
  public final HorizontalScrollView layoutBottom;

  /**
   * Holds the binding of the included crop layout rather than its View, so its root view is
   * reached with layoutCropVideo.getRoot(). The same holds for layoutProcessing and
   * layoutTrimVideo.
   */
  @NonNull
  public final LayoutCropVideoBinding layoutCropVideo;

  @NonNull
  public final LayoutProcessingBinding layoutProcessing;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LayoutTrimVideoBinding layoutTrimVideo;

  @NonNull
  public final PlayerView playerView;

  /**
   * Private, so instances come only from bind, which passes each parameter after checking it
   * against null.
   */
  private ActivityVideoEditBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCrop, @NonNull AppCompatButton btnFastMotion,
      @NonNull AppCompatButton btnFlipHorizontal, @NonNull AppCompatButton btnFlipVertical,
      @NonNull ImageButton btnRedo, @NonNull MaterialButton btnReset,
      @NonNull AppCompatButton btnReverse, @NonNull AppCompatButton btnRotate,
      @NonNull MaterialButton btnSave, @NonNull AppCompatButton btnSilent,
      @NonNull AppCompatButton btnSlowMotion, @NonNull AppCompatButton btnStopMotion,
      @NonNull AppCompatButton btnText, @NonNull AppCompatButton btnTrim,
      @NonNull ImageButton btnUndo, @NonNull HorizontalScrollView layoutBottom,
      @NonNull LayoutCropVideoBinding layoutCropVideo, @NonNull LayoutProcessingBinding layoutProcessing,
      @NonNull RelativeLayout layoutTop, @NonNull LayoutTrimVideoBinding layoutTrimVideo,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.btnCrop = btnCrop;
    this.btnFastMotion = btnFastMotion;
    this.btnFlipHorizontal = btnFlipHorizontal;
    this.btnFlipVertical = btnFlipVertical;
    this.btnRedo = btnRedo;
    this.btnReset = btnReset;
    this.btnReverse = btnReverse;
    this.btnRotate = btnRotate;
    this.btnSave = btnSave;
    this.btnSilent = btnSilent;
    this.btnSlowMotion = btnSlowMotion;
    this.btnStopMotion = btnStopMotion;
    this.btnText = btnText;
    this.btnTrim = btnTrim;
    this.btnUndo = btnUndo;
    this.layoutBottom = layoutBottom;
    this.layoutCropVideo = layoutCropVideo;
    this.layoutProcessing = layoutProcessing;
    this.layoutTop = layoutTop;
    this.layoutTrimVideo = layoutTrimVideo;
    this.playerView = playerView;
  }

  /**
   * With inflate(inflater) this root has no parent, so the caller must attach it to a window or
   * container itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToParent false. The root therefore gets no
    // layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. Here parent, if given, only supplies
    // layout params, and the addView below does the attaching. When attachToParent is true, parent
    // must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_video_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup jump to the throw after it while id still holds the
    // id just tried. Only the full success path returns from inside the block.
    missingId: {
      id = R.id.btnCrop;
      AppCompatButton btnCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnCrop == null) {
        break missingId;
      }

      id = R.id.btnFastMotion;
      AppCompatButton btnFastMotion = ViewBindings.findChildViewById(rootView, id);
      if (btnFastMotion == null) {
        break missingId;
      }

      id = R.id.btnFlipHorizontal;
      AppCompatButton btnFlipHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (btnFlipHorizontal == null) {
        break missingId;
      }

      id = R.id.btnFlipVertical;
      AppCompatButton btnFlipVertical = ViewBindings.findChildViewById(rootView, id);
      if (btnFlipVertical == null) {
        break missingId;
      }

      id = R.id.btnRedo;
      ImageButton btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btnReset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnReverse;
      AppCompatButton btnReverse = ViewBindings.findChildViewById(rootView, id);
      if (btnReverse == null) {
        break missingId;
      }

      id = R.id.btnRotate;
      AppCompatButton btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSilent;
      AppCompatButton btnSilent = ViewBindings.findChildViewById(rootView, id);
      if (btnSilent == null) {
        break missingId;
      }

      id = R.id.btnSlowMotion;
      AppCompatButton btnSlowMotion = ViewBindings.findChildViewById(rootView, id);
      if (btnSlowMotion == null) {
        break missingId;
      }

      id = R.id.btnStopMotion;
      AppCompatButton btnStopMotion = ViewBindings.findChildViewById(rootView, id);
      if (btnStopMotion == null) {
        break missingId;
      }

      id = R.id.btnText;
      AppCompatButton btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.btnTrim;
      AppCompatButton btnTrim = ViewBindings.findChildViewById(rootView, id);
      if (btnTrim == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      ImageButton btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      HorizontalScrollView layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutCropVideo;
      // The included layout is found as a plain View, because only its own binding knows the typed
      // children inside it.
      View layoutCropVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCropVideo == null) {
        break missingId;
      }
      // The nested bind checks the include's own views and throws by itself if one is missing,
      // before any later id here is tried. For example, a gap inside the crop layout is reported
      // ahead of a missing layoutTop.
      LayoutCropVideoBinding binding_layoutCropVideo = LayoutCropVideoBinding.bind(layoutCropVideo);

      id = R.id.layoutProcessing;
      View layoutProcessing = ViewBindings.findChildViewById(rootView, id);
      if (layoutProcessing == null) {
        break missingId;
      }
      LayoutProcessingBinding binding_layoutProcessing = LayoutProcessingBinding.bind(layoutProcessing);

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutTrimVideo;
      View layoutTrimVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrimVideo == null) {
        break missingId;
      }
      LayoutTrimVideoBinding binding_layoutTrimVideo = LayoutTrimVideoBinding.bind(layoutTrimVideo);

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a RelativeLayout, even
      // when every child was found.
      return new ActivityVideoEditBinding((RelativeLayout) rootView, btnCrop, btnFastMotion,
          btnFlipHorizontal, btnFlipVertical, btnRedo, btnReset, btnReverse, btnRotate, btnSave,
          btnSilent, btnSlowMotion, btnStopMotion, btnText, btnTrim, btnUndo, layoutBottom,
          binding_layoutCropVideo, binding_layoutProcessing, layoutTop, binding_layoutTrimVideo,
          playerView);
    }
    // getResourceName turns the numeric id into its full resource name, so the
    // NullPointerException message names the view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
