package com.evmetix.ganeshaaarti;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class HomeActivity extends Activity {

	/**
	 * The chosen character, 0 to 6. MainActivity indexes both of its frame arrays with it.
	 */
	public static int mPagerIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		// One view a character, side by side, in the order of MainActivity's frame arrays.
		LinearLayout characters = findViewById(R.id.characters);
		for (int i = 0; i < MainActivity.GANESHA_CHARACTER_NORMAL.length; i++) {
			final int position = i;
			ImageView character = new ImageView(this);
			character.setImageResource(MainActivity.GANESHA_CHARACTER_NORMAL[i]);
			character.setPadding(16, 0, 16, 0);
			character.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Starts MainActivity, then finishes this one, as MainActivity's BackScreen
					// does the other way round, so the screens never stack.
					mPagerIndex = position;
					Intent i = new Intent(getApplicationContext(), MainActivity.class);
					startActivity(i);
					finish();
				}
			});
			characters.addView(character);
		}
	}
}
