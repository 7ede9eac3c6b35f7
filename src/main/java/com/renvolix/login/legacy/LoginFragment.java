/*
 * Login screen that drives a LoginViewModel and reflects what it emits. setupViews registers a
 * back handler that finishes the task, plus click actions that hide the keyboard, dispatch
 * StartLogin or navigate to the create-account and recover-password destinations. renderState
 * turns LoggedIn into an Idle reset plus a LoggedInTask carrying the username, and turns Loading
 * into a loading dialog followed by a LoadingStarted dispatch. handleEvent reacts to Error events
 * by hiding the loading dialog, then starting the video background, ignoring a user cancel, or
 * showing the failure.
 */
package com.renvolix.login.legacy;

import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvolix.common.domain.exception.Customization;
import com.renvolix.common.domain.exception.Failure;
import com.renvolix.common.domain.exception.GlobalFailure;
import com.renvolix.common.ui.core.FragmentViewBindingDelegate;
import com.renvolix.login.ui.LoginViewModel;
import com.renvolix.login.ui.databinding.FragmentLoginBinding;
import com.proyecto.mygofit.R;

import unnamed.ArityLambda;
import unnamed.BackPressedAction;
import unnamed.BackPressedCallbackAdapter;
import unnamed.BaseFragment;
import unnamed.CoroutineDispatchers;
import unnamed.DelegatedProperty;
import unnamed.FragmentDialogs;
import unnamed.KotlinReflection;
import unnamed.LazyValue;
import unnamed.LifecycleScopes;
import unnamed.LoggedInTask;
import unnamed.LoginAction;
import unnamed.LoginState;
import unnamed.NavDirectionsAction;
import unnamed.NoArgFunction;
import unnamed.Preconditions;
import unnamed.PropertyReferenceImpl;
import unnamed.SingleArgFunction;
import unnamed.UiEvent;
import unnamed.UnitResult;
import unnamed.VideoInfoListener;
import unnamed.VideoPreparedListener;
import unnamed.ViewExtensions;
import unnamed.ViewModelLazies;
import unnamed.ViewState;

public final class LoginFragment extends BaseFragment<LoginViewModel> {
   /**
    * Property references for the delegated members, filled in the static block below; index 0 is
    * viewBinding and is passed to the delegate's getValue.
    */
   public static final DelegatedProperty[] $$delegatedProperties;
   public final FragmentViewBindingDelegate viewBinding = new FragmentViewBindingDelegate(this, FragmentLoginBinding.class);
   /**
    * Resolved lazily on the first getViewModel call, with the store and factory supplied by
    * ActivityViewModelStoreProvider and ActivityFactoryProvider.
    */
   public final LazyValue viewModel = ViewModelLazies.createViewModelLazy(this, KotlinReflection.classOf(LoginViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityFactoryProvider(this));

   /**
    * The URI depends only on bit 1 of mask. handleEvent calls with (null, 1), and 1 & 1 = 1
    * selects the packaged resource URI; with that bit clear, null goes to setVideoBackground.
    */
   public static void loadVideoBackground2(LoginFragment fragment, Uri uri, int mask) {
      Uri videoUri;
      if ((mask & 1) != 0) {
         // Built from the activity's package name; requireActivity throws IllegalStateException if
         // the fragment is not attached.
         videoUri = Uri.parse("android.resource://" + fragment.requireActivity().getPackageName() + "/2131886080");
      } else {
         videoUri = null;
      }

      fragment.setVideoBackground(videoUri);
   }

   @Override
   public FragmentLoginBinding getViewBinding() {
      // Fetches the binding through the delegate, using the viewBinding property reference at
      // index 0.
      return (FragmentLoginBinding)this.viewBinding.getValue(this, $$delegatedProperties[0]);
   }

   @Override
   public LoginViewModel getViewModel() {
      return (LoginViewModel)this.viewModel.getValue();
   }

   @Override
   public void renderState(ViewState moxyViewState) {
      Preconditions.checkNotNullParameter(moxyViewState, "state");
      if (moxyViewState instanceof LoginState.LoggedIn) {
         // Resets the view model's state to Idle before acting on LoggedIn, so LoggedIn does not
         // remain the current value.
         getViewModel().viewState.setValue(ViewState.Idle.INSTANCE);
         String username = ((LoginState.LoggedIn)moxyViewState).account.getUsername();
         // A missing username becomes an empty string, so LoggedInTask always receives a non-null
         // value.
         if (username == null) {
            username = "";
         }

         // The task gets the username and this fragment and is handed over together with the
         // fragment's lifecycle scope and the main dispatcher.
         kotlinx.coroutines.a.d(LifecycleScopes.lifecycleScope(this), CoroutineDispatchers.MAIN, null, new LoggedInTask(username, this, null), 2, null);
      } else if (moxyViewState instanceof LoginState.Loading) {
         // Shows the loading dialog first, then reports LoadingStarted; states other than LoggedIn
         // and Loading are ignored.
         FragmentDialogs.showLoading(this, null, null, 3);
         getViewModel().dispatch(LoginAction.LoadingStarted.INSTANCE);
      }

   }

   @Override
   public void initialize() {
      getViewModel().dispatch(LoginAction.Initialize.INSTANCE);
   }

   @Override
   public void setupViews() {
      // A back press on this screen finishes the activity and removes its task.
      final class ExitAppOnBack extends ArityLambda implements NoArgFunction {
         @Override
         public Object invoke() {
            LoginFragment.this.requireActivity().finishAndRemoveTask();
            return UnitResult.INSTANCE;
         }

         public ExitAppOnBack() {
            super(0);
         }
      }
      ExitAppOnBack exitAppOnBack = new ExitAppOnBack();
      Preconditions.checkNotNullParameter(this, "<this>");
      Preconditions.checkNotNullParameter(exitAppOnBack, "backPressedCallback");
      OnBackPressedDispatcher dispatcher = this.requireActivity().getOnBackPressedDispatcher();
      Preconditions.checkNotNullExpressionValue(dispatcher, "requireActivity().onBackPressedDispatcher");
      BackPressedAction backPressedAction = new BackPressedAction(exitAppOnBack);
      Preconditions.checkNotNullParameter(dispatcher, "$this$addCallback");
      Preconditions.checkNotNullParameter(backPressedAction, "onBackPressed");
      // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
      // once the fragment is destroyed.
      dispatcher.addCallback(this, new BackPressedCallbackAdapter(backPressedAction, true, true));
      FragmentLoginBinding binding = this.getViewBinding();
      AppCompatImageView loginImageBackground = binding.loginImageBackground;
      Preconditions.checkNotNullExpressionValue(loginImageBackground, "loginImageBackground");
      // Taps on the background image hide the keyboard from the tapped view.
      ViewExtensions.onSafeClick(loginImageBackground, 0L, BackgroundTapHandler.INSTANCE, 1);
      TextView loginButton = binding.loginButton;
      Preconditions.checkNotNullExpressionValue(loginButton, "loginButton");
      final class StartLoginOnClick extends ArityLambda implements SingleArgFunction {
         @Override
         public Object invoke(Object it) {
            Preconditions.checkNotNullParameter((View)it, "it");
            LoginFragment.this.getViewModel().dispatch(LoginAction.StartLogin.INSTANCE);
            return UnitResult.INSTANCE;
         }

         public StartLoginOnClick() {
            super(1);
         }
      }
      // The login button only dispatches StartLogin and changes no view itself.
      ViewExtensions.onSafeClick(loginButton, 0L, new StartLoginOnClick(), 1);
      Button createAccountButton = binding.createAccountButton;
      Preconditions.checkNotNullExpressionValue(createAccountButton, "createAccountButton");
      final class OpenCreateAccountOnClick extends ArityLambda implements SingleArgFunction {
         @Override
         public Object invoke(Object it) {
            Preconditions.checkNotNullParameter((View)it, "it");
            BaseFragment fragment = LoginFragment.this;
            // Navigation goes through BaseFragment.navigate with a NavDirectionsAction built from
            // the action id.
            NavDirectionsAction action = new NavDirectionsAction(R.id.go_to_create_account);
            fragment.navigate(action);
            return UnitResult.INSTANCE;
         }

         public OpenCreateAccountOnClick() {
            super(1);
         }
      }
      ViewExtensions.onSafeClick(createAccountButton, 0L, new OpenCreateAccountOnClick(), 1);
      TextView recoverPasswordButton = binding.recoverPasswordButton;
      Preconditions.checkNotNullExpressionValue(recoverPasswordButton, "recoverPasswordButton");
      final class OpenRecoverPasswordOnClick extends ArityLambda implements SingleArgFunction {
         @Override
         public Object invoke(Object it) {
            Preconditions.checkNotNullParameter((View)it, "it");
            BaseFragment fragment = LoginFragment.this;
            // Same path as create account, using the recover-password action id.
            NavDirectionsAction action = new NavDirectionsAction(R.id.go_to_recover_password);
            fragment.navigate(action);
            return UnitResult.INSTANCE;
         }

         public OpenRecoverPasswordOnClick() {
            super(1);
         }
      }
      ViewExtensions.onSafeClick(recoverPasswordButton, 0L, new OpenRecoverPasswordOnClick(), 1);
   }

   @Override
   public void handleEvent(UiEvent moxyEvent) {
      Preconditions.checkNotNullParameter(moxyEvent, "event");
      // Only Error events are handled; any other event is ignored.
      if (moxyEvent instanceof UiEvent.Error) {
         Failure failure = ((UiEvent.Error)moxyEvent).failure;
         // The loading dialog is hidden for every error before the failure is classified.
         FragmentDialogs.hideLoading(this, null, 1);
         // A LoginAssets failure starts the video background instead of showing a dialog.
         // AuthorizationUserCanceled is dropped silently, and every other failure is shown as an
         // error.
         if (failure instanceof Customization.LoginAssets) {
            loadVideoBackground2(this, null, 1);
         } else if (!(failure instanceof GlobalFailure.AuthorizationUserCanceled)) {
            FragmentDialogs.showError(this, failure);
         }
      }

   }

   /**
    * Makes mainContent visible, then forces alpha to 0, so the 500 ms fade to 1 starts from fully
    * transparent rather than showing the content at once.
    */
   public final void fadeInMainContent() {
      ConstraintLayout mainContent = this.getViewBinding().mainContent;
      Preconditions.checkNotNullExpressionValue(mainContent, "viewBinding.mainContent");
      ViewExtensions.show(mainContent);
      this.getViewBinding().mainContent.setAlpha(0.0F);
      this.getViewBinding().mainContent.animate().alpha(1.0F).setDuration(500L).start();
   }

   /**
    * Sets the URI and both listeners before start, so they are in place when playback prepares.
    * The view then fades to alpha 1 after a 150 ms delay, and playback is sought to position 0.
    */
   public final void setVideoBackground(Uri videoUri) {
      FragmentLoginBinding binding = this.getViewBinding();
      binding.loginVideoBackground.setVideoURI(videoUri);
      binding.loginVideoBackground.setOnPreparedListener(new VideoPreparedListener(binding, this));
      binding.loginVideoBackground.setOnInfoListener(new VideoInfoListener(this));
      binding.loginVideoBackground.start();
      binding.loginVideoBackground.animate().alpha(1.0F).setStartDelay(150L).start();
      binding.loginVideoBackground.seekTo(0);
   }

   static {
      // Describes the viewBinding property with its getter's JVM signature; getViewBinding reads
      // it from index 0.
      DelegatedProperty[] properties = new DelegatedProperty[]{new PropertyReferenceImpl(LoginFragment.class, "viewBinding", "getViewBinding()Lcom/renvolix/login/ui/databinding/FragmentLoginBinding;", 0)};
      $$delegatedProperties = properties;
   }

   public LoginFragment() {
      super(R.layout.fragment_login, true, false);
   }

}
