// Stand-in for com.androidbuts.multispinnerfilter (not served by any registry): what a MultiSpinnerSearch tells its caller.
package com.androidbuts.multispinnerfilter

fun interface MultiSpinnerListener {
    /** The selected entries, in list order. */
    fun onItemsSelected(selectedItems: List<KeyPairBoolData>)
}
