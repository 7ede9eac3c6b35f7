/*
 * A horizontal week-strip calendar: weekday headers, a row of date-number cells for three
 * consecutive Monday-based weeks (previous, current, next) with the current week in view, a cursor
 * that slides under the selected day, and a month/year label. weekCalendar anchors the Monday of
 * the shown week; the three date lists are filled from it, and the cells are rebuilt from those
 * lists. A week slide animates fourteen cells by one container width, then resetCalendar
 * re-anchors, rebuilds and reselects the same weekday. Dates are matched by equality, so every
 * stored or looked-up date is cut to midnight first.
 */
package com.renvolix.common.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import com.renvolix.common.ui.databinding.CustomCalendarViewBinding
import com.proyecto.mygofit.R
import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DateSlideAction
import unnamed.GlobalLayoutListener
import unnamed.MonthNames
import unnamed.ScopeOwner
import unnamed.getColorFromAttr

class CustomCalendarView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0), ScopeOwner {

    private var binding: CustomCalendarViewBinding =
        CustomCalendarViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Null until the owner assigns it; both selection methods launch their work in this scope, so
     * they do nothing while it is null.
     */
    override var scope: CoroutineScope? = null

    /**
     * Set by slideWeeks and cleared by resetCalendar and selectDateOnCalendarAndUpdateWeeks; while
     * true, further slide requests are ignored.
     */
    private var animating: Boolean = false

    companion object {
        private const val DEFAULT_INDEX = 0

        /**
         * Expects the 21 cells laid out by rebuildDateNumbers: indices 0..6 previous week, 7..13
         * current week, 14..20 next week.
         */
        private fun slideWeeks(calendarView: CustomCalendarView, forward: Boolean) {
            calendarView.apply {
                if (!animating) {
                    binding.cursor.alpha = 0f

                    resetWeekDayColors()

                    // Seven cells leave and seven enter, so fourteen end actions must fire before
                    // resetCalendar runs, once, for the last one.
                    var remainingAnimations = 14
                    animating = true
                    val translation = binding.dateNumberContainer.width.toFloat()
                    if (forward) {

                        // The anchor moves to the new week before the animation, so the
                        // resetCalendar call at the end rebuilds around it.
                        weekCalendar.time = nextWeek.first()

                        (7..20).forEach {
                            binding.dateNumberContainer[it].animate().run {
                                // With cell width 50 and container width 350, cell 8 targets 50 -
                                // 350 = -300, sliding the current week off to the left, and cell
                                // 15 targets 50, so the next week lands where the current one was.
                                // Cell 14 gives 7 * 50 - 350 = 0 either way.
                                val newTranslation =
                                    if (it in 7..14) (it - 7) * binding.dateNumberContainer[
                                        it
                                    ].width - translation
                                    else (it - 14) * binding.dateNumberContainer[it].width.toFloat()

                                translationX(newTranslation)
                                withEndAction {
                                    remainingAnimations--
                                    if (remainingAnimations == 0) {
                                        resetCalendar()
                                    }
                                }
                                duration = 500
                                start()
                            }
                        }
                    } else {

                        weekCalendar.time = previousWeek.first()

                        (13 downTo 0).forEach {
                            binding.dateNumberContainer[it].animate().run {
                                // Mirror of the forward case. With cell width 50 and container
                                // width 350, cell 8 targets 350 + 50 = 400, pushing the current
                                // week off to the right, and cell 1 targets 50, bringing the
                                // previous week into view.
                                val newTranslation =
                                    if (it in 7..13) translation + (it - 7) * binding.dateNumberContainer[
                                        it
                                    ].width
                                    else it * binding.dateNumberContainer[it].width.toFloat()
                                translationX(newTranslation)
                                withEndAction {
                                    remainingAnimations--
                                    if (remainingAnimations == 0) {
                                        resetCalendar()
                                    }
                                }
                                duration = 500
                                start()
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Cut to midnight in init and kept that way by every writer below, so its time can be found in
     * currentWeek with indexOf.
     */
    val selectedDate: Calendar = Calendar.getInstance()
    /**
     * After each snap below, it holds the Monday of the displayed week.
     */
    private val weekCalendar: Calendar = Calendar.getInstance()
    /**
     * Each list holds seven midnight dates, Monday to Sunday.
     */
    private val currentWeek = mutableListOf<Date>()
    private val previousWeek = mutableListOf<Date>()
    private val nextWeek = mutableListOf<Date>()
    /**
     * Position of the selected weekday in currentWeek, or -1 when the selected date is not in it.
     * resetCalendar keeps this position across week changes.
     */
    private var selectedIndex = -1

    /**
     * dd/MM/yyyy carries no time, so a format-then-parse round trip yields midnight in the default
     * time zone.
     */
    @SuppressLint("SimpleDateFormat")
    val format: DateFormat = SimpleDateFormat("dd/MM/yyyy")

    /**
     * Fired by resetCalendar with the reselected date after a week change.
     */
    var onDateChangeListener: (Date) -> Unit = { }
    var onTouchListener: () -> Unit = { }

    init {
        tag = "prevent_custom_swipe"

        binding.apply {
            // Drop the time of day
            selectedDate.time = format.parse(format.format(selectedDate.time))
            currentMonthText.text =
                "${MonthNames.getMonthName(selectedDate)} ${selectedDate.get(Calendar.YEAR)}"

            weekCalendar.firstDayOfWeek = Calendar.MONDAY
            // With firstDayOfWeek set to Monday, setting DAY_OF_WEEK moves to the Monday of the
            // same week. A Sunday the 14th becomes Monday the 8th.
            weekCalendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
            fillCurrentWeek()
            fillPreviousWeek()
            fillNextWeek()

            // indexOf uses Date.equals, which compares exact milliseconds, so it works only
            // because both sides were cut to midnight.
            selectedIndex = currentWeek.indexOf(selectedDate.time)
        }
        viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(this, context))
    }


    private fun fillCurrentWeek() {
        val calendar = Calendar.getInstance()
        calendar.time = weekCalendar.time
        currentWeek.clear()
        (0..6).forEach { _ ->
            val date = format.parse(format.format(calendar.time))
            currentWeek.add(date)
            calendar.add(Calendar.DATE, 1)
        }
    }

    private fun fillNextWeek() {
        val calendar = Calendar.getInstance()
        calendar.time = weekCalendar.time
        // Starts seven days after the anchor Monday, giving next Monday to Sunday.
        calendar.add(Calendar.DATE, 7)
        nextWeek.clear()
        (0..6).forEach { _ ->
            val date = format.parse(format.format(calendar.time))
            nextWeek.add(date)
            calendar.add(Calendar.DATE, 1)
        }
    }

    private fun fillPreviousWeek() {
        val calendar = Calendar.getInstance()
        calendar.time = weekCalendar.time
        // Starts seven days before the anchor Monday, giving the previous Monday to Sunday.
        calendar.add(Calendar.DATE, -7)
        previousWeek.clear()
        (0..6).forEach { _ ->
            val date = format.parse(format.format(calendar.time))
            previousWeek.add(date)
            calendar.add(Calendar.DATE, 1)
        }
    }

    /**
     * Assumes every child of both containers is a ViewGroup whose first child is a TextView, as
     * the add methods build them. Any other child fails the cast.
     */
    private fun resetWeekDayColors() {
        val weekDaysContainer = binding.weekDaysContainer
        (0 until weekDaysContainer.childCount).map { weekDaysContainer.getChildAt(it) }.forEach { dayContainer ->
            dayContainer as ViewGroup
            (dayContainer[0] as TextView).setTextColor(
                context.getColorFromAttr(
                    R.attr.colorTabIconUnselected
                )
            )
        }
        val dateNumberContainer = binding.dateNumberContainer
        (0 until dateNumberContainer.childCount).map { dateNumberContainer.getChildAt(it) }.forEach { dayContainer ->
            dayContainer as ViewGroup
            (dayContainer[0] as TextView).setTextColor(
                context.getColorFromAttr(
                    R.attr.colorTabIconUnselected
                )
            )
        }
    }

    /**
     * day indexes DateFormatSymbols().weekdays, which is laid out by Calendar day constants
     * (SUNDAY through SATURDAY).
     */
    private fun addWeekDayHeader(day: Int) {
        val container = RelativeLayout(context)
        val dayText = TextView(context).apply {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.xs_text_size)
            )
            typeface = Typeface.DEFAULT_BOLD

            // Takes the first three characters of the localized name; a name shorter than three
            // throws.
            text = DateFormatSymbols().weekdays[day].substring(0..2)
            setTextColor(context.getColorFromAttr(R.attr.colorTabIconUnselected))
        }
        val layoutTextParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        layoutTextParams.setMargins(0, 12, 0, 0)

        container.addView(
            dayText,
            layoutTextParams
        )

        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The size comes from calendarContainer, which is zero until it has been laid out.
        layoutParams.height = binding.calendarContainer.height
        layoutParams.width = binding.calendarContainer.width / 7
        val pos = binding.weekDaysContainer.childCount
        // Each cell is one seventh wide and placed by its order of addition. With width 700, the
        // third header (pos 2) gets x = 1400 / 7 = 200 and width 100.
        container.x = (binding.calendarContainer.width * pos / 7).toFloat()
        // The tag holds the header's position, 0 for the first one added.
        container.tag = binding.weekDaysContainer.childCount
        binding.weekDaysContainer.addView(container, layoutParams)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun addDateNumber(number: Int) {
        val container = RelativeLayout(context)
        val dayText = TextView(context).apply {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.xs_text_size)
            )
            typeface = Typeface.DEFAULT_BOLD

            text = number.toString()
            setTextColor(context.getColorFromAttr(R.attr.colorTabIconUnselected))
        }
        val layoutTextParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        // Margins are raw pixels: 60 here against 12 for the headers.
        layoutTextParams.setMargins(0, 60, 0, 0)

        container.addView(
            dayText,
            layoutTextParams
        )

        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        layoutParams.height = binding.calendarContainer.height
        layoutParams.width = binding.calendarContainer.width / 7
        val pos = binding.dateNumberContainer.childCount
        container.x = (binding.calendarContainer.width * pos / 7).toFloat()
        binding.dateNumberContainer.addView(container, layoutParams)
    }

    /**
     * Adds 21 cells in list order, so each cell index ties to one week and weekday: 0..6 previous,
     * 7..13 current, 14..20 next.
     */
    private fun rebuildDateNumbers() {

        binding.dateNumberContainer.removeAllViews()

        previousWeek.forEach {
            val calendar = Calendar.getInstance()
            calendar.time = it
            addDateNumber(
                calendar[Calendar.DAY_OF_MONTH]
            )
        }

        currentWeek.forEach {
            val calendar = Calendar.getInstance()
            calendar.time = it
            addDateNumber(
                calendar[Calendar.DAY_OF_MONTH]
            )
        }

        nextWeek.forEach {
            val calendar = Calendar.getInstance()
            calendar.time = it
            addDateNumber(
                calendar[Calendar.DAY_OF_MONTH]
            )
        }

        // Shift every date cell one container width to the left so the current week is in view
        (0 until binding.dateNumberContainer.childCount).forEach {
            // With both containers 700 wide, cell 7 moves from 700 to 0, cell 0 to -700 and cell
            // 14 to 700, leaving only the current week within the bounds.
            binding.dateNumberContainer[it].x =
                binding.dateNumberContainer[it].x - binding.dateNumberContainer.width
        }
    }

    /**
     * Called when the last slide animation ends. It snaps weekCalendar to its Monday, refills the
     * lists and rebuilds the cells.
     */
    fun resetCalendar() {
        animating = false

        binding.apply {
            weekCalendar.firstDayOfWeek = Calendar.MONDAY
            weekCalendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
            fillCurrentWeek()
            fillPreviousWeek()
            fillNextWeek()

            dateNumberContainer.removeAllViews()
            rebuildDateNumbers()

            // Keeps the same weekday across week changes: a Wednesday at index 2 becomes the
            // Wednesday of the new week, which then becomes selectedDate and is reported to
            // onDateChangeListener.
            if (selectedIndex != -1) {
                val selected = currentWeek[selectedIndex]
                // The cursor coroutine reads selectedDate only after its delay, by which time the
                // next line has already updated it.
                selectDateOnCalendar(selected, false)
                selectedDate.time = selected
                onDateChangeListener(selectedDate.time)
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun selectDateOnCalendar(date: Date, requestClearListener: Boolean) {
        // The time is cut to midnight so the later indexOf can match the entries in currentWeek.
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        scope?.launch {
            // The 50 ms wait lets callers finish synchronous updates first, such as setting
            // selectedDate in resetCalendar.
            delay(50)
            binding.run {
                resetWeekDayColors()
                // Read after the delay, so it reflects whatever the caller stored in selectedDate
                // meanwhile; -1 if that date is not in the shown week.
                val oldIndex = currentWeek.indexOf(selectedDate.time)
                val newIndex = currentWeek.indexOf(calendar.time)

                if (newIndex >= 0) {
                    // The division is done in integers first: with a width of 700 and newIndex 3,
                    // the cursor target is 100 * 3 = 300.
                    val moveTo = (cursorContainer.width / 7 * newIndex).toFloat()
                    val distance = abs(oldIndex - newIndex)
                    // Farther jumps get longer, bouncier slides. Distance 0, 5 or 6 falls to the
                    // last branch. With oldIndex -1 and newIndex 2, the distance is 3, giving 250
                    // ms and bounce 3.
                    val (duration, bounce) = when (distance) {
                        1 -> Pair(150L, 1.5f)
                        2 -> Pair(200L, 2f)
                        in 3..4 -> Pair(250L, 3f)
                        else -> Pair(300L, 4f)
                    }
                    // The slide is posted to the cursor view, so it runs in that view's message
                    // queue instead of inline.
                    cursor.post(
                        DateSlideAction(
                            requestClearListener,
                            this,
                            moveTo,
                            duration,
                            bounce,
                            newIndex,
                            this@CustomCalendarView
                        )
                    )
                }
                // Updated even when the date is outside the shown week, so the label can name a
                // month the cells do not show.
                currentMonthText.text =
                    "${MonthNames.getMonthName(calendar)} ${calendar.get(Calendar.YEAR)}"
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun selectDateOnCalendarAndUpdateWeeks(date: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        scope?.launch {
            delay(50)
            selectedDate.time = calendar.time
            weekCalendar.time = calendar.time
            animating = false
            binding.apply {
                weekCalendar.firstDayOfWeek = Calendar.MONDAY
                weekCalendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
                fillCurrentWeek()
                fillPreviousWeek()
                fillNextWeek()

                dateNumberContainer.removeAllViews()
                rebuildDateNumbers()
                selectedIndex = currentWeek.indexOf(selectedDate.time)
                // Runs another delayed coroutine. selectedDate already equals the target, so the
                // old and new indexes match and the slide uses the distance-0 timing of 300 ms.
                selectDateOnCalendar(date, false)
            }
        }
    }


}
