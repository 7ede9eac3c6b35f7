package com.renvolix.timeline.ui

import android.view.LayoutInflater
import com.example.timeline.ui.databinding.ActivityTimelineDetailBinding

/**
 * Calls the binding's static inflate method through reflection with a null receiver; the cast
 * fails if the return type differs.
 */
class BindingLazyInitializer(private val activity: TimelineDetailActivity) : () -> ActivityTimelineDetailBinding {
    // The inflate method is looked up by its compiled name
    override operator fun invoke(): ActivityTimelineDetailBinding =
        ActivityTimelineDetailBinding::class.java.getMethod("a", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as ActivityTimelineDetailBinding
}
