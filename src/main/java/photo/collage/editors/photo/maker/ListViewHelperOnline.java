/*
 * Adapts a list of string maps to list rows. Each map's "title" value fills one text view, and its
 * "no" value followed by ")  " fills a second view in red. Rows are recycled through a Holder kept
 * in each view's tag, so the two child lookups happen only when a row is first inflated.
 */
package photo.collage.editors.photo.maker;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

//helper for listview 
public class ListViewHelperOnline extends BaseAdapter{
	/**
	 * Each map is read by the keys "title" and "no". A missing "no" key becomes the text "null)  "
	 * through string concatenation.
	 */
	ArrayList<HashMap<String,String>> storyTitle;
	Context context;
	LayoutInflater inflater;
	public static int countserialno;
	public ListViewHelperOnline(Context context,ArrayList<HashMap<String,String>> titles) {
		storyTitle=titles;
		this.context=context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		// The row count follows the list given to the constructor, so that list must not be null.
		return storyTitle.size();
	}

	@Override
	public Object getItem(int position) {
		
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if(convertView==null){
			convertView=inflater.inflate(R.layout.list_row, null,false);
			holder=new Holder();
			holder.txtTitle=convertView.findViewById(R.id.textView1);
			holder.txtNo=convertView.findViewById(R.id.textView2);
			convertView.setTag(holder);
		}
		else{
			holder=(Holder) convertView.getTag();
		}
		// A recycled row gets both texts and the colour set again, so no value from its previous
		// position stays on screen.
		holder.txtTitle.setText(storyTitle.get(position).get("title"));
		holder.txtNo.setTextColor(Color.RED);
		holder.txtNo.setText(storyTitle.get(position).get("no")+ ")  ");
		return convertView;
	}
	class Holder{
		TextView txtTitle;
		TextView txtNo;
		public void setNo(int i)
		{
		// Shows the shared static countserialno plus one, so 4 becomes "5)  ".
		txtNo.setText((countserialno + 1) +")  ");
		}
	}
}
