/*
 * Converts between a number of boards and a seed quantity for one chosen category and sowing type.
 * The inputs are the board height and width, seed spacing, line spacing and the seedIn value.
 * setupUI asks the view model for unit lists and categories and observes its states. A category
 * list fills the species spinner and both unit spinners, choosing a species requests its sowing
 * types, and choosing a sowing type shows its density. The swap button exchanges which value field
 * is entered and which is computed, and calculate validates every input before writing the result
 * into the inactive field.
 */
package com.solbevex.app.view.calculator

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.androidbuts.multispinnerfilter.KeyPairBoolData
import com.androidbuts.multispinnerfilter.SingleSpinnerListener
import com.google.android.material.textfield.TextInputEditText
import com.solbevex.app.R
import com.solbevex.app.data.models.Category
import com.solbevex.app.data.models.SowingTypeBySpecie
import com.solbevex.app.databinding.FragmentPlanchesCalculatorBinding

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

import kotlin.math.truncate

import org.koin.android.viewmodel.ext.android.viewModel

import timber.log.Timber

private const val ARG_SPECIESID = "speciesID"

class PlanchesCalculatorFragment : Fragment() {

    /**
     * calculateValue compares these boolean values, not the constants. false selects the boards
     * branch and true the seed quantity branch.
     */
    enum class CalculateAction(val value: Boolean) {
        BOARDS(false),
        QUANTITY_SEED(true),
    }

    private val myViewModel by viewModel<CalculatorViewModel>()

    private var _binding: FragmentPlanchesCalculatorBinding? = null
    /**
     * Only valid between onCreateView and onDestroy. Reading it outside that span throws, because
     * _binding is null there.
     */
    private val binding get() = _binding!!

    private var speciesList: MutableList<KeyPairBoolData> = mutableListOf()
    private var seedlingsTypeList: MutableList<KeyPairBoolData> = mutableListOf()
    /**
     * activeUnits and inactiveUnits are the lists the two ArrayAdapters are built over in
     * setupSpinner. Code therefore edits these lists directly and then makes the adapter refresh.
     */
    private var activeUnits: MutableList<String> = mutableListOf()
    private var inactiveUnits: MutableList<String> = mutableListOf()
    /**
     * planchesUnits and quantitySeedUnits keep the units sent by the view model. The two spinners
     * draw from them according to isSwipe.
     */
    private var planchesUnits: MutableList<String> = mutableListOf()
    private var quantitySeedUnits: MutableList<String> = mutableListOf()
    private var activeAdapter: ArrayAdapter<String>? = null
    private var inactiveAdapter: ArrayAdapter<String>? = null
    private var specieId: Int = -1
    /**
     * false means the active field holds the number of boards and the inactive field the seed
     * quantity. true reverses both the labels and the unit lists.
     */
    private var isSwipe: Boolean = false
    private var valueSpinnerActive: String? = null
    private var valueSpinnerInactive: String? = null


    companion object {
        @JvmStatic
        fun newInstance(speciesId: Int?) =
            PlanchesCalculatorFragment().apply {
                arguments = Bundle().apply {
                    // A null id leaves the bundle empty, and onCreate then falls back to -1.
                    speciesId?.let { putInt("speciesID", it) }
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
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlanchesCalculatorBinding.inflate(inflater, container, false)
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
        // Units are requested before setupSpinner asks for categories. When the category result
        // arrives, fillSpinner copies only the units already received; units that arrive later
        // appear once a swap rebuilds the lists.
        myViewModel.getPlanchesSpinnerUnitsValues()

        setupSpinner()

        getValueSpinner()

        setupTextWatchers()

        binding.densityLabel.text = getString(R.string.calculator_label_density, 0)

        // All results arrive on one states stream. This fragment reacts to four result types and
        // ignores any others.
        myViewModel.states.observe(viewLifecycleOwner) {
            when (it) {
                is CalculatorViewModel.CalculatorCategoryListResult -> {
                    fillSpecies(it.categories)
                    fillSpinner()
                }
                is CalculatorViewModel.CalculatorSowingTypeBySpecieResult -> {
                    fillSeedlingsType(it.sowingTypeBySpecies)
                }
                is CalculatorViewModel.PlanchesUnitsResult -> {
                    // These units are only stored here. The spinners pick them up when a category
                    // result or a swap rebuilds their lists.
                    planchesUnits.addAll(it.planchesUnits)
                }
                is CalculatorViewModel.QuantitySeedUnitsResult -> {
                    quantitySeedUnits.addAll(it.quantitySeedUnits)
                    // With a single unit there is nothing to choose, so the spinner is enabled
                    // only when there are two or more units.
                    binding.spinnerInactive.setEnabled(quantitySeedUnits.size > 1)
                }
            }
        }

    }

    /**
     * Flips isSwipe and clears both value fields so that no stale result sits under the swapped
     * labels. It then refills the unit spinners and swaps the two titles.
     */
    private fun buildUi() {

        isSwipe = !isSwipe

        binding.valueFieldActive.text?.clear()
        binding.valueFieldInactive.text?.clear()

        fillSwipeSpinner()

        if (!isSwipe) {
            binding.titleLabelActive.text = getString(R.string.number_of_board)
            binding.titleLabelInactive.text = getString(R.string.calculator_title_label_quantity_seed)
        } else {
            binding.titleLabelActive.text = getString(R.string.calculator_title_label_quantity_seed)
            binding.titleLabelInactive.text = getString(R.string.number_of_board)
        }

    }

    // VALIDATION
    private fun validateNumericField(field: TextInputEditText, emptyMsg: String, invalidMsg: String, positiveMsg: String): Boolean {
        // Checks emptiness, then parsing, then sign, and shows only the first failing message. For
        // example, "" gives emptyMsg, "abc" gives invalidMsg, "0" or "-2" gives positiveMsg, and
        // "2.5" passes.
        if (field.text.isNullOrEmpty()) {
            setFieldError(field, emptyMsg)
            return false
        }
        return try {
            if (field.text.toString().toDouble() <= 0) {
                setFieldError(field, positiveMsg)
                false
            } else {
                true
            }
        } catch (e: NumberFormatException) {
            setFieldError(field, invalidMsg)
            false
        }
    }

    /**
     * Checks both selection spinners and six numeric fields. The entered value field is included,
     * but the computed inactive field is not.
     */
    private fun validateInputFields(): Boolean {
        var isValid = true

        val errorEmpty = getString(R.string.form_cannot_be_empty)
        val errorFormat = getString(R.string.form_invalid_number)
        val errorPositive = getString(R.string.form_value_must_be_greater_than_zero)

        // Clears the errors from the previous attempt first, so only the current failures stay
        // marked.
        clearFieldErrors()

        // Spinner specie
        if (binding.spinnerSpecie.selectedItems.isEmpty()) {
            // Spinner problems have no text field to mark, so they are reported by toast. Both
            // toasts may show in one attempt.
            Toast.makeText(requireContext(), getString(R.string.form_species_must_be_selected), Toast.LENGTH_SHORT).show()
            isValid = false
        }

        // Spinner seedling type
        if (binding.spinnerSeedlingType.selectedItems.isEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.form_seedling_type_must_be_selected), Toast.LENGTH_SHORT).show()
            isValid = false
        }

        // Numeric fields
        isValid = validateNumericField(binding.plancheHeight, errorEmpty, errorFormat, errorPositive) && isValid
        isValid = validateNumericField(binding.plancheWidth, errorEmpty, errorFormat, errorPositive) && isValid
        isValid = validateNumericField(binding.seedSpace, errorEmpty, errorFormat, errorPositive) && isValid
        isValid = validateNumericField(binding.lineSpace, errorEmpty, errorFormat, errorPositive) && isValid
        isValid = validateNumericField(binding.seedIn, errorEmpty, errorFormat, errorPositive) && isValid
        isValid = validateNumericField(binding.valueFieldActive, errorEmpty, errorFormat, errorPositive) && isValid

        return isValid
    }

    /**
     * The red tint and error text set here are undone by clearFieldError, which restores a black
     * tint.
     */
    private fun setFieldError(editText: TextInputEditText, message: String) {
        editText.error = message
        editText.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.red)
    }

    /**
     * Called both by the reset before each validation and by each field's text watcher.
     */
    internal fun clearFieldError(editText: TextInputEditText) {
        editText.error = null
        editText.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.black)
    }

    private fun clearFieldErrors() {
        clearFieldError(binding.plancheHeight)
        clearFieldError(binding.plancheWidth)
        clearFieldError(binding.seedSpace)
        clearFieldError(binding.lineSpace)
        clearFieldError(binding.seedIn)
        clearFieldError(binding.valueFieldActive)
    }

    // HELPERS
    private fun setupTextWatchers() {
        // Clears the field's error as soon as it holds some text again
        fun createTextWatcher(editText: TextInputEditText): TextWatcher {
            return object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (!s.isNullOrEmpty()) clearFieldError(editText)
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            }
        }

        // These are the same six fields that validateInputFields checks and clearFieldErrors
        // resets.
        arrayOf(
            binding.plancheHeight,
            binding.plancheWidth,
            binding.seedSpace,
            binding.lineSpace,
            binding.seedIn,
            binding.valueFieldActive
        ).forEach {
            it.addTextChangedListener(createTextWatcher(it))
        }
    }

    // CALCULATE
    private fun calculate() {
        if (!validateInputFields()) return

        // In the default layout the entered value is a number of boards, so the seed quantity is
        // computed. After a swap the entered value is a seed quantity, and the board count is
        // computed.
        val calculateAction = when (isSwipe) {
            false -> CalculateAction.QUANTITY_SEED.value
            true -> CalculateAction.BOARDS.value
        }

        calculateValue(calculateAction)
    }

    private fun calculateValue(action: Boolean) {

        // These casts rely on fillSpecies and fillSeedlingsType having stored a Category and a
        // SowingTypeBySpecie in each item's object.
        val categories = binding.spinnerSpecie.selectedItems.map { it.`object` as Category }
        val sowingTypes = binding.spinnerSeedlingType.selectedItems.map { it.`object` as SowingTypeBySpecie }

        val isValid = categories.isNotEmpty() && sowingTypes.isNotEmpty()
        if (!isValid) return

        // Only the first selected sowing type is used, and its sowingType supplies pmg.
        val speciesSelected = sowingTypes[0]

        if (binding.valueFieldActive.text.isNullOrEmpty()) return

        val valueActive = binding.valueFieldActive.text.toString()
        val height = binding.plancheHeight.text.toString()
        val width = binding.plancheWidth.text.toString()
        val seedSpace = binding.seedSpace.text.toString()
        val lineSpace = binding.lineSpace.text.toString()
        val seedIn = binding.seedIn.text.toString()

        // The pattern has no grouping comma and no decimals, so a result prints as plain digits
        // such as 1200.
        val symbols = DecimalFormatSymbols()
        symbols.groupingSeparator = ' '
        val pattern = "###"
        val formatter = DecimalFormat(pattern, symbols)


        if (action == CalculateAction.BOARDS.value) {

            // Boards = (quantity x PMG) / seeds per board

            val boards = valueActive.toDouble() * speciesSelected.sowingType.pmg!!
            // Take height 10, seedSpace 20, width 1, lineSpace 25 and seedIn 2. This gives 10 /
            // 0.2 = 50, then 1 / 0.25 = 4, then 50 * 4 * 2 = 400.
            val square = height.toDouble() / (seedSpace.toDouble() / 100) * width.toDouble() / (lineSpace.toDouble() / 100) * seedIn.toDouble()
            // With quantity 300 and pmg 4, boards is 1200, and 1200 / 400 gives 3. truncate drops
            // any fraction, so 3.9 would show as 3.
            binding.valueFieldInactive.setText(formatter.format((truncate(boards / square))))
        } else if (action == CalculateAction.QUANTITY_SEED.value) {

            // Seed quantity = (boards x seeds per board) / PMG

            val square = (height.toDouble() / (seedSpace.toDouble() / 100)) * (width.toDouble() / ((lineSpace.toDouble() / 100))) * seedIn.toDouble()
            // With the same square of 400, 3 boards and pmg 4 give 400 * 3 / 4 = 300. truncate
            // drops the fraction here too.
            val quantitySeed = (square * valueActive.toDouble()) / speciesSelected.sowingType.pmg!!
            binding.valueFieldInactive.setText(formatter.format((truncate(quantitySeed))))

        } else {
            Timber.e("Error in calculateValue")
        }
    }

    /**
     * Registers listeners that record the text of the unit picked in each spinner into
     * valueSpinnerActive and valueSpinnerInactive.
     */
    private fun getValueSpinner() {
        getValueSpinnerActiveUnits()
        getValueSpinnerInactiveUnits()
    }

    private fun getValueSpinnerActiveUnits() {

        binding.spinnerActive.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>, view: View,
                    pos: Int, id: Long,
                ) {
                    valueSpinnerActive = parent.getItemAtPosition(pos).toString()
                    Timber.i("getValueSpinnerActiveUnits $valueSpinnerActive")
                }

                // If no option is selected this method
                // is called
                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
    }

    private fun getValueSpinnerInactiveUnits() {
        binding.spinnerInactive.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>, view: View,
                    pos: Int, id: Long,
                ) {
                    valueSpinnerInactive = parent.getItemAtPosition(pos).toString()
                    Timber.i("getValueSpinnerInactiveUnits $valueSpinnerInactive")
                }

                // If no option is selected this method
                // is called
                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
    }

    /**
     * The adapter is built over the list passed in, so later changes to that list show once the
     * adapter is notified.
     */
    private fun createAdapter(data: List<String>): ArrayAdapter<String> {
        return ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            data
        )
    }

    /**
     * Sets up both selection spinners with their still-empty lists and builds the two unit
     * adapters. It then requests categories, which fillSpecies handles later.
     */
    private fun setupSpinner() {
        // Spinner species
        binding.spinnerSpecie.setEmptyTitle(getString(R.string.no_results))
        binding.spinnerSpecie.setClearText(getString(R.string.clear))
        binding.spinnerSpecie.setSearchEnabled(false)

        binding.spinnerSpecie.setItems(speciesList, object : SingleSpinnerListener {
            override fun onItemsSelected(selectedItem: KeyPairBoolData) {
                myViewModel.getSowingTypeBySpecie((selectedItem.`object` as Category).id)
            }

            override fun onClear() {
            }
        })

        // Spinner seedlings type
        binding.spinnerSeedlingType.setClickable(false);
        // The seedling type spinner starts non-clickable. It becomes clickable only when
        // fillSpecies receives a non-empty species list.
        binding.spinnerSeedlingType.setSearchEnabled(false)
        binding.spinnerSeedlingType.setEmptyTitle(getString(R.string.no_results))
        binding.spinnerSeedlingType.setClearText(getString(R.string.clear))
        binding.spinnerSeedlingType.setItems(seedlingsTypeList, object : SingleSpinnerListener {
            override fun onItemsSelected(selectedItem: KeyPairBoolData) {
                // Shows the chosen sowing type's density cut to a whole number by toInt, so 12.8
                // shows as 12.
                binding.densityLabel.text = getString(
                    R.string.calculator_label_density,
                    (selectedItem.`object` as SowingTypeBySpecie).sowingType.density.toInt()
                )
            }

            override fun onClear() {
            }
        })

        // Spinner Active
        activeAdapter = createAdapter(activeUnits)
        binding.spinnerActive.setAdapter(activeAdapter)
        // Spinner Inactive
        inactiveAdapter = createAdapter(inactiveUnits)
        binding.spinnerInactive.setAdapter(inactiveAdapter)

        // Requested last, after both adapters exist, because the category result leads to
        // fillSpinner refreshing those adapters.
        myViewModel.getAllCategories()
    }

    /**
     * Runs once per category result. It appends without clearing, putting board units in the
     * active spinner and seed units in the inactive one.
     */
    private fun fillSpinner() {
        // Spinner Active
        activeUnits.addAll(planchesUnits)
        // addAll with no items adds nothing itself. It only makes the adapter notify its spinner
        // that activeUnits has already changed.
        activeAdapter?.addAll()

        // Spinner Inactive
        inactiveUnits.addAll(quantitySeedUnits)
        inactiveAdapter?.addAll()
    }

    /**
     * Empties both lists and refills them according to the new isSwipe value, so the unit lists
     * swap along with the labels.
     */
    private fun fillSwipeSpinner() {
        // clear spinner
        activeUnits.clear()
        inactiveUnits.clear()

        if (!isSwipe) {
            // Spinner Active
            activeUnits.addAll(planchesUnits)
            activeAdapter?.addAll()

            // Spinner Inactive
            inactiveUnits.addAll(quantitySeedUnits)
            inactiveAdapter?.addAll()

            binding.spinnerActive.setEnabled(planchesUnits.size > 1)
            binding.spinnerInactive.setEnabled(quantitySeedUnits.size > 1)

        } else {
            // Spinner Active
            activeUnits.addAll(quantitySeedUnits)
            activeAdapter?.addAll()

            // Spinner Inactive
            inactiveUnits.addAll(planchesUnits)
            inactiveAdapter?.addAll()

            binding.spinnerActive.setClickable(quantitySeedUnits.size > 1)
            binding.spinnerInactive.setClickable(planchesUnits.size > 1)

            binding.spinnerActive.setEnabled(quantitySeedUnits.size > 1)
            binding.spinnerInactive.setEnabled(planchesUnits.size > 1)
        }
    }


    /**
     * Rebuilds the species items, preselecting the category whose id equals specieId, then
     * replaces the spinner's items and listener.
     */
    private fun fillSpecies(species: List<Category>) {
        speciesList.clear()
        var sendSpeciesId: Boolean = false
        speciesList.addAll(species.map { category ->
            KeyPairBoolData().apply {
                if (category.id == specieId) {
                    setSelected(true)
                    // Recorded so that sowing types for a preselected species are requested
                    // directly, without waiting for the user to pick it.
                    sendSpeciesId = true
                }
                name = category.name
                `object` = category
            }
        })
        binding.spinnerSpecie.setItems(speciesList, object : SingleSpinnerListener {
            override fun onItemsSelected(selectedItem: KeyPairBoolData) {
                myViewModel.getSowingTypeBySpecie((selectedItem.`object` as Category).id)
            }

            override fun onClear() {
            }
        })
        // Sowing types can only be picked once there are species to choose from.
        binding.spinnerSeedlingType.setClickable(speciesList.isNotEmpty());

        if (sendSpeciesId) myViewModel.getSowingTypeBySpecie(specieId)
    }

    /**
     * Labels each sowing type by its name. Exactly "direct_sowing" gets the direct sowing label,
     * and any other name gets the transplantation label. The list and listener are replaced on
     * every result.
     */
    private fun fillSeedlingsType(typeSowings: List<SowingTypeBySpecie>) {
        seedlingsTypeList.clear()
        seedlingsTypeList.addAll(typeSowings.map { specie ->
            KeyPairBoolData().apply {
                name = getString(
                    if (specie.sowingType.name == "direct_sowing") R.string.calculator_value_spinner_sowing_direct else R.string.calculator_value_spinner_transplantation
                )
                `object` = specie
            }
        })
        binding.spinnerSeedlingType.setItems(seedlingsTypeList, object : SingleSpinnerListener {
            override fun onItemsSelected(selectedItem: KeyPairBoolData) {
                binding.densityLabel.text = getString(
                    R.string.calculator_label_density,
                    (selectedItem.`object` as SowingTypeBySpecie).sowingType.density.toInt()
                )
            }

            override fun onClear() {
            }
        })
    }

}
