/*
 * Converts between a sown surface and a seed quantity for one chosen category and sowing type. It
 * uses that sowing type's density and pmg plus a base chosen from the surface unit. setupUI
 * requests surface units, seed units and categories, then observes one states stream. A category
 * list fills the species and unit spinners, picking a species requests its sowing types, and
 * picking a sowing type shows its density. The swap button exchanges which field is entered and
 * which is computed, and isSwipe tells calculate which formula to apply.
 */
package com.solbevex.app.view.calculator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import com.androidbuts.multispinnerfilter.KeyPairBoolData
import com.androidbuts.multispinnerfilter.SingleSpinnerListener
import com.solbevex.app.R
import com.solbevex.app.data.models.Category
import com.solbevex.app.data.models.SowingTypeBySpecie
import com.solbevex.app.databinding.FragmentSemisCalculatorBinding
import com.solbevex.app.utils.Constants
import com.solbevex.app.view.calculator.CalculatorViewModel.CalculatorCategoryListResult
import com.solbevex.app.view.calculator.CalculatorViewModel.CalculatorSowingTypeBySpecieResult
import com.solbevex.app.view.calculator.CalculatorViewModel.QuantitySeedUnitsResult
import com.solbevex.app.view.calculator.CalculatorViewModel.SurfaceUnitsResult
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.roundToLong
import org.koin.android.viewmodel.ext.android.viewModel
import timber.log.Timber

private const val ARG_SPECIESID = "speciesID"

class SemisCalculatorFragment : Fragment() {

    private val myViewModel by viewModel<CalculatorViewModel>()

    private val speciesList: MutableList<KeyPairBoolData> = mutableListOf()
    private val seedlingsTypeList: MutableList<KeyPairBoolData> = mutableListOf()
    /**
     * activeUnits and inactiveUnits are the lists the two unit adapters are built over in
     * setupSpinner. Code edits them directly.
     */
    private val activeUnits: MutableList<String> = mutableListOf()
    private val inactiveUnits: MutableList<String> = mutableListOf()
    /**
     * surfaceUnits and quantitySeedUnits keep what the view model sent. The spinners draw from
     * them according to isSwipe.
     */
    private val surfaceUnits: MutableList<String> = mutableListOf()

    private val quantitySeedUnits: MutableList<String> = mutableListOf()
    /**
     * The text of the unit last picked in each unit spinner, or null until a selection event
     * arrives. calculateValue compares it with the surface unit labels.
     */
    private var valueSpinnerActive: String? = null
    private var valueSpinnerInactive: String? = null
    /**
     * false means the active field is a surface and the inactive field a seed quantity. true
     * reverses both.
     */
    private var isSwipe = false
    private var specieId = -1

    private var activeAdapter: ArrayAdapter<String>? = null
    private var inactiveAdapter: ArrayAdapter<String>? = null

    private var _binding: FragmentSemisCalculatorBinding? = null
    private val binding get() = _binding!!

    companion object {

        @JvmStatic
        fun newInstance(speciesId: Int?) =
            SemisCalculatorFragment().apply {
                arguments = Bundle().apply {
                    // A null id leaves the bundle empty, so onCreate falls back to -1.
                    speciesId?.let {
                        putInt("speciesID", it)
                    }
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            specieId = it.getInt("speciesID", -1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSemisCalculatorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeButton.setOnClickListener { buildUi() }
        binding.calculateButton.setOnClickListener { calculate() }
        setupUI()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun setupUI() {
        // fillSpinner copies only the units received before the category result. Units that arrive
        // later appear once a swap rebuilds the lists.
        myViewModel.getSpinnerUnitsValues()
        setupSpinner()
        getValueSpinner()
        binding.densityLabel.text = getString(R.string.calculator_label_density, 0)

        myViewModel.states.observe(viewLifecycleOwner, {
            when (it) {
                is CalculatorCategoryListResult -> {
                    fillSpecies(it.categories)
                    fillSpinner()
                }
                is CalculatorSowingTypeBySpecieResult -> {
                    fillSeedlingsType(it.sowingTypeBySpecies)
                }
                is SurfaceUnitsResult -> {
                    surfaceUnits.addAll(it.surfacesUnits)
                    // With one unit there is nothing to choose, so the spinner is enabled only for
                    // two or more units.
                    binding.spinnerActive.isEnabled = surfaceUnits.size > 1
                }
                is QuantitySeedUnitsResult -> {
                    quantitySeedUnits.addAll(it.quantitySeedUnits)
                    binding.spinnerInactive.isEnabled = quantitySeedUnits.size > 1
                }
            }
        })
    }

    /**
     * Flips isSwipe and clears both fields so no result stays under the swapped labels. It then
     * refills the unit spinners and swaps the titles.
     */
    private fun buildUi() {
        // Swipe
        isSwipe = !isSwipe

        // Reset value fields
        binding.valueFieldActive.text?.clear()
        binding.valueFieldInactive.text?.clear()

        fillSwipeSpinner()

        if (!isSwipe) {
            binding.titleLabelActive.text =
                getString(R.string.calculator_title_label_surface)
            binding.titleLabelInactive.text =
                getString(R.string.calculator_title_label_quantity_seed)
        } else {
            binding.titleLabelActive.text =
                getString(R.string.calculator_title_label_quantity_seed)
            binding.titleLabelInactive.text =
                getString(R.string.calculator_title_label_surface)
        }
    }

    private fun calculate() {
        // In the default layout the entered value is a surface and the seed quantity is computed.
        // After a swap it is the reverse.
        val actionType = if (!isSwipe) {
            CalculateAction.SURFACE.value
        } else {
            CalculateAction.QUANTITY_SEED.value
        }

        calculateValue(actionType)
    }

    private fun calculateValue(action: Boolean) {
        // Species selected
        val species: List<Category> = binding.spinnerSpecie.selectedItems.map { it.getObject() as Category }

        // Seedlings Type selected
        val seedlingTypes: List<SowingTypeBySpecie> = binding.spinnerSeedlingType.selectedItems.map { it.getObject() as SowingTypeBySpecie }

        // Without both a species and a sowing type there is no density or pmg. Nothing is
        // computed, and the inactive field keeps its content.
        if (species.isEmpty() || seedlingTypes.isEmpty()) return

        // Only the first selected sowing type is used.
        val specie = seedlingTypes[0]

        // An empty entry leaves the inactive field unchanged.
        if (binding.valueFieldActive.text?.isNotEmpty() == true) {
            val value = binding.valueFieldActive.text.toString()

            // Resolves to BASE_HA only when the picked unit text equals the hectare label. The m2
            // label, any other text, and null before any selection all give BASE_M2.
            val activeBase =
                if (valueSpinnerActive == getString(R.string.calculator_label_unit_surface_m2) || valueSpinnerActive != getString(
                                R.string.calculator_label_unit_surface_ha)
                    ) {
                    Constants.BASE_M2
                } else {
                    Constants.BASE_HA
                }

            // Before a swap only activeBase is used, and after a swap only inactiveBase. This is
            // because the surface unit sits in the active spinner before a swap and in the
            // inactive one after it.
            val inactiveBase =
                if (valueSpinnerInactive == getString(R.string.calculator_label_unit_surface_m2) || valueSpinnerInactive != getString(
                                R.string.calculator_label_unit_surface_ha)
                    ) {
                    Constants.BASE_M2
                } else {
                    Constants.BASE_HA
                }

            val symbols = DecimalFormatSymbols()
            symbols.groupingSeparator = ' '
            // "###,###" groups digits by three with a space, so 1234567 shows as "1 234 567".
            // roundToLong rounds to the nearest whole number, with ties going up, so 2500.5 shows
            // as "2 501".
            val formatter = DecimalFormat("###,###", symbols)

            if (action == CalculateAction.SURFACE.value) {
                // Surface to seed quantity is value * (density / activeBase) / pmg. For example,
                // value 500, density 200000, activeBase 10000 and pmg 4 gives 500 * 20 / 4 = 2500.
                binding.valueFieldInactive.setText(formatter.format(((value.toDouble() * (specie.sowingType.density / activeBase)) / specie.sowingType.pmg!!).roundToLong()))
            } else if (action == CalculateAction.QUANTITY_SEED.value) {
                // Seed quantity to surface is the inverse: value * pmg / (density / inactiveBase).
                // For example, value 2500, pmg 4, density 200000 and inactiveBase 10000 gives
                // 10000 / 20 = 500.
                binding.valueFieldInactive.setText(
                        formatter.format(((value.toDouble() * specie.sowingType.pmg!! / (specie.sowingType.density / inactiveBase)).roundToLong())))
            } else {
                Timber.e("Error in calculateValue")
            }
        }
    }

    /**
     * Registers listeners that store the picked unit text, which calculateValue uses to choose
     * each base.
     */
    private fun getValueSpinner() {
        getValueSpinnerActiveUnits()
        getValueSpinnerInactiveUnits()
    }

    private fun getValueSpinnerActiveUnits() {
        binding.spinnerActive.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                pos: Int,
                id: Long
            ) {
                valueSpinnerActive = parent.getItemAtPosition(pos).toString()
                Timber.i("getValueSpinnerActiveUnits $valueSpinnerActive")
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    private fun getValueSpinnerInactiveUnits() {
        binding.spinnerInactive.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                pos: Int,
                id: Long
            ) {
                valueSpinnerInactive = parent.getItemAtPosition(pos).toString()
                Timber.i("getValueSpinnerInactiveUnits $valueSpinnerInactive")
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    /**
     * The adapter is built over the list passed in, so edits to that list show once the adapter is
     * notified.
     */
    private fun createAdapter(data: MutableList<String>): ArrayAdapter<String> {
        return ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                data)
    }

    /**
     * Sets up both selection spinners with empty lists and builds the unit adapters over
     * activeUnits and inactiveUnits. It then requests categories, whose result fillSpecies and
     * fillSpinner handle.
     */
    private fun setupSpinner() {
        // Set up species adapter
        binding.spinnerSpecie.setEmptyTitle(getString(R.string.no_results))
        binding.spinnerSpecie.setClearText(getString(R.string.clear))
        binding.spinnerSpecie.setSearchEnabled(false)
        binding.spinnerSpecie.setItems(speciesList, object : SingleSpinnerListener {
            override fun onItemsSelected(selectedItem: KeyPairBoolData) {
                val category = selectedItem.getObject() as Category
                myViewModel.getSowingTypeBySpecie(category.id)
            }

            override fun onClear() {
            }
        })

        // Set up seedlings type adapter
        binding.spinnerSeedlingType.setClickable(false)
        // The seedling type spinner stays non-clickable until fillSpecies receives a non-empty
        // species list.
        binding.spinnerSeedlingType.setSearchEnabled(false)
        binding.spinnerSeedlingType.setEmptyTitle(getString(R.string.no_results))
        binding.spinnerSeedlingType.setClearText(getString(R.string.clear))
        binding.spinnerSeedlingType.setItems(seedlingsTypeList, object : SingleSpinnerListener {
            override fun onItemsSelected(selectedItem: KeyPairBoolData) {
                val specie = selectedItem.getObject() as SowingTypeBySpecie
                // The density is cut to a whole number by toInt, so 12.8 shows as 12.
                binding.densityLabel.text = getString(R.string.calculator_label_density,
                        specie.sowingType.density.toInt())
            }

            override fun onClear() {
            }
        })

        // Set up active units adapter
        activeAdapter = createAdapter(activeUnits)
        binding.spinnerActive.adapter = activeAdapter

        // Set up inactive units adapter
        inactiveAdapter = createAdapter(inactiveUnits)
        binding.spinnerInactive.adapter = inactiveAdapter

        // Fill Species
        myViewModel.getAllCategories()
    }

    /**
     * Runs once per category result. It appends surface units to the active list and seed units to
     * the inactive list without clearing either.
     */
    private fun fillSpinner() {
        // Fill with surface units
        activeUnits.addAll(surfaceUnits)
        // Adding an empty array adds nothing itself. It only makes the adapter notify its spinner
        // of the change already made to activeUnits.
        activeAdapter?.addAll(*arrayOf())

        // Fill with quantity seed units
        inactiveUnits.addAll(quantitySeedUnits)
        inactiveAdapter?.addAll(*arrayOf())
    }

    /**
     * Empties both lists and refills them according to isSwipe so the units follow the swapped
     * fields. Each spinner is enabled only when its list has more than one unit.
     */
    private fun fillSwipeSpinner() {
        activeUnits.clear()
        inactiveUnits.clear()

        if (!isSwipe) {
            // Fill with surface units
            activeUnits.addAll(surfaceUnits)
            activeAdapter?.addAll(*arrayOf())

            // Fill with quantity seed units
            inactiveUnits.addAll(quantitySeedUnits)
            inactiveAdapter?.addAll(*arrayOf())

            // Enabled spinner
            binding.spinnerActive.isEnabled = surfaceUnits.size > 1
            binding.spinnerInactive.isEnabled = quantitySeedUnits.size > 1
        } else {
            // Fill with quantity seed units
            activeUnits.addAll(quantitySeedUnits)
            activeAdapter?.addAll(*arrayOf())

            // Fill with surface units
            inactiveUnits.addAll(surfaceUnits)
            inactiveAdapter?.addAll(*arrayOf())

            // Enabled spinner
            binding.spinnerActive.isEnabled = quantitySeedUnits.size > 1
            binding.spinnerInactive.isEnabled = surfaceUnits.size > 1
        }
    }

    /**
     * Rebuilds the species items, preselecting the category whose id equals specieId, then
     * replaces the spinner's items and listener.
     */
    private fun fillSpecies(species: List<Category>) {
        speciesList.clear()

        var isSelected = false
        speciesList.addAll(species.map {
            KeyPairBoolData().apply {
                if (it.id == specieId) {
                    setSelected(true)
                    isSelected = true
                }
                name = it.name
                setObject(it)
            }
        })

        binding.spinnerSpecie.setItems(speciesList, object : SingleSpinnerListener {
            override fun onItemsSelected(selectedItem: KeyPairBoolData) {
                val category = selectedItem.getObject() as Category
                myViewModel.getSowingTypeBySpecie(category.id)
            }

            override fun onClear() {
            }
        })

        // Sowing types can only be picked once there are species to choose from.
        binding.spinnerSeedlingType.setClickable(speciesList.isNotEmpty())

        // A preselected species gets its sowing types requested directly, without waiting for the
        // user to pick it.
        if (isSelected) {
            myViewModel.getSowingTypeBySpecie(specieId)
        }
    }

    /**
     * Labels each sowing type by its name. Exactly "direct_sowing" gets the direct sowing label,
     * and any other name gets the transplantation label. The list and listener are replaced on
     * every result.
     */
    private fun fillSeedlingsType(seedlingsTypes: List<SowingTypeBySpecie>) {
        seedlingsTypeList.clear()
        seedlingsTypeList.addAll(seedlingsTypes.map {
            KeyPairBoolData().apply {
                name =
                    getString(if (it.sowingType.name == "direct_sowing") R.string.calculator_value_spinner_sowing_direct else R.string.calculator_value_spinner_transplantation)
                setObject(it)
            }
        })

        binding.spinnerSeedlingType.setItems(seedlingsTypeList, object : SingleSpinnerListener {
            override fun onItemsSelected(selectedItem: KeyPairBoolData) {
                val specie = selectedItem.getObject() as SowingTypeBySpecie
                binding.densityLabel.text = getString(R.string.calculator_label_density,
                        specie.sowingType.density.toInt())
            }

            override fun onClear() {
            }
        })
    }

    /**
     * calculate compares these boolean values. false runs the surface to seed quantity formula,
     * and true runs the reverse.
     */
    enum class CalculateAction(val value: Boolean) {
        SURFACE(false), QUANTITY_SEED(true)
    }
}
