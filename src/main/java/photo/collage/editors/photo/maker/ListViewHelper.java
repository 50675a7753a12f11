package photo.collage.editors.photo.maker;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

//helper for the listview of bundled titles: each title is numbered and shown as ListViewHelperOnline shows it
public class ListViewHelper extends ListViewHelperOnline{
	public ListViewHelper(Context context,ArrayList<String> titles) {
		super(context,new ArrayList<HashMap<String,String>>());
		for(int i=0;i<titles.size();i++){
			// Rows follow the titles' order, so title i is numbered i+1.
			storyTitle.add(row(titles.get(i),i));
		}
	}
	/**
	 * The row map for the title at this position, with its 1-based number as "no".
	 */
	static HashMap<String,String> row(String title,int position){
		HashMap<String,String> row=new HashMap<String,String>();
		row.put("title",title);
		// A 0-based position gives a 1-based number: position 30 gives "31".
		row.put("no",String.valueOf(position+1));
		return row;
	}
}
