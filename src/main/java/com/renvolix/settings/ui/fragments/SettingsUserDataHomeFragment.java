/*
 * User-data home screen. loadData shows a loading indicator and sends a Refresh intent, and
 * renderState reacts to profile states from the activity-backed SettingsViewModel. A loaded
 * profile fills in the name and sends a Load intent. The photo states set the avatar through
 * Glide, hide the loading indicator and reset the view-model state to Empty, which matches no
 * branch in renderState. Clicks lead to personal info, biometrics or a photo picker dialog.
 */
package com.renvolix.settings.ui.fragments;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.p;

import com.bumptech.glide.g;
import com.renvolix.common.ui.core.FragmentViewBindingDelegate;
import com.renvolix.settings.ui.SettingsViewModel;
import com.renvolix.settings.ui.databinding.FragmentSettingsUserdataHomeBinding;
import com.proyecto.mygofit.R;

import java.util.Objects;

import unnamed.BaseUserDataHomeFragment;
import unnamed.FragmentUiKt;
import unnamed.NameFormatter;
import unnamed.PhotoPickerRequest;
import unnamed.Profile;
import unnamed.ProfileState;
import unnamed.SettingsIntent;
import unnamed.ViewClicksKt;
import unnamed.ViewEvent;
import unnamed.ViewState;
import unnamed.a11;
import unnamed.bj1;
import unnamed.cl2;
import unnamed.ef;
import unnamed.eq1;
import unnamed.kk0;
import unnamed.lj2;
import unnamed.nu1;
import unnamed.pu1;
import unnamed.rj0;
import unnamed.ru1;
import unnamed.ty0;
import unnamed.v01;
import unnamed.ys1;

public final class SettingsUserDataHomeFragment extends BaseUserDataHomeFragment {

    /**
     * The only descriptor; getViewBinding passes index 0 to the delegate on every read.
     */
    public static final ty0[] viewBindingProperties = new ty0[]{new eq1(SettingsUserDataHomeFragment.class, "viewBinding", "getViewBinding()Lcom/renvolix/settings/ui/databinding/FragmentSettingsUserdataHomeBinding;", 0)};

    public final FragmentViewBindingDelegate viewBindingDelegate = new FragmentViewBindingDelegate(this, FragmentSettingsUserdataHomeBinding.class);

    /**
     * Lazy SettingsViewModel holder built from producers that return the hosting activity's store
     * and factory.
     */
    public final a11 viewModelLazy = rj0.a(
            this,
            ys1.a(SettingsViewModel.class),
            new SettingsUserDataHomeStoreProducer(this),
            new SettingsUserDataHomeFactoryProducer(this)
    );

    public SettingsUserDataHomeFragment() {
        super(R.layout.fragment_settings_userdata_home, true, true);
    }

    @Override
    public void renderState(ViewState state) {
        // Loaded never hides the loading indicator, so it stays shown until a photo state or an
        // error event arrives.
        if (state instanceof ProfileState.Loaded) {
            Profile profile = ((ProfileState.Loaded) state).profile;
            // A null profile skips the name, but the Load intent below is still sent.
            if (profile != null) {
                TextView nameView = this.getViewBinding().h;
                // Joins the name and surname with one space into text view h; for example, "Ana"
                // and "Ruiz" give "Ana Ruiz".
                NameFormatter.setJoinedText(profile.getPersonalData().getName(), " ", profile.getPersonalData().getSurname(), nameView);
            }

            // Load is sent on every Loaded state, after the name has been set.
            getViewModel().sendIntent(SettingsIntent.Load.INSTANCE);
        } else if (state instanceof ProfileState.PhotoLoaded) {
            View mainLayout = this.getViewBinding().c;
            // 0 is View.VISIBLE. View c is also the view that showLoading covers in loadData.
            mainLayout.setVisibility(0);
            this.loadProfilePhoto(((ProfileState.PhotoLoaded) state).photoUrl);
            FragmentUiKt.hideLoading(this, null, 1);
            // After the reset, a later renderState call with Empty does nothing, because Empty
            // matches none of the branches.
            getViewModel().setState(ViewState.Empty.INSTANCE);
        } else if (state instanceof ProfileState.PhotoChanged) {
            // PhotoChanged differs from PhotoLoaded only in not making layout c visible.
            this.loadProfilePhoto(((ProfileState.PhotoChanged) state).photoUrl);
            FragmentUiKt.hideLoading(this, null, 1);
            getViewModel().setState(ViewState.Empty.INSTANCE);
        } else if (state instanceof ProfileState.Cleared) {
            this.loadProfilePhoto("");
            FragmentUiKt.hideLoading(this, null, 1);
            getViewModel().setState(ViewState.Empty.INSTANCE);
        }

    }

    @Override
    public void loadData() {
        // The indicator covers layout c and is hidden by the photo states, Cleared or an Error
        // event, but not by Loaded.
        FragmentUiKt.showLoading(this, this.getViewBinding().c, null, 2);
        getViewModel().sendIntent(SettingsIntent.Refresh.INSTANCE);
    }

    @Override
    public void handleEvent(ViewEvent event) {
        // Only Error events are handled; every other event is ignored.
        if (event instanceof ViewEvent.Error) {
            FragmentUiKt.hideLoading(this, null, 1);
        }
    }

    @Override
    public void setUpViews() {
        FragmentSettingsUserdataHomeBinding viewBinding = this.getViewBinding();

        viewBinding.b.setOnBackClickListener(new UserDataBackClick(this));
        // The option variable is reused for both text rows, first e and then d.
        TextView option = viewBinding.e;
        ViewClicksKt.setSafeOnClickListener(option, 0L, new PersonalInfoClick(this), 1);
        option = viewBinding.d;
        ViewClicksKt.setSafeOnClickListener(option, 0L, new BiometricClick(this), 1);
        FrameLayout photoContainer = viewBinding.g;
        ViewClicksKt.setSafeOnClickListener(photoContainer, 0L, new PhotoClick(this), 1);
    }

    @Override
    public FragmentSettingsUserdataHomeBinding getViewBinding() {
        return (FragmentSettingsUserdataHomeBinding) this.viewBindingDelegate.getValue(this, viewBindingProperties[0]);
    }

    @Override
    public SettingsViewModel getViewModel() {
        return (SettingsViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Loads photoUrl into image view f, with the profile placeholder and shared request options.
     * It needs an attached fragment: if W() is null, requireNonNull throws a NullPointerException
     * carrying the given message.
     */
    public final void loadProfilePhoto(String photoUrl) {
        FragmentSettingsUserdataHomeBinding viewBinding = this.getViewBinding();
        Context context = W();
        Objects.requireNonNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        pu1 retriever = com.bumptech.glide.a.b(context).l;
        Objects.requireNonNull(retriever);

        // Picks a Glide request manager tied to this fragment, or to the application off the main thread
        Objects.requireNonNull(W(), "You cannot start a load on a fragment before it is attached or after it is destroyed");
        nu1 requestManager;
        if (cl2.h()) {
            requestManager = retriever.c(W().getApplicationContext());
        } else {
            // A non-null U() is passed to retriever.l.b before the request manager is built.
            if (this.U() != null) {
                retriever.l.b(this.U());
            }

            p fragmentManager = this.V();
            Context fragmentContext = this.W();
            View view;
            boolean isVisible;
            // isVisible is true only when l0() holds, m0() does not, and view L exists, has a
            // window token and has visibility 0 (VISIBLE). Any failed check, including a null L,
            // gives false.
            if (this.l0() && !this.m0() && (view = this.L) != null && view.getWindowToken() != null && this.L.getVisibility() == 0) {
                isVisible = true;
            } else {
                isVisible = false;
            }

            // Both branches assign requestManager, so the request below always has a manager.
            requestManager = retriever.g(fragmentContext, fragmentManager, this, isVisible);
        }

        // The placeholder drawable is set on the request before the shared options are applied.
        ef request = requestManager.m(photoUrl).k(R.drawable.place_holder_profile_photo);
        g glideRequestBuilder = (g) request;
        // Shared circle-crop options, created once
        if (ru1.G == null) {
            ru1 options = new ru1().c();
            options.b();
            ru1.G = options;
        }

        // Applies the shared options and loads into image view f of the binding fetched at the
        // start of the method.
        glideRequestBuilder.a(ru1.G).C(viewBinding.f);
    }
}

/**
 * Unlike the home screen's back handler, this one pops the back stack through bj1.e(fragment).n(),
 * the same call the web-backed screens use in close().
 */
class UserDataBackClick extends v01 implements kk0 {
    private final SettingsUserDataHomeFragment fragment;

    @Override
    public Object invoke(Object view) {
        bj1.e(fragment).n();
        return lj2.a;
    }

    UserDataBackClick(SettingsUserDataHomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}

class PersonalInfoClick extends v01 implements kk0 {
    private final SettingsUserDataHomeFragment fragment;

    @Override
    public Object invoke(Object view) {
        // Navigates by action id to the personal-info destination of the navigation graph.
        fragment.navigateTo(R.id.go_to_settings_userdata);
        return lj2.a;
    }

    PersonalInfoClick(SettingsUserDataHomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}

class BiometricClick extends v01 implements kk0 {
    private final SettingsUserDataHomeFragment fragment;

    @Override
    public Object invoke(Object view) {
        fragment.navigateTo(R.id.go_to_settings_biometric);
        return lj2.a;
    }

    BiometricClick(SettingsUserDataHomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}

class PhotoClick extends v01 implements kk0 {
    private final SettingsUserDataHomeFragment fragment;

    @Override
    public Object invoke(Object view) {
        // Shows a photo picker dialog that carries change and delete actions, both bound to this
        // fragment.
        FragmentUiKt.showDialog(fragment, new PhotoPickerRequest(new ChangePhotoAction(fragment), new DeletePhotoAction(fragment)), null, 2);
        return lj2.a;
    }

    PhotoClick(SettingsUserDataHomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
