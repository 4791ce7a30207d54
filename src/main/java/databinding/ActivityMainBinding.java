/*
 * Gives typed access to the views of the main screen's layout, whose root is a DrawerLayout.
 * inflate builds the view tree from the layout and hands it to bind. bind looks up each required
 * child by id in a fixed order and calls the constructor only after all are found, so bind never
 * returns a binding with a missing view. All fields are final and set once, and the root serves as
 * both getRoot() and drawerLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.weltetia.flexmaker.urduflexmaker.mlaps.R;
import net.webilisim.webslider.WEBSliderView;

import common.ViewFinder;

/**
 * View binding for layout activity_main.
 * Built with inflate() or bind(); bind() throws NullPointerException naming the first
 * required view missing from the layout.
 */
public final class ActivityMainBinding {
    /**
     * Same object as drawerLayout, since the constructor assigns both from one argument.
     */
    private final DrawerLayout rootView;

    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final WEBSliderView webSliderView;
    public final CardView nativeAdContainerAd;
    public final CardView profilePhoto;
    public final CardView profileFrame;
    public final CardView socialPost;
    public final CardView customFlex;
    public final CardView creation;
    public final CardView ikSaying;

    public ActivityMainBinding(
            DrawerLayout rootView,
            NavigationView navigationView,
            WEBSliderView webSliderView,
            CardView nativeAdContainerAd,
            CardView profilePhoto,
            CardView profileFrame,
            CardView socialPost,
            CardView customFlex,
            CardView creation,
            CardView ikSaying) {
        this.rootView = rootView;
        // The layout's root is itself the drawer, so bind has no id lookup for it.
        this.drawerLayout = rootView;
        this.navigationView = navigationView;
        this.webSliderView = webSliderView;
        this.nativeAdContainerAd = nativeAdContainerAd;
        this.profilePhoto = profilePhoto;
        this.profileFrame = profileFrame;
        this.socialPost = socialPost;
        this.customFlex = customFlex;
        this.creation = creation;
        this.ikSaying = ikSaying;
    }

    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent even when not attaching lets the inflater build the root's layout params
        // from it. Attaching is then done by addView rather than by the inflater. When
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // Each lookup sets id first, so after a break it names the view that is missing.
        int id;
        // Labelled block: any failed lookup breaks out to the throw below, while success returns
        // from inside, so the throw is reached only when a view is missing.
        missingId:
        {
            // Lookups run in this order, which decides the reported id: if both profilePhoto and
            // creation are missing, the message names profilePhoto.
            id = R.id.navigationView;
            // If a view of the wrong type is found here, this cast fails with ClassCastException
            // rather than the NullPointerException below.
            NavigationView navigationView = (NavigationView) ViewFinder.findChildViewById(rootView, id);
            if (navigationView == null) {
                break missingId;
            }

            id = R.id.webSliderView;
            WEBSliderView webSliderView = (WEBSliderView) ViewFinder.findChildViewById(rootView, id);
            if (webSliderView == null) {
                break missingId;
            }

            id = R.id.nativeAdContainerAd;
            CardView nativeAdContainerAd = (CardView) ViewFinder.findChildViewById(rootView, id);
            if (nativeAdContainerAd == null) {
                break missingId;
            }

            id = R.id.profilePhoto;
            CardView profilePhoto = (CardView) ViewFinder.findChildViewById(rootView, id);
            if (profilePhoto == null) {
                break missingId;
            }

            id = R.id.profileFrame;
            CardView profileFrame = (CardView) ViewFinder.findChildViewById(rootView, id);
            if (profileFrame == null) {
                break missingId;
            }

            id = R.id.socialPost;
            CardView socialPost = (CardView) ViewFinder.findChildViewById(rootView, id);
            if (socialPost == null) {
                break missingId;
            }

            id = R.id.customFlex;
            CardView customFlex = (CardView) ViewFinder.findChildViewById(rootView, id);
            if (customFlex == null) {
                break missingId;
            }

            id = R.id.creation;
            CardView creation = (CardView) ViewFinder.findChildViewById(rootView, id);
            if (creation == null) {
                break missingId;
            }

            id = R.id.ikSaying;
            CardView ikSaying = (CardView) ViewFinder.findChildViewById(rootView, id);
            if (ikSaying == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the bound view is not a DrawerLayout.
            return new ActivityMainBinding(
                    (DrawerLayout) rootView,
                    navigationView,
                    webSliderView,
                    nativeAdContainerAd,
                    profilePhoto,
                    profileFrame,
                    socialPost,
                    customFlex,
                    creation,
                    ikSaying);
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
