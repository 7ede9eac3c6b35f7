/*
 * Shows help contact options (phone, mail, chat) and an FAQ link, greying out each contact option
 * the view model has no data for and launching the matching intent or URL on tap. loadData shows a
 * loading overlay and dispatches LoadHelpInfo to the SettingsViewModel. The result comes back
 * either as a HelpInfoLoaded state to renderState or as a Failure event to handleEvent, and both
 * hide the overlay and call updateContactOptions. The click handlers read
 * viewModel.helpContactInfo at tap time and do nothing when it, or the field they need, is null.
 */
package com.renvolix.settings.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.renvolix.common.ui.core.FragmentViewBindingDelegate;
import com.renvolix.settings.ui.SettingsViewModel;
import com.renvolix.settings.ui.databinding.FragmentSettingsHelpHomeBinding;
import com.proyecto.mygofit.R;

import java.util.Objects;

import unnamed.ActivityViewModelFactory;
import unnamed.ActivityViewModelStore;
import unnamed.AppLogger;
import unnamed.BaseSettingsHelpHomeFragment;
import unnamed.FragmentExtensions;
import unnamed.HelpContactInfo;
import unnamed.Lambda;
import unnamed.LazyValue;
import unnamed.NavigationUtils;
import unnamed.NoArgFunction;
import unnamed.Preconditions;
import unnamed.PropertyInfo;
import unnamed.PropertyReference;
import unnamed.ReflectionSupport;
import unnamed.SettingsAction;
import unnamed.SettingsState;
import unnamed.SingleArgFunction;
import unnamed.TextUtils;
import unnamed.ThemeColors;
import unnamed.UnitValue;
import unnamed.ViewEvent;
import unnamed.ViewExtensions;
import unnamed.ViewModelLazyFactory;
import unnamed.ViewState;

public final class SettingsHelpHomeFragment extends BaseSettingsHelpHomeFragment {
    /**
     * One property reference for viewBinding, used as index 0 by getViewBinding.
     */
    public static final PropertyInfo[] properties;
    public final FragmentViewBindingDelegate viewBinding = new FragmentViewBindingDelegate<>(this, FragmentSettingsHelpHomeBinding.class);
    public final LazyValue viewModel;

    static {
        PropertyReference viewBindingProperty = new PropertyReference(SettingsHelpHomeFragment.class, "viewBinding", "getViewBinding()Lcom/renvolix/settings/ui/databinding/FragmentSettingsHelpHomeBinding;", 0);
        Objects.requireNonNull(ReflectionSupport.factory);
        properties = new PropertyInfo[]{viewBindingProperty};
    }

    public SettingsHelpHomeFragment() {
        super(R.layout.fragment_settings_help_home, true, true);
        LazyValue lazy;
        // Created lazily; the producers are called only when getViewModel first reads the lazy
        // value.
        lazy = ViewModelLazyFactory.createViewModelLazy(this, ReflectionSupport.kotlinClass(SettingsViewModel.class), new ActivityViewModelStoreProducer(this), new ActivityViewModelFactoryProducer(this));
        this.viewModel = lazy;
    }

    @Override
    public void renderState(ViewState state) {
        Preconditions.checkNotNullParameter(state, "state");
        // Other states are ignored; only loaded help info hides the overlay shown by loadData and
        // refreshes the icon tints.
        if (state instanceof SettingsState.HelpInfoLoaded) {
            FragmentExtensions.hideLoading(this, null, 1);
            updateContactOptions();
        }
    }

    @Override
    public void loadData() {
        // The overlay covers mainLayout before the request is dispatched, so it is already up if
        // the result arrives at once; renderState or handleEvent take it down.
        FragmentExtensions.showLoading(this, getViewBinding().mainLayout, null, 2);
        getViewModel().dispatch(SettingsAction.LoadHelpInfo.INSTANCE);
    }

    @Override
    public void setupViews() {
        // Each of the four tappable views gets its own handler through the debounced listener
        // helper, and each binding field is checked non-null first.
        FragmentSettingsHelpHomeBinding binding = getViewBinding();
        binding.toolbar.setOnBackClickListener(new BackClickHandler());
        AppCompatImageView appCompatImageView = binding.settingsOptionHelpPhone;
        Preconditions.checkNotNullExpressionValue(appCompatImageView, "settingsOptionHelpPhone");
        ViewExtensions.setDebouncedClickListener(appCompatImageView, 0L, new PhoneClickHandler(), 1);
        AppCompatImageView appCompatImageView2 = binding.settingsOptionHelpMail;
        Preconditions.checkNotNullExpressionValue(appCompatImageView2, "settingsOptionHelpMail");
        ViewExtensions.setDebouncedClickListener(appCompatImageView2, 0L, new MailClickHandler(), 1);
        AppCompatImageView appCompatImageView3 = binding.settingsOptionHelpChat;
        Preconditions.checkNotNullExpressionValue(appCompatImageView3, "settingsOptionHelpChat");
        ViewExtensions.setDebouncedClickListener(appCompatImageView3, 0L, new ChatClickHandler(), 1);
        TextView textView = binding.settingsOptionFaq;
        Preconditions.checkNotNullExpressionValue(textView, "settingsOptionFaq");
        ViewExtensions.setDebouncedClickListener(textView, 0L, new FaqClickHandler(), 1);
    }

    // Greys out the contact options that have no data available.
    public final void updateContactOptions() {
        // Phone and mail are greyed when their value is null or blank, and chat is greyed under
        // the same rule through the chatUnavailable flag; with no info at all, every icon is
        // greyed. Only the deactivated tint is ever applied here, and nothing in this method
        // clears it.
        if (getViewModel().helpContactInfo != null) {
            boolean chatUnavailable = true;
            HelpContactInfo phoneInfo = getViewModel().helpContactInfo;
            Preconditions.checkNotNull(phoneInfo);
            String phone = phoneInfo.getPhone();
            if (phone == null || TextUtils.isBlank(phone)) {
                getViewBinding().settingsOptionHelpPhone.setColorFilter(ThemeColors.resolveColorAttr(O0(), R.attr.colorIconDeactivated));
            }
            HelpContactInfo mailInfo = getViewModel().helpContactInfo;
            Preconditions.checkNotNull(mailInfo);
            String email = mailInfo.getEmail();
            if (email == null || TextUtils.isBlank(email)) {
                getViewBinding().settingsOptionHelpMail.setColorFilter(ThemeColors.resolveColorAttr(O0(), R.attr.colorIconDeactivated));
            }
            // Chat uses the inverse test: chatUnavailable starts true and is cleared only for a
            // non-null, non-blank URL, so a URL of only spaces keeps the icon greyed.
            HelpContactInfo chatInfo = getViewModel().helpContactInfo;
            Preconditions.checkNotNull(chatInfo);
            String chatUrl = chatInfo.getChatUrl();
            if (chatUrl != null && !TextUtils.isBlank(chatUrl)) {
                chatUnavailable = false;
            }
            if (chatUnavailable) {
                getViewBinding().settingsOptionHelpChat.setColorFilter(ThemeColors.resolveColorAttr(O0(), R.attr.colorIconDeactivated));
                return;
            }
            return;
        }
        // Reached only when helpContactInfo is null, for example after a Failure event before any
        // info has loaded.
        getViewBinding().settingsOptionHelpPhone.setColorFilter(ThemeColors.resolveColorAttr(O0(), R.attr.colorIconDeactivated));
        getViewBinding().settingsOptionHelpMail.setColorFilter(ThemeColors.resolveColorAttr(O0(), R.attr.colorIconDeactivated));
        getViewBinding().settingsOptionHelpChat.setColorFilter(ThemeColors.resolveColorAttr(O0(), R.attr.colorIconDeactivated));
    }

    /**
     * The narrowed return type lets the other methods use binding fields without casting.
     */
    @Override
    public FragmentSettingsHelpHomeBinding getViewBinding() {
        return (FragmentSettingsHelpHomeBinding) this.viewBinding.getValue(this, properties[0]);
    }

    @Override
    public SettingsViewModel getViewModel() {
        return (SettingsViewModel) this.viewModel.getValue();
    }

    /**
     * Producer for the view model store, holding the fragment until the lazy value invokes it.
     */
    public static final class ActivityViewModelStoreProducer extends Lambda implements NoArgFunction {
        public final Fragment $this_activityViewModel;

        public ActivityViewModelStoreProducer(Fragment fragment) {
            super(0);
            this.$this_activityViewModel = fragment;
        }

        @Override
        public Object invoke() {
            return ActivityViewModelStore.get(this.$this_activityViewModel, "requireActivity().viewModelStore");
        }
    }

    /**
     * Producer for the factory that constructs SettingsViewModel on first use.
     */
    public static final class ActivityViewModelFactoryProducer extends Lambda implements NoArgFunction {
        public final Fragment $this_activityViewModel;

        public ActivityViewModelFactoryProducer(Fragment fragment) {
            super(0);
            this.$this_activityViewModel = fragment;
        }

        @Override
        public Object invoke() {
            return ActivityViewModelFactory.get(this.$this_activityViewModel, "requireActivity().defaultViewModelProviderFactory");
        }
    }

    /**
     * Back listener that navigates up; invoke casts its argument to View and returns the unit
     * value, as every handler here does.
     */
    public final class BackClickHandler extends Lambda implements SingleArgFunction {
        BackClickHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object view) {
            onClick((View) view);
            return UnitValue.INSTANCE;
        }

        public final void onClick(View view) {
            Preconditions.checkNotNullParameter(view, "it");
            NavigationUtils.findNavController(SettingsHelpHomeFragment.this).navigateUp();
        }
    }

    public final class PhoneClickHandler extends Lambda implements SingleArgFunction {
        PhoneClickHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object view) {
            onClick((View) view);
            return UnitValue.INSTANCE;
        }

        public final void onClick(View view) {
            Preconditions.checkNotNullParameter(view, "it");
            // Nothing happens if the info or the phone is null; a blank phone still goes on and
            // dials an empty tel: URI.
            HelpContactInfo contactInfo = SettingsHelpHomeFragment.this.getViewModel().helpContactInfo;
            if (contactInfo == null) {
                return;
            }
            String phone = contactInfo.getPhone();
            if (phone == null) {
                return;
            }
            Fragment fragment = SettingsHelpHomeFragment.this;
            Preconditions.checkNotNullParameter(fragment, "<this>");
            Preconditions.checkNotNullParameter(phone, "tlf");
            // Trims leading and trailing whitespace from the phone number.
            int end = phone.length() - 1;
            int start = 0;
            boolean startFound = false;
            // The first phase moves start forward over leading characters at or below code 32;
            // once a visible character is found, the second phase moves end back over trailing
            // ones. For " 12 ", start stops at 1 and end at 2, giving "12"; an all-whitespace
            // string ends with start past end and an empty result.
            while (start <= end) {
                boolean isWhitespace = Preconditions.compare(phone.charAt(!startFound ? start : end), 32) <= 0;
                if (!startFound) {
                    if (!isWhitespace) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else {
                    if (!isWhitespace) {
                        break;
                    }
                    end--;
                }
            }
            // After trimming, spaces and both parentheses are removed, so " (012) 345 678 " dials
            // "tel:012345678"; other characters such as '+' or '-' are kept.
            Intent intent = FragmentExtensions.newIntent("android.intent.action.DIAL",
                    Uri.parse("tel:" + TextUtils.replace(TextUtils.replace(TextUtils.replace(phone.subSequence(start, end + 1).toString(), " ", "",
                            false, 4), "(", "", false, 4), ")", "", false, 4)));
            // When no app handles the dial intent, the exception is logged and the tap has no
            // other effect.
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AppLogger.Companion.error(e.toString());
            }
        }
    }

    public final class MailClickHandler extends Lambda implements SingleArgFunction {
        MailClickHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object view) {
            onClick((View) view);
            return UnitValue.INSTANCE;
        }

        public final void onClick(View view) {
            Preconditions.checkNotNullParameter(view, "it");
            HelpContactInfo emailInfo = SettingsHelpHomeFragment.this.getViewModel().helpContactInfo;
            String email = emailInfo == null ? null : emailInfo.getEmail();
            HelpContactInfo subjectInfo = SettingsHelpHomeFragment.this.getViewModel().helpContactInfo;
            String subject = subjectInfo == null ? null : subjectInfo.getEmailSubject();
            Fragment fragment = SettingsHelpHomeFragment.this;
            // Both email and subject must be non-null, though either may be empty; an empty value
            // simply leaves its extra off the intent.
            if (email == null || subject == null) {
                return;
            }
            Preconditions.checkNotNullParameter(fragment, "<this>");
            // Uses SENDTO with a bare mailto: URI; the address goes in as a one-element EMAIL
            // array extra rather than in the URI.
            Intent intent = FragmentExtensions.newIntent("android.intent.action.SENDTO", Uri.parse("mailto:"));
            if (email.length() > 0) {
                intent.putExtra("android.intent.extra.EMAIL", new String[]{email});
            }
            if (subject.length() > 0) {
                intent.putExtra("android.intent.extra.SUBJECT", subject);
            }
            try {
                // The intent is wrapped in a chooser titled from a string resource; if no handler
                // is found, the exception is logged, not rethrown.
                fragment.startActivity(Intent.createChooser(intent,
                        fragment.O0().getString(R.string.generic_email_app_selector)));
            } catch (ActivityNotFoundException e) {
                AppLogger.Companion.error(e.toString());
            }
        }
    }

    public final class ChatClickHandler extends Lambda implements SingleArgFunction {
        ChatClickHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object view) {
            onClick((View) view);
            return UnitValue.INSTANCE;
        }

        public final void onClick(View view) {
            Preconditions.checkNotNullParameter(view, "it");
            // Opens the chat URL as given, without the blank check used when tinting, so a blank
            // URL is still passed to openUrl.
            HelpContactInfo contactInfo = SettingsHelpHomeFragment.this.getViewModel().helpContactInfo;
            if (contactInfo == null) {
                return;
            }
            String chatUrl = contactInfo.getChatUrl();
            if (chatUrl == null) {
                return;
            }
            FragmentExtensions.openUrl(SettingsHelpHomeFragment.this, chatUrl, null, 2);
        }
    }

    public final class FaqClickHandler extends Lambda implements SingleArgFunction {
        FaqClickHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object view) {
            onClick((View) view);
            return UnitValue.INSTANCE;
        }

        public final void onClick(View view) {
            Preconditions.checkNotNullParameter(view, "it");
            // The FAQ link is never tinted by updateContactOptions; it just does nothing when the
            // info or its URL is null.
            HelpContactInfo contactInfo = SettingsHelpHomeFragment.this.getViewModel().helpContactInfo;
            if (contactInfo == null) {
                return;
            }
            String faqUrl = contactInfo.getFaqUrl();
            if (faqUrl == null) {
                return;
            }
            FragmentExtensions.openUrl(SettingsHelpHomeFragment.this, faqUrl, null, 2);
        }
    }

    @Override
    public void handleEvent(ViewEvent event) {
        Preconditions.checkNotNullParameter(event, "event");
        // Only Failure events are handled: the overlay is hidden, the error is shown, and the
        // icons are tinted from whatever info is present, all greyed if there is none.
        if (event instanceof ViewEvent.Failure) {
            FragmentExtensions.hideLoading(this, null, 1);
            FragmentExtensions.showError(this, ((ViewEvent.Failure) event).error);
            updateContactOptions();
        }
    }
}
