package com.dradarel.home.ui.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import kotlin.math.roundToInt

// Page body of the history pager: the session list with a search bar over it and a
// pull-to-refresh indicator, or a centered spinner while refreshing.
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun PullRefreshContent(
        pullRefreshState: PullRefreshState,
        refreshing: MutableState<Boolean>,
        listState: LazyListState,
        data: HistoryListPagerData,
        selectAll: MutableState<Boolean>,
        items: LazyPagingItems<HistorySession>,
        filter: String,
        contentPadding: PaddingValues
) {
        // While refreshing, the whole list and search bar leave composition and only a spinner is
        // shown. Scroll position survives because listState is passed in by the caller rather than
        // created here.
        if (!refreshing.value) {
                Box(
                        modifier =
                                Modifier.fillMaxSize()
                                        .background(MaterialTheme.colorScheme.background),
                        contentAlignment = Alignment.TopStart
                ) {
                        // This outer list carries the pullRefresh modifier, so the pull gesture is
                        // detected here. The Box stacks its children in order, which draws the
                        // SearchBar that follows on top of this list. The list itself only ever
                        // holds the optional sticky header.
                        LazyColumn(
                                modifier =
                                        Modifier.pullRefresh(pullRefreshState)
                                                .background(MaterialTheme.colorScheme.background),
                                state = listState,
                                contentPadding = contentPadding,
                        ) {
                                // The select-all header is emitted only while selectAll is true.
                                // As a sticky header it stays pinned at the top while the list
                                // scrolls. It gets an empty list together with the shared checked
                                // state and the toggle action.
                                if (selectAll.value) {
                                        stickyHeader {
                                                SelectAllHeader(
                                                        emptyList(),
                                                        selectAll.value,
                                                        data.isChecked,
                                                        data.actions.toggleAllSelectedSessions
                                                )
                                        }
                                }
                        }

                        // active is fixed to true and onActiveChange ignores every request, so the
                        // bar always stays expanded. Its content slot is where the session rows
                        // are shown. onSearch reuses the query-change callback, so submitting from
                        // the keyboard sends the current text through the same path as typing.
                        SearchBar(
                                query = data.searchText,
                                onQueryChange = data.actions.onSearchTextChange,
                                onSearch = data.actions.onSearchTextChange,
                                active = true,
                                // The search bar always stays expanded.
                                onActiveChange = {},
                                modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background).padding(16.dp),
                                placeholder = { Text(text = "Search by speed camera") },
                                leadingIcon = {
                                        Icon(Icons.Default.Search, contentDescription = null)
                                },
                                colors = SearchBarDefaults.colors(
                                        containerColor = MaterialTheme.colorScheme.primaryContainer
                                ), content = {
                                LazyColumn (
                                        modifier = Modifier.background(MaterialTheme.colorScheme.background)
                                ){
                                        // There are two data sources. When no search is running,
                                        // rows come from the paged items by index. During a search
                                        // they come from the already filtered, non-paged list in
                                        // data.filteredHistorySession.
                                        if (!data.isSearching) {
                                                items(items.itemCount) { index ->
                                                        HistoryItemContent(items,data,filter,selectAll,this,index)
                                                }
                                        } else {
                                                // This list is read once per composition. Both the
                                                // emptiness check and the rank lookup below use this
                                                // same snapshot.
                                                val speedCameraSessions = data.filteredHistorySession

                                                // An empty search result renders a single
                                                // EmptyListItem instead of an empty list.
                                                if (speedCameraSessions.isNotEmpty()) {
                                                        // Each row is built from the session plus its
                                                        // reaction counts, which are looked up in data.map
                                                        // by speedCameraId.
                                                        items(speedCameraSessions) { session ->
                                                                val reaction = data.map[session.speedCameraId]
                                                                // Precondition: every filtered session needs an
                                                                // entry in data.map with a non-null thumbUp. A
                                                                // missing entry makes the !! throw a
                                                                // NullPointerException and abort composition.
                                                                val totalReaction =
                                                                        reaction?.thumbUp!!.plus(reaction.thumbDown)
                                                                // thumbUp is converted to Double so that the
                                                                // division below is floating-point rather than
                                                                // integer division.
                                                                val thumbUp = reaction.thumbUp.toDouble()
                                                                // This is the share of thumbs-up as a whole percent.
                                                                // For example, 3 up and 1 down gives total 4, then
                                                                // 3.0 / 4 = 0.75, then 75. Half values round up, so
                                                                // 1 up and 7 down gives 12.5, which becomes 13. A
                                                                // total of zero yields 0.0 / 0 = NaN, and roundToInt
                                                                // throws IllegalArgumentException on NaN, so
                                                                // totalReaction must be above zero.
                                                                val thumbUpRatio =
                                                                        ((thumbUp / totalReaction) * 100).roundToInt()

                                                                // A row is tinted with red at 5% alpha only when it
                                                                // is the selected thread and selection mode is on.
                                                                // Every other row is white, including the selected
                                                                // one once selection mode ends.
                                                                Row(
                                                                        modifier = Modifier
                                                                                .fillMaxWidth()
                                                                                .padding(
                                                                                        horizontal = 16.dp,
                                                                                        vertical = 3.dp
                                                                                )
                                                                                .clip(
                                                                                        RoundedCornerShape(
                                                                                                16.dp
                                                                                        )
                                                                                )
                                                                                .background(
                                                                                        if ((data.selectedThread == session.id) &&
                                                                                                data.isSegmentSelectionMode
                                                                                        )
                                                                                                colorResource(id = com.dradarel.userprofile.R.color.style_guide_red)
                                                                                                        .copy(
                                                                                                                0.05f
                                                                                                        )
                                                                                        else
                                                                                                Color.White
                                                                                ),
                                                                        verticalAlignment = Alignment.CenterVertically,
                                                                        horizontalArrangement = Arrangement.spacedBy(
                                                                                12.dp
                                                                        )
                                                                ) {
                                                                        // The filter arrives as a String and is matched
                                                                        // against enum constant names, so it must equal a
                                                                        // HISTORY_FILTER name exactly. Any other string
                                                                        // falls through to the time-range label.
                                                                        if (filter == HISTORY_FILTER.RANK.name) {
                                                                                // The rank is the row's position in the filtered
                                                                                // list. indexOf compares with equals and returns the
                                                                                // first match, so equal sessions would show the same
                                                                                // rank. It also scans the list once for every row.
                                                                                RankView(speedCameraSessions.indexOf(session))
                                                                        } else {
                                                                                // In the non-rank filters, the leading slot shows a
                                                                                // small red label, at 40% alpha, in place of the
                                                                                // rank.
                                                                                Box(
                                                                                        contentAlignment = Alignment.TopCenter,
                                                                                        modifier = Modifier
                                                                                                .clip(
                                                                                                        RoundedCornerShape(
                                                                                                                16.dp,
                                                                                                                16.dp
                                                                                                        )
                                                                                                )
                                                                                                .fillMaxSize()
                                                                                                .size(
                                                                                                        33.dp
                                                                                                )
                                                                                                .background(
                                                                                                        Color.Transparent
                                                                                                )
                                                                                                .padding(
                                                                                                        start =
                                                                                                        8.dp,
                                                                                                        end =
                                                                                                        8.dp
                                                                                                )
                                                                                                .padding(
                                                                                                        top =
                                                                                                        6.dp
                                                                                                )
                                                                                ) {
                                                                                        // The label is capped at two lines with an ellipsis.
                                                                                        // Line height equals font size at 11sp, which keeps
                                                                                        // two lines inside the 33dp slot after the 6dp top
                                                                                        // padding.
                                                                                        Text(
                                                                                                maxLines = 2,
                                                                                                modifier = Modifier
                                                                                                        .fillMaxSize(),
                                                                                                textAlign = TextAlign.Center,
                                                                                                overflow = TextOverflow.Ellipsis,
                                                                                                style = MaterialTheme.Typography.HOME_XS_BOLD.copy(
                                                                                                        lineHeight =
                                                                                                        11.0.sp,

                                                                                                        fontSize = 11.sp
                                                                                                ),
                                                                                                color =
                                                                                                colorResource(
                                                                                                        id =
                                                                                                        com.dradarel.userprofile.R.color.style_guide_red
                                                                                                )
                                                                                                        .copy(
                                                                                                                0.4f
                                                                                                        ),
                                                                                                text =
                                                                                                when (
                                                                                                        filter
                                                                                                ) {
                                                                                                        // Both ALL_TIME and any unmatched filter show the
                                                                                                        // session's start-to-end time range.
                                                                                                        HISTORY_FILTER.ALL_TIME.name ->
                                                                                                                formatTime(
                                                                                                                        session.timeStart,
                                                                                                                        session.timeEnd
                                                                                                                )
                                                                                                        // RECENT shows the fixed word "Today" and never
                                                                                                        // reads the session's timestamps.
                                                                                                        HISTORY_FILTER.RECENT.name ->
                                                                                                                "Today"
                                                                                                        else ->
                                                                                                                formatTime(
                                                                                                                        session.timeStart,
                                                                                                                        session.timeEnd
                                                                                                                )
                                                                                                }
                                                                                        )
                                                                                }
                                                                        }

                                                                        // weight(1f) gives this block all the width left
                                                                        // over between the leading label and the trailing
                                                                        // checkbox, so long camera names shrink this part
                                                                        // rather than push the checkbox out.
                                                                        Row(
                                                                                modifier =
                                                                                Modifier.weight(
                                                                                                1f
                                                                                        )
                                                                                        .clickable {
                                                                                                // Outside selection mode the click is still
                                                                                                // consumed, but nothing changes. Only in selection
                                                                                                // mode does tapping the row body toggle the session.
                                                                                                if (data.isSegmentSelectionMode
                                                                                                ) {
                                                                                                        data.actions.toggleSessionSelection(
                                                                                                                session
                                                                                                        )
                                                                                                }
                                                                                        },
                                                                                verticalAlignment =
                                                                                Alignment.Bottom
                                                                        ) {
                                                                                // The column stacks the camera type over the
                                                                                // reaction summary, with 3dp between them.
                                                                                Column(
                                                                                        verticalArrangement =
                                                                                        Arrangement.spacedBy(
                                                                                                3.dp
                                                                                        )
                                                                                ) {
                                                                                        // The camera type is limited to one line.
                                                                                        Text(
                                                                                                maxLines =
                                                                                                1,
                                                                                                style =
                                                                                                MaterialTheme.Typography.HOME_MONO_BOLD,
                                                                                                text =
                                                                                                session.speedCameraType
                                                                                        )
                                                                                        // The reaction summary puts the percentage badge and
                                                                                        // the raw counts side by side, 8dp apart.
                                                                                        Row(
                                                                                                horizontalArrangement =
                                                                                                Arrangement.spacedBy(
                                                                                                        8.dp
                                                                                                )
                                                                                        ) {
                                                                                                // The badge is a rounded pill with a 10% green
                                                                                                // background behind the percentage text.
                                                                                                Box(
                                                                                                        contentAlignment =
                                                                                                        Alignment.Center,
                                                                                                        modifier =
                                                                                                        Modifier.clip(
                                                                                                                        RoundedCornerShape(
                                                                                                                                16.dp
                                                                                                                        )
                                                                                                                )
                                                                                                                .background(
                                                                                                                        Color.Green
                                                                                                                                .copy(
                                                                                                                                        alpha =
                                                                                                                                        0.1f
                                                                                                                                )
                                                                                                                )
                                                                                                ) {
                                                                                                        // The text is limited to a single line with an
                                                                                                        // ellipsis, so a long value cannot wrap and grow the
                                                                                                        // pill's height.
                                                                                                        Text(
                                                                                                                maxLines =
                                                                                                                1,
                                                                                                                modifier =
                                                                                                                Modifier.padding(
                                                                                                                                horizontal =
                                                                                                                                8.dp,
                                                                                                                                vertical =
                                                                                                                                2.dp
                                                                                                                        )
                                                                                                                        .wrapContentSize(),
                                                                                                                overflow =
                                                                                                                TextOverflow
                                                                                                                        .Ellipsis,
                                                                                                                style =
                                                                                                                MaterialTheme.Typography.HOME_MONO_REGULAR_XS_12_SP.copy(
                                                                                                                        fontSize =
                                                                                                                        11.sp,
                                                                                                                        lineHeight =
                                                                                                                        11.0.sp
                                                                                                                ),
                                                                                                                color =
                                                                                                                colorResource(
                                                                                                                        id =
                                                                                                                        com.dradarel.userprofile.R.color.style_guide_green
                                                                                                                ),
                                                                                                                text =
                                                                                                                "$thumbUpRatio%"
                                                                                                        )
                                                                                                }
                                                                                                Text(
                                                                                                        maxLines =
                                                                                                        1,
                                                                                                        style =
                                                                                                        MaterialTheme.Typography.HOME_MONO_REGULAR_XS_12_SP,
                                                                                                        text =
                                                                                                        "$thumbUp.0/$totalReaction.0"
                                                                                                )
                                                                                        }
                                                                                }
                                                                        }

                                                                        // The trailing checkbox exists only in selection
                                                                        // mode. Without it the row keeps no reserved space
                                                                        // on the right.
                                                                        if (data.isSegmentSelectionMode
                                                                        ) {
                                                                                // The 33dp box gives a larger touch target than the
                                                                                // 20dp icon inside it. It toggles the same session
                                                                                // as tapping the row body.
                                                                                Box(
                                                                                        contentAlignment =
                                                                                        Alignment.Center,
                                                                                        modifier =
                                                                                        Modifier.size(
                                                                                                        33.dp
                                                                                                )
                                                                                                .clickable {
                                                                                                        // Selection goes through the action callback and is
                                                                                                        // not stored here. The checked look comes back
                                                                                                        // through data.selectedThread on the next
                                                                                                        // composition.
                                                                                                        data.actions.toggleSessionSelection(
                                                                                                                session
                                                                                                        )
                                                                                                }
                                                                                ) {
                                                                                        // The icon is filled only for the session whose id
                                                                                        // equals data.selectedThread. Because that is a
                                                                                        // single id, at most one row shows as checked at a
                                                                                        // time.
                                                                                        Icon(
                                                                                                modifier =
                                                                                                Modifier.size(
                                                                                                        20.dp
                                                                                                ),
                                                                                                tint =
                                                                                                colorResource(
                                                                                                        id =
                                                                                                        com.dradarel.userprofile.R.color.style_guide_red
                                                                                                ),
                                                                                                imageVector =
                                                                                                if ((data.selectedThread ==
                                                                                                                        session
                                                                                                                                .id) &&
                                                                                                        data.isSegmentSelectionMode
                                                                                                )
                                                                                                        Icons.Filled
                                                                                                                .CheckCircle
                                                                                                else
                                                                                                        Icons.Outlined
                                                                                                                .Circle,
                                                                                                contentDescription =
                                                                                                null
                                                                                        )
                                                                                }
                                                                        }
                                                                }
                                                        }
                                                } else {
                                                        // This placeholder appears only for an empty search
                                                        // result. An empty paged list in the non-search
                                                        // branch simply shows no rows.
                                                        item { EmptyListItem() }
                                                }
                                        }
                                } })
                }

                // The indicator is drawn only in the non-refreshing branch, where refreshing.value
                // is always false. It therefore follows the pull gesture through pullRefreshState,
                // and the spinner branch takes over once the refresh flag turns true. scale = true
                // lets it grow in as the user pulls.
                PullRefreshIndicator(
                        refreshing = refreshing.value,
                        state = pullRefreshState,
                        modifier = Modifier.size(45.dp),
                        backgroundColor = Color.White,
                        contentColor =
                                colorResource(
                                        id =
                                                com.dradarel.userprofile.R.color
                                                        .style_guide_red
                                ),
                        scale = true
                )
        } else {
                // This Box has no size modifier of its own, so it only takes the space its content
                // and the parent's constraints give it.
                Box(
                        modifier =
                                Modifier.background(MaterialTheme.colorScheme.background),
                        contentAlignment = Alignment.TopStart
                ) {
                        // The spinner is fixed at 25dp and uses the same red as the pull
                        // indicator, so the refresh states look alike.
                        CircularProgressIndicator(
                                modifier = Modifier.align(Alignment.Center).size(25.dp),
                                color =
                                        colorResource(
                                                id =
                                                        com.dradarel.userprofile.R.color
                                                                .style_guide_red
                                        )
                        )
                }
        }
}
