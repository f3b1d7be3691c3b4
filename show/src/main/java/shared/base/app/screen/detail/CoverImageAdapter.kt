package shared.base.app.screen.detail

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.meta.box.data.model.game.GameImageInfo
import com.telriro.show.R

/** The game detail page's row of cover images, each as tall as the row. */
class CoverImageAdapter : RecyclerView.Adapter<CoverImageAdapter.Holder>() {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    private val items = ArrayList<GameImageInfo>()

    fun setItems(list: List<GameImageInfo>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val image = ImageView(parent.context)
        val height = if (parent.height > 0) parent.height else ViewGroup.LayoutParams.MATCH_PARENT
        image.layoutParams = ViewGroup.MarginLayoutParams(height * 16 / 9, height).apply { rightMargin = 16 }
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return Holder(image)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        Glide.with(holder.image)
            .load(items[position].url)
            .placeholder(R.drawable.placeholder_corner_12)
            .transform(RoundedCorners(24))
            .into(holder.image)
    }
}
