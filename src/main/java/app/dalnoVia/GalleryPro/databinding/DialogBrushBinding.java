/*
 * Binds the dialog_brush layout: a LinearLayout root with a brush preview ImageView, a
 * RecyclerView, and two Material sliders for brush size and opacity. inflate creates the tree and
 * calls bind. bind resolves the four children by id in field order and throws a
 * NullPointerException naming the first absent one. Every reference is final, so one instance
 * stays tied to one inflated tree.
 */
package app.dalnoVia.GalleryPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dalnoVia.GalleryPro.R;

import com.google.android.material.slider.Slider;

public final class DialogBrushBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBrushPreview;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Slider sliderBrushSize;

    @NonNull
    public final Slider sliderOpacity;

    private DialogBrushBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBrushPreview,
            @NonNull RecyclerView recyclerView, @NonNull Slider sliderBrushSize,
            @NonNull Slider sliderOpacity) {
        this.rootView = rootView;
        this.imgBrushPreview = imgBrushPreview;
        this.recyclerView = recyclerView;
        this.sliderBrushSize = sliderBrushSize;
        this.sliderOpacity = sliderOpacity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBrushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBrushBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToParent false lets the root get layout parameters
        // for that parent. Attaching is then done by hand, which throws if parent is null while
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_brush, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBrushBinding bind(@NonNull View rootView) {
        int id;
        // Because id is reassigned before each lookup, a break carries the failing id out of the
        // block. For instance, a missing sliderOpacity is reported only after the other three were
        // found.
        missingId: {
            id = R.id.imgBrushPreview;
            ImageView imgBrushPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgBrushPreview == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sliderBrushSize;
            Slider sliderBrushSize = ViewBindings.findChildViewById(rootView, id);
            if (sliderBrushSize == null) {
                break missingId;
            }

            id = R.id.sliderOpacity;
            Slider sliderOpacity = ViewBindings.findChildViewById(rootView, id);
            if (sliderOpacity == null) {
                break missingId;
            }

            // Casting to LinearLayout throws ClassCastException for a root of another type, and
            // only after all four lookups succeeded.
            return new DialogBrushBinding((LinearLayout) rootView, imgBrushPreview, recyclerView,
                    sliderBrushSize, sliderOpacity);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
