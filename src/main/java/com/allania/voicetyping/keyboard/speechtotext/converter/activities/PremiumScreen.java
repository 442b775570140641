/*
 * Displays the premium layout only; no listeners, state or data are set up here.
 */
package com.allania.voicetyping.keyboard.speechtotext.converter.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.allania.voicetyping.keyboard.speechtotext.converter.R;

public final class PremiumScreen extends AppCompatActivity {
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_premium_screen);
   }
}
