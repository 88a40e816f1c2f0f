/*
 * Shows a landscape customer-service screen where the user can dial a support number or submit
 * feedback. Dialing, from the number label or the call button, runs only while CALL_PHONE is
 * granted. Submitting validates both fields, passes the trimmed text to native code, then shows a
 * toast and closes the screen.
 */
package com.valnetec.entertainment.fatalrace;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class CustomerServiceActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customer_service_landscape);
		final TextView customerPhone = findViewById(R.id.PhoneNum);
		Button closeBtn = findViewById(R.id.closeBtn);
		Button submitBtn = findViewById(R.id.submitBtn);
		Button phoneBtn = findViewById(R.id.contactservice);
		final EditText message = findViewById(R.id.message);
		final EditText contact = findViewById(R.id.contact);
		
		// Checked once at creation, so the button stays hidden in this instance even if permission
		// is granted later; the click handlers check again because it can be revoked while open.
		if(!hasCallPhonePermission()) {
			phoneBtn.setVisibility(View.GONE);
		}
		
		customerPhone.setFocusable(true);
		// Tapping the number label also dials it, only with CALL_PHONE, like the call button.
		customerPhone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(hasCallPhonePermission()) {
					callServicePhone();
				}
			}
		});
		
		closeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		submitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Validation and submission both trim, so whitespace-only input such as "  "
				// counts as empty and never reaches native code.
				if (canSubmit()) {
					onSubmitComplaint(message.getText().toString().trim(), 
							          contact.getText().toString().trim());
					Toast.makeText(CustomerServiceActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
					finish();
				}
			}
		});
		
		phoneBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(hasCallPhonePermission()) {
					callServicePhone();
				}
			}
		});
		
	}
	private void callServicePhone() {
		final TextView customerPhone = findViewById(R.id.PhoneNum);
		// Dials the label's trimmed text; ACTION_CALL places the call directly instead of opening
		// the dialer.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + customerPhone.getText().toString().trim()));
        startActivity(intent);
	}
	private boolean hasCallPhonePermission() {
		return checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
	}
	/**
	 * Checks the message before the contact, so with both empty only the message prompt appears;
	 * true only when both trimmed fields are non-empty.
	 */
	private boolean canSubmit() {
		boolean r = false;
		EditText message = findViewById(R.id.message);
		EditText contact = findViewById(R.id.contact);
		String m = message.getText().toString().trim();
		String c = contact.getText().toString().trim();
		if (m.length() == 0) {
			Toast.makeText(CustomerServiceActivity.this, "请填写反馈内容", Toast.LENGTH_SHORT).show();
		} else if (c.length() == 0) {
			Toast.makeText(CustomerServiceActivity.this, "请填写联系方式", Toast.LENGTH_SHORT).show();
		} else {
			r = true;
		}
		return r;
	}
	
	/**
	 * Implemented natively; calling it before a library providing it is loaded throws
	 * UnsatisfiedLinkError.
	 */
	public static native void onSubmitComplaint(String message, String contact);
}
