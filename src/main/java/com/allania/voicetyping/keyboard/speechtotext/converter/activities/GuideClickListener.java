/*
 * Handles the two buttons of the user guide screen, choosing the next activity from the action
 * code set at construction and casting the stored target to UserGuide.
 */
package com.allania.voicetyping.keyboard.speechtotext.converter.activities;

import android.content.Intent;
import android.view.View;

import com.allania.voicetyping.keyboard.speechtotext.converter.MainActivity;

public final class GuideClickListener implements View.OnClickListener {
   // 0: skip to the main screen, 1: continue to keyboard setup
   public final int action;
   public final Object target;

   public GuideClickListener(int action, Object target) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void onClick(View it) {
      UserGuide guide;
      switch (this.action) {
         case 0:
            guide = (UserGuide)this.target;
            guide.startActivity(new Intent(guide, MainActivity.class));
            break;
         case 1:
            guide = (UserGuide)this.target;
            // Only the setup path finishes the guide, so going back from keyboard setup does not
            // return to it; the skip path leaves the guide on the back stack.
            guide.startActivity(new Intent(guide, EnableKeyboard.class));
            ((UserGuide)this.target).finish();
            break;
         default:
            throw null;
      }

   }
}
