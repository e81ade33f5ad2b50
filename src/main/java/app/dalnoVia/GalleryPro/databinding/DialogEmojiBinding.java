/*
 * Binds the dialog_emoji layout, whose root is itself a RecyclerView exposed both by getRoot and
 * as recyclerView. bind only casts the root, with no child lookup.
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

public final class DialogEmojiBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * Same object as rootView; nothing is looked up by id.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private DialogEmojiBinding(@NonNull RecyclerView rootView,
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
    public static DialogEmojiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEmojiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_emoji, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEmojiBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass both casts and be stored, since casting null
        // does not throw. The explicit check fails early with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another type throws ClassCastException here.
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new DialogEmojiBinding((RecyclerView) rootView, recyclerView);
    }
}
