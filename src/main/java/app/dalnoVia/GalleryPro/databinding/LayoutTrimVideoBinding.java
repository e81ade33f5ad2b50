/*
 * Wraps an inflated RelativeLayout and gives typed fields for a finish image button, a material
 * button, a RangeView, a TimelineView and three text labels. Either inflate overload inflates the
 * layout unattached, adds it to the parent if asked, and passes the root to bind. bind checks
 * seven child ids in alphabetical field order and builds the binding only when all of them are
 * found. Otherwise it turns the first missing id into a NullPointerException naming that resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dalnoVia.GalleryPro.R;
import app.dalnoVia.GalleryPro.ui.edit.video.RangeView;
import app.dalnoVia.GalleryPro.ui.edit.video.TimelineView;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for layout_trim_video: the timeline with its range handles, the three time labels and
 * the two buttons, under a RelativeLayout root.
 */
public final class LayoutTrimVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnFinish;

  @NonNull
  public final MaterialButton btnProcessTrim;

  @NonNull
  public final RangeView range;

  @NonNull
  public final TimelineView timeline;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtStartTime;

  @NonNull
  public final TextView txtTrimDuration;

  private LayoutTrimVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnFinish,
      @NonNull MaterialButton btnProcessTrim, @NonNull RangeView range,
      @NonNull TimelineView timeline, @NonNull TextView txtEndTime,
      @NonNull TextView txtStartTime, @NonNull TextView txtTrimDuration) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnProcessTrim = btnProcessTrim;
    this.range = range;
    this.timeline = timeline;
    this.txtEndTime = txtEndTime;
    this.txtStartTime = txtStartTime;
    this.txtTrimDuration = txtTrimDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrimVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout_ attributes are not turned into layout params. A
    // caller that adds the root to a container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrimVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards lets bind receive the layout root itself. With
    // attachToParent true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.layout_trim_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrimVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnFinish;
      ImageButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btnProcessTrim;
      MaterialButton btnProcessTrim = ViewBindings.findChildViewById(rootView, id);
      if (btnProcessTrim == null) {
        break missingId;
      }

      id = R.id.range;
      // findChildViewById has a generic return type that is cast to the declared type on
      // assignment. A view of another class under this id therefore throws ClassCastException
      // rather than returning null.
      RangeView range = ViewBindings.findChildViewById(rootView, id);
      if (range == null) {
        break missingId;
      }

      id = R.id.timeline;
      TimelineView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.txtEndTime;
      TextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
        break missingId;
      }

      id = R.id.txtStartTime;
      TextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      id = R.id.txtTrimDuration;
      TextView txtTrimDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtTrimDuration == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a missing child is reported
      // before a wrong root type.
      return new LayoutTrimVideoBinding((RelativeLayout) rootView, btnFinish, btnProcessTrim, range,
          timeline, txtEndTime, txtStartTime, txtTrimDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
