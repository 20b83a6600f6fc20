/*
 * Stateless item click listener that ignores every click; the shared INSTANCE lets callers reuse
 * one object.
 */
package app.result;

import android.view.View;

import app.ui.BaseListAdapter;

public final class NoOpItemClickListener implements BaseListAdapter.OnItemClickListener {
  public static final NoOpItemClickListener INSTANCE = new NoOpItemClickListener();

  @Override
  public final void onItemClick(int i, View view) {
  }
}
