/*
 * Shows a list of LessonV2 items as rows in a RecyclerView and reports taps on rows that are not
 * validated to an OnLessonClickListener. onCreateViewHolder inflates a row and attaches one click
 * handler that looks up the lesson by the holder's current adapter position. onBindViewHolder
 * passes the lesson to the holder, which fills the text, starts an image load and switches between
 * the validated and not-validated status views. The item list itself is kept by BaseListAdapter
 * and read through getItems().
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.BaseListAdapter;
import com.Zaltalin.TgApp.BaseViewHolder;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

public class LessonAdapterV2 extends BaseListAdapter<LessonV2, LessonAdapterV2.LessonViewHolder>{

    /**
     * Receives lesson taps. It must be set with setListener before any row that is not validated
     * is tapped, since the click handler calls it without a null check.
     */
    private OnLessonClickListener listener;

    public LessonAdapterV2(Context context) {
        super(context);
    }

    @Override
    public LessonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LessonViewHolder lessonViewHolder = inflateLessonView(parent);
        // The handler is created once per holder and reads the position at click time, so it stays
        // correct after the holder is recycled for another row.
        lessonViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = lessonViewHolder.getAdapterPosition();
                // NO_POSITION means the row is being removed or the data changed and layout has
                // not run yet; such taps are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    LessonV2 lesson = getItems().get(position);
                    // Validated lessons are not opened again
                    if (!lesson.isValidated()) {
                        listener.onLessonClick(lesson);
                    }
                }
            }
        });
        return lessonViewHolder;
    }

    @Override
    public void onBindViewHolder(LessonViewHolder holder, int position) {
        holder.bind(getItems().get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null item list counts as zero rows instead of throwing.
        return getItems() != null ? getItems().size() : 0;
    }

    private LessonViewHolder inflateLessonView(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so that the layout params of the row root are applied.
        View view = getInflater().inflate(R.layout.item_room_lessons_fragment_v2, parent, false);
        return new LessonViewHolder(view);
    }

    public void setListener(OnLessonClickListener listener) {
        this.listener = listener;
    }

    public interface OnLessonClickListener {
        void onLessonClick(LessonV2 lesson);
    }

    static class LessonViewHolder extends BaseViewHolder<LessonV2> {

        @BindView(R.id.textview_item_lesson_time)
        TextView timeTextView;
        @BindView(R.id.textview_item_lesson_lesson_name)
        TextView lessonNameTextView;
        @BindView(R.id.textview_item_lesson_staff_name)
        TextView staffnameTextView;
        @BindView(R.id.textview_item_lesson_people_number)
        TextView peopleNumberTextView;
        @BindView(R.id.textview_item_lesson_people_label)
        TextView peopleTextView;
        @BindView(R.id.imageview_item_lesson)
        ImageView lessonImageView;
        @BindView(R.id.constraintLayout_item_lesson_people_number_container)
        ConstraintLayout peopleNumberContainer;
        @BindView(R.id.constraintLayout_item_lesson_status_validated_container)
        ConstraintLayout validatedStatusButtonContainer;
        @BindView(R.id.constraintLayout_item_lesson_status_not_validated_container)
        ConstraintLayout notValidatedStatusButtonContainer;

        /**
         * URL of the most recent loadImage call for this holder, used to drop image responses
         * meant for an earlier binding.
         */
        private String currentImageUrl;

        LessonViewHolder(View itemView) {
            super(itemView);
            // Fonts are applied once per holder here rather than on every bind, which needs the
            // view fields to be set by the time super returns.
            setupTextFonts();
        }

        @Override
        public void bind(LessonV2 lesson, int position) {
            // Start and end times are joined with a colon into one string for the time label.
            String lessonTime = lesson.getStartTime() + ":" + lesson.getEndTime();
            timeTextView.setText(lessonTime);

            boolean validated = lesson.isValidated();
            setLessonInfo(lesson);
            loadImage(lesson.getLessonImageUrl());
            setLessonStatus(lesson, validated);
        }

        private void setupTextFonts(){
            Context context = itemView.getContext();
            AppUtils.applyTradeGothic(context, timeTextView);
            AppUtils.applyTradeGothic(context, lessonNameTextView);
            AppUtils.applyTradeGothic(context, staffnameTextView);
            AppUtils.applyTradeGothic(context, peopleNumberTextView);
            AppUtils.applyTradeGothic(context, peopleTextView);
        }

        private void setLessonInfo(LessonV2 lesson){
            lessonNameTextView.setText(lesson.getLessonName());
            staffnameTextView.setText(lesson.getStaffName());
        }

        private void loadImage(final String imageUrl){
            currentImageUrl = imageUrl;
            // The placeholder is set first so a recycled row does not keep showing the previous
            // lesson's picture while the new one loads or if the load fails.
            lessonImageView.setImageResource(R.drawable.nofotousuario);
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
            // The listener holds a reference to this holder's view. A response that arrives
            // after the row was rebound to another URL is ignored.
            imageLoader.get(imageUrl, new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    try {
                        // Volley's ImageLoader may call onResponse with a null bitmap before the
                        // image is fetched, which the null check skips. Example: a row bound to
                        // URL A and then rebound to URL B has currentImageUrl B, so a late
                        // response for A fails the equals check and leaves the row alone.
                        if (response.getBitmap() != null && TextUtils.equals(imageUrl, currentImageUrl))
                            lessonImageView.setImageBitmap(response.getBitmap());
                    } catch (Exception e) {
                        Log.e("tg-android", "Generic exception", e);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {}
            });
        }

        private void setLessonStatus(LessonV2 lesson, boolean validated){
            // Validated lessons show the attendee count and the validated status. Other lessons
            // remove the count (GONE), keep the validated container's space but hide it
            // (INVISIBLE), and show the not-validated status.
            if (validated) {
                peopleNumberContainer.setVisibility(View.VISIBLE);
                peopleNumberTextView.setText(String.valueOf(lesson.getAttendees()));
                validatedStatusButtonContainer.setVisibility(View.VISIBLE);
                notValidatedStatusButtonContainer.setVisibility(View.GONE);
            } else {
                peopleNumberContainer.setVisibility(View.GONE);
                validatedStatusButtonContainer.setVisibility(View.INVISIBLE);
                notValidatedStatusButtonContainer.setVisibility(View.VISIBLE);
            }
        }
    }
}
