/*
 * Shows one block of a health-score questionnaire as a single scrolling list and records the
 * user's answers in a QuestionnaireDraft. newInstance packs the user name, photo URL, block title,
 * questions, block index and block count into arguments. onCreateView reads them back, creates the
 * draft once, binds rv_questions and installs a QuestionsAdapter. The adapter flattens the data
 * into rows: a header, then for each question a title row followed by one row per option, then a
 * row of block dots when blockCount is above zero. Option rows write taps and typed text straight
 * into the draft, exposed through getAnswers, and a tap on another dot is passed to the host
 * activity as a BlockSelectionListener.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Fragment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.HealthScore.Common.QuestionnaireOption;
import com.Zaltalin.TgApp.V2.HealthScore.Common.QuestionnaireQuestion;
import com.Zaltalin.TgApp.ViewStyler;
import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.QuestionnaireDraft;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FormBlockFragment extends Fragment
{
	/**
	 * Argument keys shared by newInstance, which writes them, and loadArguments, which reads them
	 * back.
	 */
	private static final String ARG_QUESTIONS = "questions";
	private static final String ARG_TITLE = "title";
	private static final String ARG_USER_NAME = "user_name";
	private static final String ARG_USER_PHOTO_URL = "user_photo_url";
	private static final String ARG_BLOCK_INDEX = "block_index";
	private static final String ARG_BLOCK_COUNT = "block_count";

	/**
	 * Unbinder for rv_questions, replaced on each onCreateView and released in onDestroyView.
	 */
	private Unbinder unbinder;
	/**
	 * Supplies applyTypeface for the rows' text views; each view holder constructor calls it.
	 */
	private ViewStyler typefaceHelper;
	private String userName;
	private String userPhotoUrl;
	private String blockTitle;
	/**
	 * getItemCount and getItemViewType derive row positions from this list, walking it in order.
	 */
	private List<QuestionnaireQuestion> questions;
	/**
	 * Compared with dot indices 0 to blockCount-1, so only a value in that range highlights a dot.
	 * A tap on the dot with this index is ignored.
	 */
	private int blockIndex;
	/**
	 * Number of dots drawn; zero or less leaves the indicator row out of the item count.
	 */
	private int blockCount;
	private QuestionsAdapter adapter;
	/**
	 * Shared by every row of the adapter. It is null until onCreateView first runs.
	 */
	private QuestionnaireDraft answers;
	@BindView(R.id.rv_questions) RecyclerView rv_questions;

	/**
	 * The hosting activity implements this to hear dot taps; the indicator row casts getActivity()
	 * to it.
	 */
	public interface BlockSelectionListener
	{
		void onBlockSelected(int index);
	}

	/**
	 * Use this instead of the bare constructor: loadArguments reads getArguments() without a null
	 * check, so a fragment without these arguments fails in onCreateView. The question list is
	 * stored as a parcelable list, so it survives the fragment being recreated from its arguments.
	 */
	public static FormBlockFragment newInstance(String userName, String userPhotoUrl, String blockTitle,
												ArrayList<QuestionnaireQuestion> questions, int blockIndex,
												int blockCount)
	{
		FormBlockFragment result = new FormBlockFragment();
		Bundle args = new Bundle();
		args.putString(ARG_USER_NAME, userName);
		args.putString(ARG_USER_PHOTO_URL, userPhotoUrl);
		args.putString(ARG_TITLE, blockTitle);
		args.putParcelableArrayList(ARG_QUESTIONS, questions);
		args.putInt(ARG_BLOCK_INDEX, blockIndex);
		args.putInt(ARG_BLOCK_COUNT, blockCount);
		result.setArguments(args);
		return result;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		// The draft is created only on the first view creation, so answers held in it survive
		// the view being destroyed and recreated.
		loadArguments();
		if (answers==null)
		{
			answers = new QuestionnaireDraft();
			// With no question list in the arguments, the draft starts empty.
			if (questions!=null)
				answers.addQuestions(questions);
		}
		View view = inflater.inflate(R.layout.fragment_health_score_form_block, container, false);
		// Binding must come before setupRecyclerView, which uses rv_questions.
		unbinder = ButterKnife.bind(this, view);
		// Obtained before the adapter is installed, because every view holder constructor applies
		// it as soon as the list creates rows.
		typefaceHelper = ActivityUtils.getViewStyler(getActivity());
		setupRecyclerView();
		return view;
	}

	@Override
	public void onDestroyView()
	{
		// Releases rv_questions before the view goes away; the null check covers a view that was
		// never bound. The draft stays in the fragment.
		if(unbinder!=null) unbinder.unbind();
		super.onDestroyView();
	}

	private void loadArguments()
	{
		// Runs on every onCreateView, so the fields are refreshed from the arguments each time the
		// view is rebuilt.
		Bundle args = getArguments();
		userName = args.getString(ARG_USER_NAME);
		userPhotoUrl = args.getString(ARG_USER_PHOTO_URL);
		blockTitle = args.getString(ARG_TITLE);
		questions = args.getParcelableArrayList(ARG_QUESTIONS);
		blockIndex = args.getInt(ARG_BLOCK_INDEX);
		blockCount = args.getInt(ARG_BLOCK_COUNT);
	}

	private void setupRecyclerView()
	{
		// A fresh adapter for each view. It has no fields of its own and reads the fragment's
		// fields and the draft, so rebuilding it loses nothing.
		adapter = new QuestionsAdapter();
		rv_questions.setLayoutManager(new LinearLayoutManager(getActivity()));
		rv_questions.setHasFixedSize(false);
		rv_questions.setAdapter(adapter);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			rv_questions.setNestedScrollingEnabled(true);
	}

	/**
	 * Returns the draft object itself, so edits made in the list after this call still show up in
	 * it.
	 */
	public QuestionnaireDraft getAnswers()
	{
		return answers;
	}

	/**
	 * Maps a flat position to a header, question title, option or indicator row by walking
	 * questions in order. getItemViewType and onBindViewHolder repeat the same walk, so both must
	 * change together. Example: two questions with 3 and 2 options and blockCount 4 give 9 rows: 0
	 * header, 1 title, 2 to 4 options, 5 title, 6 and 7 options, 8 indicators.
	 */
	public class QuestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
	{
		/**
		 * View type codes, each matched in onCreateViewHolder; any other value gets a null holder
		 * there.
		 */
		private static final int TYPE_HEADER = 10;
		private static final int TYPE_QUESTION_TITLE = 11;
		private static final int TYPE_CHOICE = 12;
		private static final int TYPE_CHOICE_WITH_TEXT_BOX = 13;
		private static final int TYPE_TEXT_BOX = 14;
		private static final int TYPE_BLOCK_INDICATOR = 15;

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			switch(viewType)
			{
				case TYPE_HEADER:
					View header = LayoutInflater.from(getActivity()).inflate(R.layout.item_health_score_user_header, parent, false);
					return new HeaderViewHolder(header);
				case TYPE_QUESTION_TITLE:
					View question_title = LayoutInflater.from(getActivity()).inflate(R.layout.item_health_score_question_title, parent, false);
					return new QuestionTitleViewHolder(question_title);
				case TYPE_CHOICE:
					View check = LayoutInflater.from(getActivity()).inflate(R.layout.item_health_score_check, parent, false);
					return new ChoiceViewHolder(check);
				case TYPE_CHOICE_WITH_TEXT_BOX:
					View check_textbox = LayoutInflater.from(getActivity()).inflate(R.layout.item_health_score_check_with_textbox, parent, false);
					return new ChoiceWithTextBoxViewHolder(check_textbox);
				case TYPE_TEXT_BOX:
					View text_box = LayoutInflater.from(getActivity()).inflate(R.layout.item_health_score_text_box, parent, false);
					return new TextBoxViewHolder(text_box);
				case TYPE_BLOCK_INDICATOR:
					View block_indicator = LayoutInflater.from(getActivity()).inflate(R.layout.item_health_score_block_indicator, parent, false);
					return new BlockIndicatorViewHolder(block_indicator);
			}
			// Reached only for a view type outside the six codes above.
			return null;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
		{
			// The header fills itself in its constructor, so position 0 needs no binding.
			if(position==0)
				return;
			// A position past the last option, which is the indicator row, matches nothing and
			// falls out of the loop unbound, since that holder builds its dots when it is created.
			int currentPosition = 1;
			for(QuestionnaireQuestion question : questions)
			{
				// If the draft holds an edited copy of this question under its id, that copy
				// supplies the title and option state; otherwise the question from the arguments
				// is used.
				QuestionnaireQuestion editedQuestion = answers.edited.get(question.id, null);
				if(editedQuestion!=null) question = editedQuestion;
				if(currentPosition==position)
				{
					// The cast relies on getItemViewType having returned TYPE_QUESTION_TITLE for
					// this same position.
					QuestionTitleViewHolder questionHolder = (QuestionTitleViewHolder) holder;
					questionHolder.setTitle(question.title);
					return;
				}
				currentPosition++;
				switch(question.type)
				{
					case 1: // text box
						for(QuestionnaireOption option : question.options)
						{
							if(currentPosition==position)
							{
								TextBoxViewHolder textBoxHolder = (TextBoxViewHolder) holder;
								// A deleted option shows an empty field rather than its stored
								// text; the option title becomes the hint.
								String text = option.isDeleted ?  "" : option.answeredText;
								textBoxHolder.bind(question.id, option.id, option.title, text);
								return;
							}
							currentPosition++;
						}
						break;
					case 2: // choice, only one option may be selected
					case 3: // choice
						for(QuestionnaireOption option : question.options)
						{
							if(currentPosition==position)
							{
								ChoiceViewHolder choiceHolder = (ChoiceViewHolder) holder;
								// An option counts as selected when it is not deleted and its
								// idMemberResponse is something other than -1.
								boolean isSelected = !option.isDeleted && option.idMemberResponse!=-1;
								// The multipleChoice flag is true only for type 2. The last
								// argument hides the divider on the final option: the third of
								// three options has index 2, which equals size-1.
								choiceHolder.bind(question.id, option.id, question.type==2,
												  option.title, isSelected, question.options.indexOf(option)==question.options.size()-1);
								return;
							}
							currentPosition++;
						}
						break;
					case 4: // choice, options may carry a text box
						for(QuestionnaireOption option : question.options)
						{
							if(currentPosition==position)
							{
								boolean isSelected = !option.isDeleted && option.idMemberResponse!=-1;
								// canBeMentioned picks the holder exactly as getItemViewType did,
								// so the cast matches the row's view type; type 4 always passes
								// false for multipleChoice.
								if(option.canBeMentioned)
									((ChoiceWithTextBoxViewHolder) holder).bind(question.id, option.id, false, option.title
											, option.answeredText, isSelected
											, question.options.indexOf(option)==question.options.size()-1);
								else
									((ChoiceViewHolder) holder).bind(question.id, option.id
											, false, option.title, isSelected
											, question.options.indexOf(option)==question.options.size()-1);
								return;
							}
							currentPosition++;
						}
						break;
				}
			}
		}

		@Override
		public int getItemViewType(int position)
		{
			// Position 0 is the header; every position past the last option row, including the
			// indicator row, reports TYPE_BLOCK_INDICATOR.
			if(position==0)
				return TYPE_HEADER;
			int currentPosition = 1;
			for(QuestionnaireQuestion question : questions)
			{
				if(currentPosition==position)
					return TYPE_QUESTION_TITLE;
				currentPosition++;
				switch(question.type)
				{
					case 1:
						for(QuestionnaireOption option : question.options)
						{
							if(currentPosition==position)
								return TYPE_TEXT_BOX;
							currentPosition++;
						}
						break;

					case 2:
					case 3:
						for(QuestionnaireOption option : question.options)
						{
							if(currentPosition==position)
								return TYPE_CHOICE;
							currentPosition++;
						}
						break;

					case 4:
						for(QuestionnaireOption option : question.options)
						{
							// For type 4, the row type depends on each option's own canBeMentioned
							// flag.
							if(currentPosition==position)
								return option.canBeMentioned
										? TYPE_CHOICE_WITH_TEXT_BOX
										: TYPE_CHOICE;
							currentPosition++;
						}
						break;
				}
			}
			return TYPE_BLOCK_INDICATOR;
		}

		@Override
		public int getItemCount()
		{
			// Example: blockCount 0 with one question of 2 options gives 1 + 0 + 3 = 4 rows and no
			// indicator row.
			int result = 1; // header
			if (hasBlockIndicator()) result += 1; // block indicator
			result += countQuestionItems();
			return result;
		}

		private boolean hasBlockIndicator()
		{
			// A zero or negative count leaves the indicator row out of getItemCount.
			return blockCount>0;
		}

		/**
		 * Counts one title row plus one row per option for every question, whatever its type.
		 */
		private int countQuestionItems()
		{
			int itemCount = 0;
			for(QuestionnaireQuestion question : questions)
			{
				itemCount++;
				itemCount += question.options.size();
			}
			return itemCount;
		}

		/**
		 * Fills the title, subtitle, user name and photo once in its constructor. onBindViewHolder
		 * never touches it, so these values stay fixed for the holder's life.
		 */
		public class HeaderViewHolder extends RecyclerView.ViewHolder
		{
			@BindView(R.id.tv_title) TextView tv_title;
			@BindView(R.id.iv_user_photo) CircleImageView iv_user_photo;
			@BindView(R.id.tv_user_name) TextView tv_user_name;
			@BindView(R.id.tv_subtitle) TextView tv_subtitle;

			public HeaderViewHolder(View itemView)
			{
				super(itemView);
				ButterKnife.bind(this, itemView);
				typefaceHelper.applyTypeface(itemView);
				tv_title.setText(blockTitle);
				tv_subtitle.setText(getString(R.string.health_score_form_block_questions));
				tv_user_name.setText(userName);
			    // Volley's ImageLoader can call onResponse first with isImmediate true and no
			    // bitmap when the image is not cached, and then again with the bitmap. That is why
			    // the bitmap is null-checked.
			    ClassApplication.getInstance().getImageLoader().get(userPhotoUrl
						, new ImageLoader.ImageListener()
						{
							@Override
							public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate)
							{
								try
								{
									if(response.getBitmap()!=null)
									{
										iv_user_photo.setImageBitmap(response.getBitmap());
									}
								}
								catch(Exception ex)
								{
									// Failures only go to the log, and the photo view keeps
									// whatever it showed before.
									Log.e("tg-android", "Generic exception", ex);
								}
							}

							@Override
							public void onErrorResponse(VolleyError error)
							{
								Log.e("tg-android", "Generic exception", error);
							}
						});
			}

		}

		/**
		 * Shows one question title; onBindViewHolder calls setTitle each time the row is reused.
		 */
		public class QuestionTitleViewHolder extends RecyclerView.ViewHolder
		{
			@BindView(R.id.tv_question_title) TextView tv_question_title;

			public QuestionTitleViewHolder(View itemView)
			{
				super(itemView);
				ButterKnife.bind(this, itemView);
				typefaceHelper.applyTypeface(tv_question_title);
			}

			public void setTitle(String title)
			{
				tv_question_title.setText(title);
			}
		}

		/**
		 * Option row toggled by a tap anywhere on the row. Its ids come from bind, and onClick
		 * turns the current check state into a draft call.
		 */
		public class ChoiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
		{
			@BindView(R.id.check_button) CompoundButton check_button;
			@BindView(R.id.tv_title) TextView tv_title;
			@BindView(R.id.view_divider) View view_divider;
			private boolean multipleChoice;
			private int questionId;
			private int optionId;

			public ChoiceViewHolder(View itemView)
			{
				super(itemView);
				ButterKnife.bind(this, itemView);
				typefaceHelper.applyTypeface(tv_title);
				itemView.setOnClickListener(this);
				// -1 marks a holder that has not been bound yet; a tap before bind would send -1
				// ids to the draft.
				questionId = -1;
				optionId = -1;
			}

			public void bind(int questionId, int optionId, boolean multipleChoice, String title, boolean isSelected
					, boolean lastChoiceForQuestion)
			{
				this.questionId = questionId;
				this.multipleChoice = multipleChoice;
				this.optionId = optionId;
				tv_title.setText(title);
				check_button.setChecked(isSelected);
				// INVISIBLE rather than GONE keeps the last option's row the same height as the
				// others.
				view_divider.setVisibility(lastChoiceForQuestion ? View.INVISIBLE : View.VISIBLE);
			}

			@Override
			public void onClick(View view)
			{
				// The toggle is decided from the button's current state, which bind set from the
				// draft. Any failure in the draft calls is swallowed, and the check mark keeps the
				// state it had before the failing call.
				try
				{
					boolean isChecked = check_button.isChecked();
					if(multipleChoice)
					{
						if(isChecked)
						{
							// Unselect option
							answers.removeSingleOption(questionId, optionId);
							check_button.setChecked(false);
						}
						else
						{
							// Select option
							answers.selectSingleOption(questionId, optionId);
							// After selectSingleOption the whole list is rebound, so every row of
							// this question takes its check state from the draft again instead of
							// only this button changing.
							notifyDataSetChanged();
						}
					}
					else
					{
						if(isChecked)
						{
							// Unselect option
							answers.removeOption(questionId, optionId);
							check_button.setChecked(false);
						}
						else
						{
							// Select option
							answers.restoreOption(questionId, optionId);
							check_button.setChecked(true);
						}
					}
				}
				catch(Exception ex)
				{
					// Noop
				}
			}
		}

		/**
		 * Option row with a check and a text field. The text is editable only while the option is
		 * selected, and every edit is written to the draft under this holder's question and option
		 * ids.
		 */
		public class ChoiceWithTextBoxViewHolder extends RecyclerView.ViewHolder
				implements TextWatcher, View.OnClickListener
		{
			@BindView(R.id.check_button) CompoundButton check_button;
			@BindView(R.id.tv_title) TextView tv_title;
			@BindView(R.id.view_divider) View view_divider;
			@BindView(R.id.et_text) TextView et_text;
			@BindView(R.id.view_text_entry_area) View view_text_entry_area;
			private int questionId;
			private int optionId;
			private boolean multipleChoice;

			public ChoiceWithTextBoxViewHolder(View itemView)
			{
				super(itemView);
				ButterKnife.bind(this, itemView);
				typefaceHelper.applyTypeface(tv_title);
				typefaceHelper.applyTypeface(et_text);
				// Taps are taken on the entry area only; itemView gets no click listener here.
				view_text_entry_area.setOnClickListener(this);
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
					et_text.setNestedScrollingEnabled(true);
				questionId = -1;
				optionId = -1;
			}

			public void bind(int questionId, int optionId, boolean multipleChoice, String title, String subText, boolean isSelected
					, boolean lastChoiceForQuestion)
			{
				this.questionId = questionId;
				this.multipleChoice = multipleChoice;
				this.optionId = optionId;
				tv_title.setText(title);
				check_button.setChecked(isSelected);
				view_divider.setVisibility(lastChoiceForQuestion ? View.INVISIBLE : View.VISIBLE);
				// The watcher is detached while the text is reset. With it attached, setText("")
				// would report an empty answer for the ids just set above and wipe the stored text
				// for this option.
				et_text.removeTextChangedListener(this);
				et_text.setText("");
				// Unselected options always show an empty field, whatever text the draft holds.
				if(isSelected)
				{
					et_text.append(subText);
				}
				et_text.addTextChangedListener(this);
				et_text.setEnabled(isSelected);
			}

			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
			{

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
			{

			}

			@Override
			public void afterTextChanged(Editable editable)
			{
				try
				{
					// Each change stores the whole current text, so the draft always holds the
					// latest full value; failures are ignored.
					answers.setAnswerText(questionId, optionId, editable.toString());
				}
				catch(Exception ex)
				{
					// Noop
				}
			}

			@Override
			public void onClick(View v)
			{
				try
				{
					boolean isChecked = check_button.isChecked();
					if(multipleChoice)
					{
						if(isChecked)
						{
							// Unselect option
							answers.removeSingleOption(questionId, optionId);
							check_button.setChecked(false);
							// The watcher is still attached, so setText also reports the empty
							// text; the explicit setAnswerText stores it as well before the field
							// is disabled.
							et_text.setText("");
							answers.setAnswerText(questionId, optionId, "");
							et_text.setEnabled(false);
						}
						else
						{
							// Select option
							answers.selectSingleOption(questionId, optionId);
							// Rebinding the list refreshes this question's other option rows from
							// the draft.
							notifyDataSetChanged();
						}
					}
					else
					{
						if(isChecked)
						{
							// Unselect option
							answers.removeOption(questionId, optionId);
							check_button.setChecked(false);
							et_text.setText("");
							answers.setAnswerText(questionId, optionId, "");
							et_text.setEnabled(false);
						}
						else
						{
							// Select option
							answers.restoreOption(questionId, optionId);
							check_button.setChecked(true);
							// The field becomes editable but stays empty, since an unselected row
							// always shows no text.
							et_text.setEnabled(true);
						}
					}
					// Runs after either toggle, so a keyboard opened for this field closes.
					hideKeyboard();
				}
				catch(Exception ex)
				{
					// Noop
				}
			}

			private void hideKeyboard()
			{
				// There is nothing to hide unless this row's field has focus. If getActivity()
				// returns null once the fragment is detached, the resulting exception is absorbed
				// by the catch.
				if(!et_text.hasFocus()) return;
				try
				{
					InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					if(imm!=null)
						imm.hideSoftInputFromWindow(et_text.getWindowToken(), 0);
				}
				catch(Exception ex)
				{
					// Noop
				}
			}
		}

		/**
		 * Free-text row: the option title is shown as the hint, and each edit is saved into the
		 * draft under this holder's ids.
		 */
		public class TextBoxViewHolder extends RecyclerView.ViewHolder implements TextWatcher
		{
			@BindView(R.id.et_text) TextView et_text;
			private int questionId;
			private int optionId;

			public TextBoxViewHolder(View itemView)
			{
				super(itemView);
				ButterKnife.bind(this, itemView);
				typefaceHelper.applyTypeface(et_text);
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
					et_text.setNestedScrollingEnabled(true);
				questionId = -1;
				optionId = -1;
			}

			public void bind(int questionId, int optionId, String hint, String text)
			{
				this.questionId = questionId;
				this.optionId = optionId;
				// The watcher is detached during the reset, so rebinding a row never writes to the
				// draft; only the user's typing does.
				et_text.removeTextChangedListener(this);
				et_text.setHint(hint);
				et_text.setText("");
				et_text.append(text);
				et_text.addTextChangedListener(this);
			}

			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
			{

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
			{

			}

			@Override
			public void afterTextChanged(Editable editable)
			{
				try
				{
					// Stores the complete current text on each change; a failure is ignored.
					answers.setAnswerText(questionId, optionId, editable.toString());
				}
				catch(Exception ex)
				{
					// Noop
				}
			}
		}

		/**
		 * Draws one dot per block when the holder is created and passes taps on the other dots to
		 * the hosting activity.
		 */
		public class BlockIndicatorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
		{
			@BindView(R.id.container_block_indicators) LinearLayout container_block_indicators;

			public BlockIndicatorViewHolder(View itemView)
			{
				super(itemView);
				ButterKnife.bind(this, itemView);
				// The int cast truncates dimensions to whole pixels, so 10.5 px becomes 10.
				int indicatorSize = (int) getResources().getDimension(R.dimen.circle_indicator_size);
				int margins = (int) getResources().getDimension(R.dimen.circle_indicator_margin);
				int selectedColor = ContextCompat.getColor(getActivity(), R.color.bg_gray_type_8);
				int normalColor = ContextCompat.getColor(getActivity(), R.color.bg_gray_type_1);
				// Example: blockCount 3 and blockIndex 1 give three dots tagged 0, 1 and 2, with
				// only the middle one in the selected colour.
				for(int i=0; i<blockCount; i++)
				{
					ImageView iv_block_indicator = new ImageView(getActivity());
					iv_block_indicator.setImageResource(R.drawable.shape_circle_gray);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
					params.setMargins(margins, margins, margins, margins);
					container_block_indicators.addView(iv_block_indicator, params);
					int currentBlockIndicatorColor = i==blockIndex ? selectedColor : normalColor;
					// SRC_ATOP tints only the drawn pixels of the gray circle, so one drawable
					// serves both colours.
					iv_block_indicator.setColorFilter(currentBlockIndicatorColor, PorterDuff.Mode.SRC_ATOP);
					// The tag carries the block index that onClick reads back.
					iv_block_indicator.setTag(i);
					iv_block_indicator.setOnClickListener(this);
				}
			}

			@Override
			public void onClick(View v)
			{
				try
				{
					// A tap on the current block does nothing. If the host activity is not a
					// BlockSelectionListener, the cast throws and the catch drops the tap.
					int selectedBlock = (Integer) v.getTag();
					if (blockIndex!=selectedBlock)
						((BlockSelectionListener) getActivity()).onBlockSelected(selectedBlock);
				}
				catch(Exception ex)
				{
					// Noop
				}
			}
		}
	}

}
