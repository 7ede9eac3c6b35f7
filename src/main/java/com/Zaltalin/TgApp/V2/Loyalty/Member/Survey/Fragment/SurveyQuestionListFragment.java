/*
 * Shows one list-type survey question: a title, an optional icon loaded over the network, and a
 * vertical list of options, each with a check image. The question comes in through the arguments
 * Bundle set by newInstance and is read back in onCreate. onCreateView builds the UI only for
 * question type 1. The inner adapter and view holder read the fragment's question and
 * selectedOptionIds directly: row clicks change the set, and binding reads it to pick on or off
 * images. getAnswer turns the current selection into a SurveyQuestionAnswer whose option ids are
 * sorted.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.SurveyAnswerSource;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestionAnswer;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestionOption;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import java.util.HashSet;
import java.util.Set;

public class SurveyQuestionListFragment extends Fragment implements SurveyAnswerSource {

    /**
     * The only question type this fragment renders; any other type produces no view.
     */
    public static final int QUESTION_TYPE_LIST = 1;
    private static final String ARG_QUESTION = "question";

    /**
     * Stores the question as a Parcelable argument so it is restored along with the fragment's
     * arguments when the fragment is recreated.
     */
    public static SurveyQuestionListFragment newInstance(SurveyQuestion question) {
        SurveyQuestionListFragment fragment = new SurveyQuestionListFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_QUESTION, question);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tv_questionTitle)
    TextView tv_questionTitle;
    @BindView(R.id.iv_questionTitle)
    ImageView iv_questionTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private OptionsAdapter adapter;
    private SurveyQuestion question;
    /**
     * Tracks selection by option id rather than by row position. Being a Set, it cannot hold an id
     * twice.
     */
    private final Set<Integer> selectedOptionIds = new HashSet<>();

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; the
     * state arrives through the arguments instead.
     */
    public SurveyQuestionListFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built without newInstance; question then stays
        // null and onCreateView returns no view.
        Bundle arguments = getArguments();
        if (arguments != null) {
            question = arguments.getParcelable(ARG_QUESTION);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning null leaves the fragment without UI, and the ButterKnife fields stay unbound.
        if (question == null || question.questionType != QUESTION_TYPE_LIST) {
            return null;
        }
        View rootView = inflater.inflate(R.layout.fragment_survey_list_question_v2, container, false);
        // Binding must happen before the setup calls below, because they all use the bound views.
        ButterKnife.bind(this, rootView);

        setupTitle();
        setupRecycler();
        bindHeader();

        return rootView;
    }

    private void setupTitle() {
        AppUtils.applyTradeGothic(getActivity(), tv_questionTitle);
    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Set to false because the list's overall size is not treated as fixed.
        recyclerview.setHasFixedSize(false);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new OptionsAdapter();
        recyclerview.setAdapter(adapter);
    }

    private void bindHeader() {
        tv_questionTitle.setText(question.title);

        ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
        // TextUtils.isEmpty is true for both null and "", so either case hides the icon instead of
        // loading it.
        if (TextUtils.isEmpty(question.iconUrl)) {
            iv_questionTitle.setVisibility(View.GONE);
        } else {
            // Volley's ImageLoader can call onResponse at once, with isImmediate true and a null
            // bitmap when the image is not cached, and again later with the loaded bitmap. The
            // null check skips the first call.
            imageLoader.get(question.iconUrl, new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    try {
                        if (response.getBitmap() != null) {
                            iv_questionTitle.setImageBitmap(response.getBitmap());
                        }
                    } catch (Exception ex) {
                        // Any exception while setting the bitmap is logged and swallowed, so a bad
                        // image never crashes the screen.
                        Log.e("tg-android", "Generic exception", ex);
                    }
                }
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        }
    }

    /**
     * Requires a non-null question, since it reads question.id and question.type. Each selected id
     * is added through the builder, which sorts them, so a selection of {7, 3} gives options [3,
     * 7], and no selection gives an empty list. The text stays "" and the flag stays false.
     */
    @Override
    @Nullable
    public SurveyQuestionAnswer getAnswer() {
        SurveyQuestionAnswer.Builder answerBuilder = SurveyQuestionAnswer.builder()
                .setId(question.id)
                .setQuestionType(question.questionType);

        for (Integer id : selectedOptionIds) {
            answerBuilder.addOption(id);
        }

        return answerBuilder.build();
    }

    /**
     * Holds no data of its own: the item count and each row's content come from question.options,
     * and the check state comes from selectedOptionIds.
     */
    class OptionsAdapter extends RecyclerView.Adapter {

        private OptionsAdapter() {}

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only creates ListItemViewHolder instances.
            bindItem((ListItemViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        public ListItemViewHolder inflateHolder(ViewGroup parent, int viewType) {
            // There is one row layout, so viewType is not used.
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View v = inflater.inflate(R.layout.list_item_survey_list_question_v2, parent, false);
            return new ListItemViewHolder(v);
        }

        public void bindItem(ListItemViewHolder holder, int position) {
            // The adapter position is used directly as an index into question.options, so row
            // order is the order the options were added.
            SurveyQuestionOption option = question.options.get(position);
            holder.setItemText(option.text);
            holder.setChecked(selectedOptionIds.contains(option.id));
        }

        @Override
        public int getItemCount() {
            return question.options.size();
        }
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_item_text)
        TextView tv_item_text;

        @BindView(R.id.iv_check_item_button)
        ImageView iv_check_item_button;

        /**
         * The holder is a non-static inner class so that its click handler can reach the
         * fragment's question, selection set and adapter.
         */
        public ListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            AppUtils.applyTradeGothic(getActivity(), tv_item_text);

            itemView.setOnClickListener(this);
        }

        private void setItemText(String text) {
            tv_item_text.setText(text);
        }

        private void setChecked(boolean checked) {
            iv_check_item_button.setImageResource(checked ? R.drawable.ic_check_on : R.drawable.ic_check_off);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION appears when the holder is no longer tied to an adapter row, such as
            // during a data change; using it as an index would throw.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            SurveyQuestionOption option = question.options.get(position);

            // Tapping a selected option removes it. Tapping an unselected one adds it: in
            // multi-select mode it joins the others, and in single-select mode it replaces them.
            // For example, in single-select mode with {3} selected, tapping 5 gives {5}, and
            // tapping 5 again gives {}. In multi-select mode, {3} followed by a tap on 5 gives {3,
            // 5}.
            if (!selectedOptionIds.contains(option.id)) {
                if (question.isMultiOption) {
                    selectedOptionIds.add(option.id);
                } else {
                    selectedOptionIds.clear();
                    selectedOptionIds.add(option.id);
                }
            } else {
                selectedOptionIds.remove(option.id);
            }

            // Every row is rebound, not just the tapped one, so in single-select mode the
            // previously checked row also switches back to the off image.
            adapter.notifyDataSetChanged();
        }
    }
}
