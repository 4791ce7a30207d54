/*
 * Holds the root and eight views of activity_enter_text, all final and set only through the
 * constructor. It offers no inflate or bind, and it does no null checks, so any argument passed in
 * as null stays null in its field.
 */
package databinding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding for layout activity_enter_text.
 * Built by its activity, which looks the views up itself and passes them in.
 */
public final class ActivityEnterTextBinding {
    private final ConstraintLayout rootView;

    public final ImageView btnBack;
    public final AppCompatButton btnDone;
    public final AppCompatButton btnEnglish;
    public final AppCompatButton btnUrdu;
    public final TextInputEditText edQuote;
    public final ImageView ivClear;
    public final CardView nativeAdContainerAd;
    public final RecyclerView rvMyQoutes;

    /**
     * The arguments must be the views from this layout in this order; the types keep some mix-ups
     * from compiling, but two ImageViews or two buttons can still be swapped unnoticed.
     */
    public ActivityEnterTextBinding(
            ConstraintLayout rootView,
            ImageView btnBack,
            AppCompatButton btnDone,
            AppCompatButton btnEnglish,
            AppCompatButton btnUrdu,
            TextInputEditText edQuote,
            ImageView ivClear,
            CardView nativeAdContainerAd,
            RecyclerView rvMyQoutes) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDone = btnDone;
        this.btnEnglish = btnEnglish;
        this.btnUrdu = btnUrdu;
        this.edQuote = edQuote;
        this.ivClear = ivClear;
        this.nativeAdContainerAd = nativeAdContainerAd;
        this.rvMyQoutes = rvMyQoutes;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
