/*
 * Binds the dialog_sticker layout, a lone RecyclerView that is both the root and the recyclerView
 * field. inflate creates it and bind casts it. No ids are searched, so no missing-view message can
 * arise.
 */
package app.dalnoVia.GalleryPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.dalnoVia.GalleryPro.R;

public final class DialogStickerBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * Refers to the root view itself, so getRoot and this field return one object.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private DialogStickerBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStickerBinding bind(@NonNull View rootView) {
        // Casting null would succeed silently and leave both fields null, so this check throws a
        // NullPointerException labelled rootView first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is not a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new DialogStickerBinding((RecyclerView) rootView, recyclerView);
    }
}
