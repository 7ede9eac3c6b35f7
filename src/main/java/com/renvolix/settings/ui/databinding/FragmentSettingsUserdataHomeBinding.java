/*
 * Binds the user-data home settings screen, which holds a toolbar, a main layout, two option rows,
 * a profile photo in its container and a user name. bind requires all seven under a
 * ConstraintLayout root and throws naming the first one absent. Otherwise every view found is kept
 * in a public final field, and getRoot returns the root.
 */
package com.renvolix.settings.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvolix.common.ui.custom.CustomToolbar;
import com.proyecto.mygofit.R;

import unnamed.BindingRoot;
import unnamed.ViewFinder;

public final class FragmentSettingsUserdataHomeBinding implements BindingRoot {
    /**
     * Each public field holds the view found under its matching settings ID in bind, so all of
     * them are non-null once bind returns.
     */
    public final LinearLayout mainLayout;

    public final TextView biometricOption;

    public final TextView personalInformationOption;

    public final ImageView profilePhoto;

    public final FrameLayout profilePhotoContainer;

    public final CustomToolbar toolbar;

    public final TextView userName;

    public final ConstraintLayout rootLayout;

    /**
     * Parameters are positional: textView1 becomes biometricOption, textView2
     * personalInformationOption and textView3 userName. Reordering the arguments in bind would
     * silently swap which TextView each field points to.
     */
    public FragmentSettingsUserdataHomeBinding(ConstraintLayout rootLayout, CustomToolbar toolbar, LinearLayout mainLayout, TextView textView1, TextView textView2, ImageView imageView, FrameLayout frameLayout, TextView textView3) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.mainLayout = mainLayout;
        this.biometricOption = textView1;
        this.personalInformationOption = textView2;
        this.profilePhoto = imageView;
        this.profilePhotoContainer = frameLayout;
        this.userName = textView3;
    }

    /**
     * Seven lookups run in a fixed nested order, with id reassigned before each, so the error
     * names the first ID not found. For example, a layout lacking settingsProfilePhotoContainer
     * fails with that name even though the photo itself was found.
     */
    public static FragmentSettingsUserdataHomeBinding bind(View view) {
        int id = R.id.customToolbar;
        CustomToolbar toolbar = (CustomToolbar) ViewFinder.findChildViewById(view, id);
        if (toolbar != null) {
            id = R.id.main_layout;
            LinearLayout mainLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (mainLayout != null) {
                id = R.id.settingsOptionBiometric;
                TextView biometricOption = (TextView) ViewFinder.findChildViewById(view, id);
                if (biometricOption != null) {
                    id = R.id.settingsOptionPersonalInformation;
                    TextView personalInformationOption = (TextView) ViewFinder.findChildViewById(view, id);
                    if (personalInformationOption != null) {
                        id = R.id.settingsProfilePhoto;
                        ImageView profilePhoto = (ImageView) ViewFinder.findChildViewById(view, id);
                        if (profilePhoto != null) {
                            id = R.id.settingsProfilePhotoContainer;
                            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(view, id);
                            if (frameLayout != null) {
                                id = R.id.settingsUserName;
                                TextView userName = (TextView) ViewFinder.findChildViewById(view, id);
                                if (userName != null) {
                                    // The root is cast to ConstraintLayout, so a different root
                                    // type fails with ClassCastException, but only after all
                                    // lookups succeed.
                                    return new FragmentSettingsUserdataHomeBinding((ConstraintLayout) view, toolbar, mainLayout, biometricOption, personalInformationOption, profilePhoto, frameLayout, userName);
                                }
                            }
                        }
                    }
                }
            }
        }
        String str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
