package app.converter

import java.util.Date

/**
 * Data class equality includes sort, so the same item at another index is not equal.
 */
data class SearchResult (

	/**
	 * Search result item id
	 */
	val id: String,

	val engine: String,

	/**
	 * Item url
	 */
	val url: String,

	/**
	 * Item title
	 */
	val title: String?,

	/**
	 * Summary
	 */
	val summary: String?,

	/**
	 * Authors
	 */
	val authors: List<String>?,

	/**
	 * Created date
	 */
	val created: Date?,

	/**
	 * Content type
	 */
	val contentType: String?,

	/**
	 * Content description
	 */
	val contentDescription: String?,

	/**
	 * Attachments
	 */
	val attachments: String?,

	/**
	 * Sorting index
	 */
	val sort: Int
) {

	companion object

}
