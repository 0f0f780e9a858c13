/*
 * Shows a horizontal, scrollable row of video thumbnails with their labels, with a back arrow on
 * one side and a forward arrow on the other. The arrows change a remembered index and then animate
 * the row's LazyListState to that item, using a coroutine from the composition's scope. Tapping a
 * thumbnail builds a start intent for VideoPlayerActivity from the item's id and launches it. A
 * preview feeds three sample items into the carousel.
 */
package com.solbevex.app.view.videos

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import com.solbevex.app.R
import com.solbevex.app.data.models.Video
import com.solbevex.app.data.models.VideoDetails
import kotlinx.coroutines.launch

@Composable
fun VideoCarousel(videos: List<VideoDetails>) {
    val context = LocalContext.current
    val state = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Index of the item the arrows last scrolled to. It starts at 0 and changes only when an arrow
    // is tapped, so swiping the row by hand leaves it where it was.
    val currIndex: MutableState<Int> = remember{
        mutableStateOf(0)
    }
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp), horizontalArrangement = Arrangement.Start
        , verticalAlignment = Alignment.CenterVertically) {
        Icon(painter = painterResource(id = R.drawable.ic_outline_arrow_back_ios_24), contentDescription = "",
        modifier = Modifier.size(20.dp).clickable {
            // Back taps stop at the first item, so the index never drops below 0.
            if (currIndex.value>0){
                scope.launch {
                    // The index is changed before scrolling so animateScrollToItem targets the new
                    // item. That call suspends, which is why it runs inside the launched
                    // coroutine.
                    currIndex.value--
                    state.animateScrollToItem(currIndex.value)
                }
            }
        })
        // weight(1f) gives the row all the width left over after the two 20 dp arrows.
        LazyRow(modifier = Modifier.padding(horizontal = 10.dp).weight(1f),
        state = state) {
            // Each item gets 5 dp only on a side that faces a neighbour. With three items, each
            // gap between items is 10 dp and the outer edges get none.
            itemsIndexed(videos){ i, video->
                Column(modifier = Modifier.padding(
                    start = if (i!=0) 5.dp else 0.dp,
                    end = if (i!= videos.size-1) 5.dp else 0.dp
                ).clickable {
                    // Items without an id are still shown, but tapping them does nothing.
                    if (video.id != null) {
                        val intent  = VideoPlayerActivity.getStartIntent(context, video.id)
                        ContextCompat.startActivity(context, intent, null)
                    }
                }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Box(modifier = Modifier
                        .height(100.dp)
                        .width(150.dp),contentAlignment = Alignment.TopStart){
                        // The thumbnail is loaded with Glide into a fixed 150 by 100 dp box and
                        // scaled to fill its width.
                        GlideImage(
                            imageModel = {video.thumbnail},
                            imageOptions = ImageOptions(contentScale = ContentScale.FillWidth)
                        )

                    }

                    // The caption is the label of the nested video.
                    Text(text = video.video!!.label)
                }
            }
        }
        // Same back arrow, turned around to point forward
        Icon(painter = painterResource(id = R.drawable.ic_outline_arrow_back_ios_24), contentDescription = "",
            modifier = Modifier.rotate(180f).size(20.dp).clickable {
                // Forward taps stop at the last item.
                if (currIndex.value < videos.size - 1){
                    // This mirrors the back arrow. With three videos the index can reach 2, and
                    // further forward taps are ignored.
                    scope.launch {
                        currIndex.value++
                        state.animateScrollToItem(currIndex.value)
                    }
                }
            })

    }
}

/**
 * Rendered only in the IDE preview, with a background and the system UI around it.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun PreviewCarousel(){
    VideoCarousel(videos = listOf(
        VideoDetails(
            id = "dWYofycY4b8",
            thumbnail = "https://i.ytimg.com/vi_webp/dWYofycY4b8/maxresdefault.webp",
            link = "https://youtu.be/dWYofycY4b8",
            video = Video(1,"Video 1", "https://youtu.be/dWYofycY4b8",0,"highlighting",0),

            ),
        VideoDetails(
            id = "sFj5uaidgHo",
            thumbnail = "https://i.ytimg.com/vi_webp/dWYofycY4b8/maxresdefault.webp",
            link = "https://youtu.be/dWYofycY4b8",
            video = Video(2,"Video 2", "https://youtu.be/dWYofycY4b8",1,"highlighting",0),

            ),VideoDetails(
            id = "sFj5uaidgHo",
            thumbnail = "https://i.ytimg.com/vi_webp/dWYofycY4b8/maxresdefault.webp",
            link = "https://youtu.be/dWYofycY4b8",
            video = Video(3,"Video 3", "https://youtu.be/dWYofycY4b8",2,"highlighting",0),

            ),

    ))
}
