/*
 * Binds the card_photo layout, whose ConstraintLayout root doubles as the card field, and finds
 * the thumbnail ImageView inside it. inflate builds the view and passes it to bind, which throws
 * naming thumbnail if that child is absent.
 */
package app.dalnoVia.GalleryPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dalnoVia.GalleryPro.R;

public final class CardPhotoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as the root: bind assigns the cast root here, so card and getRoot return one
     * view.
     */
    @NonNull
    public final ConstraintLayout card;

    @NonNull
    public final ImageView thumbnail;

    private CardPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout card,
            @NonNull ImageView thumbnail) {
        this.rootView = rootView;
        this.card = card;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only informs layout parameters; a true attachToParent with a null parent makes
        // the addView call below throw.
        View root = inflater.inflate(R.layout.card_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardPhotoBinding bind(@NonNull View rootView) {
        // The root cast happens before any lookup, so a root of another type fails with
        // ClassCastException rather than the missing-id message.
        ConstraintLayout card = (ConstraintLayout) rootView;

        int id;
        // Only one lookup exists, so a break here always reports thumbnail.
        missingId: {
            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            return new CardPhotoBinding((ConstraintLayout) rootView, card, thumbnail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
