/*
 * Builds the game detail screen's view binding from fragment_game_detail, inflated through the
 * host's layout inflater. Before binding, it looks up each required view in a fixed order and
 * records in i the id currently being checked. The first lookup that returns null stops the chain
 * and leads to an exception that names that id. Only when every lookup succeeds does it hand the
 * root view to FragmentGameDetailBinding.bind. GameDetailFragment passes an instance of it to
 * LifecycleViewBindingProperty as its binding factory.
 */
package com.meta.box.ui.detail

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.meta.box.ui.view.DownloadProgressButton
import com.meta.box.ui.view.FolderTextView
import com.meta.box.ui.view.MyRatingBar
import com.meta.box.ui.view.TitleBarLayout
import com.meta.box.databinding.FragmentGameDetailBinding
import com.meta.box.util.binding.ViewBindingHost
import com.telriro.show.R

/**
 * Implements () -> FragmentGameDetailBinding, so an instance can be passed wherever a binding
 * factory function is expected; the host supplies the layout inflater.
 */
internal class GameDetailBindingInflater(private val host: ViewBindingHost) : () -> FragmentGameDetailBinding {
    /**
     * Each call inflates a fresh view tree, so calling it twice gives two separate bindings over
     * two separate views.
     */
    override fun invoke(): FragmentGameDetailBinding {
        // With a null root and attachToParent false, the view comes back unattached, and its root
        // layout parameters are not generated from a parent.
        val view = host.viewBindingLayoutInflater().inflate(R.layout.fragment_game_detail, null, false)
        // i is reassigned just before each lookup, so on failure it holds the id that was not
        // found; its first value covers the bottom_btn_container lookup.
        var i = R.id.bottom_btn_container
        // Each lookup searches the inflated root and its descendants in a fixed nested order. If
        // several views are missing, only the first one in that order is reported.
        val layout = view.findViewById<ConstraintLayout>(R.id.bottom_btn_container)
        if (layout != null) {
            i = R.id.dpn_game_detail_start_game
            val button = view.findViewById<DownloadProgressButton>(R.id.dpn_game_detail_start_game)
            if (button != null) {
                i = R.id.dpn_game_detail_update_game
                val button1 = view.findViewById<DownloadProgressButton>(R.id.dpn_game_detail_update_game)
                if (button1 != null) {
                    i = R.id.fl_location_permissions
                    val layout1 = view.findViewById<FrameLayout>(R.id.fl_location_permissions)
                    if (layout1 != null) {
                        i = R.id.ftv_game_detail_desc
                        val view1 = view.findViewById<FolderTextView>(R.id.ftv_game_detail_desc)
                        if (view1 != null) {
                            i = R.id.iv_game_detail_game_icon
                            val view2 = view.findViewById<ImageView>(R.id.iv_game_detail_game_icon)
                            if (view2 != null) {
                                i = R.id.ll_game_detail_desc_placeholder
                                val layout2 = view.findViewById<LinearLayout>(R.id.ll_game_detail_desc_placeholder)
                                if (layout2 != null) {
                                    i = R.id.ll_game_detail_recommend
                                    val layout3 = view.findViewById<LinearLayout>(R.id.ll_game_detail_recommend)
                                    if (layout3 != null) {
                                        i = R.id.nsv_game_detail_whole
                                        val view3 = view.findViewById<NestedScrollView>(R.id.nsv_game_detail_whole)
                                        if (view3 != null) {
                                            i = R.id.rv_game_detail_game_cover
                                            val view4 = view.findViewById<RecyclerView>(R.id.rv_game_detail_game_cover)
                                            if (view4 != null) {
                                                i = R.id.rv_game_detail_related_recommend
                                                val view5 = view.findViewById<RecyclerView>(R.id.rv_game_detail_related_recommend)
                                                if (view5 != null) {
                                                    i = R.id.space_game_detail_placeholder
                                                    val space = view.findViewById<Space>(R.id.space_game_detail_placeholder)
                                                    if (space != null) {
                                                        i = R.id.tl_game_detail_title_bar
                                                        val layout4 = view.findViewById<TitleBarLayout>(R.id.tl_game_detail_title_bar)
                                                        if (layout4 != null) {
                                                            i = R.id.tv_feedback_game_question
                                                            val view6 = view.findViewById<TextView>(R.id.tv_feedback_game_question)
                                                            if (view6 != null) {
                                                                i = R.id.tv_game_detail_game_name
                                                                val view7 = view.findViewById<TextView>(R.id.tv_game_detail_game_name)
                                                                if (view7 != null) {
                                                                    i = R.id.tv_game_detail_game_ratting_count
                                                                    val view8 = view.findViewById<AppCompatTextView>(R.id.tv_game_detail_game_ratting_count)
                                                                    if (view8 != null) {
                                                                        i = R.id.tv_game_detail_info
                                                                        val view9 = view.findViewById<AppCompatTextView>(R.id.tv_game_detail_info)
                                                                        if (view9 != null) {
                                                                            i = R.id.tv_game_detail_recommend_title
                                                                            val view10 = view.findViewById<TextView>(R.id.tv_game_detail_recommend_title)
                                                                            if (view10 != null) {
                                                                                i = R.id.v_game_detail_ratting
                                                                                val view11 = view.findViewById<MyRatingBar>(R.id.v_game_detail_ratting)
                                                                                if (view11 != null) {
                                                                                    // Reached only when all views were found; the
                                                                                    // binding looks them up again with its own bind.
                                                                                    return FragmentGameDetailBinding.bind(view)
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to tv_game_detail_info exists but that one does not, i equals
        // R.id.tv_game_detail_info, and getResourceName returns it in package:type/entry form.
        val resourceName = view.resources.getResourceName(i)
        // The exception message carries that full resource name, and no binding is created in this
        // case.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
