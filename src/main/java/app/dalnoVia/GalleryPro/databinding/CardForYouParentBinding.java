/*
 * Binds the card_for_you_parent layout, a LinearLayout root holding a title TextView and a nested
 * RecyclerView, into final fields. inflate creates the tree and hands it to bind. bind resolves
 * recyclerViewChild, then txtTitle, by id and throws a NullPointerException naming the first one
 * absent.
 */
package app.dalnoVia.GalleryPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dalnoVia.GalleryPro.R;

public final class CardForYouParentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewChild;

    @NonNull
    public final TextView txtTitle;

    private CardForYouParentBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerViewChild, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.recyclerViewChild = recyclerViewChild;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardForYouParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardForYouParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the root take layout parameters suited to parent.
        // When attachToParent is true the view is added by hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.card_for_you_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardForYouParentBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single exit: any failed lookup breaks out with id still set
        // to that view, so the message built below names exactly the view that is missing.
        missingId: {
            id = R.id.recyclerViewChild;
            RecyclerView recyclerViewChild = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewChild == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new CardForYouParentBinding((LinearLayout) rootView, recyclerViewChild, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
