/*
 * List adapter for video rows, where each row shows a title, a thumbnail loaded from the item's
 * icon path and a watching marker. The playing state is held in each VideoContainer's isPlaying
 * field, and the two update methods change it and redraw only the affected rows. A row click
 * passes the adapter position to the shared itemClickListener when one is set.
 */
package app.video;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.solnedex.elearning.R;
import com.solnedex.elearning.support.model.VideoContainer;

import app.ui.AppConfig;
import app.ui.AppUtils;
import app.ui.BaseListAdapter;

import app.ui.AppHelpers;

public class VideoListAdapter extends BaseListAdapter {
  /**
   * Read once when the adapter is created, then passed with secure and each icon path to
   * appendIfEnabled to build the thumbnail address.
   */
  public String imageBaseUrl = AppConfig.getBasePath();
  public boolean secure;

  public VideoListAdapter(boolean secure) {
    this.secure = secure;
  }

  @Override
  public void bindItem(RecyclerView.ViewHolder holder, int position) {
    VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
    VideoContainer mVideo = (VideoContainer) items.get(position);
    // Null items are skipped, so their row keeps whatever it last showed.
    if (mVideo != null) {
      videoViewHolder.titleText.setText(mVideo.name);
      AppHelpers.loadImage(videoViewHolder.thumbnail, AppUtils.appendIfEnabled(secure, imageBaseUrl, mVideo.icon), R.drawable.img_placeholder, false, true);
      // Color 0 is fully transparent, which clears any thumbnail background.
      videoViewHolder.thumbnail.setBackgroundColor(0);
      // 8 is View.GONE and 0 is View.VISIBLE, so only rows marked playing show the marker.
      videoViewHolder.watchingIcon.setVisibility(!mVideo.isPlaying ? 8 : 0);
    }
  }

  @Override
  public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
    return new VideoViewHolder(inflateItemView(viewGroup, R.layout.item_video));
  }

  /**
   * Marks the row as no longer playing, once the playlist has played through.
   */
  public void clearPlayingItems(int current) {
    ((VideoContainer) items.get(current)).isPlaying = false;
    // Only one row is redrawn; current must be a valid index or the get above throws.
    notifyItemRangeChanged(current, 1);
  }

  /**
   * Moves the playing mark from previous to current; if both are equal, the item ends up playing
   * and the same row is notified twice.
   */
  public void updatePlayingItems(int previous, int current) {
    ((VideoContainer) items.get(previous)).isPlaying = false;
    ((VideoContainer) items.get(current)).isPlaying = true;
    notifyItemRangeChanged(previous, 1);
    notifyItemRangeChanged(current, 1);
  }

  public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public AppCompatImageView watchingIcon;
    public AppCompatImageView thumbnail;
    public MaterialTextView titleText;

    public VideoViewHolder(View v) {
      super(v);
      watchingIcon = v.findViewById(R.id.img_item_material_watching);
      thumbnail = v.findViewById(R.id.img_item_material);
      titleText = v.findViewById(R.id.txt_item_material_title);
      v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      // The listener is read at click time, so setting or clearing it on the adapter also affects
      // rows already bound.
      OnItemClickListener mOnItemClickListener = itemClickListener;
      if (mOnItemClickListener != null) {
        // getAdapterPosition may be RecyclerView.NO_POSITION (-1) while a row is being laid out or
        // removed, and that value is passed on unchanged.
        mOnItemClickListener.onItemClick(getAdapterPosition(), v);
      }
    }
  }
}
