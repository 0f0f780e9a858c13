/*
 * Screen where the user picks one species from a single-choice spinner and any number of criteria
 * values from a searchable multi-choice spinner, then opens a results screen with them. Data comes
 * through the view model's states: getAllCategories fills the species list, and choosing a species
 * calls getCriteria, which fills the criteria list. Each change in the criteria selection asks for
 * compatible criteria ids, which prune the criteria list. criteriaList is the list the criteria
 * spinner displays and is changed in place, while allSpinnerCriteria keeps the full list it is
 * rebuilt from.
 */
package com.solbevex.app.view.varietalChoice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.androidbuts.multispinnerfilter.KeyPairBoolData
import com.androidbuts.multispinnerfilter.SingleSpinnerListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.solbevex.app.R
import com.solbevex.app.data.models.Category
import com.solbevex.app.data.models.CriteriaLabelImageValue
import com.solbevex.app.databinding.ActivityVarietalChoiceBinding
import com.solbevex.app.utils.helper.sortByNamesByAlphaNumeric
import com.solbevex.app.view.BottomBarBaseActivity
import com.solbevex.app.view.varietalChoice.results.VarietalChoiceResultsActivity
import org.koin.android.viewmodel.ext.android.viewModel

class VarietalChoiceActivity : BottomBarBaseActivity() {

    private lateinit var binding: ActivityVarietalChoiceBinding
    private val myViewModel: VarietalChoiceViewModel by viewModel()

    /**
     * Rows shown by the criteria spinner; it is cleared and refilled rather than replaced, so the
     * spinner that was handed this list object sees the new rows.
     */
    private val criteriaList = mutableListOf<KeyPairBoolData>()
    private val speciesList = mutableListOf<KeyPairBoolData>()
    /**
     * Full criteria rows from the last fillCriterias call; updateDisabledCriterias restores from
     * it so rows pruned earlier can come back.
     */
    var allSpinnerCriteria = mutableListOf<KeyPairBoolData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVarietalChoiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupBottomNavigation(binding.navigation.navigation)
        showActionBar(binding.toolbar.toolbar, getString(R.string.variety_choice))
        setupUI()
    }

    companion object {
        fun getStartIntent(ctx: Context) = Intent(ctx, VarietalChoiceActivity::class.java)
    }

    override fun onResume() {
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "Choix variétal")
        }
        super.onResume()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_varietal_choice
    }

    override fun getBottomNavigationMenuItemId(): Int {
        return R.id.action_varietal_choice
    }

    private fun setupUI() {
        setupSpinner()

        // Sends each view model state to the matching fill or filter step.
        myViewModel.states.observe(this) {
            when(it) {
                is VarietalChoiceViewModel.VarietalChoiceCategoryListResult -> fillSpecies(it.categories)
                is VarietalChoiceViewModel.VarietalChoiceCategoryResult -> fillCriterias(it.criterias)
                is VarietalChoiceViewModel.VarietalChoiceCompatibleCriteriasId -> updateDisabledCriterias(it.compatibleCriteriasId)
            }
        }

        binding.sButton.setOnClickListener {
            // Only the first selected category is passed on, since the species spinner allows a
            // single choice.
            val categories = binding.spinnerSpecies.selectedItems.map { item -> item.`object` as Category }
            val (criteriaValue, criteriaGroupValue) = extractCriteriaIds(binding.spinnerCriteria.selectedItems)
            if (categories.isNotEmpty()) startActivity(VarietalChoiceResultsActivity.getStartIntent(this, categories[0], criteriaValue, criteriaGroupValue))
        }
    }

    private fun setupSpinner() {

        binding.spinnerSpecies.setEmptyTitle(getString(R.string.no_results))
        binding.spinnerSpecies.setClearText(getString(R.string.clear))
        binding.spinnerSpecies.setSearchEnabled(false)
        binding.spinnerSpecies.setItems(speciesList, object : SingleSpinnerListener {
            override fun onItemsSelected(selectedItem: KeyPairBoolData) {
                myViewModel.getCriteria((selectedItem.`object` as Category).id)
            }

            override fun onClear() {

            }
        })

        // The criteria spinner stays unclickable until fillSpecies finds at least one species.
        binding.spinnerCriteria.setClickable(false)
        binding.spinnerCriteria.setSearchEnabled(true)
        binding.spinnerCriteria.setSearchHint(getString(R.string.search))
        binding.spinnerCriteria.setEmptyTitle(getString(R.string.no_results))
        binding.spinnerCriteria.setClearText(getString(R.string.clear))
        binding.spinnerCriteria.setItems(
            criteriaList
        ) { items ->

        }
        // Each criteria selection change asks for compatible ids; nothing is requested while no
        // species is selected.
        binding.spinnerCriteria.setLiveListenerChange {
            val categories = binding.spinnerSpecies.selectedItems.map { item -> item.`object` as Category }
            val (criteriaValue, criteriaGroupValue) = extractCriteriaIds(binding.spinnerCriteria.selectedItems)
            if (categories.isNotEmpty()) myViewModel.updateCompatibleCriteriasId(categories[0].id, criteriaValue, criteriaGroupValue)
        }

        myViewModel.getAllCategories()
    }

    /**
     * Sorts selected rows by the type of their object. A single CriteriaLabelImageValue adds its
     * value id to the first list. A group row holding a List adds all its value ids to the second
     * list. Title rows, with no object, land in neither list. Example: value 4 plus a group of
     * values 7 and 9 gives ([4], [7, 9]).
     */
    private fun extractCriteriaIds(keyPairBoolData: List<KeyPairBoolData>): Pair<List<Int>, List<Int>> {
        val criteriaValue = keyPairBoolData.filter { item -> item.`object` is CriteriaLabelImageValue }.map { item -> item.`object` as CriteriaLabelImageValue }.map { item -> item.criteriaValue.id }
        val criteriaGroupValue = keyPairBoolData.filter { item -> item.`object` is List<*> }.map { item -> item.`object` as List<CriteriaLabelImageValue> }.flatten().map { item -> item.criteriaValue.id }
        return Pair(criteriaValue, criteriaGroupValue)
    }
    private fun fillSpecies(species: List<Category>) {
        speciesList.clear()
        speciesList.addAll(
            species.map { category ->
                KeyPairBoolData().apply {
                    name = category.name
                    `object` = category
                }
            }
        )
        // Enables the criteria spinner only when the loaded species list is not empty.
        binding.spinnerCriteria.setClickable(speciesList.isNotEmpty())
    }

    private fun fillCriterias (criterias: List<CriteriaLabelImageValue>) {
        criteriaList.clear()
        allSpinnerCriteria.clear()
        // Hands the emptied list to the spinner before rebuilding it, so the new rows are added to
        // the list the spinner holds.
        binding.spinnerCriteria.setItems(criteriaList) { }

        // For each criteria, in order of first appearance, adds a non-selectable title row with no
        // object, followed by that criteria's values.
        criterias.groupBy { item -> item.criteria }.forEach { (criteria, values) ->
            criteriaList.add(
                KeyPairBoolData().apply {
                    name = criteria.name
                    setSelectable(false)
                }
            )

            val (valuesInGroup, valuesWithoutGroup) = values.partition { item -> item.criteriaValueGroup != null }
            // Values that share a group collapse into one row named after the group, whose object
            // is the list of those values.
            val boolDataGroup = valuesInGroup.groupBy { item -> item.criteriaValueGroup!! }.map {
                KeyPairBoolData().apply {
                    name = it.key.name
                    `object` = it.value
                }
            }
            val boolDataWithoutGroup = valuesWithoutGroup.map {
                KeyPairBoolData().apply {
                    name = it.criteriaValue.name
                    `object` = it
                }
            }

            // Group rows and single-value rows are sorted together by name under their title.
            criteriaList.addAll((boolDataGroup + boolDataWithoutGroup).sortByNamesByAlphaNumeric())
        }
        allSpinnerCriteria.addAll(criteriaList)

    }

    private fun updateDisabledCriterias(criteriasEnabledId: List<Int>) {
        // Starts from the full list, so an earlier filter does not shrink later results.
        criteriaList.clear()
        criteriaList.addAll(allSpinnerCriteria)


        // An empty id list leaves every row shown.
        if (criteriasEnabledId.isNotEmpty()) {
            // Keep the criteria item in the list if:
            // - Associated criteria value is compatible if there is one
            // - The item is selected
            // - It is a criteria title
            val filteredCriteriaList = mutableListOf<KeyPairBoolData>()
            // Title rows (null object) and group rows (List object) pass this test every time.
            // Only single-value rows are checked against the ids, and a selected row stays even if
            // it is incompatible.
            criteriaList.forEach { item ->
                if (item.`object` !is CriteriaLabelImageValue
                    || criteriasEnabledId.contains((item.`object` as CriteriaLabelImageValue).criteriaValue.id)
                    || item.isSelected) {
                    filteredCriteriaList.add(item)
                }
            }

            // Title is removed if there is nothing following
            val filteredHierarchyCriteriaList = mutableListOf<KeyPairBoolData>()
            // A row stays if it has an object, or if the next row has one. A title followed by
            // another title, or at the end, is dropped. Example: [Title A, Title B, value 5] keeps
            // Title B and value 5.
            filteredCriteriaList.forEachIndexed { idx, item ->
                if (item.`object` != null
                    || (idx != filteredCriteriaList.size - 1 && filteredCriteriaList[idx + 1].`object` != null)) {
                    filteredHierarchyCriteriaList.add(item)
                }
            }
            criteriaList.clear()
            criteriaList.addAll(filteredHierarchyCriteriaList)
        }

        // Refreshes the spinner only once it has an adapter to notify.
        if (binding.spinnerCriteria.adapter != null) binding.spinnerCriteria.notifyDataSetChanged()
    }
}
