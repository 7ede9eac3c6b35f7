/*
 * Invoking it stops the detail scroll view from intercepting the ongoing touch gesture on the
 * calendar.
 */
package com.renvolix.timeline.ui

import com.example.timeline.ui.databinding.ActivityTimelineDetailBinding

class DisallowInterceptTouchAction(private val binding: ActivityTimelineDetailBinding) : () -> Unit {
    override operator fun invoke() {
        binding.detailScrollView.requestDisallowInterceptTouchEvent(true)
    }
}
