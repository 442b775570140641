package com.allania.voicetyping.keyboard.speechtotext.converter.activities;

import android.os.Bundle;

import com.allania.voicetyping.keyboard.speechtotext.converter.R;

import g.b.c.j_2;

/**
 * Only inflates activity_premium_screen; nothing is bound here.
 */
public final class PremiumScreen extends j_2 {
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_premium_screen);
   }
}
