package com.priritor.platform.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.zhongsou.priritor.utils.UserManager;

// Sign-in service stand-in.
public class LoginActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EditText userIdView = new EditText(this);
		userIdView.setSingleLine();
		userIdView.setOnEditorActionListener((v, actionId, event) -> {
			if (userIdView.length() > 0) {
				UserManager.getInstance().setUserId(userIdView.getText().toString());
				finish();
			}
			return true;
		});
		setContentView(userIdView);
	}
}
