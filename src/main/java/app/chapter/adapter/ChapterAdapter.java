/*
 * Shows a list of Chapter items, each row with an icon loaded from a path and the chapter name.
 * BaseListAdapter supplies the item list, the inflate helper and the click listener. This class
 * creates one holder type and fills it for each position, and a click on a row reports that row's
 * adapter position back through the shared listener.
 */
package app.chapter.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.solnedex.elearning.R;
import com.solnedex.elearning.support.model.chpater.Chapter;

import app.ui.AppConfig;
import app.ui.AppUtils;
import app.ui.BaseListAdapter;
import app.ui.AppHelpers;

public class ChapterAdapter extends BaseListAdapter<Chapter> {
	/**
	 * Read once when the adapter is built, so later AppConfig changes do not reach an adapter that
	 * already exists.
	 */
	public String basePath = AppConfig.getBasePath();
	public boolean useCdn = AppConfig.isOfflineMode();

	@Override
	public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		return new ChapterViewHolder(inflateItemView(parent, R.layout.item_chapter));
	}

	@Override
	public void bindItem(RecyclerView.ViewHolder holder, int position) {
		ChapterViewHolder h = (ChapterViewHolder) holder;
		Chapter chapter = items.get(position);

		// A null entry sets nothing, so the recycled row keeps its previous icon and title.
		if (chapter != null) {
			AppHelpers.loadImage(h.iconView, AppUtils.appendIfEnabled(useCdn, basePath, chapter.icon), R.drawable.img_placeholder, false, false);
			h.titleView.setText(chapter.name);
		}
	}

	public class ChapterViewHolder
			extends RecyclerView.ViewHolder implements View.OnClickListener {

		public AppCompatImageView iconView;
		public AppCompatTextView titleView;

		public ChapterViewHolder(View itemView) {
			super(itemView);
			iconView = itemView.findViewById(R.id.img_item_chapter);
			titleView = itemView.findViewById(R.id.txt_item_chapter_title);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			if (itemClickListener != null) itemClickListener.onItemClick(getAdapterPosition(), view);
		}
	}
}
