package photo.collage.editors.photo.maker;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows one story: the "title" and "story" extras, the story scrollable.
 */
public class FullStoryDisplay extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing "title" or "story" extra comes back null, which TextView shows as empty text.
		setContentView(R.layout.activity_full_story);
		((TextView) findViewById(R.id.txtTitle)).setText(getIntent().getStringExtra("title"));
		((TextView) findViewById(R.id.txtStory)).setText(getIntent().getStringExtra("story"));
	}
}
