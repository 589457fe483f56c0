/*
 * Shows one category's items in a ViewPager, speaks item names through TextToSpeech and can step
 * through the pages on its own while a playing flag is set. onCreate reads the category id from
 * the intent, applies its theme, binds the views, starts the speech engine and asks the view model
 * to load the category; onResume then observes the view model's items. onInit speaks the first
 * item only if items have already arrived. The page-change, utterance and items observers are
 * given this activity, and the play, pause and navigation buttons call back into its public
 * methods.
 */
package com.us.babyeducation.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.us.babyeducation.R;

import app.category.display.CategoriesObserver;
import app.category.display.CategoryPageChangeListener;
import app.category.display.TtsProgressListener;
import app.home.core.models.CategoryItem;
import app.category.pager.CategoryPagerAdapter;
import app.rating.AppActions;
import core.education.kids.viewmodel.CategoryViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CategoryDisplayActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
	/**
	 * Intent extra key written by start() and read back in onCreate.
	 */
	public static String		categoryIdExtra	= "CATEGORY_ID";
	public ViewPager viewPager;
	public MaterialButton btnPlay;
	public MaterialButton btnPause;
	public MaterialButton btnRight;
	public MaterialButton	btnLeft;
	public CategoryPagerAdapter adapter;
	public ViewPager.OnPageChangeListener	pageListener;
	public CategoryViewModel			viewModel;
	public String						categoryId			= "";
	public TextToSpeech				tts;
	public HashMap<String, String>		ttsParams;
	public UtteranceProgressListener	utteranceListener;
	public List<CategoryItem>			displayItems;
	public boolean						playing				= false;

	/**
	 * The listeners are built here, before onCreate attaches pageListener to the pager and
	 * utteranceListener to the speech engine.
	 */
	public CategoryDisplayActivity() {
		pageListener = new CategoryPageChangeListener(this);
		ttsParams = new HashMap<String, String>();
		utteranceListener = new TtsProgressListener(this);
	}

	public static void start(Context ctx, String categoryId) {
		Intent i = new Intent(ctx, CategoryDisplayActivity.class);
		i.putExtra(categoryIdExtra, categoryId);
		ctx.startActivity(i);
	}

	public void displayNext() {
		viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
	}

	public void displayPrevious() {
		viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// If the extra is missing, finish() is requested and categoryId keeps its default.
		if (getIntent().hasExtra(categoryIdExtra)) {
			categoryId = getIntent().getStringExtra(categoryIdExtra);
			// The theme is applied before super.onCreate and setContentView, so the inflated
			// layout uses it.
			AppActions.applyCategoryTheme(this, categoryId, true);
		} else {
			finish();
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category_display);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Fills viewPager and the four buttons from the layout; it must come after setContentView
		// and before viewPager is used.
		ButterKnife.bind(this);
		// The engine starts asynchronously, and onInit is called on this activity once it is ready
		// or has failed.
		tts = new TextToSpeech(this, this, "com.google.android.tts");
		tts.setOnUtteranceProgressListener(utteranceListener);
		// The category id doubles as a string resource name for the title.
		int displayResId = getResources().getIdentifier(this.categoryId, "string", getPackageName());
		getSupportActionBar().setTitle(displayResId);
		// An utterance id is set so that the progress listener gets callbacks for each speak call.
		ttsParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "com.us.dictionary.tts");
		viewModel = ViewModelProviders.of(this).get(CategoryViewModel.class);
		viewModel.loadCategory(this.categoryId);
		adapter = new CategoryPagerAdapter(getSupportFragmentManager());
		viewPager.addOnPageChangeListener(pageListener);
		viewPager.setAdapter(adapter);
	}

	@Override
	public void onDestroy() {
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}

	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			int result = tts.setLanguage(Locale.US);
			tts.setPitch(1);
			tts.setSpeechRate(0.7f);
			if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("TTS", "Language is not supported");
			} else if (displayItems != null && !displayItems.isEmpty()) {
				// Speaks the first item once the engine is ready, US English is usable and the items are in.
				String text = this.getItemText(displayItems.get(0));
				speak(text);
			}
		} else {
			Log.e("TTS", "Initilization Failed");
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Removing earlier observers first keeps repeated resumes from stacking several
		// CategoriesObserver instances on the same data.
		viewModel.getItems().removeObservers(this);
		viewModel.getItems().observe(this, new CategoriesObserver(this));
	}

	public void pause() {
		btnPlay.setVisibility(View.VISIBLE);
		btnPause.setVisibility(View.GONE);
		playing = false;
	}

	public void play() {
		btnPlay.setVisibility(View.GONE);
		playing = true;
		autoAdvance();
	}

	public void autoAdvance() {
		// Moves at most one page per call and stops at the last item; with 5 items, page 3 goes to
		// 4, and page 4 stays.
		if (playing && viewPager.getCurrentItem() < displayItems.size() - 1) {
			displayNext();
		}
	}

	/**
	 * Hides both play and pause buttons, unlike pause(), which shows play again.
	 */
	public void stopPlayback() {
		playing = false;
		btnPlay.setVisibility(View.GONE);
		btnPause.setVisibility(View.GONE);
	}

	public void updatePlayButtons() {
		if (playing) {
			btnPlay.setVisibility(View.GONE);
			btnPause.setVisibility(View.VISIBLE);
		} else {
			btnPlay.setVisibility(View.VISIBLE);
			btnPause.setVisibility(View.GONE);
		}
	}

	/**
	 * Looks up the item's name as a string resource name; getString throws
	 * Resources.NotFoundException when no such resource exists.
	 */
	public String getItemText(CategoryItem item) {
		int displayResId = this.getResources().getIdentifier(item.getName(), "string", this.getPackageName());
		return this.getResources().getString(displayResId);
	}

	public void speak(String text) {
		// QUEUE_FLUSH drops whatever is playing or queued, so the new text replaces it at once.
		tts.speak(text, TextToSpeech.QUEUE_FLUSH, ttsParams);
	}
}
