/*
 * Shows the category colors as a five-column dot grid and lets the user choose which colors the
 * search filters by, keeping the selection in the activity-scoped SearchFilterViewModel. Taps on a
 * dot or on the select-all/none button only ask the view model to change the set. The grid and the
 * button label are redrawn only by the two LiveData observers. Back navigation tells the view
 * model the color filter closed before popping this fragment.
 */
package com.nhn.android.calendar.ui.search.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.R
import com.nhn.android.calendar.db.model.CategoryColor
import com.nhn.android.calendar.support.util.ResourceUtils
import androidx.fragment.app.activityViewModels
import com.nhn.android.calendar.ui.base.BaseFragment
import com.nhn.android.calendar.ui.main.write.color.ColorPaletteAdapter

class SearchColorFilterFragment : BaseFragment() {
    /**
     * Scoped to the activity, so this screen and SearchFilterFragment read and change the same
     * selection state.
     */
    private val viewModel by activityViewModels<SearchFilterViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_search_color_filter, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the observers cast the RecyclerView's adapter to ColorPaletteAdapter, so
        // the adapter must be set before they run, and the color fetch comes last once everything
        // can receive its result.
        setupClickListeners()
        setupRecyclerView()
        observeViewModel()
        loadCategoryColors()
    }

    private fun setupClickListeners() {
        requireView().findViewById<ImageView>(R.id.searchFilterBack).setOnClickListener {
            onBackPressed()
        }

        requireView().findViewById<TextView>(R.id.selectAllOrNothing).setOnClickListener {
            // With no selection set yet the tap does nothing; a null color list instead falls
            // through to select all.
            val selectedColorIds = viewModel.selectedColorIdsLiveData.value ?: return@setOnClickListener
            val selectedColorIdsSize = selectedColorIds.size
            val categoryColors = viewModel.categoryColorsLiveData.value

            // Everything selected: deselect all, otherwise select all
            if (categoryColors != null && selectedColorIdsSize == categoryColors.size) {
                // For example, with 12 colors and 12 ids selected this clears the set, while with
                // 11 selected the else branch selects all 12.
                viewModel.clearSelectedColorIds()
            } else {
                viewModel.selectAllColors()
            }
        }
    }

    private fun setupRecyclerView() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.searchFilterRecyclerView)
        // Five dots per row; the list's width is then set from the adapter's item width value.
        recyclerView.layoutManager = GridLayoutManager(activity, 5)
        recyclerView.layoutParams.width = ColorPaletteAdapter.getItemWidth().toInt()

        val colorPaletteAdapter =
            ColorPaletteAdapter(
                isCheckedEnabled = false,
                isDotShape = true,
            )

        // The adapter is not changed here; the toggled set comes back through
        // selectedColorIdsLiveData and the observer pushes it into the adapter.
        colorPaletteAdapter.setItemClickListener { categoryColor: CategoryColor ->
            viewModel.toggleColorSelection(categoryColor.colorId)
        }

        recyclerView.adapter = colorPaletteAdapter
    }

    private fun observeViewModel() {
        viewModel.selectedColorIdsLiveData.observe(
            viewLifecycleOwner,
            object : Observer<HashSet<Int>> {
                override fun onChanged(selectedColorIds: HashSet<Int>) {
                    val recyclerView = requireView().findViewById<RecyclerView>(R.id.searchFilterRecyclerView)
                    val listAdapter = recyclerView.adapter as ColorPaletteAdapter
                    listAdapter.setSelectedColorIdSet(selectedColorIds)

                    val toggleButton = requireView().findViewById<TextView>(R.id.selectAllOrNothing)
                    val buttonText =
                        if (selectedColorIds.size == viewModel.categoryColorsLiveData.value?.size) {
                            ResourceUtils.getString(R.string.all_deselect)
                        } else {
                            ResourceUtils.getString(R.string.all_select)
                        }

                    toggleButton.text = buttonText
                }
            },
        )

        viewModel.categoryColorsLiveData.observe(
            viewLifecycleOwner,
            object : Observer<ArrayList<CategoryColor>> {
                override fun onChanged(categoryColors: ArrayList<CategoryColor>) {
                    val recyclerView = requireView().findViewById<RecyclerView>(R.id.searchFilterRecyclerView)
                    val listAdapter = recyclerView.adapter as ColorPaletteAdapter
                    listAdapter.updateColorItems(categoryColors)

                    // Runs on every emission of the color list, after the adapter already holds
                    // the new items.
                    viewModel.initColorFilter()
                }
            },
        )
    }

    private fun loadCategoryColors() {
        viewModel.fetchCategoryColors()
    }

    /**
     * Returns true so the back press counts as handled; the view model is told first, then this
     * fragment leaves the back stack.
     */
    override fun onBackPressed(): Boolean {
        clearFilter()
        popBackStack()
        return true
    }

    private fun clearFilter() {
        viewModel.closeColorFilter()
    }
}
