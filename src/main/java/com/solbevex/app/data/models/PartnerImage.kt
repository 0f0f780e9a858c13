package com.solbevex.app.data.models

/**
 * Pairs a partner with an Image; neither side may be null.
 */
data class PartnerImage(val partner: Partner, val image: Image){

}
