/*
 * Shows one timeline task's detail and lets the user book, reschedule or cancel its appointment.
 * setupListeners wires the buttons and calendar and then requests the detail by task id; the view
 * model answers through manageStates, and errors arrive in handleEvent. A DetailLoaded state fills
 * the views and, by appointment status, shows the calendar and action buttons. Picking a date
 * requests that day's free hours after a one-second delay, and HoursLoaded rebuilds the hour grid.
 * selectedRange is the slot shared by create, save, cancel-edit and add-to-calendar, and
 * detailModel must be loaded before any button that reads it is pressed.
 */
package com.renvolix.timeline.ui

import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.example.timeline.ui.databinding.ActivityTimelineDetailBinding
import com.renvolix.common.domain.exception.Timeline
import com.proyecto.mygofit.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import unnamed.AddToCalendarDialog
import unnamed.AppointmentStatus
import unnamed.AppointmentType
import unnamed.BaseActivity
import unnamed.CancelAppointmentDialog
import unnamed.DateExtensions
import unnamed.DatePattern
import unnamed.DetailScrollRunnable
import unnamed.HourSlot
import unnamed.HourSlotAdapter
import unnamed.HourSlotClickListener
import unnamed.ImageViewExtensions
import unnamed.ScreenEvent
import unnamed.ScreenState
import unnamed.TimelineAction
import unnamed.TimelineDetail
import unnamed.TimelineState
import unnamed.UiExtensions
import unnamed.ViewExtensions

class TimelineDetailActivity : BaseActivity() {

    /**
     * Inflated on first access with no synchronization (NONE), so it must only be read from the
     * main thread.
     */
    override val binding: ActivityTimelineDetailBinding by lazy(
        LazyThreadSafetyMode.NONE,
        BindingLazyInitializer(this)
    )

    /**
     * Resolved on first access from this activity's ViewModelStore and default factory, so the
     * same instance survives configuration changes.
     */
    override val viewModel: TimelineViewModel by ViewModelLazy(
        TimelineViewModel::class,
        ViewModelStoreProvider(this),
        ActivityComponentProvider(this)
    )

    /**
     * Read once from the "ID_TASK" extra; a null intent or missing extra gives an empty string,
     * which is still sent in LoadDetail and LoadAvailableHours.
     */
    private val taskId by lazy { intent?.getStringExtra("ID_TASK") ?: "" }
    /**
     * Assigned only when DetailLoaded arrives; the create, edit, cancel-edit and save handlers
     * read it and throw UninitializedPropertyAccessException if tapped before then.
     */
    private lateinit var detailModel: TimelineDetail
    /**
     * Set from the scheduled start and end on load and when editing is cancelled; a null range or
     * null bound is sent as an empty string.
     */
    private var selectedRange: HourSlot? = null
    private var hourSlots: List<HourSlot> = emptyList()
    /**
     * Set by a calendar date change or by tapping edit, and consumed by the next HoursLoaded to
     * post one scroll; status-driven loads leave it false, so they don't scroll.
     */
    private var awaitingScroll = false

    override fun setupListeners() {
        val b = binding
        b.detailToolbar.setOnBackClickListener { onBackPressedDispatcher.onBackPressed() }
        // The flag is raised before requesting hours so the coming HoursLoaded knows to scroll.
        b.detailCalendarSelector.setOnDateChangeListener { date ->
            awaitingScroll = true
            onDateSelected(date)
        }
        b.detailCalendarSelector.setOnTouchListener(DisallowInterceptTouchAction(b))
        // The selector observes the lifecycle and launches its work in the lifecycle scope; both
        // are attached before any date can change.
        lifecycle.addObserver(b.detailCalendarSelector)
        b.detailCalendarSelector.scope = lifecycle.coroutineScope
        // Formats both bounds of the chosen slot with the same pattern; a missing start or end is
        // sent as an empty string rather than blocking the request.
        ViewExtensions.setOnSafeClickListener(b.createAppointmentButton) {
            UiExtensions.showLoading(this, binding.mainLayout)
            val model = detailModel
            val id = model.id
            val start = selectedRange?.start?.let { DateExtensions.format(it, DatePattern.yyyy_MM_dd_T_HHmmss) } ?: ""
            val end = selectedRange?.end?.let { DateExtensions.format(it, DatePattern.yyyy_MM_dd_T_HHmmss) } ?: ""
            viewModel.onAction(TimelineAction.CreateAppointment(id, start, end))
        }

        // Only opens the confirmation dialog; the cancel request itself is sent when the
        // CancelRequested state arrives.
        ViewExtensions.setOnSafeClickListener(b.cancelAppointmentButton) {
            UiExtensions.showDialog(this, CancelAppointmentDialog(CancelAppointmentCallback(this)))
        }

        // Switches to edit mode, posts a scroll, then loads hours for the booked day, or today if
        // none is booked; awaitingScroll makes HoursLoaded post a second scroll.
        ViewExtensions.setOnSafeClickListener(b.editAppointmentButton) {
            awaitingScroll = true
            setEditMode(this, true)
            binding.mainLayout.post(DetailScrollRunnable(this, 1))
            onDateSelected(detailModel.scheduledDate ?: Calendar.getInstance().time)
        }

        ViewExtensions.setOnSafeClickListener(b.cancelButton) {
            setEditMode(this, false)
            // Discards any slot picked while editing: the range returns to the booked dates, or
            // becomes null if either booked date is missing.
            selectedRange = if (detailModel.scheduledDate != null && detailModel.scheduledEndDate != null) HourSlot(
                detailModel.scheduledDate!!,
                detailModel.scheduledEndDate!!
            ) else null
        }

        // Same formatting as create, but sent as an update for the existing appointment.
        ViewExtensions.setOnSafeClickListener(b.saveButton) {
            UiExtensions.showLoading(this, binding.mainLayout)
            val model = detailModel
            val id = model.id
            val start = selectedRange?.start?.let { DateExtensions.format(it, DatePattern.yyyy_MM_dd_T_HHmmss) } ?: ""
            val end = selectedRange?.end?.let { DateExtensions.format(it, DatePattern.yyyy_MM_dd_T_HHmmss) } ?: ""
            viewModel.onAction(TimelineAction.UpdateAppointment(id, start, end))
        }

        // Starts with every action button and the calendar hidden; the DetailLoaded status branch
        // shows only what applies.
        hideActionButtons()
        setCalendarVisible(false)
        UiExtensions.showLoading(this, binding.mainLayout)
        viewModel.onAction(TimelineAction.LoadDetail(taskId))
    }

    /**
     * Only Error events are handled. Loading is hidden and onFailureReceived runs first; detail
     * and hours failures then replace the main layout with an error view, and every other failure
     * goes to showFailure.
     */
    override fun handleEvent(event: ScreenEvent) {
        if (event is ScreenEvent.Error) {
            val failure = event.failure
            UiExtensions.hideLoading(this)
            onFailureReceived()
            when (failure) {
                is Timeline.Detail -> UiExtensions.showErrorView(this, binding.mainLayout)
                is Timeline.HoursAvailability -> UiExtensions.showErrorView(this, binding.mainLayout)
                else -> showFailure(failure)
            }
        }
    }

    override fun manageStates(state: ScreenState) {
        val b = binding
        when (state) {
            is TimelineState.DetailLoaded -> {
                b.mainLayout.visibility = View.VISIBLE
                UiExtensions.hideLoading(this)
                detailModel = state.detail
                // The range is replaced only when both booked dates exist; otherwise it keeps its
                // previous value.
                if (detailModel.scheduledDate != null && detailModel.scheduledEndDate != null) {
                    selectedRange = HourSlot(detailModel.scheduledDate!!, detailModel.scheduledEndDate!!)
                }

                b.mainLayout.visibility = View.VISIBLE
                ImageViewExtensions.loadImage(
                    b.detailHeaderImage, detailModel.imageUrl,
                    R.drawable.ic_logo_placeholder
                )
                b.detailTitle.text = detailModel.title
                b.detailSubtitle.text = detailModel.subtitle
                b.detailDescription.text = detailModel.description
                b.detailInformation.text = detailModel.information

                // Pending statuses show the recommended range; the progress and expired ones also
                // open the calendar on today with a disabled create button. Scheduled statuses
                // show the booked date and hours plus cancel and edit; VALIDATED shows info only.
                // Other statuses keep the hidden setup layout.
                when (detailModel.status) {
                    AppointmentStatus.PENDING_TO_SCHEDULE_PROGRESS -> {
                        updateScheduleInfo(true)
                        setCalendarVisible(true)
                        onDateSelected(Calendar.getInstance().time)
                        b.createAppointmentButton.visibility = View.VISIBLE
                        // The create button is shown but starts disabled.
                        binding.createAppointmentButton.isEnabled = false
                    }

                    // Future pending tasks show only the recommended range, with no calendar or
                    // buttons.
                    AppointmentStatus.PENDING_TO_SCHEDULE_FUTURE -> updateScheduleInfo(true)

                    AppointmentStatus.PENDING_TO_SCHEDULE_EXPIRED -> {
                        updateScheduleInfo(true)
                        setCalendarVisible(true)
                        onDateSelected(Calendar.getInstance().time)
                        // Same as the in-progress pending case plus an alert that the window
                        // expired.
                        b.detailAlertPopup.root.visibility = View.VISIBLE
                        b.detailAlertPopup.alertMessage.text = getString(R.string.timeline_alert_expired_not_joined)
                        b.createAppointmentButton.visibility = View.VISIBLE
                        binding.createAppointmentButton.isEnabled = false
                    }

                    AppointmentStatus.SCHEDULED_IN_PROGRESS -> {
                        updateScheduleInfo(false)
                        b.cancelAppointmentButton.visibility = View.VISIBLE
                        b.editAppointmentButton.visibility = View.VISIBLE
                    }

                    // Same as in-progress scheduled, plus the expired alert.
                    AppointmentStatus.SCHEDULED_EXPIRED -> {
                        updateScheduleInfo(false)
                        b.detailAlertPopup.root.visibility = View.VISIBLE
                        b.detailAlertPopup.alertMessage.text = getString(R.string.timeline_alert_expired_joined)
                        b.cancelAppointmentButton.visibility = View.VISIBLE
                        b.editAppointmentButton.visibility = View.VISIBLE
                    }

                    AppointmentStatus.VALIDATED -> updateScheduleInfo(false)
                    else -> {}
                }
            }

            is TimelineState.HoursLoaded -> {
                // A new layout manager and adapter are built for each result; the current range
                // goes to the adapter. One column is used when the list is empty, otherwise two,
                // so 5 slots fill 3 rows.
                hourSlots = state.hours
                val range = selectedRange
                b.detailHourList.layoutManager = GridLayoutManager(
                    b.detailHourList.context,
                    if (hourSlots.isEmpty()) 1 else 2
                )
                b.detailHourList.adapter = HourSlotAdapter(
                    hourItems = hourSlots,
                    selectedRange = range,
                    onSlotSelected = HourSlotClickListener(this)
                )
                b.detailHourSelector.visibility = View.VISIBLE
                UiExtensions.hideLoading(this)
                // Reset before posting so only one scroll follows each date change or edit.
                if (awaitingScroll) {
                    awaitingScroll = false
                    b.mainLayout.post(DetailScrollRunnable(this, 0))
                }
            }

            is TimelineState.AppointmentCreated, is TimelineState.AppointmentUpdated -> {
                UiExtensions.hideLoading(this)
                UiExtensions.showDialog(this, AddToCalendarDialog(
                    onAccept = {
                        selectedRange?.apply {
                            val s = start
                            val e = end
                            if (s != null && e != null) {
                                val intent = Intent(Intent.ACTION_INSERT)
                                    .setData(CalendarContract.Events.CONTENT_URI)
                                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, s.time)
                                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, e.time)
                                    .putExtra(CalendarContract.Events.TITLE, detailModel.title)
                                startActivity(intent)
                            }
                        }
                    },
                    onReject = { onBackPressedDispatcher.onBackPressed() }
                ))
            }

            is TimelineState.CancelRequested -> {
                // Shows loading and forwards the appointment id from the state as a cancel action.
                UiExtensions.showLoading(this, binding.mainLayout)
                viewModel.onAction(TimelineAction.CancelAppointment(state.appointmentId))
            }

            is TimelineState.AppointmentCancelled -> lifecycleScope.launch {
                delay(2000)
                onBackPressedDispatcher.onBackPressed()
            }

            else -> {}
        }
    }

    /**
     * Selects the date in the calendar and hides the hour selector with INVISIBLE, which keeps its
     * space. After 1000 ms it requests hours with the same day as start and end. Each call
     * launches its own coroutine, so several picks within a second send one request per date.
     */
    private fun onDateSelected(date: Date) {
        val b = binding
        b.detailCalendarSelector.selectDateAndUpdateWeeks(date)
        setBackgroundColorRes(b.detailHourSelector, R.color.ui_transparent)
        b.detailHourSelector.visibility = View.INVISIBLE
        val format = DateExtensions.format(date, DatePattern.yyyy_mm_dd)
        lifecycleScope.launch {
            delay(1000)
            viewModel.onAction(TimelineAction.LoadAvailableHours(taskId, format, format))
        }
    }

    /**
     * Pending mode shows the recommended start and end dates; otherwise the booked date and its
     * start and end times are shown. The type text and icon are then set; types other than online
     * and face-to-face keep the previous ones.
     */
    private fun updateScheduleInfo(pendingMode: Boolean) {
        val b = binding
        if (pendingMode) {
            ViewExtensions.hide(b.detailScheduledDate)
            ViewExtensions.hide(b.detailScheduledHour)
            ViewExtensions.show(b.detailRecomendedTime)
            b.detailRecomendedTimeText.text = "${detailModel.recommendedStartDate?.let { DateExtensions.format(it, DatePattern.dd_MM_yyyy) }} - ${
                detailModel.recommendedEndDate?.let { DateExtensions.format(it, DatePattern.dd_MM_yyyy) }
            }"
        } else {
            ViewExtensions.hide(b.detailRecomendedTime)
            ViewExtensions.show(b.detailScheduledDate)
            b.detailScheduledDateText.text = detailModel.scheduledDate?.let { DateExtensions.format(it, DatePattern.dd_MM_yyyy) } ?: ""
            ViewExtensions.show(b.detailScheduledHour)
            b.detailScheduledHourText.text = "${detailModel.scheduledDate?.let { DateExtensions.format(it, DatePattern.HHmm) }} - ${
                detailModel.scheduledEndDate?.let { DateExtensions.format(it, DatePattern.HHmm) }
            }"
        }
        when (detailModel.type) {
            AppointmentType.ONLINE -> {
                b.detailTypeText.text = getString(R.string.timeline_digital_type)
                b.detailTypeIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_action_online))
            }

            AppointmentType.FACE_TO_FACE -> {
                b.detailTypeText.text = getString(R.string.timeline_presential_type)
                b.detailTypeIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_action_presential))
            }

            else -> {}
        }
    }

    /**
     * Always hides every action button and toggles the calendar first. Editing shows cancel and
     * save with save disabled; leaving edit mode shows cancel-appointment and edit again.
     */
    private fun setEditMode(activity: TimelineDetailActivity, isEditing: Boolean) {
        activity.hideActionButtons()
        activity.setCalendarVisible(isEditing)
        val b = activity.binding
        if (isEditing) {
            ViewExtensions.show(b.cancelButton)
            ViewExtensions.show(b.saveButton)
            b.saveButton.isEnabled = false
        } else {
            ViewExtensions.show(b.cancelAppointmentButton)
            ViewExtensions.show(b.editAppointmentButton)
        }
    }

    /**
     * Hides all five action buttons so callers can then show only the subset they need.
     */
    private fun hideActionButtons() {
        val b = binding
        ViewExtensions.hide(b.cancelAppointmentButton)
        ViewExtensions.hide(b.editAppointmentButton)
        ViewExtensions.hide(b.createAppointmentButton)
        ViewExtensions.hide(b.cancelButton)
        ViewExtensions.hide(b.saveButton)
    }

    /**
     * The calendar and the hour list container are always shown or hidden together.
     */
    private fun setCalendarVisible(visible: Boolean) {
        val b = binding
        if (visible) {
            ViewExtensions.show(b.detailCalendarSelector)
            ViewExtensions.show(b.detailHourSelectorContainer)
        } else {
            ViewExtensions.hide(b.detailCalendarSelector)
            ViewExtensions.hide(b.detailHourSelectorContainer)
        }
    }

    companion object {
        const val STATE_INITIAL = 0
    }
}
