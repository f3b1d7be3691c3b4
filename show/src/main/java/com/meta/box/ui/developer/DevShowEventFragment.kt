package com.meta.box.ui.developer

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meta.analytics.Analytics
import com.meta.analytics.preivew.EventPreviewListAdapter
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Developer screen `devShowEvent` ("打开埋点显示"): opening it turns the event display on for the
 * rest of the run; it lists each analytics event sent since then (its kind and parameters), one
 * row of [EventPreviewListAdapter] each, and adds the new ones while it is shown.
 */
class DevShowEventFragment : Fragment() {

    private val adapter = EventPreviewListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Recorder.start()
        return RecyclerView(inflater.context).apply {
            // the adapter's rows are white text
            setBackgroundColor(Color.parseColor("#E6222222"))
            layoutManager = LinearLayoutManager(context)
            adapter = this@DevShowEventFragment.adapter
        }
    }

    private var listener: Runnable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val show = { adapter.submitList(ArrayList(Recorder.events)) }
        listener = Runnable { view.post(show) }.also { Recorder.listeners.add(it) }
        show()
    }

    override fun onDestroyView() {
        Recorder.listeners.remove(listener)
        listener = null
        super.onDestroyView()
    }

    /** The events sent since the display was turned on. */
    private object Recorder : Analytics.Sink {
        val events = CopyOnWriteArrayList<String>()
        val listeners = CopyOnWriteArrayList<Runnable>()
        private var started = false

        @Synchronized
        fun start() {
            if (!started) {
                started = true
                Analytics.addSink(this)
            }
        }

        override fun onEvent(event: analytics.core.event.model.AnalyticsEvent, params: Map<String, Any?>) {
            events.add("${event.kind} $params")
            listeners.forEach { it.run() }
        }
    }
}
