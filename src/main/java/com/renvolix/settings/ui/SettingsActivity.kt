package com.renvolix.settings.ui

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.renvolix.settings.ui.databinding.ActivitySettingsBinding
import com.proyecto.mygofit.R
import unnamed.BaseActivity
import unnamed.NavController
import unnamed.UiEvent
import unnamed.UiState
import unnamed.ViewBinding

/**
 * Activity de Settings que hereda de BaseActivity.
 */
class SettingsActivity : BaseActivity() {

    lateinit var navController: NavController

    // Binding created from its static inflate factory.
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // The binding class is inflated through its generated factory, which takes a single
        // LayoutInflater.
        ActivitySettingsBinding.inflate(layoutInflater)
    }
    override fun viewBinding(): ViewBinding = binding

    override fun setupNavController() {
        // [ENGLISH] Resolve the NavController from Settings' nav host fragment (`nav_host_fragment_settings`) and pass it to NavigationBridge.
        // [ESPAÑOL] Resolvemos el NavController desde el nav host de Settings (`nav_host_fragment_settings`) y lo entregamos a NavigationBridge.
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_settings)
        // Throws ClassCastException if the container holds no NavHostFragment; the nav host view
        // must already be inflated before this runs.
        navController = (fragment as NavHostFragment).navController
        // The bridge receives the same controller instance stored above, so both navigate on one
        // back stack.
        navigationBridge().navController = navController
    }

    override val viewModel: SettingsViewModel by viewModels()

    /**
     * Settings emits no events or states that this activity reacts to; navigation happens through
     * the bridge instead.
     */
    override fun onUiEvent(event: UiEvent) { /* no-op */ }
    override fun renderState(state: UiState) { /* no-op */ }
}
