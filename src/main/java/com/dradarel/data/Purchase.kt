/*
 * Records one purchase; `store` is "google" unless a caller passes another.
 */
package com.dradarel.data

data class Purchase(
    var transactionId: String,
    var product: String,
    var quantity: Int,
    val store: String = "google"
)
