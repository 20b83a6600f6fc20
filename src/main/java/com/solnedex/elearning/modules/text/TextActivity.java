/*
 * Displays one learning material as formatted text: initData reads a Material parcelable from the
 * launching intent's "TEXT_DETAILS" extra, renders its HTML text into the text view and uses its
 * name as the toolbar title.
 */
package com.solnedex.elearning.modules.text;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;
import com.solnedex.elearning.R;
import com.solnedex.elearning.support.base.CoreActivity;
import com.solnedex.elearning.support.model.material.Material;

import app.ui.AppUtils;

public class TextActivity extends CoreActivity<TextActivity> {

	public MaterialTextView textView;
	public Material material;

	@Override
	public void restoreState(@Nullable Bundle savedInstanceState) {

	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		AppUtils.setSecureWindow(activity);

		textView = findViewById(R.id.txt_material);

		final Intent intent = getIntent();

		// If the extra is missing or unparcels to null, the text view is left untouched and the
		// toolbar keeps whatever onCreate set up.
		if (intent != null && intent.hasExtra("TEXT_DETAILS")) {
			material = intent.getParcelableExtra("TEXT_DETAILS");
			if (material != null) {
				// API 24 and later use the two-argument fromHtml with compact mode, which puts
				// single line breaks between block elements; older releases only offer the
				// one-argument form.
				final CharSequence data = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(material.text, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(material.text);
				textView.setText(data);

				setToolbarTitle(material.name);
			} else {
				//do nothing
			}
		} else {
			//do nothing
		}
	}

	@Override
	public LinearLayout getContentLayout() {
		return findViewById(R.id.box_progress_bar);
	}

	/**
	 * No request is started here, so there are no listeners to attach or remove.
	 */
	@Override
	public void setTaskRunning(boolean taskRunning) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setupActivityWithTitle(this, R.layout.activity_text, R.string.app_name, true, true);
	}
}
