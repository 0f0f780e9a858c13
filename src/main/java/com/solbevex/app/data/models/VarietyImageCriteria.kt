/*
 * Groups a variety's images with two lists of criteria label images.
 */
package com.solbevex.app.data.models

data class VarietyImageCriteria(
    val varietyImages: VarietyImages,
    val criteriaImages: List<CriteriaLabelImageValue>,
    val allCriteriaImagesForVarietyPictoList: List<CriteriaLabelImageValue>
)
