/*
 * Shows one user's health-score questionnaires as a list. Row 0 is a header with the user's name,
 * photo and status, and the rows below depend on two status flags. With neither flag set, two
 * fixed rows offer the answered and pending choices, and a click reports the chosen status through
 * the listener. Otherwise the rows list the answered forms, or else the pending forms, and a click
 * reports the tapped form's id. getItemCount, getItemViewType, onBindViewHolder and onTextClick
 * all derive the row layout from the same shared fields, so they must agree on it.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.ViewStyler;
import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.HealthScoreQuestionnaire;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.List;

public class MyQuestionnairesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter positions of the header and of the two fixed rows shown in the empty state.
     */
    private static final int FIRST_POSITION = 0;
    private static final int SECOND_POSITION = 1;
    private static final int THIRD_POSITION = 2;

    /**
     * View type ids: header rows, big text rows (empty state only) and medium text rows (form
     * lists) each get their own layout.
     */
    private static final int HEADER_VIEW_TYPE = 10;
    private static final int MEDIUM_TEXT_VIEW_TYPE = 11;
    private static final int BIG_TEXT_VIEW_TYPE = 12;

    private final Context context;
    private final QuestionnaireSelectionListener listener;

    /**
     * Background for rows at even positions. plainColor, which is transparent, is used for the
     * other rows and for placeholder rows.
     */
    @ColorInt
    private final int highlightColor;
    @ColorInt
    private final int plainColor;

    private final ViewStyler viewStyler;

    /**
     * Status flags chosen by the caller. When both are false the adapter is in the empty state,
     * and when both are true hasAnswered wins in binding and counting.
     */
    private boolean hasAnswered;
    private boolean hasPending;
    /**
     * Shared by both list setters, so whichever setter ran last decides what an empty list shows:
     * a blank row (true) or the no-forms text (false).
     */
    private boolean isLoaded;

    private String userName;
    private String photoUrl;

    private List<HealthScoreQuestionnaire> answeredForms;
    private List<HealthScoreQuestionnaire> pendingForms;

    public MyQuestionnairesAdapter(Context context, QuestionnaireSelectionListener listener) {

        this.context = context;
        this.listener = listener;

        this.highlightColor = ContextCompat.getColor(context, R.color.bg_gray_type_9);
        this.plainColor = ContextCompat.getColor(context, android.R.color.transparent);

        this.viewStyler = ActivityUtils.getViewStyler(context);

        hasAnswered = false;
        hasPending = false;

        // Starting from empty lists lets getItemCount and onBindViewHolder call isEmpty before any
        // list has been set.
        answeredForms = Collections.emptyList();
        pendingForms = Collections.emptyList();
    }

    public void setUserInfo(String userName, String photoUrl) {

        this.userName = userName;
        this.photoUrl = photoUrl;

        notifyDataSetChanged();
    }

    public void setFormStatus(boolean hasAnswered, boolean hasPending) {

        this.hasAnswered = hasAnswered;
        this.hasPending = hasPending;

        notifyDataSetChanged();
    }

    /**
     * Stores the list and flag without calling notifyDataSetChanged, so the rows change only when
     * a later refresh runs, such as the one in setUserInfo or setFormStatus.
     */
    public void setAnsweredForms(List<HealthScoreQuestionnaire> answered, boolean isLoaded) {

        this.answeredForms = answered;

        this.isLoaded = isLoaded;
    }

    public void setPendingForms(List<HealthScoreQuestionnaire> pending, boolean isLoaded) {

        this.pendingForms = pending;

        this.isLoaded = isLoaded;
    }

    @Override
    public int getItemViewType(int position) {

        // Example: in the empty state, positions 1 and 2 get BIG_TEXT_VIEW_TYPE; when forms are
        // listed, every position from 1 up gets MEDIUM_TEXT_VIEW_TYPE.
        if (position == FIRST_POSITION) {

            return HEADER_VIEW_TYPE;

        } else if (isEmptyState()) {

            return BIG_TEXT_VIEW_TYPE;
        }

        return MEDIUM_TEXT_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Both text row types use TextEntryViewHolder; only the inflated layout differs.
        if (viewType == HEADER_VIEW_TYPE) {

            final View itemView = LayoutInflater.from(context).inflate(R.layout.item_health_score_user_header, parent, false);

            return new MyQuestionnairesAdapter.HeaderViewHolder(itemView);

        } else if (viewType == BIG_TEXT_VIEW_TYPE) {

            final View itemView = LayoutInflater.from(context).inflate(R.layout.item_list_entry_text_big, parent, false);

            return new MyQuestionnairesAdapter.TextEntryViewHolder(itemView);
        }

        final View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_list_entry_text_medium, parent, false);

        return new MyQuestionnairesAdapter.TextEntryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // True for even positions, which are drawn with highlightColor. The header at 0 ignores
        // it, so the first highlighted list row is position 2.
        final boolean isUneven = (position % 2 == 0);

        if (position == FIRST_POSITION) {

            final MyQuestionnairesAdapter.HeaderViewHolder headerHolder = (MyQuestionnairesAdapter.HeaderViewHolder) holder;

            headerHolder.bindHeader(hasAnswered, hasPending, userName, photoUrl);

        } else if (isEmptyState()) {

            final MyQuestionnairesAdapter.TextEntryViewHolder textHolder = (MyQuestionnairesAdapter.TextEntryViewHolder) holder;

            // Position 1 offers the answered status and position 2 the pending status, matching
            // what onTextClick reports for the same positions.
            if (position == SECOND_POSITION) {

                textHolder.bindText(context.getString(R.string.health_score_my_forms_answered), isUneven);

            } else {

                textHolder.bindText(context.getString(R.string.health_score_my_forms_pending), isUneven);
            }

        } else if (hasAnswered) {

            final MyQuestionnairesAdapter.TextEntryViewHolder textHolder = (MyQuestionnairesAdapter.TextEntryViewHolder) holder;

            if (answeredForms.isEmpty()) {

                // With no forms, the single row that getItemCount reserves is blank once isLoaded
                // is true and shows the no-forms text otherwise; it is never highlighted.
                textHolder.bindText((isLoaded) ? "" : context.getString(R.string.health_score_no_forms), false);

            } else {

                // Rows start after the header, so position 1 shows form 0. For example, with three
                // forms, positions 1 to 3 map to indices 0 to 2.
                final HealthScoreQuestionnaire form = answeredForms.get(position - 1);

                textHolder.bindText(form.realmGet$title(), isUneven);
            }

        } else {

            final MyQuestionnairesAdapter.TextEntryViewHolder textHolder = (MyQuestionnairesAdapter.TextEntryViewHolder) holder;

            if (pendingForms.isEmpty()) {

                textHolder.bindText((isLoaded) ? "" : context.getString(R.string.health_score_no_forms), false);

            } else {

                final HealthScoreQuestionnaire form = pendingForms.get(position - 1);

                textHolder.bindText(form.realmGet$title(), isUneven);
            }
        }
    }

    @Override
    public int getItemCount() {

        final int size;

        // Worked counts: the empty state gives 1 + 2 = 3 rows; hasAnswered with 4 forms gives 5;
        // hasAnswered with an empty list gives 2, the header and a placeholder.
        if (isEmptyState()) {

            size = 2;

        } else {

            if (hasAnswered) {

                size = (!answeredForms.isEmpty()) ? answeredForms.size() : 1;

            } else {

                if (hasPending) {

                    size = (!pendingForms.isEmpty()) ? pendingForms.size() : 1;
                } else {

                    size = 0;
                }
            }
        }

        return 1 + size;
    }

    private boolean isEmptyState() {

        return (!hasAnswered && !hasPending);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.iv_user_photo)
        CircleImageView iv_user_photo;

        @BindView(R.id.tv_user_name)
        TextView tv_user_name;

        @BindView(R.id.tv_subtitle)
        TextView tv_subtitle;

        /**
         * Applies the shared ViewStyler to the whole header and sets its fixed title once, since
         * neither depends on the bound data.
         */
        public HeaderViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);

            viewStyler.workOutViewAndChildren(view);

            tv_title.setText(context.getString(R.string.health_score_my_forms));
        }

        /**
         * The subtitle shows the answered text if hasAnswered is set, the pending text if only
         * hasPending is set, and "-" when neither is.
         */
        public void bindHeader(boolean hasAnswered, boolean hasPending, String userName, String photoUrl) {

            tv_user_name.setText(userName);

            final String status;

            if (hasAnswered) {

                status = context.getString(R.string.health_score_my_forms_answered);

            } else {

                status = (hasPending) ? context.getString(R.string.health_score_my_forms_pending) : "-";
            }

            tv_subtitle.setText(status);

            // The photo comes from the application-wide Volley ImageLoader, which may first report
            // a null bitmap while the download runs. Only non-null bitmaps are applied, and errors
            // are only logged, so the previous image stays in place.
            final ImageLoader imgLoader = ClassApplication.getInstance().getImageLoader();

            imgLoader.get(photoUrl, new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer imageContainer, boolean b) {

                    try {

                        Bitmap response = imageContainer.getBitmap();

                        if (response != null) {

                            iv_user_photo.setImageBitmap(response);
                        }

                    } catch (Exception exc) {

                        Log.e("tg-android", "Generic exception", exc);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {

                    Log.e("tg-android", "Generic exception", error);
                }
            });
        }
    }

    public class TextEntryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_text)
        TextView tv_text;

        public TextEntryViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);

            // Applies the shared ViewStyler to the text view once per holder rather than on every
            // bind.
            viewStyler.setTextAndAppropriateFonts(tv_text);
        }

        /**
         * Every bind sets the background explicitly, so a recycled holder never keeps the
         * highlight of its previous row.
         */
        public void bindText(String title, boolean highlight) {

            tv_text.setText(title);

            final int backgroundColor = (highlight) ? highlightColor : plainColor;

            tv_text.setBackgroundColor(backgroundColor);
        }

        @OnClick(R.id.tv_text)
        public void onTextClick() {

            // getAdapterPosition gives the row's current place and can be -1
            // (RecyclerView.NO_POSITION) while no position is known.
            final int position = getAdapterPosition();

            // In the empty state, position 1 reports answered only and position 2 pending only;
            // other positions report nothing.
            if (isEmptyState()) {

                if (position == SECOND_POSITION) {

                    listener.onStatusChanged(true, false);

                } else if (position == THIRD_POSITION) {

                    listener.onStatusChanged(false, true);
                }

            } else {

                // The form index is position - 1, as in onBindViewHolder. An index outside the
                // list, such as -2 from NO_POSITION, throws and the exception is ignored, so no
                // form is reported.
                if (hasAnswered && !answeredForms.isEmpty()) {

                    try {

                        final HealthScoreQuestionnaire form = answeredForms.get(position - 1);

                        listener.onFormSelected(form.realmGet$id());

                    } catch (Exception exc) {

                        // Do nothing
                    }

                } else if (hasPending && !pendingForms.isEmpty()) {

                    try {

                        final HealthScoreQuestionnaire form = pendingForms.get(position - 1);

                        listener.onFormSelected(form.realmGet$id());

                    } catch (Exception exc) {

                        // Do nothing
                    }
                }
            }
        }
    }

    /**
     * Receives the status chosen from the empty-state rows through onStatusChanged, and the id of
     * a tapped form through onFormSelected.
     */
    public interface QuestionnaireSelectionListener {

        void onStatusChanged(boolean hasAnswered, boolean hasPending);

        void onFormSelected(int id);
    }
}
