/*
 * Main screen that loads a banner ad, prepares an interstitial ad and builds two matching lists of
 * story titles and story bodies from string resources. Tapping a title row opens FullStoryDisplay
 * with that row's body and title as extras. Both buttons and getStories run the interstitial
 * steps, then open MainOnline with url1 and increment the static counter. The interstitial is
 * requested again whenever it is closed.
 */
package photo.collage.editors.photo.maker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MainActivity extends Activity {
	public static String url1="http://203.0.113.10/story1.json";
	public static String url2="http://203.0.113.10/story2.json";
	public static String url3= "http://203.0.113.10/story3.json";
	public static String url4="http://203.0.113.10/story4.json";
	/**
	 * arrListTitle and arrListStory are parallel: index i of one belongs to index i of the other,
	 * and the item click relies on this.
	 */
	ArrayList<String> arrListTitle;
	ArrayList<String> arrListStory;
	Intent intent;
	/**
	 * Incremented each time a button or getStories opens MainOnline. onCreate sets it back to zero
	 * as its last step, so every new creation of this activity starts the count over.
	 */
	static public int counter=0;
	
	public static boolean ad=true;
	AdView mAdView;
	ListView list;
	InterstitialAd mInterstitialAd;
	TextView txtJindagiKaSafar;
	Button btnGetStories;
	RelativeLayout relBtnGetStories;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mAdView=findViewById(R.id.adView);
		mAdView.loadAd(new AdRequest.Builder().build());
		//full screen ad

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

		// Requesting a new ad on close means a later isLoaded check can pass again without any
		// other path reloading it.
		mInterstitialAd.setAdListener(new AdListener() {
		  @Override
		  public void onAdClosed() {
		    super.onAdClosed();
		    requestNewInterstitial();
		  }
		});
		requestNewInterstitial();
		if(mInterstitialAd.isLoaded()){
			mInterstitialAd.show();
		}
		relBtnGetStories=findViewById(R.id.relBtnGetStories);
		// This listener and the one on button1 run identical steps, which getStories repeats. A
		// change to one should be mirrored in the others.
		relBtnGetStories.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mInterstitialAd.isLoaded()){
					mInterstitialAd.show();
				}
				else{
					requestNewInterstitial();
					mInterstitialAd.show();
				}
				Intent intent = new Intent(MainActivity.this,MainOnline.class);
				intent.putExtra("url",url1);
				counter++;
				startActivity(intent);
			}
		});
		btnGetStories=findViewById(R.id.button1);
		btnGetStories.setOnClickListener(new View.OnClickListener() { 
			
			@Override
			public void onClick(View v) {
				if(mInterstitialAd.isLoaded()){
					mInterstitialAd.show();
				}
				else{
					requestNewInterstitial();
					mInterstitialAd.show();
				}
				Intent intent = new Intent(MainActivity.this,MainOnline.class);
				intent.putExtra("url",url1);
				counter++;
				startActivity(intent);
			}
		});
		// The order of the adds sets the row order. There are 31 title adds and 31 story adds, and
		// each title must sit at the same position as its story below, or a tap opens the wrong
		// text.
		arrListTitle = new ArrayList<String>();
		arrListStory= new ArrayList<String>();
		arrListTitle.add(getResources().getString(R.string.title_BiviKiAdlabadli));
		arrListTitle.add(getResources().getString(R.string.title_MeriTangPamaji));
		arrListTitle.add(getResources().getString(R.string.title_nokriMeMlikiChhokri));
		arrListTitle.add(getResources().getString(R.string.title_actingSchool));
		arrListTitle.add(getResources().getString(R.string.title_gandharvaVivah));
		
		arrListTitle.add(getResources().getString(R.string.title_meraDostOrUskiBahen));
		arrListTitle.add(getResources().getString(R.string.title_ahmedabadKiHotelMe));
		arrListTitle.add(getResources().getString(R.string.title_fauji));

		arrListTitle.add(getResources().getString(R.string.title_tinSaheliya));
		arrListTitle.add(getResources().getString(R.string.title_muthMartePakdaGaya));

		arrListTitle.add(getResources().getString(R.string.title_luchhedarJantoVali));

		arrListTitle.add(getResources().getString(R.string.title_GharMeKoyNahiHe));

		arrListTitle.add(getResources().getString(R.string.title_MajedarNokari));

		arrListTitle.add(getResources().getString(R.string.title_GarbaMeMiliGirlFriend));

		arrListTitle.add(getResources().getString(R.string.title_ChutPooja));

		arrListTitle.add(getResources().getString(R.string.title_krishmasParty));
		arrListTitle.add(getResources().getString(R.string.title_mastiBhariRat));
		arrListTitle.add(getResources().getString(R.string.title_pyasiUrvashi));
		arrListTitle.add(getResources().getString(R.string.title_MeriDastana));
		arrListTitle.add(getResources().getString(R.string.title_barisKaDin));
		arrListTitle.add(getResources().getString(R.string.title_balBramhachariPujari));
		
		arrListTitle.add(getResources().getString(R.string.title_collegeKeGabaru));
		arrListTitle.add(getResources().getString(R.string.title_MotiJandhe));
		arrListTitle.add(getResources().getString(R.string.title_BhabhiKoYadKartaHu));
		arrListTitle.add(getResources().getString(R.string.title_NehaKeGharPar));
		arrListTitle.add(getResources().getString(R.string.title_PriyaKeShangMeraHanimun));
		arrListTitle.add(getResources().getString(R.string.title_HarRozKaroge));
		arrListTitle.add(getResources().getString(R.string.title_AbKaro));
		arrListTitle.add(getResources().getString(R.string.title_KayMalPatayaHe));

		arrListTitle.add(getResources().getString(R.string.title_JanamdinKaUphar));

		arrListTitle.add(getResources().getString(R.string.title_VaktShePaheleORKismatSheJayda));
		
		arrListStory.add(getResources().getString(R.string.story_BiviKiAdlabadli));
		arrListStory.add(getResources().getString(R.string.story_MeriTangPamaji));
		arrListStory.add(getResources().getString(R.string.story_nokriMeMlikiChhokri));
		arrListStory.add(getResources().getString(R.string.story_actingSchool));
		arrListStory.add(getResources().getString(R.string.story_gandharvaVivah));
		arrListStory.add(getResources().getString(R.string.story_meraDostOrUskiBahen));
		arrListStory.add(getResources().getString(R.string.story_ahmedabadKiHotelMe));
		arrListStory.add(getResources().getString(R.string.story_fauji));
		arrListStory.add(getResources().getString(R.string.story_tinSaheliya));
		arrListStory.add(getResources().getString(R.string.story_muthMartePakdaGaya));
		arrListStory.add(getResources().getString(R.string.story_luchhedarJantoVali));
		arrListStory.add(getResources().getString(R.string.story_GharMeKoyNahiHe));
		arrListStory.add(getResources().getString(R.string.story_MajedarNokari));
		arrListStory.add(getResources().getString(R.string.story_GarbaMeMiliGirlFriend));
		arrListStory.add(getResources().getString(R.string.story_ChutPooja));
		arrListStory.add(getResources().getString(R.string.story_krishmasParty));
		arrListStory.add(getResources().getString(R.string.story_mastiBhariRat));
		arrListStory.add(getResources().getString(R.string.story_pyasiUrvashi));
		arrListStory.add(getResources().getString(R.string.story_MeriDastana));
		arrListStory.add(getResources().getString(R.string.story_barisKaDin));
		arrListStory.add(getResources().getString(R.string.story_balBramhachariPujari));
		arrListStory.add(getResources().getString(R.string.story_collegeKeGabaru));
		arrListStory.add(getResources().getString(R.string.story_MotiJandhe));
		arrListStory.add(getResources().getString(R.string.story_BhabhiKoYadKartaHu));
		arrListStory.add(getResources().getString(R.string.story_NehaKeGharPar));
		arrListStory.add(getResources().getString(R.string.story_PriyaKeShangMeraHanimun));
		arrListStory.add(getResources().getString(R.string.story_HarRozKaroge));
		arrListStory.add(getResources().getString(R.string.story_Abkaro));
		arrListStory.add(getResources().getString(R.string.story_KayMalPatayaHe));
		arrListStory.add(getResources().getString(R.string.story_JanamdinKaUphar));
		arrListStory.add(getResources().getString(R.string.story_VaktShePaheleORKismatSheJayda));
		list=findViewById(R.id.listView1);
		// The adapter receives only the titles. The bodies stay in arrListStory and are looked up
		// by the clicked position.
		list.setAdapter(new ListViewHelper(MainActivity.this,	arrListTitle));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes both lists, so a tap on row 2 sends the third story with the
				// third title. The intent is stored in the field rather than in a local variable.
				intent=new Intent(MainActivity.this,FullStoryDisplay.class);
				intent.putExtra("story", arrListStory.get(position));
				intent.putExtra("title",arrListTitle.get(position) );
				startActivity(intent);
			}
		});
		// This reset runs after all listeners are registered, so counter reads zero whenever this
		// screen is freshly created, whatever earlier visits added.
		counter=0;
	}
	
	/**
	 * Each call builds a new default AdRequest and starts loading it. onCreate, onAdClosed and
	 * every else branch of the show steps call it.
	 */
	private void requestNewInterstitial() {
		  mInterstitialAd.loadAd(new AdRequest.Builder().build());
		}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		// Returning true lets the inflated menu be displayed.
		return true;
	}
	public void gameOverScreen() {
	}
	/**
	 * Public with a single View parameter, the form a layout onClick attribute needs. It runs the
	 * same steps as the two click listeners in onCreate.
	 */
	public void getStories(View v) {
		if(mInterstitialAd.isLoaded()){
			mInterstitialAd.show();
		}
		else{
			requestNewInterstitial();
			mInterstitialAd.show();
		}
		Intent intent = new Intent(MainActivity.this,MainOnline.class);
		intent.putExtra("url",url1);
		counter++;
		startActivity(intent);
	}
	@Override
	public void onBackPressed() {
		
		super.onBackPressed();
	}
	/**
	 * Starts MainOnline without a "url" extra, unlike getStories. It neither changes counter nor
	 * touches the interstitial.
	 */
	public void getOnlineStories(View v){
		startActivity(new Intent(MainActivity.this,MainOnline.class));
	}
	public void moreApps(View v){
		
		// The store page is opened through ACTION_VIEW before the interstitial check runs, so the
		// ad steps follow the start of the external activity.
		startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.example.otherapp")));
		if(mInterstitialAd.isLoaded()){
			mInterstitialAd.show();
		}
		else{
			requestNewInterstitial();
			mInterstitialAd.show();
		}
	}

}
