/*
 * Holds typed references to the views of the activity_details_media layout, so callers reach them
 * without their own lookups. Both inflate overloads end in bind, which looks up each required view
 * by id under the root, wraps the included separator in its own SeparatorBinding, and builds the
 * instance through the private constructor. The root must be a RelativeLayout, and every field is
 * final, so one instance stays tied to one inflated tree.
 */
package app.dalnoVia.GalleryPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dalnoVia.GalleryPro.R;

public final class ActivityDetailsMediaBinding
    implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnFinish;

  /**
   * Wraps the included separator layout rather than holding a plain view, so its children are
   * reached through this nested binding.
   */
  @NonNull
  public final SeparatorBinding separatorDuration;

  @NonNull
  public final ImageFilterView thumbnail;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtDurationTitle;

  @NonNull
  public final TextView txtFolder;

  @NonNull
  public final TextView txtMimeType;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtResolution;

  @NonNull
  public final TextView txtSize;

  /**
   * Private so an instance only comes from bind, which has already checked every argument against
   * the tree.
   */
  private ActivityDetailsMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnFinish, @NonNull SeparatorBinding separatorDuration,
      @NonNull ImageFilterView thumbnail, @NonNull RelativeLayout toolbar, @NonNull TextView txtDate,
      @NonNull TextView txtDuration, @NonNull TextView txtDurationTitle,
      @NonNull TextView txtFolder, @NonNull TextView txtMimeType, @NonNull TextView txtName,
      @NonNull TextView txtResolution, @NonNull TextView txtSize) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.separatorDuration = separatorDuration;
    this.thumbnail = thumbnail;
    this.toolbar = toolbar;
    this.txtDate = txtDate;
    this.txtDuration = txtDuration;
    this.txtDurationTitle = txtDurationTitle;
    this.txtFolder = txtFolder;
    this.txtMimeType = txtMimeType;
    this.txtName = txtName;
    this.txtResolution = txtResolution;
    this.txtSize = txtSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached; the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, passing parent only so the root gets
    // layout params from it; the addView below does the attaching. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_details_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsMediaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Views are checked in a fixed order and the first missing one wins. If both txtDate and
    // txtSize are absent, id still holds R.id.txtDate at the break, so only txtDate is named.
    missingId: {
      id = R.id.btnFinish;
      ImageButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.separatorDuration;
      View separatorDuration = ViewBindings.findChildViewById(rootView, id);
      if (separatorDuration == null) {
        break missingId;
      }
      // Reached only once the separator view exists; checks of its own children happen inside
      // SeparatorBinding.bind.
      SeparatorBinding binding_separatorDuration = SeparatorBinding.bind(separatorDuration);

      id = R.id.thumbnail;
      ImageFilterView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtDurationTitle;
      TextView txtDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDurationTitle == null) {
        break missingId;
      }

      id = R.id.txtFolder;
      TextView txtFolder = ViewBindings.findChildViewById(rootView, id);
      if (txtFolder == null) {
        break missingId;
      }

      id = R.id.txtMimeType;
      TextView txtMimeType = ViewBindings.findChildViewById(rootView, id);
      if (txtMimeType == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtResolution;
      TextView txtResolution = ViewBindings.findChildViewById(rootView, id);
      if (txtResolution == null) {
        break missingId;
      }

      id = R.id.txtSize;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout. Returning
      // from inside the block means the code after it runs only after a break.
      return new ActivityDetailsMediaBinding((RelativeLayout) rootView, btnFinish,
          binding_separatorDuration, thumbnail, toolbar, txtDate, txtDuration, txtDurationTitle,
          txtFolder, txtMimeType, txtName, txtResolution, txtSize);
    }
    // getResourceName gives the package:type/entry form, so the message names the id as written in
    // the layout, for example ending in id/txtDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
