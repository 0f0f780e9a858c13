/*
 * Pairs a list of news items with an optional, nullable country.
 */
package com.solbevex.app.data.models

data class NewsCountry(val news: List<News>,val country: Country?)
