package photo.collage.editors.photo.maker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Scanner;

/**
 * Lists the stories of a JSON array of objects with "title" and "story", downloaded from the
 * "url" extra, or from MainActivity.url1 when there is none. A tapped row opens FullStoryDisplay.
 */
public class MainOnline extends Activity {
	ArrayList<HashMap<String,String>> arrListStory;
	ListViewHelperOnline adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_online);
		String url=getIntent().getStringExtra("url");
		// An intent without "url" falls back to MainActivity.url1, read once when the activity is
		// created.
		final String storyUrl=url!=null?url:MainActivity.url1;
		arrListStory=new ArrayList<HashMap<String,String>>();
		adapter=new ListViewHelperOnline(this,arrListStory);
		ListView list=findViewById(R.id.listView1);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent=new Intent(MainOnline.this,FullStoryDisplay.class);
				// The tapped position indexes arrListStory, the list the adapter was given.
				intent.putExtra("story", arrListStory.get(position).get("story"));
				intent.putExtra("title", arrListStory.get(position).get("title"));
				startActivity(intent);
			}
		});
		// The download runs off the main thread; its rows reach the list on the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				final ArrayList<HashMap<String,String>> rows=download(storyUrl);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A failed load leaves the list empty and only shows this toast.
						if(rows==null){
							Toast.makeText(MainOnline.this,"Could not load the stories",Toast.LENGTH_LONG).show();
						}
						else{
							// The adapter's list is changed only here, on the main thread, never
							// from the download thread.
							arrListStory.addAll(rows);
							adapter.notifyDataSetChanged();
						}
					}
				});
			}
		}).start();
	}
	/**
	 * The rows of the stories at url, or null when the download or the JSON fails.
	 */
	static ArrayList<HashMap<String,String>> download(String url){
		ArrayList<HashMap<String,String>> rows=new ArrayList<HashMap<String,String>>();
		try(Scanner scanner=new Scanner(new URL(url).openStream(),"UTF-8")){
			// The "\\A" delimiter makes next() return the whole stream as one token; an empty body
			// throws and counts as a failure.
			JSONArray stories=new JSONArray(scanner.useDelimiter("\\A").next());
			for(int i=0;i<stories.length();i++){
				JSONObject story=stories.getJSONObject(i);
				// A story without "title" or "story" throws a JSONException, which fails the whole
				// download rather than only skipping that row.
				HashMap<String,String> row=ListViewHelper.row(story.getString("title"),i);
				row.put("story",story.getString("story"));
				rows.add(row);
			}
		}
		catch(Exception e){
			return null;
		}
		return rows;
	}
}
