/*
 * Lists a lesson's contents, where each LessonContainer holds either a Test or a Material.
 * getItemViewType turns isTest into a view type, createItemViewHolder builds the matching holder,
 * and bindItem casts back to that holder using the same flag. The two agree as long as an item's
 * isTest does not change while it is shown. Material rows pick their thumbnail and type badge by
 * LessonType when showTypeIcon is on, and test rows always show the test image and the MCQ badge.
 */
package app.lesson.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.solnedex.elearning.R;
import com.solnedex.elearning.support.model.LessonContainer;
import com.solnedex.elearning.support.model.material.Material;
import com.solnedex.elearning.support.model.test.Test;

import app.ui.AppConfig;
import app.ui.AppUtils;
import app.ui.BaseListAdapter;
import app.ui.AppHelpers;

public class MaterialAdapter extends BaseListAdapter<LessonContainer> {
	/**
	 * Fixed for each adapter instance; when false, material rows hide the type badge and no
	 * thumbnail is set for them here.
	 */
	public boolean showTypeIcon;
	public String basePath;
	public boolean useCdn;

	public MaterialAdapter(boolean showTypeIcon) {
		this.showTypeIcon = showTypeIcon;

		// Both are read once at construction, and in this adapter they feed only the VIDEO
		// thumbnail path.
		this.basePath = AppConfig.getBasePath();
		this.useCdn = AppConfig.isOfflineMode();
	}

	@Override
	public int getItemViewType(int position) {
		LessonContainer container = items.get(position);
		// Test rows get type 0 and material rows get type 1; createItemViewHolder relies on
		// exactly these two values.
		return container.isTest ? 0 : 1;
	}

	@Override
	public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		// Any view type other than 1 yields a TestViewHolder.
		if (viewType == 1) {
			return new MaterialViewHolder(inflateItemView(parent, R.layout.item_material));
		}

		return new TestViewHolder(inflateItemView(parent, R.layout.item_material));
	}

	@Override
	public void bindItem(RecyclerView.ViewHolder holder, int position) {
		BaseViewHolder h = (BaseViewHolder) holder;
		LessonContainer container = items.get(position);

		// A null container binds nothing, so the recycled row keeps its previous content.
		if (container != null) {
			if (container.isTest) {
				Test test = container.test;
				TestViewHolder th = (TestViewHolder) h;

				AppHelpers.loadDrawable(th.thumbnail, R.drawable.img_test, R.drawable.img_placeholder);
				th.titleView.setText(test.name);

				// Test rows show the badge whatever the value of showTypeIcon.
				th.typeIcon.setVisibility(View.VISIBLE);
				th.typeIcon.setImageResource(R.drawable.ic_mcq);
			} else {
				Material material = container.material;
				MaterialViewHolder mh = (MaterialViewHolder) h;

				mh.titleView.setText(material.name);

				if (showTypeIcon) {
					mh.typeIcon.setVisibility(View.VISIBLE);
					// The white tint applies to whichever badge the switch below sets.
					mh.typeIcon.setImageTintList(ColorStateList.valueOf(Color.WHITE));

					// Only VIDEO thumbnails come from a path built from material.icon with
					// basePath and useCdn; the other types use fixed drawables, with
					// img_placeholder passed as the last argument.
					switch (material.getLessonType()) {
						case PDF:
							AppHelpers.loadDrawable(mh.thumbnail, R.drawable.img_pdf, R.drawable.img_placeholder);
							mh.typeIcon.setImageResource(R.drawable.ic_pdf);
							break;
						case TEXT:
							AppHelpers.loadDrawable(mh.thumbnail, R.drawable.img_text, R.drawable.img_placeholder);
							mh.typeIcon.setImageResource(R.drawable.ic_text);
							break;
						case VIDEO:
							AppHelpers.loadImage(mh.thumbnail, AppUtils.appendIfEnabled(useCdn, basePath, material.icon), R.drawable.img_placeholder, false, false);
							mh.typeIcon.setImageResource(R.drawable.ic_video);
							break;
						case MCQ:
							AppHelpers.loadDrawable(mh.thumbnail, R.drawable.img_test, R.drawable.img_placeholder);
							mh.typeIcon.setImageResource(R.drawable.ic_mcq);
							break;
					}
				} else {
					mh.typeIcon.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Holder for test rows. It looks up the same view ids as MaterialViewHolder, but its title is
	 * an AppCompatTextView.
	 */
	public class TestViewHolder extends BaseViewHolder implements View.OnClickListener {

		public AppCompatImageView typeIcon;
		public AppCompatImageView thumbnail;
		public AppCompatTextView titleView;

		public TestViewHolder(View itemView) {
			super(itemView);
			typeIcon = itemView.findViewById(R.id.img_item_material_type);
			thumbnail = itemView.findViewById(R.id.img_item_material);
			titleView = itemView.findViewById(R.id.txt_item_material_title);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			// getAdapterPosition can return RecyclerView.NO_POSITION if the row is clicked while
			// an update to its position is still pending.
			if (itemClickListener != null) itemClickListener.onItemClick(getAdapterPosition(), view);
		}
	}

	/**
	 * Holder for material rows; its title view is a MaterialTextView.
	 */
	public class MaterialViewHolder extends BaseViewHolder implements View.OnClickListener {

		public AppCompatImageView typeIcon;
		public AppCompatImageView thumbnail;
		public MaterialTextView titleView;

		public MaterialViewHolder(View itemView) {
			super(itemView);
			typeIcon = itemView.findViewById(R.id.img_item_material_type);
			thumbnail = itemView.findViewById(R.id.img_item_material);
			titleView = itemView.findViewById(R.id.txt_item_material_title);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			if (itemClickListener != null) itemClickListener.onItemClick(getAdapterPosition(), view);
		}
	}

	/**
	 * Common base type, so bindItem can cast any holder before it checks isTest.
	 */
	public static class BaseViewHolder extends RecyclerView.ViewHolder {

		public BaseViewHolder(View itemView) {
			super(itemView);
		}
	}
}
