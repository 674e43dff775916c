package app.util

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** The list that a view pager lays its pages out in: its only child. */
fun recyclerViewOf(pager: ViewPager2): RecyclerView = pager.getChildAt(0) as RecyclerView
