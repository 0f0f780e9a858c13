// Stand-in for org.schabi.newpipe.extractor.exceptions (not served by any registry): what the extractor throws.
package org.schabi.newpipe.extractor.exceptions

/** The extractor could not get what it was asked for. */
open class ExtractionException(message: String, cause: Throwable? = null) : Exception(message, cause)

/** A link or a page could not be read as a video. */
class ParsingException(message: String, cause: Throwable? = null) : ExtractionException(message, cause)
