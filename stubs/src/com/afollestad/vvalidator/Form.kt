// Stand-in for com.afollestad.vvalidator (not served by any registry): form { inputLayout; checkable; submitWith } checking fields before a submit.
package com.afollestad.vvalidator

import android.app.Activity
import android.util.Patterns
import android.view.View
import android.widget.CompoundButton
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout

/**
 * Builds a form over this activity's views. When the submit view is clicked every field is
 * checked; failing input layouts show their error text, and the submit block runs only when every
 * field passes.
 */
fun Activity.form(builder: Form.() -> Unit): Form = Form(this).apply(builder)

/** One failed assertion of a field. */
class FieldError(val id: Int, val name: String, val description: String)

/** One rule of a field; [description] sets the text shown when it fails. */
class Assertion internal constructor(
    private val activity: Activity,
    private val defaultDescription: String,
    internal val passes: () -> Boolean
) {
    @StringRes private var descriptionRes: Int? = null

    fun description(@StringRes res: Int): Assertion {
        descriptionRes = res
        return this
    }

    internal fun message(): String = descriptionRes?.let { activity.getString(it) } ?: defaultDescription
}

// The fields' state is private or protected: the builder blocks run with them as receivers, so any
// visible member would hide the caller's own names.
abstract class FormField internal constructor(
    protected val activity: Activity,
    protected val id: Int,
    protected val name: String
) {
    private val assertions = mutableListOf<Assertion>()

    protected fun rule(defaultDescription: String, passes: () -> Boolean): Assertion =
        Assertion(activity, defaultDescription, passes).also { assertions.add(it) }

    /** Checks the field, shows the outcome and returns its errors (empty when it passes). */
    protected open fun validate(): List<FieldError> =
        assertions.filterNot { it.passes() }.map { FieldError(id, name, it.message()) }

    internal companion object {
        fun validateField(field: FormField): List<FieldError> = field.validate()
    }
}

/** A TextInputLayout's text. An optional field that is left empty passes. */
class InputLayoutField internal constructor(
    activity: Activity,
    private val view: TextInputLayout,
    name: String,
    private val optional: Boolean
) : FormField(activity, view.id, name) {
    private val text: String get() = view.editText?.text?.toString().orEmpty()

    fun isNotEmpty(): Assertion = rule("$name cannot be empty") { text.isNotEmpty() }

    fun isEmail(): Assertion = rule("$name must be a valid email") {
        Patterns.EMAIL_ADDRESS.matcher(text).matches()
    }

    override fun validate(): List<FieldError> {
        val errors = if (optional && text.isEmpty()) emptyList() else super.validate()
        view.error = errors.firstOrNull()?.description
        return errors
    }
}

/** A check box or switch. [onErrors] is told the outcome of every check, empty when it passes. */
class CheckableField internal constructor(
    activity: Activity,
    private val view: CompoundButton,
    name: String
) : FormField(activity, view.id, name) {
    private var errorsCallback: ((CompoundButton, List<FieldError>) -> Unit)? = null

    fun isChecked(): Assertion = rule("$name must be checked") { view.isChecked }

    fun onErrors(callback: (view: CompoundButton, errors: List<FieldError>) -> Unit) {
        errorsCallback = callback
    }

    override fun validate(): List<FieldError> =
        super.validate().also { errorsCallback?.invoke(view, it) }
}

class Form internal constructor(private val activity: Activity) {
    private val fields = mutableListOf<FormField>()

    fun inputLayout(
        @IdRes id: Int,
        name: String? = null,
        optional: Boolean = false,
        builder: InputLayoutField.() -> Unit
    ) {
        fields.add(InputLayoutField(activity, view(id), name ?: fieldName(id), optional).apply(builder))
    }

    fun checkable(@IdRes id: Int, name: String? = null, builder: CheckableField.() -> Unit) {
        fields.add(CheckableField(activity, view(id), name ?: fieldName(id)).apply(builder))
    }

    /** A click on [id] checks every field and runs [onSubmit] only when all of them pass. */
    fun submitWith(@IdRes id: Int, onSubmit: () -> Unit) {
        view<View>(id).setOnClickListener {
            if (validate()) onSubmit()
        }
    }

    /** Checks every field (each one shows its own outcome); true when none failed. */
    private fun validate(): Boolean = fields.map { FormField.validateField(it) }.all { it.isEmpty() }

    private fun <V : View> view(id: Int): V =
        checkNotNull(activity.findViewById<V>(id)) { "No view ${fieldName(id)} in the form" }

    private fun fieldName(id: Int): String = activity.resources.getResourceEntryName(id)
}
