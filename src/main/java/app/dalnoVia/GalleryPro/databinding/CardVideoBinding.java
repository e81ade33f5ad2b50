/*
 * Binds the card_video layout: a ConstraintLayout root, also exposed as card, holding a thumbnail
 * ImageView, a play ImageButton and a txtDuration TextView. inflate creates the tree and calls
 * bind. bind casts the root, resolves play, thumbnail and txtDuration in that order, and throws
 * naming the first missing view.
 */
package app.dalnoVia.GalleryPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dalnoVia.GalleryPro.R;

public final class CardVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the root itself, so card and getRoot() are one object.
     */
    @NonNull
    public final ConstraintLayout card;

    @NonNull
    public final ImageButton play;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView txtDuration;

    private CardVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout card,
            @NonNull ImageButton play, @NonNull ImageView thumbnail, @NonNull TextView txtDuration) {
        this.rootView = rootView;
        this.card = card;
        this.play = play;
        this.thumbnail = thumbnail;
        this.txtDuration = txtDuration;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies only layout parameters during inflation. When attachToParent is true the
        // view is added afterwards, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.card_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardVideoBinding bind(@NonNull View rootView) {
        // Casting before the lookups means a non-ConstraintLayout root throws ClassCastException
        // before any id is checked.
        ConstraintLayout card = (ConstraintLayout) rootView;

        int id;
        // id is set ahead of each lookup, so the break leaves it on the failing view. If play is
        // present but thumbnail absent, the message names thumbnail and txtDuration is not
        // searched.
        missingId: {
            id = R.id.play;
            ImageButton play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.txtDuration;
            TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
            if (txtDuration == null) {
                break missingId;
            }

            return new CardVideoBinding((ConstraintLayout) rootView, card, play, thumbnail,
                    txtDuration);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
