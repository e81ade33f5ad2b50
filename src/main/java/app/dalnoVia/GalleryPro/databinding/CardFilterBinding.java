/*
 * Holds typed references to the card_filter layout: a MaterialCardView root with two ImageViews
 * and a TextView beneath it. The inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by id and either returns a filled instance or throws, naming the first id it
 * could not find. Callers that already hold an inflated view can call bind directly.
 */
package app.dalnoVia.GalleryPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dalnoVia.GalleryPro.R;

import com.google.android.material.card.MaterialCardView;

public final class CardFilterBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView imgFilterUsed;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView txtFilterName;

    private CardFilterBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imgFilterUsed,
            @NonNull ImageView thumbnail, @NonNull TextView txtFilterName) {
        this.rootView = rootView;
        this.imgFilterUsed = imgFilterUsed;
        this.thumbnail = thumbnail;
        this.txtFilterName = txtFilterName;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false means the parent only supplies layout parameters.
        // Attaching happens on the next line, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.card_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardFilterBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id holding the missing
        // view. With imgFilterUsed found but thumbnail absent, the message names thumbnail and
        // txtFilterName is never searched.
        missingId: {
            id = R.id.imgFilterUsed;
            ImageView imgFilterUsed = ViewBindings.findChildViewById(rootView, id);
            if (imgFilterUsed == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.txtFilterName;
            TextView txtFilterName = ViewBindings.findChildViewById(rootView, id);
            if (txtFilterName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given a root that is not a
            // MaterialCardView.
            return new CardFilterBinding((MaterialCardView) rootView, imgFilterUsed, thumbnail, txtFilterName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
