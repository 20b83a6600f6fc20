/*
 * Shows subjects as rows of icon and name and forwards row taps to the shared item click listener
 * with the tapped position. The base path and the secureImages flag are read once in the
 * constructor and used for every image address.
 */
package app.ui.subject;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.solnedex.elearning.R;
import com.solnedex.elearning.support.model.subject.Subject;

import app.ui.AppConfig;
import app.ui.AppUtils;
import app.ui.BaseListAdapter;
import app.ui.AppHelpers;

public class SubjectAdapter extends BaseListAdapter<Subject>
{
    public String baseUrl;
    public boolean secureImages;

    public SubjectAdapter()
    {
        baseUrl = AppConfig.getBasePath();
        // Taken from AppConfig.isOfflineMode() at construction; a later change needs a new adapter
        // to take effect.
        secureImages = AppConfig.isOfflineMode();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType)
    {
        return new SubjectViewHolder(inflateItemView(parent, R.layout.item_subject));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position)
    {
        SubjectViewHolder viewHolder = (SubjectViewHolder) holder;
        Subject subject = items.get(position);

        if (subject != null)
        {
            // The icon address is built by AppUtils.appendIfEnabled from secureImages, the base
            // path and subject.icon, with img_placeholder passed as the placeholder; a null
            // subject leaves the holder's views as they were.
            AppHelpers.loadImage(viewHolder.image, AppUtils.appendIfEnabled(secureImages, baseUrl, subject.icon), R.drawable.img_placeholder, false, false);
            viewHolder.title.setText(subject.name);
        }
    }

    public class SubjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public AppCompatImageView image;
        public AppCompatTextView title;

        public SubjectViewHolder(View view)
        {
            super(view);

            image = view.findViewById(R.id.img_item_subject);
            title = view.findViewById(R.id.txt_item_subject_title);

            // The whole row is the click target.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view)
        {
            if (itemClickListener != null)
            {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while an update is
                // pending, so the listener may receive -1.
                itemClickListener.onItemClick(getAdapterPosition(), view);
            }
        }
    }
}
