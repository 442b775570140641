/*
 * Guide screen shown before keyboard setup: it hides the shared back icon and wires the skip text
 * and the get-started button to GuideClickListener, which opens either the main screen or keyboard
 * setup. Views are found through a per-activity cache keyed by id.
 */
package com.allania.voicetyping.keyboard.speechtotext.converter.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.allania.voicetyping.keyboard.speechtotext.converter.R;

import java.util.HashMap;

public final class UserGuide extends AppCompatActivity {
   public HashMap viewCache;

   /**
    * Same lazy cache as in NotificationActivity: the map is created on first use and each id is
    * searched once, unless the found view was null.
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
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_user);
      ImageView back = (ImageView)this.findCachedViewById(R.id.back);
      back.setVisibility(View.GONE);
      ((TextView)this.findCachedViewById(R.id.skip_btn)).setOnClickListener(new GuideClickListener(0, this));
      ((Button)this.findCachedViewById(R.id.get_started)).setOnClickListener(new GuideClickListener(1, this));
   }
}
