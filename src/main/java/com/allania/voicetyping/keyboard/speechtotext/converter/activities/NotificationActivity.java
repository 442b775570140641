/*
 * Shows the stored notifications as a list with native ad slots mixed in. On create, if the
 * receiver's preferences flag a new notification, the title and detail saved in the
 * "preferenceName" store are added to the Users table. Then every row is read back, duplicates are
 * removed, ad placeholders are inserted when online, and the list goes to NotificationAdapter.
 * onStop clears the flag, so a later reopen does not store the same notification again until the
 * flag is set once more.
 */
package com.allania.voicetyping.keyboard.speechtotext.converter.activities;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.allania.voicetyping.keyboard.speechtotext.converter.MainActivity;
import com.allania.voicetyping.keyboard.speechtotext.converter.R;
import app.ui.adapter.NotificationAdapter;
import app.ads.AdUtilsKt;
import app.ads.NativeAdHelper;
import app.database.UsersDatabaseHelper;
import app.keyboard.models.NotificationModel;
import com.allania.voicetyping.keyboard.speechtotext.converter.notification.FireBaseBroadcastReceiver;
import com.allania.voicetyping.keyboard.speechtotext.converter.recyclerAds.AdLoaderLifeCycleAware;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NotificationActivity extends AppCompatActivity {
   public static int instanceCount;
   /**
    * Elapsed-realtime timestamp of the last accepted back tap; it is compared with the current
    * time so taps less than one second apart are dropped.
    */
   public long lastClickTime;
   public final String TAG = "NotificationActivity";
   /**
    * Map from view id to the found view, created on first use by findCachedViewById.
    */
   public HashMap viewCache;
   public UsersDatabaseHelper db;
   /**
    * Holds the latest notification's title and detail; the flag saying whether to record them
    * lives in the receiver's preferences instead.
    */
   public SharedPreferences sharedPref;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_notification);
      View toolbar = this.findCachedViewById(R.id.notificationToolbar);
      TextView titleView = (TextView)toolbar.findViewById(R.id.title);
      titleView.setText("Notification");
      toolbar = this.findCachedViewById(R.id.notificationToolbar);
      ImageView back = (ImageView)toolbar.findViewById(R.id.back);
      back.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            long now = SystemClock.elapsedRealtime();
            // Ignore repeated taps within one second
            if (now - NotificationActivity.this.lastClickTime < 1000) {
               return;
            }

            NotificationActivity.this.lastClickTime = SystemClock.elapsedRealtime();
            // Opens MainActivity without finishing this screen.
            Intent intent = new Intent(NotificationActivity.this, MainActivity.class);
            NotificationActivity.this.startActivity(intent);
         }
      });
      NativeAdHelper adHelper = new NativeAdHelper(this);
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout)this.findViewById(R.id.shimmer_view_container);
      FrameLayout adFrame = (FrameLayout)this.findViewById(R.id.adFrameTranslationNotification);
      // Passes the shimmer container, the target frame, the ad layout and the AdMob native unit
      // id; the last two arguments are left null.
      adHelper.loadAd(shimmer, adFrame, R.layout.dictionary_native_ad, this.getResources().getString(R.string.admob_native_ad_id),
              null, null);
      this.sharedPref = this.getSharedPreferences("preferenceName", MODE_PRIVATE);
      // Defaults to false when never written; onStop writes false back.
      boolean notification = FireBaseBroadcastReceiver.getPreferences(this).getBoolean("notification", false);
      FireBaseBroadcastReceiver.getPreferences(this).getBoolean("isOpenNotification", false);
      Log.e(this.TAG, "onCreate: " + notification);

      if (notification) {
         String title = this.sharedPref.getString("title", "");
         String detail = this.sharedPref.getString("detail", "");
         // A missing title reads as the default empty string, so no row is inserted; an empty
         // detail is still stored.
         if (String.valueOf(title).length() > 0) {
            this.db = new UsersDatabaseHelper(this);
            String name = String.valueOf(title);
            String body = String.valueOf(detail);
            SQLiteDatabase database = this.db.getWritableDatabase();
            ContentValues values = new ContentValues();
            // The table's name column holds the title and its age column holds the body text.
            values.put("name", name);
            values.put("age", body);
            database.insert("Users", null, values);
            this.db.close();
         }
      }

      ArrayList notifications = new ArrayList();
      UsersDatabaseHelper helper = new UsersDatabaseHelper(this);
      ArrayList stored = new ArrayList();
      Cursor cursor = helper.getReadableDatabase().rawQuery("Select * from Users", null);
      if (cursor.moveToFirst()) {
         do {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String body = cursor.getString(cursor.getColumnIndex("age")).toString();
            // False marks a real entry; ad placeholders are built with true and empty strings.
            NotificationModel model = new NotificationModel(name, body, false);
            Log.d("data_", model.toString());
            stored.add(model);
         } while(cursor.moveToNext());
      }
      cursor.close();
      helper.close();

      // Drop duplicate entries, keeping the first occurrence
      List distinct = CollectionsKt.toList(new LinkedHashSet(stored));
      stored.clear();
      stored.addAll(distinct);
      notifications.addAll(stored);
      Log.e(this.TAG, "onCreate: data " + notifications.size());
      // Ad placeholders are only added when a network is available; offline the list holds just
      // the stored entries.
      if (AdUtilsKt.isNetworkConnected(this)) {
         if (notifications.size() > 2) {
            // With more than two entries this layout is hidden.
            ConstraintLayout notificationLayout = (ConstraintLayout)this.findCachedViewById(R.id.constraintLayoutNotification);
            notificationLayout.setVisibility(View.GONE);
         }

         if (!notifications.isEmpty() && notifications.size() > 0) {
            // size is fixed before the loop, so i covers only the original count while each insert
            // shifts later entries right; with 7 entries, i=2 puts an ad at index 2 and the list
            // grows to 8, then i=6 puts one at index 6, giving 9 rows; with fewer than 3 entries
            // no ad is added.
            int size = notifications.size();
            // Insert ad placeholders at position 2 and at every sixth position
            for (int i = 0; i < size; i++) {
               if (i != 0 && i % 6 == 0 || i == 2) {
                  notifications.add(i, new NotificationModel("", "", true));
               }
            }
         }
      }

      RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(R.id.notificationRV);
      // Orientation 1 is vertical, not reversed.
      recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
      AdLoaderLifeCycleAware adLoader = new AdLoaderLifeCycleAware(true, "adLoad", true, this);
      recyclerView = (RecyclerView)this.findCachedViewById(R.id.notificationRV);
      // The adapter gets the merged list, placeholders included, and the lifecycle-aware ad
      // loader.
      recyclerView.setAdapter(new NotificationAdapter(adLoader, notifications, this, this));
      // The list can only be empty when no rows were stored, because placeholders are added only
      // to a non-empty list; then the empty-state image and text replace the list.
      if (notifications.isEmpty()) {
         ImageView notificationImage = (ImageView)this.findCachedViewById(R.id.notificationImage);
         notificationImage.setVisibility(View.VISIBLE);
         TextView notificationText = (TextView)this.findCachedViewById(R.id.notificationText);
         notificationText.setVisibility(View.VISIBLE);
         recyclerView = (RecyclerView)this.findCachedViewById(R.id.notificationRV);
         recyclerView.setVisibility(View.GONE);
      } else {
         ImageView notificationImage = (ImageView)this.findCachedViewById(R.id.notificationImage);
         notificationImage.setVisibility(View.GONE);
         TextView notificationText = (TextView)this.findCachedViewById(R.id.notificationText);
         notificationText.setVisibility(View.GONE);
         recyclerView = (RecyclerView)this.findCachedViewById(R.id.notificationRV);
         recyclerView.setVisibility(View.VISIBLE);
      }

   }

   /**
    * Finds a view once and reuses it afterwards; a null result is stored too, but it reads back as
    * null, so that id is searched again on the next call.
    */
   public View findCachedViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void onStop() {
      super.onStop();
      // Clearing the flag here keeps the next onCreate from inserting the same title and detail a
      // second time.
      SharedPreferences.Editor editor = FireBaseBroadcastReceiver.getPreferences(this).edit();
      editor.putBoolean("notification", false);
      editor.apply();
   }
}
