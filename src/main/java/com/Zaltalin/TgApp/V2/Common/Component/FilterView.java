package com.Zaltalin.TgApp.V2.Common.Component;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.TgApp.V2.Staff.Training.Data.ActivityGroup;
import com.Zaltalin.TgApp.ComparatorUtils;
import com.Zaltalin.TgApp.ListDividerDecoration2;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Filter panel with a header, an option list topped by an optional "check all" row, and an apply
 * button. FilterController owns the state and FilterAdapter only mirrors what it is given.
 */
public class FilterView extends LinearLayout {

  /**
   * This is the starting value of the adapter's check-all row. setSingleSelection(true) hides the
   * row later.
   */
  public static final boolean SHOW_CHECK_ALL = true;
  public static final boolean ALLOW_EMPTY_SELECTION = false;
  /*******************************************************************************************
   *** Vars
   *******************************************************************************************/
  private FilterController filterController;

  /*******************************************************************************************
   *** Views
   *******************************************************************************************/
  private FilterAdapter adapter;
  /**
   * Styleable Objects
   */
  private Typeface typeface;
  /**
   * Views
   */
  @BindView(R.id.container_header) View container_header;
  @BindView(R.id.tv_header_1) TextView tv_header_1;
  @BindView(R.id.tv_header_2) TextView tv_header_2;
  @BindView(R.id.button_apply_filter) Button button_apply_filter;
  @BindView(R.id.recyclerview_filter_options) RecyclerView recyclerview_filter_options;

/*******************************************************************************************
 *** Constructors
 *******************************************************************************************/

  /**
   * Constructor
   */
  public FilterView(Context context) {
    super(context);
    // Special view initialization
    setOrientation(VERTICAL);
    init();
  }

  /**
   * Constructor
   */
  public FilterView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  /**
   * Constructor
   */
  public FilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * Constructor
   */
  @TargetApi(21)
  public FilterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

/*******************************************************************************************
 *** Init methods
 *******************************************************************************************/

  /**
   * Inicializa el componente
   */
  private void init() {
    // Attributes
    setClickable(true);
    setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_gray_type_9));
    setOrientation(VERTICAL);
    // Inflate view
    LayoutInflater.from(getContext()).inflate(R.layout.filter_view, this);
    // Inicializa las vistas
    ButterKnife.bind(this, this);
    // Apply correct color to header
    container_header.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
    // Inicializa los elementos del RecyclerView
    initRecyclerView();
    // Set header text
    tv_header_1.setText(R.string.txt_filter_view_header);
    // Inicializa el controller
    filterController = new FilterController(this);
    // initialize() writes to tv_header_2, the adapter and button_apply_filter, so it must run
    // after ButterKnife.bind and initRecyclerView. No listener is set yet, so the apply button
    // starts hidden.
    filterController.initialize();
  }

  /**
   * Inicializa el RecyclerView
   */
  private void initRecyclerView() {
    // Crea el adaptador
    adapter = new FilterAdapter();
    // Ensure a RecyclerView.LayoutManager is set
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                                                                LinearLayoutManager.VERTICAL,
                                                                false);
    recyclerview_filter_options.setLayoutManager(layoutManager);
    // The item count changes with every option set and with the check-all row, so the size is not
    // fixed.
    recyclerview_filter_options.setHasFixedSize(false);
    recyclerview_filter_options.addItemDecoration(new ListDividerDecoration2(getContext()));
    recyclerview_filter_options.setAdapter(adapter);
  }

/*******************************************************************************************
 *** Click handlers
 *******************************************************************************************/

  /**
   * Apply filter button clicked
   */
  @OnClick(R.id.button_apply_filter)
  void onApplyFilterClick() {
    // Does nothing while no apply listener is set; the button is hidden in that state.
    filterController.applyFilter();
  }

/*******************************************************************************************
 *** Public API
 *******************************************************************************************/

  /**
   * Permite setear el texto en el segundo header
   */
  public void setFilterTypeText(String filterTypeText) {
    filterController.setFilterText(filterTypeText);
  }

  /**
   * Permite setear el texto en el segundo header a partir de un resource
   */
  public void setFilterTypeText(@StringRes int filterTypeTextResource) {
    // getString throws Resources.NotFoundException if the id is not a string resource.
    String filterTypeText = getContext().getString(filterTypeTextResource);
    setFilterTypeText(filterTypeText);
  }

  /**
   * A SparseArray.keyAt() contains the id and the SparseArray.valueAt() its label
   * No prioritary labels will be set
   */
  public void setFilterOptions(@NonNull SparseArray<String> filterOptions) {
    setFilterOptions(filterOptions, null);
  }

  /**
   * A SparseArray.keyAt() contains the id and the SparseArray.valueAt() its label
   * A prioritary label will be shown before the rest
   */
  public void setFilterOptions(@NonNull SparseArray<String> filterOptions,
                               @Nullable Set<String> priorityOptions) {
    // Always drops the previous selection. New options start all selected only when
    // check-all-by-default is on and single selection is off. Priority options are matched by
    // label text, not by id.
    filterController.setOptions(filterOptions, priorityOptions);
  }

  /**
   * Obtiene los ids seleccionarios en la lista
   */
  public Set<Integer> getFilter() {
    // Returns a copy, so changing it does not touch the view's state.
    return filterController.getSelectedIds();
  }

  /**
   * Setea un conjunto de ids como seleccionarios en la lista
   */
  public void setFilter(@Nullable Set<Integer> selectedIds) {
    // null clears the selection. Ids are not checked against the options, so unknown ids are kept
    // and returned by getFilter().
    filterController.setSelectedIds(selectedIds);
  }

  /**
   * Selecciona todas la opciones
   */
  public void selectAll() {
    // Has no effect in single selection mode.
    filterController.selectAll();
  }

  /**
   * Clear the current selection
   */
  public void clearSelection() {
    filterController.clearSelection();
  }

  /**
   * Enables or disable the single selection mode. Single selection ensures that only one option
   * may be selected, therefore, clear any previous selection on enable.
   */
  public void setSingleSelection(boolean singleSelectionEnabled) {
    // Clears the current selection even if the mode is unchanged, so call this before setFilter.
    filterController.setSingleSelection(singleSelectionEnabled);
  }

  /**
   * Enables or disables checking all options by default
   */
  public void setCheckAllByDefault(boolean checkAllByDefault) {
    // Only read by the next setFilterOptions call; options already shown keep their current
    // selection.
    filterController.setCheckAllByDefault(checkAllByDefault);
  }

  /**
   * Setea la fuente del componente
   */
  public void setFontTypeFace(@NonNull Typeface typeFace) {
    // Stored for FilterOptionViewHolder, which applies it only when a row is created.
    typeface = typeFace;
    // Apply fonts
    tv_header_1.setTypeface(typeface);
    tv_header_2.setTypeface(typeface);
    button_apply_filter.setTypeface(typeface);
    filterController.refreshView();
  }

  /**
   * Sets a new apply filter listener
   */
  public void setApplyFilterListener(OnApplyFilterListener applyFilterListene) {
    // Passing null hides the apply button.
    filterController.setApplyListener( applyFilterListene);
  }

/*******************************************************************************************
 *** Private API
 *******************************************************************************************/

  /**
   * Actualiza las opciones en la vista
   */
  private void refreshOptions(SparseArray<String> filterOptions, Set<Integer> selectedIds, Set<String> priorityOptions) {
    // The adapter copies selectedIds, so later controller changes appear only after another call
    // here.
    adapter.setOptions(filterOptions, selectedIds, priorityOptions);
  }

  /**
   * Delegates the check all visibility to the adapter
   */
  private void setCheckAllVisible(boolean visible) {
    adapter.setCheckAllEnabled(visible);
  }

  /**
   * Actualiza el sub-header
   */
  private void setSubHeaderText(String text) {
    tv_header_2.setText(text);
  }

  /**
   * Shows the apply filter button
   */
  private void showApplyButton() {
    button_apply_filter.setVisibility(VISIBLE);
  }

  /**
   * Hides the apply filter button
   */
  private void hideApplyButton() {
    button_apply_filter.setVisibility(GONE);
  }

  /*******************************************************************************************
   *** Inner classes
   *******************************************************************************************/

  /**
   * Controller for the FilterView
   */
  static class FilterController {

    /*******************************************************************************************
     *** Vars
     *******************************************************************************************/

    private FilterView view;
    /**
     * These defaults are what initialize() shows first: an empty sub-header, no options, nothing
     * selected and a hidden apply button.
     */
    private String filterText = "";
    private SparseArray<String> options = new SparseArray<>();
    private Set<String> priorityLabels = null;
    /**
     * The set is only changed in place. Callers receive copies from getSelectedIds().
     */
    private Set<Integer> selectedIds = new HashSet<>();
    private boolean checkAllByDefault = false;
    private boolean singleSelection = false;
    private OnApplyFilterListener applyListener;

    /*******************************************************************************************
     *** Constructor
     *******************************************************************************************/

    /**
     * Constructor
     */
    public FilterController(FilterView view) {
      this.view = view;
    }

    /*******************************************************************************************
     *** Initializers
     *******************************************************************************************/

    /**
     * Initializes the controller data
     */
    public void initialize() {
      view.setSubHeaderText(filterText);
      view.refreshOptions(options, selectedIds, priorityLabels);
      updateApplyButton();
    }

    /*******************************************************************************************
     *** Filter view operations
     *******************************************************************************************/

    /**
     * Updates the title text
     * @param filterText The title text
     */
    public void setFilterText(String filterText) {
      this.filterText = filterText;
      view.setSubHeaderText(filterText);
    }

    /**
     * Updates the options data and selects all options if the corresponding parameter
     * was set while initializing.
     * @param options The options to be shown in the list.
     * @param priorityOptions Option labels that must be shown first on the list.
     */
    public void setOptions(@NonNull SparseArray<String> options,
                           @Nullable Set<String> priorityOptions) {
      // Remove any previous selection
      selectedIds.clear();
      // Update the options
      this.options = options;
      // A null or empty set means plain case-insensitive alphabetical order.
      this.priorityLabels = priorityOptions;
      // Check all options by default
      if (checkAllByDefault && !singleSelection) {
        for (int i = 0; i < this.options.size(); i++) {
          int optionId = this.options.keyAt(i);
          selectedIds.add(optionId);
        }
      }
      // Update view
      view.refreshOptions(options, selectedIds, priorityOptions);
    }

    /**
     * Gets the current selected ids
     */
    public Set<Integer> getSelectedIds() {
      // A copy, so neither listeners nor callers can change the controller's selection.
      return new HashSet<>(selectedIds);
    }

    /**
     * Sets a new selection
     */
    public void setSelectedIds(@Nullable Set<Integer> selectedIds) {
      // Clears and refills rather than storing the argument, so the caller's set is never kept.
      this.selectedIds.clear();
      if (selectedIds != null) {
        this.selectedIds.addAll(selectedIds);
      }
      // Update view
      view.refreshOptions(options, this.selectedIds, priorityLabels);
    }

    /**
     * Sets all options as selected
     */
    public void selectAll() {
      // No selection allowed on single selection mode
      if (singleSelection) {
        return;
      }
      // Guards against options set to null through setOptions.
      if (options == null) {
        return;
      }
      for (int i = 0; i < options.size(); i++) {
        int optionId = options.keyAt(i);
        selectedIds.add(optionId);
      }
      // Update view
      view.refreshOptions(options, selectedIds, priorityLabels);
    }

    /**
     * Clears the current selected ids
     */
    public void clearSelection() {
      selectedIds.clear();
      // The selection is cleared even when there are no options to redraw.
      if (options == null) {
        return;
      }
      // Update view
      view.refreshOptions(options, selectedIds, priorityLabels);
    }

    /**
     * Enables the single selection mode, therefore, clears any previous selection
     */
    public void setSingleSelection(boolean singleSelectionEnabled) {
      // Set the new selection mode
      this.singleSelection = singleSelectionEnabled;
      // Cleat the current selection
      selectedIds.clear();
      // With null options the check-all row keeps its previous visibility.
      if (options == null) {
        return;
      }
      // Hide check all if required
      view.setCheckAllVisible(!this.singleSelection);
      // Update view
      view.refreshOptions(options, selectedIds, priorityLabels);
    }

    /**
     * Enables or disable the check all by default option
     */
    public void setCheckAllByDefault(boolean checkAllByDefault) {
      // No redraw here; the flag only affects the next setOptions call.
      this.checkAllByDefault = checkAllByDefault;
    }

    /*******************************************************************************************
     *** Model-Controller methods
     *******************************************************************************************/

    /**
     * Toggles the selection of a specific option
     */
    public void toggleOption(int id) {
      // Deselecting is allowed in single selection mode too, so that mode can end with nothing
      // selected.
      if (selectedIds.contains(id)) {
        selectedIds.remove(id);
      } else {
        // In single selection the new id replaces the old one. For example, {3} followed by
        // toggleOption(5) gives {5}.
        if (singleSelection) {
          selectedIds.clear();
        }
        selectedIds.add(id);
      }
      // Update view
      view.refreshOptions(options, selectedIds, priorityLabels);
    }

    /**
     * Toggles all options
     */
    public void toggleAll() {
      // With no options allOptionsSelected() returns true, so this clears. In single selection
      // selectAll() returns early, so only clearing can happen.
      if (allOptionsSelected()) {
        // Deselect all
        clearSelection();
      } else {
        selectAll();
      }
    }

    /**
     * Checks whether all options are selected or not
     */
    private boolean allOptionsSelected() {
      // An empty or missing option list counts as fully selected.
      if (options == null || options.size() == 0) {
        return true;
      }
      for (int i = 0; i < options.size(); i++) {
        int optionId = options.keyAt(i);
        if (!selectedIds.contains(optionId)) {
          return false;
        }
      }
      return true;
    }

    /*******************************************************************************************
     *** Public API
     *******************************************************************************************/

    /**
     * Refresh the current options
     */
    public void refreshView() {
      view.refreshOptions(options, selectedIds, priorityLabels);
    }

    /**
     * Sets a new apply filter listener
     */
    public void setApplyListener(OnApplyFilterListener applyListener) {
      this.applyListener = applyListener;
      updateApplyButton();
    }

    /**
     * Notifies the current filter
     */
    public void applyFilter() {
      if (applyListener != null) {
        // The listener gets a copy of the selection.
        applyListener.onFilterApplied(getSelectedIds());
      }
    }

    /**
     * Shows or hide the button depending on the presence of a listener
     */
    private void updateApplyButton() {
      if (applyListener != null) {
        view.showApplyButton();
      } else {
        view.hideApplyButton();
      }
    }

  }

  /**
   * Listener to handle the filter applied event
   */
  public interface OnApplyFilterListener {
    /**
     * Method to be called when the button is clicked
     */
    void onFilterApplied(Set<Integer> selectedIds);
  }

  /**
   * Adaptador para las opciones del componente
   */
  class FilterAdapter extends RecyclerView.Adapter {

    /*******************************************************************************************
     *** Vars
     *******************************************************************************************/

    private final Set<Integer> selectedIds = new HashSet<>();
    /**
     * Rows are drawn from groups, which setOptions sorts by label. labels is
     * only used for the row count.
     */
    private final List<String> labels = new ArrayList<>();
    private List<ActivityGroup> groups = new ArrayList<>();
    private boolean checkAllEnabled = SHOW_CHECK_ALL;

    /*******************************************************************************************
     *** Methods
     *******************************************************************************************/

    /**
     * Toggles the check all item
     */
    public void setCheckAllEnabled(boolean checkAllEnabled) {
      this.checkAllEnabled = checkAllEnabled;
      notifyDataSetChanged();
    }

    /**
     * Updates the data set
     */
    public void setOptions(SparseArray<String> filterOptions, Set<Integer> selectedIds, Set<String> priorityOptions) {
      // Store selected ids
      this.selectedIds.clear();
      // Copied, so later controller changes show only on the next setOptions call.
      this.selectedIds.addAll(selectedIds);
      // Build data lists
      this.labels.clear();
      groups.clear();
      for (int i = 0; i < filterOptions.size(); i++) {
        int id = filterOptions.keyAt(i);
        // Same value as filterOptions.valueAt(i), because keys are unique.
        String label = filterOptions.get(id);
        labels.add(label);
        groups.add(new ActivityGroup(label, id));
      }
      // Sort list
      final boolean hasPriority = priorityOptions != null && !priorityOptions.isEmpty();
      // Sorts priority labels before the others and the rest case-insensitively. Labels that
      // differ only in case compare as equal.
      Collections.sort(groups, new Comparator<ActivityGroup>() {
        @Override
        public int compare(ActivityGroup lhsGroup, ActivityGroup rhsGroup) {
          String lhs = lhsGroup.getActivity();
          String rhs = rhsGroup.getActivity();
          if (lhs.equalsIgnoreCase(rhs)) {
            return 0;
          }
          // priority items must be first always
          boolean lhsPriority = hasPriority && ComparatorUtils.contains(priorityOptions, lhs);
          boolean rhsPriority = hasPriority && ComparatorUtils.contains(priorityOptions, rhs);
          if (lhsPriority != rhsPriority) {
            return lhsPriority ? -1 : 1;
          }
          return lhs.compareToIgnoreCase(rhs);
        }
      });
      // Refresh view
      notifyDataSetChanged();
    }

    public FilterOptionViewHolder createOptionViewHolder(ViewGroup parent, int viewType) {
      // Inflate view
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      View itemView = inflater.inflate(R.layout.filter_view_option_item, parent, false);
      return new FilterOptionViewHolder(itemView);
    }

    public void bindOption(FilterOptionViewHolder holder, int position) {
      // When the check-all row is enabled it takes position 0 and option rows shift down by one.
      // For example, position 3 shows groups.get(2).
      if (checkAllEnabled && position == 0) {
        String checkAllText = getContext().getString(R.string.txt_filter_view_check_all);
        // The check-all row appears checked when every option is selected, and also when there are
        // no options.
        holder.bind(checkAllText, allSelected());
      } else {
        try {
          int arrayPosition = checkAllEnabled ? position - 1 : position;
          ActivityGroup group = groups.get(arrayPosition);
          String text = group.getActivity();
          int groupId = group.getId();
          boolean selected = selectedIds.contains(groupId);
          holder.bind(text, selected);
        } catch (Exception e) {
          // On failure the row keeps whatever it showed before and only a log entry is written.
          Log.e("tg-android", "Generic exception", e);
        }
      }
    }

    /**
     * Returns true if all items have been selected
     */
    private boolean allSelected() {
      for (int i = 0; i < groups.size(); i++) {
        ActivityGroup group = groups.get(i);
        if (!selectedIds.contains(group.getId())) {
          return false;
        }
      }
      return true;
    }

    /*******************************************************************************************
     *** Overrides
     *******************************************************************************************/

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return createOptionViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindOption((FilterOptionViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
      // One extra row for check all.
      return checkAllEnabled ? labels.size() + 1 : labels.size();
    }

    /*******************************************************************************************
     *** View Holder
     *******************************************************************************************/

    /**
     * Opción individual del componente
     */
    class FilterOptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

      /*******************************************************************************************
       *** Vars
       *******************************************************************************************/

      /**
       * Views
       */
      @BindView(R.id.tv_filter_view_option) TextView tv_filter_view_option;
      @BindView(R.id.iv_filter_view_option) ImageView iv_filter_view_option;


      /*******************************************************************************************
       *** Constructor
       *******************************************************************************************/

      /**
       * Construye el ViewHolder
       */
      FilterOptionViewHolder(View itemView) {
        super(itemView);
        // Binding
        ButterKnife.bind(this, itemView);
        // Apply styles
        if (typeface != null) {
          // The typeface is read only here, so rows created before setFontTypeFace keep their old
          // font.
          tv_filter_view_option.setTypeface(typeface);
        }
        // Attach listeners
        itemView.setOnClickListener(this);
      }

      /*******************************************************************************************
       *** Public API
       *******************************************************************************************/

      /**
       * Binds a filter option item.
       * @param label The name to be displayed
       * @param isSelected Boolean indicating whether its selected or not
       */
      void bind(String label, boolean isSelected) {
        // Set label
        tv_filter_view_option.setText(label);
        // Set icon
        iv_filter_view_option.setImageResource(isSelected ? R.drawable.ic_check_on : R.drawable
            .ic_check_off);
      }

      /*******************************************************************************************
       *** Interface
       *******************************************************************************************/

      @Override
      public void onClick(View v) {
        // Returns NO_POSITION (-1) while a layout is pending. The lookup below then fails and is
        // only logged.
        int position = getAdapterPosition();
        if (checkAllEnabled && position == 0) {
          filterController.toggleAll();
        } else {
          try {
            int arrayPosition = checkAllEnabled ? position - 1 : position;
            ActivityGroup group = groups.get(arrayPosition);
            int groupId = group.getId();
            filterController.toggleOption(groupId);
          } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
          }
        }
      }

    }

  }

}
