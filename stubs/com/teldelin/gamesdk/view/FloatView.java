/* Stand-in for the channel SDK (sign-in and billing service, not rebuilt here): its float button. A tap
 * stands for the SDK menu's switch account. */
package com.teldelin.gamesdk.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.teldelin.gamesdk.Game602SDK;

public class FloatView {

	private final Activity activity;
	private final Button button;

	public FloatView(Activity activity) {
		this.activity = activity;
		button = new Button(activity);
		button.setText("SDK");
		button.setTextColor(Color.WHITE);
		button.setBackgroundColor(Color.rgb(0, 120, 215));
		button.setOnClickListener(v -> Game602SDK.getInstance().switchAccount());
	}

	/** Puts the button on the activity's window, once. */
	public void initAndShow() {
		if (button.getParent() == null) {
			((ViewGroup) activity.getWindow().getDecorView()).addView(button,
					new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
		}
		button.setVisibility(View.VISIBLE);
	}

	public void resume() {
		button.setVisibility(View.VISIBLE);
	}

	public void destory() {
		if (button.getParent() != null) {
			((ViewGroup) button.getParent()).removeView(button);
		}
	}
}
