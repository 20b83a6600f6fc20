/*
 * Shows standards in the list as rows with an icon, a title and a description, and passes row taps
 * to itemClickListener with the row's position. The base path and login state are read once in the
 * constructor. bindItem uses them to build icon addresses for real standards, while entries with
 * isStandard false, such as the appended demo entry, load their icon string unchanged. Image
 * loading goes through AppHelpers.loadImage, which falls back to the placeholder drawable.
 */
package app.standards;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.solnedex.elearning.R;
import com.solnedex.elearning.support.model.user.UserDataUtil;
import com.solnedex.elearning.support.model.standard.Standard;

import app.ui.AppConfig;
import app.ui.AppUtils;
import app.ui.BaseListAdapter;
import app.ui.AppHelpers;

public class StandardAdapter extends BaseListAdapter<Standard> {
  /**
   * Read once when the adapter is built, so a base path changed later is not picked up by this
   * adapter.
   */
  public String baseUrl;
  /**
   * A snapshot of the login state at construction; it is passed to appendIfEnabled for every real
   * standard's icon.
   */
  public boolean loggedIn;

  public StandardAdapter() {
    super();
    baseUrl = AppConfig.getBasePath();
    loggedIn = UserDataUtil.isLoggedIn();
  }

  @Override
  public void bindItem(RecyclerView.ViewHolder holder, int position) {
    StandardViewHolder standardHolder = (StandardViewHolder) holder;
    Standard standard = items.get(position);
    if (standard != null) {
      // Only entries with isStandard true go through appendIfEnabled with loggedIn and baseUrl.
      // Others pass their icon as given, which lets the demo entry use a full address.
      AppHelpers.loadImage(standardHolder.iconView,
          standard.isStandard ? AppUtils.appendIfEnabled(loggedIn,
              baseUrl, standard.icon) : standard.icon,
          R.drawable.img_placeholder, false, false);
      standardHolder.titleView.setText(standard.name);
      standardHolder.descriptionView.setText(standard.description);
    }
  }

  @Override
  public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    return new StandardViewHolder(inflateItemView(parent, R.layout.item_standard));
  }

  public class StandardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public AppCompatImageView iconView;
    public AppCompatTextView titleView;
    public AppCompatTextView descriptionView;

    public StandardViewHolder(View itemView) {
      super(itemView);
      iconView = itemView.findViewById(R.id.img_item_standard);
      titleView = itemView.findViewById(R.id.txt_item_standard_title);
      descriptionView = itemView.findViewById(R.id.txt_item_standard_description);
      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      if (itemClickListener != null) {
        // The position passed on is the adapter position, which the fragment's click listener
        // compares with the item count to tell the demo entry apart.
        itemClickListener.onItemClick(getAdapterPosition(), v);
      }
    }
  }
}
