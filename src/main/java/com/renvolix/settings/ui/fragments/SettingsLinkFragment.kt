/*
 * Shows and toggles the app's link to a fitness service through fitnessManager, keeping fitEnabled
 * and googleFitSwitch in step. setupListeners registers the manager's sign-in launcher, wires the
 * toggle and the app-settings shortcut, and sets the starting link state. fitnessManager is
 * lateinit, so it has to be assigned before setupListeners or loadData runs. Turning the link on
 * goes through checkActivityPermissions, which asks for one missing permission at a time through
 * permissionLauncher and moves on to sign-in only when all of them are held. Turning it off
 * revokes access and unsubscribes once the revoke callback fires.
 */
package com.renvolix.settings.ui.fragments

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.renvolix.common.ui.core.FragmentViewBindingDelegate
import com.renvolix.settings.ui.SettingsViewModel
import com.renvolix.settings.ui.databinding.FragmentSettingsLinkBinding
import com.proyecto.mygofit.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.BaseViewModel
import unnamed.DialogData
import unnamed.FitnessManager
import unnamed.ResultCallback
import unnamed.SignInCallback
import unnamed.UiEvent
import unnamed.UiState
import unnamed.gone
import unnamed.showDialog
import unnamed.xOnThrottledClick

class SettingsLinkFragment : BaseFragment(R.layout.fragment_settings_link, true, false) {

    private val viewBindingDelegate = FragmentViewBindingDelegate(this, FragmentSettingsLinkBinding::class.java)
    override val viewBinding: FragmentSettingsLinkBinding by viewBindingDelegate

    override val viewModel: BaseViewModel by activityViewModels<SettingsViewModel>()

    lateinit var fitnessManager: FitnessManager

    /**
     * Created when the fragment is constructed, as the Activity Result API requires; the result
     * goes to ResultCallback with this fragment, and pendingPermission records which permission
     * was last requested.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission(), ResultCallback(this))
    private var pendingPermission: String? = null

    /**
     * Written only by applyFitEnabled, which also updates googleFitSwitch.
     */
    private var fitEnabled: Boolean = false

    override fun C0() {
        super.C0()
        loadData()
    }

    override fun loadData() {
        if (fitEnabled) {
            // Runs only when a link is active. After 500 ms in lifecycleScope, which is cancelled
            // if the fragment's lifecycle ends first, it re-checks permissions and subscribes with
            // an empty callback if all are still held; a missing permission revokes the link
            // instead.
            lifecycleScope.launch {
                delay(500)

                checkActivityPermissions {
                    fitnessManager.subscribe(this@SettingsLinkFragment) {}
                }
            }
        }

        // The option row is shown whether or not the link is active.
        viewBinding.optionGoogleFit.visibility = View.VISIBLE
    }

    override fun setupListeners() = with(viewBinding) {
        // registerForActivityResult is only allowed before the fragment is started, so this line
        // depends on setupListeners being called early in the lifecycle.
        fitnessManager.signInLauncher = registerForActivityResult(fitnessManager.signInContract, ResultCallback(fitnessManager))

        toolbar.setOnBackClickListener { findNavController().n() }

        actionGoogleFit.xOnThrottledClick {
            if (fitnessManager.isAvailable()) {
                // With the service available the switch acts as a toggle: an active link is
                // revoked, and an inactive one goes through the permission chain and then sign-in.
                if (fitEnabled) revokeFitAccess() else checkActivityPermissions()
            } else {
                showDialog(
                    DialogData(
                        R.string.settings_option_link_confirmation_dialog_title,
                        R.string.settings_option_link_confirmation_dialog_body,
                        actionRightText = R.string.settings_option_link_confirmation_dialog_cancel,
                        actionLeftText = R.string.settings_option_link_confirmation_dialog_accept,
                        actionLeftClick = LinkConfirmationAction(this@SettingsLinkFragment)
                    ))
            }
        }

        optionGoToSettings.xOnThrottledClick {
            // Opens the system details page for this app, using a package: URI with the app's own
            // package name, so the user can grant permissions denied earlier; NEW_TASK lets it
            // start in its own task.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.fromParts("package", requireContext().packageName, null)
            startActivity(intent)
        }

        // Starting state: the switch is on only when the account is linked and the service is
        // available.
        applyFitEnabled(fitnessManager.isLinked() && fitnessManager.isAvailable())
    }

    private fun revokeFitAccess() {
        // Does nothing when no link is active; otherwise the switch is cleared and the
        // subscription dropped only after revokeAccess reports back.
        if (fitEnabled) {
            fitnessManager.revokeAccess(requireActivity()) {
                applyFitEnabled(false)
                fitnessManager.unsubscribe()
            }
        }
    }

    private fun applyFitEnabled(value: Boolean) {
        fitEnabled = value
        viewBinding.googleFitSwitch.isChecked = fitEnabled
    }

    private fun checkActivityPermissions(onGranted: () -> Unit = { requestSignIn() }) {
        // Checks run in a fixed order and stop at the first missing permission. For example, on
        // API 29 with activity recognition granted but fine location denied, the second branch
        // revokes any active link and requests location, and body sensors are checked only on a
        // later call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
            revokeFitAccess()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                pendingPermission = Manifest.permission.ACTIVITY_RECOGNITION
            }
            // This branch is reached only on Android Q and above, so pendingPermission is set
            // before the launcher runs.
            permissionLauncher.launch(pendingPermission)
        }
        else if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            revokeFitAccess()
            pendingPermission = Manifest.permission.ACCESS_FINE_LOCATION
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        else if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.BODY_SENSORS) != PackageManager.PERMISSION_GRANTED) {
            revokeFitAccess()
            pendingPermission = Manifest.permission.BODY_SENSORS
            permissionLauncher.launch(Manifest.permission.BODY_SENSORS)
        }
        else {
            // With all three held, the settings shortcut is hidden and onGranted runs; it defaults
            // to requestSignIn.
            viewBinding.optionGoToSettings.gone()
            onGranted()
        }
    }

    private fun requestSignIn() {
        fitnessManager.signIn(SignInCallback(this))
    }

    override fun handleState(state: UiState) {}

    override fun handleEvent(event: UiEvent) {}
}
