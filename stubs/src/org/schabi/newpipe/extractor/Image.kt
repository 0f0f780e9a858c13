// Stand-in for org.schabi.newpipe.extractor.Image (not served by any registry): an image's address.
package org.schabi.newpipe.extractor

class Image(val url: String)
