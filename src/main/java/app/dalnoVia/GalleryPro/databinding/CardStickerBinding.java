/*
 * Binds the card_sticker layout, whose root is a single SquareImageView exposed both by getRoot
 * and as imgSticker. No child lookup is needed, so bind only casts the root.
 */
package app.dalnoVia.GalleryPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dalnoVia.GalleryPro.R;
import app.dalnoVia.GalleryPro.utils.SquareImageView;

public final class CardStickerBinding implements ViewBinding {
    @NonNull
    private final SquareImageView rootView;

    /**
     * References the same view as rootView, not a child.
     */
    @NonNull
    public final SquareImageView imgSticker;

    private CardStickerBinding(@NonNull SquareImageView rootView,
            @NonNull SquareImageView imgSticker) {
        this.rootView = rootView;
        this.imgSticker = imgSticker;
    }

    @Override
    @NonNull
    public SquareImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardStickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardStickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardStickerBinding bind(@NonNull View rootView) {
        // Casting null does not throw, so without this check a null root would be stored in both
        // fields; instead it fails early with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a SquareImageView throws ClassCastException here.
        SquareImageView imgSticker = (SquareImageView) rootView;
        return new CardStickerBinding((SquareImageView) rootView, imgSticker);
    }
}
