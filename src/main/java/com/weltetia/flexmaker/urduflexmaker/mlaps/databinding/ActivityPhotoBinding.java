/*
 * Gives typed access to the 27 child views of the activity_photo layout and to its RelativeLayout
 * root. The one-argument inflate() inflates with no parent. The three-argument one inflates
 * against a parent and adds the root to it only when asked, and both end in bind(). bind() looks
 * each child id up under the root in field order. It breaks out at the first lookup that returns
 * null and throws a NullPointerException naming that id; when every view is found it builds the
 * binding, whose public final fields then hold the views.
 */
package com.weltetia.flexmaker.urduflexmaker.mlaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.my.horizontal.custom_views.HorizontalScrollMenuView;
import com.my.sticker.StickerView;
import com.weltetia.flexmaker.urduflexmaker.mlaps.R;
import com.weltetia.flexmaker.urduflexmaker.mlaps.collageview.CollageView;
import com.weltetia.flexmaker.urduflexmaker.mlaps.util.RangeSeekBarView;
import com.weltetia.flexmaker.urduflexmaker.mlaps.util.gradientgenrator.GradientColorSlider;

import common.ViewFinder;

/**
 * View binding for layout activity_photo.
 * Built with inflate() or bind(); bind() throws NullPointerException naming the first
 * required view missing from the layout.
 */
public final class ActivityPhotoBinding {
    /**
     * The layout's root, returned by getRoot. bind casts the inflated root to RelativeLayout, so a
     * layout with a different root class fails there with a ClassCastException.
     */
    private final RelativeLayout rootView;

    /**
     * The child fields are assigned once in the constructor. When the binding comes from bind or
     * inflate, each one has passed a null check, so callers can use them without checking.
     */
    public final RelativeLayout workingLayout;
    public final ImageView background;
    public final CollageView image;
    public final ImageView frame;
    public final StickerView stickerView;
    public final LinearLayout banner;
    public final CardView nativeAdContainerAd;
    public final RecyclerView tabRecyclerView;
    public final RelativeLayout rlSeekbar;
    public final RangeSeekBarView rangeSlider;
    public final ImageView doneRange;
    public final RelativeLayout seekBarAvatar;
    public final SeekBar seekBar;
    public final ImageView doneBlend;
    public final RelativeLayout fontsLayout;
    public final ImageView backImage;
    public final TextView title;
    public final ImageView ok;
    public final ImageView cancel;
    public final RecyclerView fontRecyclerview;
    public final RecyclerView stickerRecyclerview;
    public final RecyclerView sloganRecyclerview;
    public final RecyclerView ribbonRecyclerview;
    public final RecyclerView avatarRecyclerview;
    public final RecyclerView colorRecyclerview;
    /**
     * Filled from the id color_slider_bar. This is the only field whose name is not the same as
     * its id; here it is the camel-case form.
     */
    public final GradientColorSlider colorSliderBar;
    public final HorizontalScrollMenuView controlsHSMV;

    /**
     * The constructor stores what it is given without any checks. Only bind ensures that the views
     * are non-null, so building the binding directly leaves that to the caller.
     */
    public ActivityPhotoBinding(
            RelativeLayout rootView,
            RelativeLayout workingLayout,
            ImageView background,
            CollageView image,
            ImageView frame,
            StickerView stickerView,
            LinearLayout banner,
            CardView nativeAdContainerAd,
            RecyclerView tabRecyclerView,
            RelativeLayout rlSeekbar,
            RangeSeekBarView rangeSlider,
            ImageView doneRange,
            RelativeLayout seekBarAvatar,
            SeekBar seekBar,
            ImageView doneBlend,
            RelativeLayout fontsLayout,
            ImageView backImage,
            TextView title,
            ImageView ok,
            ImageView cancel,
            RecyclerView fontRecyclerview,
            RecyclerView stickerRecyclerview,
            RecyclerView sloganRecyclerview,
            RecyclerView ribbonRecyclerview,
            RecyclerView avatarRecyclerview,
            RecyclerView colorRecyclerview,
            GradientColorSlider colorSliderBar,
            HorizontalScrollMenuView controlsHSMV) {
        this.rootView = rootView;
        this.workingLayout = workingLayout;
        this.background = background;
        this.image = image;
        this.frame = frame;
        this.stickerView = stickerView;
        this.banner = banner;
        this.nativeAdContainerAd = nativeAdContainerAd;
        this.tabRecyclerView = tabRecyclerView;
        this.rlSeekbar = rlSeekbar;
        this.rangeSlider = rangeSlider;
        this.doneRange = doneRange;
        this.seekBarAvatar = seekBarAvatar;
        this.seekBar = seekBar;
        this.doneBlend = doneBlend;
        this.fontsLayout = fontsLayout;
        this.backImage = backImage;
        this.title = title;
        this.ok = ok;
        this.cancel = cancel;
        this.fontRecyclerview = fontRecyclerview;
        this.stickerRecyclerview = stickerRecyclerview;
        this.sloganRecyclerview = sloganRecyclerview;
        this.ribbonRecyclerview = ribbonRecyclerview;
        this.avatarRecyclerview = avatarRecyclerview;
        this.colorRecyclerview = colorRecyclerview;
        this.colorSliderBar = colorSliderBar;
        this.controlsHSMV = controlsHSMV;
    }

    /**
     * Returns the same view that bind received as its argument, already cast to RelativeLayout.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the returned root is detached and must be
     * attached by the caller, for example through setContentView.
     */
    public static ActivityPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so LayoutInflater uses parent only to build the
        // root's layout params. Attaching, when asked for, is done in the next step.
        View root = inflater.inflate(R.layout.activity_photo, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the inflated activity_photo root, since every child is looked up under it
     * by id. Lookups run in field order, so when several views are missing, the exception names
     * only the earliest one in this list.
     */
    public static ActivityPhotoBinding bind(View rootView) {
        // Each lookup sets id first, so after a break it names the view that is missing.
        int id;
        // The block ends with the return, so the throw after it is reached only through one of the
        // breaks. When all 27 lookups succeed, the throw is never reached.
        missingId:
        {
            id = R.id.workingLayout;
            // Each cast runs before the null check. If a view with this id exists but has another
            // class, a ClassCastException is thrown here instead of the NullPointerException
            // below.
            RelativeLayout workingLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (workingLayout == null) {
                break missingId;
            }

            id = R.id.background;
            ImageView background = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.image;
            // For this cast to pass, the layout must create a CollageView under this id. That
            // class sets CENTER_CROP in both of its constructors, so the photo fills its bounds.
            CollageView image = (CollageView) ViewFinder.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.frame;
            ImageView frame = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.stickerView;
            // StickerView is from the com.my.sticker package, and the layout must declare that
            // class, or a subclass of it, for this id.
            StickerView stickerView = (StickerView) ViewFinder.findChildViewById(rootView, id);
            if (stickerView == null) {
                break missingId;
            }

            id = R.id.banner;
            LinearLayout banner = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.nativeAdContainerAd;
            CardView nativeAdContainerAd = (CardView) ViewFinder.findChildViewById(rootView, id);
            if (nativeAdContainerAd == null) {
                break missingId;
            }

            id = R.id.tabRecyclerView;
            RecyclerView tabRecyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (tabRecyclerView == null) {
                break missingId;
            }

            id = R.id.rlSeekbar;
            RelativeLayout rlSeekbar = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (rlSeekbar == null) {
                break missingId;
            }

            id = R.id.rangeSlider;
            RangeSeekBarView rangeSlider = (RangeSeekBarView) ViewFinder.findChildViewById(rootView, id);
            if (rangeSlider == null) {
                break missingId;
            }

            id = R.id.doneRange;
            ImageView doneRange = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (doneRange == null) {
                break missingId;
            }

            id = R.id.seekBarAvatar;
            RelativeLayout seekBarAvatar = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (seekBarAvatar == null) {
                break missingId;
            }

            // A plain framework SeekBar. A subclass declared in the layout still passes the cast.
            id = R.id.seekBar;
            SeekBar seekBar = (SeekBar) ViewFinder.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.doneBlend;
            ImageView doneBlend = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (doneBlend == null) {
                break missingId;
            }

            id = R.id.fontsLayout;
            RelativeLayout fontsLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (fontsLayout == null) {
                break missingId;
            }

            id = R.id.backImage;
            ImageView backImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.ok;
            ImageView ok = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.cancel;
            ImageView cancel = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.fontRecyclerview;
            RecyclerView fontRecyclerview = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (fontRecyclerview == null) {
                break missingId;
            }

            id = R.id.stickerRecyclerview;
            RecyclerView stickerRecyclerview = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (stickerRecyclerview == null) {
                break missingId;
            }

            id = R.id.sloganRecyclerview;
            RecyclerView sloganRecyclerview = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (sloganRecyclerview == null) {
                break missingId;
            }

            id = R.id.ribbonRecyclerview;
            RecyclerView ribbonRecyclerview = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (ribbonRecyclerview == null) {
                break missingId;
            }

            id = R.id.avatarRecyclerview;
            RecyclerView avatarRecyclerview = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (avatarRecyclerview == null) {
                break missingId;
            }

            id = R.id.colorRecyclerview;
            RecyclerView colorRecyclerview = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (colorRecyclerview == null) {
                break missingId;
            }

            // The resource here is color_slider_bar, so a missing slider is reported as
            // id/color_slider_bar, not by its field name.
            id = R.id.color_slider_bar;
            GradientColorSlider colorSliderBar = (GradientColorSlider) ViewFinder.findChildViewById(rootView, id);
            if (colorSliderBar == null) {
                break missingId;
            }

            // This is the last lookup; getting past it means all 27 children were found.
            id = R.id.controlsHSMV;
            HorizontalScrollMenuView controlsHSMV = (HorizontalScrollMenuView) ViewFinder.findChildViewById(rootView, id);
            if (controlsHSMV == null) {
                break missingId;
            }

            // Runs only once every child is non-null. The root is cast here, after the lookups, so
            // a missing child is reported before a wrong root class would be.
            return new ActivityPhotoBinding(
                    (RelativeLayout) rootView,
                    workingLayout,
                    background,
                    image,
                    frame,
                    stickerView,
                    banner,
                    nativeAdContainerAd,
                    tabRecyclerView,
                    rlSeekbar,
                    rangeSlider,
                    doneRange,
                    seekBarAvatar,
                    seekBar,
                    doneBlend,
                    fontsLayout,
                    backImage,
                    title,
                    ok,
                    cancel,
                    fontRecyclerview,
                    stickerRecyclerview,
                    sloganRecyclerview,
                    ribbonRecyclerview,
                    avatarRecyclerview,
                    colorRecyclerview,
                    colorSliderBar,
                    controlsHSMV);
        }
        // Example: the layout lacks seekBar but has all 12 views looked up before it. id is then
        // R.id.seekBar at the break, and the message ends with that resource's name in the
        // package:id/seekBar form that getResourceName returns.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
