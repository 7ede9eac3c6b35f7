package com.renvolix.timeline.ui

import com.example.timeline.ui.databinding.ActivityTimelineDetailBinding

/**
 * Calls the binding's static inflate factory with the activity's layout inflater.
 */
class BindingLazyInitializer(private val activity: TimelineDetailActivity) : () -> ActivityTimelineDetailBinding {
    override operator fun invoke(): ActivityTimelineDetailBinding =
        ActivityTimelineDetailBinding.inflate(activity.layoutInflater)
}
