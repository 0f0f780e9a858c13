/*
 * Keeps the playback position in seconds across activity recreation.
 */
package com.solbevex.app.view.videos

import com.solbevex.app.utils.mvvm.BaseViewModel

class VideoPlayerViewModel : BaseViewModel() {

    var secondsPlayed: Float = 0f

}
