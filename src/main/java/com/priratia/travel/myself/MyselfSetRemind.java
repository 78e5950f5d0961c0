/*
 * Lets the user set an accept flag stored in EDBUserdata with two buttons, while two checkboxes,
 * only one of them visible, mark the current choice. onCreate reads the stored flag to pick the
 * visible checkbox; each button writes true or false, updates the checkboxes and closes the
 * screen, while back leaves the flag as it was.
 */
package com.priratia.travel.myself;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.priratia.travel.MResource;
import com.priratia.travel.api.edb.EDBUserdata;
import com.priratia.travel.base.MxActivity;

public class MyselfSetRemind extends MxActivity  implements View.OnClickListener{
	private ImageView back;
	private TextView title;
	private TextView tv_remind;
	private Button btn_agreement,btn_remind;
	private CheckBox rb_agreement,rb_remind;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
 		setContentView(MResource.getLayoutId(app, "myself_dialog"));

 		back = (ImageView) findViewById(MResource.getId(app, "back"));
 		title = (TextView) findViewById(MResource.getId(app, "title"));
		title.setText(MResource.getStringId(app, "myself_setting_text3")); 
    	btn_remind=(Button) findViewById(MResource.getId(app, "btn_remind"));
    	btn_agreement=(Button) findViewById(MResource.getId(app, "btn_agreement"));
    	rb_agreement=(CheckBox) findViewById(MResource.getId(app, "rb_agreement"));
    	rb_remind=(CheckBox) findViewById(MResource.getId(app, "rb_remind"));
 		tv_remind=(TextView) findViewById(MResource.getId(app, "tv_remind"));
 		tv_remind.getText().toString();
 		
 		// Exactly one checkbox is visible: rb_remind when the flag is false, rb_agreement when it
 		// is true.
 		if (!EDBUserdata.getInstance().getIsAccept()) {
			rb_remind.setVisibility(View.VISIBLE);
				rb_agreement.setVisibility(View.INVISIBLE);
		}else{
				rb_agreement.setVisibility(View.VISIBLE);
				rb_remind.setVisibility(View.INVISIBLE);
		}
		back.setOnClickListener(this);
		btn_remind.setOnClickListener(this);
		btn_agreement.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		
		// The three checks are separate ifs rather than else-if; the ids are distinct, so one
		// click matches at most one of them.
		if (v.getId() == MResource.getId(app, "back")) {
			MyselfSetRemind.this.onBackPressed();
		}
		if (v.getId() == MResource.getId(app, "btn_agreement")){
			// The flag is written before finish, so the choice is stored even though the screen
			// closes right away.
			EDBUserdata.getInstance().setIsAccept(true);
			rb_remind.setVisibility(View.INVISIBLE);
			rb_agreement.setVisibility(View.VISIBLE);
			finish();
	    }
	    if (v.getId() == MResource.getId(app, "btn_remind")){
			   EDBUserdata.getInstance().setIsAccept(false);
			   rb_remind.setVisibility(View.VISIBLE);
			   rb_agreement.setVisibility(View.INVISIBLE);
			   finish();
	  }
	}
}
