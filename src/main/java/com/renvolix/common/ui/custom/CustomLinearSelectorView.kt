/*
 * Shows a horizontal number strip that pages through options seven at a time and highlights one
 * chosen value under a moving cursor. setOptions splits the options into groups of seven and finds
 * the group that holds the chosen value. Once the view has a nonzero size, it builds up to 21 rows
 * (previous, current and next group) in numberContainer, shifted left so the current group fills
 * the visible slots. animateNumbers slides those rows by one container width, and when the slide
 * ends it calls moveSelection, which steps the group index, rebuilds the rows and highlights the
 * value again through selectCurrentOption. isAnimating blocks a new slide until moveSelection
 * clears it.
 */
package com.renvolix.common.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.RelativeLayout.CENTER_HORIZONTAL
import android.widget.RelativeLayout.CENTER_VERTICAL
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.forEach
import androidx.core.view.get
import com.renvolix.common.ui.databinding.CustomLinearSelectorViewBinding
import com.proyecto.mygofit.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.LayoutListener
import unnamed.TouchListener
import unnamed.Option
import unnamed.SelectorHost
import unnamed.getThemeColor

class CustomLinearSelectorView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0),
    SelectorHost {
    private lateinit var binding: CustomLinearSelectorViewBinding
    /**
     * Holds the chosen option's value, not a list position: setOptions stores position + 1, and
     * rows are matched by comparing their tag, the option value, with it. It stays -1 until
     * setOptions runs.
     */
    private var currentIndex: Int = -1
    /**
     * Index into groups of the group shown in the middle; it is null when no option's value equals
     * currentIndex, and then moveSelection does nothing.
     */
    private var selectedGroupIndex: Int? = null
    private lateinit var currentOptions: List<Option>
    /**
     * Options split into consecutive chunks of seven; only the last chunk can be shorter.
     */
    private var groups: List<List<Option>> = emptyList()
    /**
     * Filled by updateGroup and read by refreshNumbers in the order previous, current, next, so
     * the current group always starts at row position 7.
     */
    private var currentGroup: MutableList<Option> = mutableListOf()
    private var previousGroup: MutableList<Option> = mutableListOf()
    private var nextGroup: MutableList<Option> = mutableListOf()
    /**
     * Set when animateNumbers starts a slide and cleared by moveSelection, so a second slide
     * cannot begin while rows are still moving.
     */
    private var isAnimating: Boolean = false
    private var scope: CoroutineScope? = MainScope()
    var onOptionSelected: (Int) -> Unit = {}
    var onTouchListener: () -> Unit = {}

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.custom_linear_selector_view, this)
        binding = CustomLinearSelectorViewBinding.bind(this)
    }

    /**
     * Rebuilds the three working lists from groups around groupIndex, which must be a valid index
     * into groups. Example: with groups 1..7, 8..14 and 15..20 and groupIndex 2, previous gets
     * 8..14, current gets 15..20 and next gets seven default Options.
     */
    private fun updateGroup(groupIndex: Int) {
        currentGroup.clear()
        previousGroup.clear()
        nextGroup.clear()

        currentGroup.addAll(groups[groupIndex])

        val previousGroupIndex = groupIndex - 1
        if (previousGroupIndex >= 0) {
            previousGroup.addAll(groups[previousGroupIndex])
        } else {
            previousGroup.addAll(generateSequence { Option() }.take(7))
        }

        val nextGroupIndex = groupIndex + 1
        if (nextGroupIndex < groups.size) {
            nextGroup.addAll(groups[nextGroupIndex])
        } else {
            nextGroup.addAll(generateSequence { Option() }.take(7))
        }
    }

    /**
     * Resets every row to the unselected text color and tints any compound drawable with
     * colorTabPrimary. Each child of numberContainer must be a ViewGroup whose first child is a
     * TextView, as addNumber builds them.
     */
    private fun updateNumberColors() {
        binding.numberContainer.forEach {
            val numberView = (it as ViewGroup)[0] as TextView
            numberView.setTextColor(getThemeColor(context, R.attr.colorTabIconUnselected))
            numberView.compoundDrawables.forEach { drawable ->
                drawable?.apply {
                    colorFilter = PorterDuffColorFilter(
                        getThemeColor(
                            context, R.attr.colorTabPrimary
                        ), PorterDuff.Mode.SRC_ATOP
                    )
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun addNumber(option: Option) = with(binding) {
        val row = RelativeLayout(context)
        val textView = TextView(context)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.m_text_size))
        textView.typeface = Typeface.DEFAULT_BOLD
        // A value of -1 gives an empty label; any other value is zero-padded to at least two
        // digits, so 5 shows as "05" and 123 as "123".
        val text = when (option.value) {
            -1 -> {
                ""
            }
            else -> {
                String.format("%02d", option.value)
            }
        }
        textView.text = text
        textView.setTextColor(getThemeColor(context, R.attr.colorTabIconUnselected))
        // Only options flagged selected get the bottom marker drawable, which updateNumberColors
        // and selectCurrentOption later retint.
        if (option.isSelected) {
            val drawable = ContextCompat.getDrawable(context, R.drawable.round_cursor_selector_marker_background)
            drawable?.colorFilter = PorterDuffColorFilter(
                getThemeColor(context, R.attr.colorTabPrimary),
                PorterDuff.Mode.SRC_ATOP
            )
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable)
        }
        val params1 = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        params1.addRule(CENTER_HORIZONTAL)
        params1.addRule(CENTER_VERTICAL)
        params1.setMargins(0, 0, 0, 0)
        row.addView(textView, params1)

        // Each row takes one seventh of linearSelectorContainer, so seven rows fill it. These
        // sizes are zero before layout, which is why setOptions waits for a nonzero size.
        val params2 = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        params2.height = linearSelectorContainer.height
        params2.width = linearSelectorContainer.width / 7
        val position = numberContainer.childCount
        // Placement comes from the number of rows already added, so call order decides position:
        // with a 700 px container, the eighth row (position 7) gets x 700.
        row.x = (linearSelectorContainer.width * position / 7).toFloat()
        numberContainer.addView(row, params2)
        // The tag carries the option value; selectCurrentOption finds the row to highlight by
        // matching it.
        row.tag = option.value
    }

    fun refreshNumbers() {
        with(binding) {
            // Rows are dropped and recreated, which also discards translations left by
            // animateNumbers.
            numberContainer.removeAllViews()
            previousGroup.forEach(::addNumber)
            currentGroup.forEach(::addNumber)
            nextGroup.forEach(::addNumber)
            // Moves every row left by one container width so the current group lands in the
            // visible slots. When both containers are 700 px wide, row 7 moves from 700 to 0 and
            // the previous group ends up at -700 to -100.
            numberContainer.forEach {
                it.x = it.x - numberContainer.width
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setOptions(title: String, options: List<Option>, position: Int) {
        // Marks the view itself with PREVENT_CUSTOM_SWIPE as its tag.
        tag = PREVENT_CUSTOM_SWIPE
        binding.apply {
            currentTotalOptions.text = "${options.size} $title"
            currentOptions = options
            // position is zero-based, while option values are matched one-based: position 9
            // selects the option whose value is 10.
            currentIndex = position + 1
            groups = currentOptions.chunked(7)
            // The group is found by value. If no option has the value currentIndex,
            // selectedGroupIndex stays null and nothing is built or listened for.
            selectedGroupIndex = groups.find { group ->
                group.any { item -> item.value == currentIndex }
            }?.let { foundGroup ->
                groups.indexOf(foundGroup)
            }
            selectedGroupIndex?.let { index ->
                updateGroup(index)
                // Rows are sized from container widths, so building waits for a layout pass with a
                // nonzero size. The listener then removes itself, so the rows are built once per
                // call.
                viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (measuredWidth > 0 && measuredHeight > 0) {
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                            refreshNumbers()
                            cursorContainer.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(cursorContainer,binding))
                            actionController.setOnTouchListener(TouchListener(this@CustomLinearSelectorView, context))
                            selectCurrentOption(position + 1)
                        }
                    }
                })
            }
        }
    }

    fun setActionHidden(isHidden: Boolean) {
        binding.apply {
            actionController.visibility = if (!isHidden) View.VISIBLE else View.GONE
        }
    }

    /**
     * Called when a slide ends. It clears isAnimating first so the next slide may start, then
     * steps the group and rebuilds the rows. At the first or last group the index stays the same,
     * so the same group is rebuilt.
     */
    fun moveSelection(isNext: Boolean) {
        isAnimating = false
        selectedGroupIndex?.let { groupIndex ->
            val indexGroup = when (isNext) {
                true -> selectedGroupIndex?.plus(1)
                else -> selectedGroupIndex?.minus(1)
            }
            selectedGroupIndex = indexGroup?.coerceIn(0, groups.lastIndex)
            // The index is kept within the first and last group, so groups[] stays in range.
            updateGroup(selectedGroupIndex!!)
            refreshNumbers()
            // currentIndex is unchanged, so the same value stays highlighted; after a step that
            // value sits among the previous or next group's rows, outside the visible slots.
            selectCurrentOption(currentIndex)
        }
    }

    fun selectCurrentOption(index: Int) {
        // Runs on the main scope after 50 ms, so the call returns at once and the highlight is
        // applied later. Nothing is recoloured or moved if no row carries the value as its tag.
        scope?.launch {
            delay(50L)
            binding.apply {
                updateNumberColors()
                // Obtener la vista correspondiente al índice
                val viewChild = numberContainer.children.toList().find {
                    it.tag == index
                }

                // Verificar si se encontró la vista
                viewChild?.let { view ->
                    val viewGroup = view as ViewGroup

                    // Asignar el color del texto
                    val child = viewGroup[0] as TextView
                    child.setTextColor(getThemeColor(context, R.attr.colorTabIconPrimary))

                    // Iterar sobre los drawables del TextView y aplicar el color del filtro
                    for (drawable in child.compoundDrawables) {
                        drawable?.colorFilter = PorterDuffColorFilter(
                            getThemeColor(context, R.attr.colorTabIconPrimary),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    }

                    // Mover el cursor a la posición de la vista
                    cursor.x = view.x
                    cursor.alpha = 1.0f
                }
            }
        }
    }

    companion object {
        private const val PREVENT_CUSTOM_SWIPE = "prevent_custom_swipe"
        const val INITIAL_INDEX = 0
        /**
         * Slides the strip by one group: a right translation pulls the next group in, otherwise
         * the previous group. It does nothing while isAnimating is set. It hides the cursor and
         * resets colors first; selectCurrentOption shows the cursor again after moveSelection.
         */
        fun animateNumbers(customSelector: CustomLinearSelectorView, isRightTranslation: Boolean) {
            if (!customSelector.isAnimating) {
                val binding = customSelector.binding
                binding.cursor.alpha = 0f
                customSelector.updateNumberColors()
                // Shared by all row animations so that only the first end action calls
                // moveSelection and the rest skip it.
                var conditionCount = false
                customSelector.isAnimating = true
                val width = binding.numberContainer.width.toFloat()

                if (isRightTranslation) {
                    for (i in 7 until binding.numberContainer.childCount) {
                        // Slides rows 7 to the last (7..20 when all 21 are present) left by one
                        // container width, so the next group lands in the visible slots 0..6. Row
                        // 14 ends at translationX 0 and row 7 at -width.
                        val newPosition = if (i in 7..14) {
                            -width + (i - 7) * binding.numberContainer[i].width
                        } else {
                            ((i - 14) * binding.numberContainer[i].width).toFloat()
                        }

                        // Each moved row animates for 500 ms; rows 0 to 6 stay where they are.
                        binding.numberContainer[i].animate()
                            .translationX(newPosition)
                            .withStartAction {
                                conditionCount = false
                            }
                            .withEndAction {
                                if (!conditionCount) {
                                    conditionCount = true
                                    customSelector.moveSelection(true)
                                }
                            }
                            .setDuration(500L)
                            .start()
                    }
                } else {
                    // Slides rows 13 down to 0 right so the previous group reaches the visible
                    // slots. With a 700 px container and 100 px rows, row 0 ends at translationX
                    // 0, row 6 at 600 and row 7 at 700. Indices 0 to 13 always exist, because only
                    // the last group can be short and it is followed by seven padding rows. Rows
                    // 14 and above are not moved.
                    for (i in 13 downTo 0) {
                        val newPosition = if (i in 7..13) {
                            width + (i - 7) * binding.numberContainer[i].width
                        } else {
                            (binding.numberContainer[i].width * i).toFloat()
                        }

                        binding.numberContainer[i].animate()
                            .translationX(newPosition)
                            .withStartAction {
                                conditionCount = false
                            }
                            .withEndAction {
                                if (!conditionCount) {
                                    conditionCount = true
                                    customSelector.moveSelection(false)
                                }
                            }
                            .setDuration(500L)
                            .start()
                    }
                }
            }
        }
    }
}
