/*
 * Shows one schedule's reservation detail, or only a popup bottom sheet when the intent asks for
 * it. On the detail path, initData sends LoadUser. UserLoaded leads to LoadPenalization, and
 * PenalizationLoaded leads to LoadDetail, so the penalty flag is already set when DetailLoaded
 * fills the views and configures the single action button for the ReservationState. A button click
 * sends a reserve, cancel or waiting-list intent; the reply arrives as a view state that sets a
 * result code and closes the screen, while failures arrive through onViewEvent. The fields
 * currentActivity, selectedPlaceId and penalized are shared by updateActionState, onPlaceSelected
 * and the state handlers.
 */
package com.renvolix.reservations.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.renvolix.common.domain.exception.Failure
import com.renvolix.common.domain.exception.GlobalFailure
import com.renvolix.common.domain.exception.Reservations
import com.renvolix.reservations.ui.databinding.ActivityReservationDetailBinding
import com.google.gson.Gson
import java.util.Date
import kotlin.LazyThreadSafetyMode
import unnamed.AccessRestrictedDialog
import unnamed.AccessType
import unnamed.ActivityInfo
import unnamed.BaseActivity
import unnamed.DatePattern
import unnamed.ImageTransformation
import unnamed.PhotoTransformation
import unnamed.Place
import unnamed.PlaceSelection
import unnamed.PlaceState
import unnamed.PlacesAdapter
import unnamed.ReservationConfirmedDialog
import unnamed.ReservationData
import unnamed.ReservationPopupBottomSheet
import unnamed.ReservationState
import unnamed.ReservationsIntent
import unnamed.ReservationsViewState
import unnamed.ViewEvent
import unnamed.ViewState
import unnamed.click
import unnamed.getColorFromAttr
import unnamed.hideLoading
import unnamed.load
import unnamed.showFragmentDialog
import unnamed.showLoading
import unnamed.showMessageDialog
import unnamed.toFormattedString

/**
 * Implements PlaceSelection.Listener so that the places grid can report taps through
 * onPlaceSelected.
 */
class ReservationDetailActivity : BaseActivity<ActivityReservationDetailBinding, ReservationsViewModel>(),
    PlaceSelection.Listener {
    /**
     * The NONE mode skips the lock that the default lazy mode takes; the binding is inflated on
     * first access.
     */
    override val viewBinding: ActivityReservationDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityReservationDetailBinding.inflate(layoutInflater)
    }
    override val viewModel: ReservationsViewModel by viewModels()
    /**
     * Read once from the launching intent; it is false when the extra is absent.
     */
    private val showPopup by lazy {
        intent.getBooleanExtra(
            "SHOW_POPUP",
            false
        )
    }
    /**
     * Inflated without a parent, so the root's layout params from XML are not applied; it is only
     * handed to showGlobalError when loading the detail fails.
     */
    private val globalErrorView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.view_global_error, null)
    }

    companion object {
        const val NO_RESULT = 0
        /**
         * Any level other than PARTIAL_ACCESS_BY_FREEMIUM gets the partial-access title and body.
         * The two trailing flags mark which partial kind applies: PARTIAL_ACCESS_BY_CENTER gives
         * the partial texts with flags false and true. The dialog is opened only from the reserve
         * click when access is not full.
         */
        fun showAccessDialog(
            activity: ReservationDetailActivity,
        ) {
            val dialog = AccessRestrictedDialog(
                activity.getString(R.string.freemium_aadd_toolbar_title),
                if (activity.accessLevel == AccessType.PARTIAL_ACCESS_BY_FREEMIUM)
                    activity.getString(R.string.freemium_aadd_title)
                else
                    activity.getString(R.string.partial_access_aadd_title),
                if (activity.accessLevel == AccessType.PARTIAL_ACCESS_BY_FREEMIUM) {
                    activity.getString(R.string.freemium_aadd_body)
                } else {
                    activity.getString(R.string.partial_access_aadd_body)
                },
                activity.accessImage?.image,
                activity.accessLevel == AccessType.PARTIAL_ACCESS_BY_FREEMIUM,
                activity.accessLevel == AccessType.PARTIAL_ACCESS_BY_CENTER
            )
            activity.showFragmentDialog(dialog)
        }
    }

    /**
     * Set only when DetailLoaded arrives; updateActionState and the ReservationCompleted branch
     * read it and so depend on the detail having loaded first.
     */
    private lateinit var currentActivity: ActivityInfo
    /**
     * Id of the seat picked in the grid, or null when none is picked; it is sent with
     * MakeReservation, where null means no seat.
     */
    private var selectedPlaceId: Int? = null
    /**
     * Created only when the detail has assigned places; onPlaceSelected reads it, so taps can only
     * come after that.
     */
    private lateinit var placesAdapter: PlacesAdapter
    /**
     * Comes from the intent; its scheduleId is read with !! by LoadDetail, MakeReservation and
     * CancelReservation.
     */
    private var reservationData: ReservationData? = null
    /**
     * Becomes true from a loaded penalization that forbids booking or from a penalization load
     * failure; it keeps the reserve button disabled.
     */
    private var penalized = false
    /**
     * Started only when a penalization has an end date, which is why onDestroy checks
     * isInitialized before cancelling it.
     */
    private lateinit var countDownTimer: CountDownTimer
    /**
     * Stays FULL_ACCESS on the popup path, because only the detail path reads it from the
     * reservation data.
     */
    private var accessLevel: AccessType = AccessType.FULL_ACCESS

    override fun initData() {
        // Casting to a non-null type throws if the extra is missing, so callers must always supply
        // it.
        reservationData = intent.getSerializableExtra("SCHEDULE_DATA") as ReservationData
        // The popup path shows the bottom sheet with an optional background bitmap and never
        // starts the load chain below.
        if (showPopup) {
            popup(
                intent.getParcelableExtra("POPUP_BACKGROUND")
            )
        } else {
            viewBinding.apply {
                toolbar.setOnBackClickListener { onBackPressed() }
                // Only the detail path makes the root fully opaque with the primary background
                // colour; the popup path leaves it as the layout defines it.
                rootLayout.alpha = 1f
                rootLayout.setBackgroundColor(
                    this@ReservationDetailActivity.getColorFromAttr(
                        R.attr.colorBackgroundPrimary
                    )
                )
                this@ReservationDetailActivity.showLoading(
                    mainLayout
                )
                // Set before loading starts so that the reserve click, which is wired later, sees
                // the right level.
                accessLevel = AccessType.fromId(reservationData?.accessTypeId)
                // First step of the chain: user, then penalization, then detail.
                viewModel.sendIntent(
                    ReservationsIntent.LoadUser
                )
            }
        }
    }

    override fun onViewState(state: ViewState) {
        when (state) {
            is ReservationsViewState.UserLoaded -> {
                // With a null user no penalization is requested, so the chain stops here and the
                // detail is never requested.
                state.user?.let {
                    viewModel.sendIntent(
                        ReservationsIntent.LoadPenalization(it.member.id)
                    )
                }

            }

            is ReservationsViewState.PenalizationLoaded -> {
                // The flag must be set before LoadDetail, because the DetailLoaded handler reads
                // it through updateActionState.
                if (!state.penalization.canReserve) {
                    penalized = true
                    state.penalization.endDate?.let { penalization ->
                        viewBinding.clPenalization.visibility = View.VISIBLE
                        // Remaining time is the end date minus now in milliseconds; an end 90 s
                        // ahead gives 90000, and the first tick shows 01:30.
                        val currentDate = Date().time
                        val millisUntilFinished = penalization.time - currentDate
                        countDownTimer = Timer(millisUntilFinished).start()
                    }
                } else {
                    penalized = false
                }
                // Sent in both branches, so the detail loads whether or not the member is
                // penalized.
                viewModel.sendIntent(ReservationsIntent.LoadDetail(reservationData!!.scheduleId))
            }

            is ReservationsViewState.DetailLoaded -> {
                viewBinding.mainLayout.visibility = View.VISIBLE
                currentActivity = state.detail
                viewBinding.mainLayout.visibility = View.VISIBLE
                // Sets the button's enabled state before the branches below; some branches
                // override it, for example the seat grid disables the button until a seat is
                // picked.
                updateActionState()
                // Each state sets the button label and, for the three actionable states, its click
                // handler.
                when (currentActivity.state) {
                    ReservationState.STATE_WAITING_LIST_AVAILABLE,
                    ReservationState.STATE_IN_WAITING_LIST -> {
                        viewBinding.apply {
                            buttonAction.text = getString(R.string.reservation_detail_button_save)
                            // The button stays off until a switch differs from its loaded value,
                            // so an unchanged save is never sent.
                            setActionEnabled(false)
                            llWaitingListSwitches.visibility = View.VISIBLE
                            swNotificationSms.isChecked = currentActivity.notifications?.sms ?: false
                            // The button turns on only when a switch differs from the value loaded
                            // from the server. With no stored notifications, the loaded value is
                            // taken as off, matching the switch's initial state. Toggling one switch
                            // while the other stays changed can disable the button again, because
                            // each listener compares only its own switch.
                            swNotificationSms.setOnCheckedChangeListener { _, isChecked ->
                                setActionEnabled(
                                    isChecked !=
                                            (currentActivity.notifications?.sms ?: false)
                                )
                            }
                            // Same rule as the SMS switch, compared against the loaded email
                            // value.
                            swNotificationEmail.isChecked = currentActivity.notifications?.email ?: false
                            swNotificationEmail.setOnCheckedChangeListener { _, isChecked ->
                                setActionEnabled(
                                    isChecked !=
                                            (currentActivity.notifications?.email ?: false)
                                )
                            }
                            // Sends both current switch values together, then disables the button
                            // so a second tap cannot resend while the request is pending.
                            buttonAction.click {
                                viewModel.sendIntent(
                                    ReservationsIntent.UpdateWaitingList(
                                        swNotificationSms.isChecked,
                                        swNotificationEmail.isChecked
                                    )
                                )
                                setActionEnabled(false)
                            }
                        }
                    }

                    ReservationState.STATE_AVAILABLE -> {
                        // Seats need both the assignedPlaces flag and a non-empty list; a true
                        // flag with an empty list gives false, so the reservation is made with no
                        // seat id.
                        val hasSeats =
                            currentActivity.placesInfo?.assignedPlaces == true
                                    && !currentActivity.placeList.isNullOrEmpty()
                        viewBinding.apply {
                            buttonAction.text = getString(R.string.reservation_detail_button_reserve)
                            buttonAction.click {
                                // Only full access sends the reservation; any partial level opens
                                // the access dialog instead.
                                if (accessLevel == AccessType.FULL_ACCESS) {
                                    viewModel.sendIntent(
                                        ReservationsIntent.MakeReservation(
                                            reservationData!!.scheduleId,
                                            selectedPlaceId
                                        )
                                    )
                                    setActionEnabled(false)
                                } else {
                                    showAccessDialog(this@ReservationDetailActivity)
                                }
                            }
                            // The grid is shown only for assigned places; otherwise the
                            // reservation carries a null place id.
                            if (hasSeats) {
                                rvPlaces.visibility = View.VISIBLE
                                placesAdapter =
                                    PlacesAdapter(
                                        currentActivity.placeList!!,
                                        this@ReservationDetailActivity
                                    )
                                // With no column count, no layout manager or adapter is attached,
                                // so the grid is visible but empty.
                                currentActivity.placesInfo?.columns?.let { columns ->
                                    // The places grid is attached once the list has been laid out
                                    rvPlaces.viewTreeObserver.addOnGlobalLayoutListener(
                                        object : ViewTreeObserver.OnGlobalLayoutListener {
                                            override fun onGlobalLayout() {
                                                // Removing the listener first makes the setup run on
                                                // the first layout pass only.
                                                rvPlaces.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                                rvPlaces.layoutManager =
                                                    GridLayoutManager(this@ReservationDetailActivity, columns)
                                                rvPlaces.adapter = placesAdapter
                                            }
                                        }
                                    )
                                }
                                // Overrides updateActionState, so the button stays off until
                                // onPlaceSelected records a seat.
                                buttonAction.isEnabled = false
                            }
                        }
                    }

                    ReservationState.STATE_RESERVED -> {
                        viewBinding.apply {
                            buttonAction.text =
                                getString(R.string.reservation_detail_button_cancel)
                            buttonAction.click {
                                viewModel.sendIntent(
                                    ReservationsIntent.CancelReservation(reservationData!!.scheduleId)
                                )
                                setActionEnabled(false)
                            }
                            // The location is shown only when it is not blank; it is written into
                            // the cancellation-policy text view.
                            if (!currentActivity.placesInfo?.location.isNullOrBlank()) {
                                reservedLocationLayout.visibility = View.VISIBLE
                                tvCancellationPolicy.text = currentActivity.placesInfo?.location
                            }
                        }
                    }

                    ReservationState.STATE_NOT_AVAILABLE -> {
                        viewBinding.buttonAction.text =
                            getString(R.string.reservation_state_not_available)
                    }

                    ReservationState.STATE_AVAILABLE_SOON -> {
                        viewBinding.buttonAction.text =
                            getString(R.string.reservation_state_available_soon)
                    }

                    ReservationState.STATE_FULL -> {
                        viewBinding.buttonAction.text =
                            getString(R.string.reservation_state_completed)
                    }

                    ReservationState.STATE_FINISHED -> {
                        viewBinding.buttonAction.text = getString(R.string.reservation_state_finished)
                    }

                    ReservationState.STATE_WAITING_LIST_COMPLETE -> {
                        viewBinding.buttonAction.text =
                            getString(R.string.reservation_state_places_list_full)
                    }

                    ReservationState.STATE_NO_MORE_PLACES_ONLINE -> {
                        viewBinding.buttonAction.text =
                            getString(R.string.reservation_state_places_not_available_places_online)
                    }

                    // An unknown state hides the button entirely; states not listed leave the
                    // label as the layout sets it.
                    ReservationState.STATE_UNKNOWN_STATE -> {
                        viewBinding.buttonAction.visibility = View.GONE
                    }

                    else -> {}
                }

                // A missing image URL falls back to the logo placeholder drawable.
                viewBinding.imageActivity.load(
                    currentActivity.activityType?.imageUrl,
                    R.drawable.ic_logo_placeholder
                )
                // The teacher photo gets the staff placeholder and is drawn through
                // PhotoTransformation.
                viewBinding.teacherPhoto.load(
                    currentActivity.teacher?.photoUrl,
                    R.drawable.place_holder_staff_detail,
                    arrayOf<ImageTransformation>(PhotoTransformation())
                )
                viewBinding.tvCrossfitCenterName.text = currentActivity.activityType?.name
                viewBinding.tvActivityDescription.text =
                    currentActivity.activityType?.description
                viewBinding.tvCoachName.text =
                    currentActivity.teacher?.name
                // A missing date leaves the text empty, because the let block yields null.
                viewBinding.tvActivityDate.text =
                    currentActivity.date?.let {
                        it.toFormattedString(
                            DatePattern.dd_MM_yyyy
                        )
                    }
                viewBinding.tvActivityHour.text =
                    currentActivity.hour?.text
                // String templates print null for missing fields, so a null occupied count shows
                // as "null / 20".
                viewBinding.tvPlaces.text =
                    "${currentActivity.placesInfo?.occupied} / ${currentActivity.placesInfo?.capacity}"
                viewBinding.tvActivityTime.text =
                    "${currentActivity.startTime} - ${currentActivity.endTime}"
                // Loading that was started in initData ends here, once every view is filled.
                hideLoading()
            }

            is ReservationsViewState.ReservationCanceled -> {
                // The three result codes tell callers apart: 1000 after a cancel, 1001 after a
                // ReservationResponse, and 1002 after a waiting-list update.
                setResult(1000)
                onBackPressed()
            }

            is ReservationsViewState.ReservationCompleted -> {
                hideLoading()
                val dialog = ReservationConfirmedDialog()
                val bundle = Bundle()
                // The loaded detail goes to the dialog as JSON under "activity_info"; unlike the
                // other results, this one keeps the screen open.
                bundle.putString("activity_info", Gson().toJson(currentActivity))
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, "")
            }

            is ReservationsViewState.ReservationResponse -> {
                hideLoading()
                setResult(1001)
                onBackPressed()
            }

            is ReservationsViewState.WaitingListUpdated -> {
                hideLoading()
                setResult(1002)
                onBackPressed()
            }
        }
    }

    override fun onViewEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Failed -> {
                // Both loading indicators are hidden before dispatch, so every failure type leaves
                // the screen interactive.
                event.failure.let { failure ->
                    hideLoading()
                    hideProgress()
                    // Global failures and waiting-list failures go to handleError. A detail
                    // failure replaces the main layout with the error view, and reserve and cancel
                    // failures get per-cause dialogs from handleFailure.
                    when (failure) {
                        is GlobalFailure -> {
                            handleError(failure)
                        }

                        is Reservations.Detail -> {
                            showGlobalError(
                                globalErrorView,
                                viewBinding.mainLayout
                            )
                        }

                        is Reservations.MakeReservation -> {
                            handleFailure(failure)
                        }

                        is Reservations.CancelReservation -> {
                            handleFailure(failure)
                        }

                        is Reservations.WaitingLists -> {
                            handleError(failure)
                        }
                        is Reservations.Penalization -> {
                            // A failed penalization load is treated as penalized and the detail is
                            // still requested, so the screen fills in with reserving disabled.
                            handleError(failure)
                            penalized = true
                            viewModel.sendIntent(
                                ReservationsIntent.LoadDetail(reservationData!!.scheduleId)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the reservation data under "schedule_data" plus the optional bitmap to the bottom
     * sheet; no data is loaded for this path.
     */
    private fun popup(image: Bitmap?) {
        val bottomSheet = ReservationPopupBottomSheet()
        val bundle = Bundle()
        bundle.putSerializable("schedule_data", reservationData!!)
        bottomSheet.arguments = bundle
        bottomSheet.backgroundImage = image
        showFragmentDialog(bottomSheet)
    }

    /**
     * Every enable and disable of the single action button goes through here.
     */
    fun setActionEnabled(enabled: Boolean) {
        viewBinding.buttonAction.isEnabled = enabled
    }

    /**
     * Derives the button state from currentActivity.state. For AVAILABLE with seats and no seat
     * picked, the button is disabled; once a seat is picked it is enabled unless penalized.
     * RESERVED is always enabled, even when penalized, so cancelling stays possible.
     */
    fun updateActionState() {
        when (currentActivity.state) {
            ReservationState.STATE_WAITING_LIST_AVAILABLE,
            ReservationState.STATE_IN_WAITING_LIST -> setActionEnabled(
                false
            )

            ReservationState.STATE_AVAILABLE -> {
                val hasSeats = currentActivity.placesInfo?.assignedPlaces == true
                        && !currentActivity.placeList.isNullOrEmpty()

                val disabled = (hasSeats && selectedPlaceId == null)
                        || penalized
                setActionEnabled(!disabled)
            }

            ReservationState.STATE_RESERVED -> setActionEnabled(true)
            ReservationState.STATE_NOT_AVAILABLE,
            ReservationState.STATE_AVAILABLE_SOON,
            ReservationState.STATE_WAITING_LIST_COMPLETE,
            ReservationState.STATE_FULL,
            ReservationState.STATE_FINISHED,
            ReservationState.STATE_UNKNOWN_STATE,
            ReservationState.STATE_NO_MORE_PLACES_ONLINE -> setActionEnabled(
                false
            )

            else -> {}
        }
    }

    /**
     * Generic and service failures of reserve and cancel go to handleError, and each specific
     * cause shows a dialog with a booking or cancel title. A failure type not listed here shows
     * nothing.
     */
    fun handleFailure(
        failure: Failure
    ) {
        when (failure) {
            is Reservations.MakeReservation.GlobalError,
            is Reservations.MakeReservation.ServiceFailure,
            is Reservations.CancelReservation.GlobalError,
            is Reservations.CancelReservation.ServiceFailure -> handleError(failure)
            is Reservations.MakeReservation.MemberPenalized -> {
                // Reloading the penalization runs PenalizationLoaded again, which starts the
                // countdown and reloads the detail, so the button is refreshed as penalized; with
                // no user, nothing happens.
                viewModel.user?.let { penalization ->
                    viewModel.sendIntent(
                        ReservationsIntent.LoadPenalization(penalization.member.id)
                    )
                }
            }
            is Reservations.MakeReservation.BookBeforeStartLimitSchedule ->
                showMessageDialog(
                    getString(R.string.error_booking_booking_title),
                    getString(R.string.error_booking_book_before_start_limit_body)
                )
            is Reservations.MakeReservation.NotEnoughPlaces -> {
                showMessageDialog(
                    getString(R.string.error_booking_booking_title),
                    getString(R.string.error_booking_not_enough_places_body)
                )
            }
            is Reservations.MakeReservation.LimitOneDay -> {
                showMessageDialog(
                    getString(R.string.error_booking_booking_title),
                    getString(R.string.error_booking_daily_limit_exceeded_body)
                )
            }
            is Reservations.MakeReservation.LimitPendingBooking -> {
                showMessageDialog(
                    getString(R.string.error_booking_booking_title),
                    getString(R.string.error_booking_total_limit_exceeded_body)
                )
            }
            is Reservations.MakeReservation.SameActivityDay -> {
                showMessageDialog(
                    getString(R.string.error_booking_booking_title),
                    getString(R.string.error_booking_same_activity_day_body)
                )
            }
            is Reservations.MakeReservation.AlreadyReserved -> {
                showMessageDialog(
                    getString(R.string.error_booking_booking_title),
                    getString(R.string.error_booking_already_reserved_body)
                )
            }
            is Reservations.CancelReservation.BookingAlreadyCanceled -> {
                showMessageDialog(
                    getString(R.string.error_booking_cancel_title),
                    getString(R.string.error_booking_already_canceled_body)
                )
            }
            is Reservations.CancelReservation.BookingCanceledOutTime -> {
                showMessageDialog(
                    getString(R.string.error_booking_cancel_title),
                    getString(R.string.error_booking_already_canceled_out_of_time_body)
                )
            }
            is Reservations.MakeReservation.PlaceOutOfRange -> {
                showMessageDialog(
                    getString(R.string.error_booking_booking_title),
                    getString(R.string.error_booking_place_out_of_range_body)
                )
            }
            is Reservations.MakeReservation.LimitOverlapping -> {
                showMessageDialog(
                    getString(R.string.error_booking_booking_title),
                    getString(R.string.error_booking_limit_overlapping_body)
                )
            }
            is Reservations.MakeReservation.NotEnoughCredits -> {
                showMessageDialog(
                    getString(R.string.error_booking_booking_title),
                    getString(R.string.error_booking_not_enough_credits_body)
                )
            }
            is Reservations.MakeReservation.NotAvailablePlaces -> {
                showMessageDialog(
                    getString(R.string.error_booking_booking_title),
                    getString(R.string.error_booking_not_available_places)
                )
            }
        }
    }

    /**
     * Builds a new list over the same Place objects, so the state resets below also change the
     * items the adapter already holds.
     */
    override fun onPlaceSelected(
        item: Place
    ) {
        val placeList = mutableListOf<Place>().apply {
            addAll(placesAdapter.places)
        }
        // Clears any earlier pick, so at most one seat is marked RESERVED_BY_ME after the loop.
        placeList.forEach {
            if (it.state == PlaceState.PLACE_RESERVED_BY_ME)
                it.state = PlaceState.PLACE_AVAILABLE
        }
        // Only an available seat can be picked. Tapping any other seat, such as one taken by
        // someone else, clears the selection and leaves no seat picked.
        if (item.state == PlaceState.PLACE_AVAILABLE) {
            val selectedIndex = placeList.indexOf(item)
            placeList[selectedIndex].state = PlaceState.PLACE_RESERVED_BY_ME
            placesAdapter.places = placeList
            selectedPlaceId = item.id
            placesAdapter.notifyDataSetChanged()
        } else {
            selectedPlaceId = null
            placesAdapter.notifyDataSetChanged()
        }
        // Matches the AVAILABLE-with-seats rule in updateActionState: enabled only with a picked
        // seat and no penalty.
        setActionEnabled(selectedPlaceId != null && !penalized)
    }

    /** Counts down the remaining penalization time. */
    inner class Timer(millis: Long) : CountDownTimer(millis, 1000) {

        /**
         * Nothing happens at the end, so the penalization view keeps its last text.
         */
        override fun onFinish() {

        }

        /**
         * Integer division truncates: 90500 ms gives 90 s, then 1 min and 30 s, shown as 01:30.
         */
        override fun onTick(millisUntilFinished: Long) {
            val timeWait = millisUntilFinished / 1000
            val min = (timeWait / 60).toInt()
            val sec = (timeWait % 60).toInt()
            // The message is looked up again on every tick and prefixed to the mm:ss time.
            val penalizationMessage = viewBinding.root.context.getString(R.string.penalization_message)
            viewBinding.tvPenalization.text =
                "$penalizationMessage ${String.format("%02d:%02d", min, sec)}"
        }
    }

    /**
     * Cancelling a started timer stops further ticks from writing to the binding after the screen
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
    }
}
