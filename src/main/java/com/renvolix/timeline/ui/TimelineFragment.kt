/*
 * Renders the user's task timeline, or a locked placeholder when the customization marks the
 * timeline module as blocked. loadData either builds that placeholder or shows a loading view and
 * sends LoadTimeline to the activity-scoped TimelineViewModel. handleState draws the header and
 * task list for a Loaded result or navigates for Navigate, and in both cases sets the view model's
 * state back to Idle. handleEvent turns error failures into an error dialog, an empty view or an
 * error view.
 */
package com.renvolix.timeline.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.timeline.ui.databinding.FragmentTimelineBinding
import com.renvolix.common.domain.exception.GlobalFailure
import com.renvolix.common.domain.exception.Timeline
import com.renvolix.common.ui.core.FragmentViewBindingDelegate
import com.renvolix.common.ui.databinding.ViewBlockedContentBinding
import com.proyecto.mygofit.R
import unnamed.BaseActivity
import unnamed.BaseCustomizationFragment
import unnamed.Destination
import unnamed.ModuleStatus
import unnamed.SignInClickListener
import unnamed.TaskClickListener
import unnamed.TaskStatus
import unnamed.TimelineAction
import unnamed.TimelineAdapter
import unnamed.TimelineState
import unnamed.TimelineStatus
import unnamed.UiEvent
import unnamed.UiState
import unnamed.resetViews
import unnamed.showBlockerContent
import unnamed.showContent
import unnamed.showEmptyView
import unnamed.showError
import unnamed.showErrorView
import unnamed.showLoading
import unnamed.xOnThrottledClick

class TimelineFragment : BaseCustomizationFragment(R.layout.fragment_timeline, true, true) {

    private val viewBindingDelegate = FragmentViewBindingDelegate(this, FragmentTimelineBinding::class.java)
    override val viewBinding: FragmentTimelineBinding by viewBindingDelegate

    override val viewModel: TimelineViewModel by activityViewModels()

    override fun loadData() {
        // The module is looked up by a string-resource key; when customization or that module is
        // absent, the run branch loads the timeline just as it does for a module that is not
        // blocked.
        customization?.modules?.get(getString(R.string.customization_dashboard_mytimeline))?.let {
            if (it.status == ModuleStatus.BLOCKED) {
                // When blocked, the placeholder is inflated without a parent, filled with the
                // freemium texts and handed to showBlockerContent with timelineRoot; no load
                // request is sent.
                val blockedContentBinding = ViewBlockedContentBinding.bind(layoutInflater.inflate(R.layout.view_blocked_content, null))
                blockedContentBinding.titleText.text = getString(R.string.freemium_timeline_title)
                blockedContentBinding.bodyText.text = getString(R.string.freemium_timeline_body)
                with(blockedContentBinding.singInButton) {
                    // The configured sign-in text is used when present; the resource string is
                    // used only when customization or its text is null.
                    text = customization?.freemium?.signInText ?: getString(R.string.freemium_signin_button)
                    // The click listener is attached only for a non-blank sign-in link, so a null,
                    // empty or whitespace link leaves the button without this handler.
                    customization?.freemium?.signInLink?.let { if (it.isNotBlank()) {
                        xOnThrottledClick(onClick = SignInClickListener(this@TimelineFragment))
                    } }
                }
                // Each freemium field may be null here and is passed to bindContent as it is.
                blockedContentBinding.wantMoreView.bindContent(customization?.freemium?.wantMoreTitle, customization?.freemium?.wantMoreBody, customization?.freemium?.wantMoreButtonText, customization?.freemium?.wantMoreLink)
                showBlockerContent(blockedContentBinding.root, viewBinding.timelineRoot)
            }
            else {
                showLoading(viewBinding.timelineRoot)
                viewModel.process(TimelineAction.LoadTimeline)
            }
        } ?: run {
            showLoading(viewBinding.timelineRoot)
            viewModel.process(TimelineAction.LoadTimeline)
        }
    }

    override fun setupListeners() {
    }

    override fun handleState(state: UiState) {
        when (state) {
            is TimelineState.Loaded -> {
                // Each Loaded state rebuilds the header, a new layout manager and a new adapter
                // from timeline.tasks.
                val timeline = state.timeline

                with(viewBinding) {
                    timelineHeader.visibility = View.VISIBLE
                    // The status picks the header icon and the title together.
                    when (timeline.status) {
                        TimelineStatus.STARTED -> {
                            headerStateIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_timeline_flag))
                            headerTitle.text = requireContext().getString(R.string.timeline_header_state_taskStart)
                        }

                        TimelineStatus.TASK_ON_TRACK -> {
                            headerStateIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_timeline_star))
                            headerTitle.text = requireContext().getString(R.string.timeline_header_state_taskOnTrack)
                        }

                        TimelineStatus.TASK_EXPIRED -> {
                            headerStateIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_timeline_eye))
                            headerTitle.text = requireContext().getString(R.string.timeline_header_state_taskExpired)
                        }

                        TimelineStatus.FINISHED -> {
                            headerStateIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_timeline_crown))
                            headerTitle.text = requireContext().getString(R.string.timeline_header_state_taskFinished)
                        }
                    }
                    // completedTasks and totalTasks fill the format string in that order, e.g. 3
                    // and 10 when three of ten tasks are done.
                    headerSubtitle.text = requireContext().getString(R.string.timeline_header_completed_task, timeline.completedTasks, timeline.totalTasks)

                    val timelineItems = timeline.tasks

                    timelineTasksList.apply {
                        layoutManager = LinearLayoutManager(context)
                        adapter = TimelineAdapter(timelineItems, TaskClickListener(this@TimelineFragment))
                    }

                    // The current task is the first one that is neither VALIDATED nor
                    // PENDING_TO_SCHEDULE_FUTURE. For statuses [VALIDATED,
                    // PENDING_TO_SCHEDULE_FUTURE, any other] the index is 2; if every task is in
                    // one of those two states the result is -1, which is passed on unchanged.
                    val currentTaskIndex = timelineItems.indexOfFirst { it.status != TaskStatus.VALIDATED && it.status != TaskStatus.PENDING_TO_SCHEDULE_FUTURE }
                    timelineTasksList.f0(currentTaskIndex)

                    showContent(null)
                    // After the reset the stored state no longer holds this Loaded value, so a
                    // later re-delivery hits no branch here and does not rebuild the list.
                    viewModel.state.value = UiState.Idle
                }
            }

            is TimelineState.Navigate -> {
                (activity as BaseActivity<*>).navigate(Destination.Screen(state.target))
                // Set after navigating, for the same reason as after Loaded; the cast above
                // requires the host to be a BaseActivity.
                viewModel.state.value = UiState.Idle
            }
        }
    }

    override fun handleEvent(event: UiEvent) {
        // Only Error events are handled; content and views are reset before a view for the failure
        // is chosen.
        if (event is UiEvent.Error) {
            val failure = event.failure
            showContent()
            resetViews()
            // GlobalError and ServiceFailure share the error view, and any failure not listed
            // leaves only the reset done above.
            when (failure) {
                is GlobalFailure -> showError(failure)
                is Timeline.Home.NoCurrentTimeline -> { showEmptyView(viewBinding.timelineRoot, R.string.empty_view_generic_title, R.string.timeline_empty_message) }
                is Timeline.Home.GlobalError,
                is Timeline.Home.ServiceFailure -> showErrorView(viewBinding.timelineRoot)
                else -> {}
            }
        }
    }

}
