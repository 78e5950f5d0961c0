/*
 * About screen. It sets the title from a string resource and sends clicks from the back button and
 * the agreement button through one onClick. That handler either closes the screen or starts the
 * Decaration activity.
 */
package com.priratia.travel.myself;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.priratia.travel.Decaration;
import com.priratia.travel.MResource;
import com.priratia.travel.base.MxActivity;

public class AboutActivity extends MxActivity implements View.OnClickListener {
	private ImageView back;
	private TextView title;
	private Button btn_agreement;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MResource.getLayoutId(app, "myself_about"));
		initView();

	}

	private void initView() {
		back = (ImageView) findViewById(MResource.getId(app, "back"));
		title = (TextView) findViewById(MResource.getId(app, "title"));
		title.setText(MResource.getStringId(app, "myself_about_title"));
		btn_agreement = (Button)findViewById(MResource.getId(app, "btn_agreement"));
		btn_agreement.setOnClickListener(this);
		
		back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == MResource.getId(app, "back")) {
			onBackPressed();
		}
		// A separate if, not an else-if, so this test also runs after a back click. Only the
		// agreement button's id starts Decaration.
		if(v.getId()==MResource.getId(app, "btn_agreement"))
		{
			Intent intent = new Intent(this, Decaration.class);
			startActivity(intent);
		
		}
		
		
	}

}
