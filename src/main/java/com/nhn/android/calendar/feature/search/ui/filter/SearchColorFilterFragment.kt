/*
 * Shows the category colors in a five-column grid for the user to pick as a search filter. All
 * selection state lives in the activity-scoped SearchFilterViewModel. Taps and the select-all
 * button change that state only through the view model. Three LiveData observers then push the
 * results back into the adapter and the button label. Back closes the color filter through the
 * view model, then pops this fragment.
 */
package com.nhn.android.calendar.feature.search.ui.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import com.nhn.android.calendar.feature.mobile.search.R
import com.nhn.android.calendar.feature.mobile.search.databinding.FragmentSearchColorFilterBinding
import com.nhn.android.calendar.feature.search.logic.SearchFilterViewModel
import com.nhn.android.calendar.legacy.ui.color.ColorPaletteAdapter
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class SearchColorFilterFragment : Hilt_SearchColorFilterFragment() {

    private lateinit var binding: FragmentSearchColorFilterBinding

    /**
     * Scoped to the activity, so the selection outlives this fragment and is shared with other
     * fragments of that activity.
     */
    private val viewModel: SearchFilterViewModel by activityViewModels()

    private fun resetFilter() = viewModel.emitCloseColorFilter()

    private fun loadColors() = viewModel.fetchCategoryColors()

    private fun observeViewModel() {
        viewModel.selectedColorIds.observe(viewLifecycleOwner, ::onSelectedColorsChanged)
        viewModel.colors.observe(viewLifecycleOwner, ::onCategoryColorsChanged)
        viewModel.colorFilterOpen.observe(viewLifecycleOwner, ::onSelectAllChanged)
    }

    /**
     * While the filter is open the label always offers select-all. Otherwise it offers
     * deselect-all only when every color is selected: 8 of 8 shows deselect, 7 of 8 shows select.
     */
    private fun onSelectedColorsChanged(selectedColors: HashSet<Int>) {
        (binding.searchFilterRecyclerView.adapter as ColorPaletteAdapter).setSelectedColors(selectedColors)

        if (viewModel.isColorFilterOpen()) {
            binding.selectAllOrNothing.text = ResourceUtils.getString(R.string.all_select)
        } else {
            binding.selectAllOrNothing.text =
                if (selectedColors.size == viewModel.categoryColorCount) {
                    ResourceUtils.getString(R.string.all_deselect)
                } else {
                    ResourceUtils.getString(R.string.all_select)
                }
        }
    }

    private fun onCategoryColorsChanged(categoryColors: ArrayList<CategoryColor>) {
        (binding.searchFilterRecyclerView.adapter as ColorPaletteAdapter).setColors(categoryColors)
        // Called on each colors delivery, after the adapter already holds the new list.
        viewModel.ensureSelectedColorIds()
    }

    /**
     * The open flag decides whether the palette items are enabled.
     */
    private fun onSelectAllChanged(colorFilterOpen: Boolean) {
        (binding.searchFilterRecyclerView.adapter as ColorPaletteAdapter).setEnabled(state = colorFilterOpen)
    }

    private fun setupClickListeners() {
        binding.searchFilterBack.setOnClickListener { consumeBackPressed() }
        binding.selectAllOrNothing.setOnClickListener {
            // Ignores taps until a selection has been delivered.
            val selectedColorIds = viewModel.selectedColorIds.value ?: return@setOnClickListener

            // From the open state, one press leaves it and selects every color. Otherwise a full
            // selection is reset and a partial one is completed.
            if (viewModel.isColorFilterOpen()) {
                viewModel.setColorFilterOpen(false)
                viewModel.selectAllColors()
            } else {
                // This check uses the loaded list size, not categoryColorCount as the label does.
                // If colors has not loaded, size is null and the reset branch cannot run.
                val size = viewModel.colors.value?.size

                when {
                    selectedColorIds.size == size -> {
                        viewModel.resetColorFilter()
                    }
                    else -> viewModel.selectAllColors()
                }
            }
        }
    }

    private fun setupRecyclerView() {
        binding.searchFilterRecyclerView.apply {
            // Width is fixed to the adapter's palette-form width so the five columns line up.
            layoutManager = GridLayoutManager(activity, 5)
            layoutParams.width = ColorPaletteAdapter.getRecyclerViewWidthWhenPaletteForm().toInt()
            adapter = ColorPaletteAdapter().also { adapter ->
                adapter.setOptions(
                    ColorPaletteAdapter.ColorPaletteAdapterOptions(
                        editMode = false,
                        showColorName = true,
                        multiSelectMode = true,
                        fromSearchScreen = true,
                    )
                )
                adapter.setOnColorClick { onColorClicked(categoryColor = it) }
            }
        }
    }

    /**
     * Leaving the open state first empties the selection, so the first tap leaves only the tapped
     * color selected.
     */
    private fun onColorClicked(categoryColor: CategoryColor) {
        if (viewModel.isColorFilterOpen()) {
            viewModel.clearSelectedColors()
            viewModel.setColorFilterOpen(false)
        }

        viewModel.toggleColorId(categoryColor.colorId)
    }

    /**
     * Returning true reports the back press as handled.
     */
    override fun consumeBackPressed(): Boolean {
        resetFilter()
        popBackStack()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSearchColorFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Listeners and the adapter are set up before observing, since every observer casts the
     * adapter. Colors are requested last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupRecyclerView()
        observeViewModel()
        loadColors()
    }
}
