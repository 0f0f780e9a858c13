// Stand-in for com.androidbuts.multispinnerfilter (not served by any registry): what a SingleSpinnerSearch tells its caller.
package com.androidbuts.multispinnerfilter

interface SingleSpinnerListener {
    /** The user picked [selectedItem]. */
    fun onItemsSelected(selectedItem: KeyPairBoolData)

    /** The user cleared the selection. */
    fun onClear()
}
