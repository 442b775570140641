/*
 * Binds the fragment_translate layout: the input editor, the two language labels and their
 * tappable layouts, the translated text, the ad frame, the shimmer container, a progress view, and
 * the copy, share, speak, delete, swap and translate controls. Unlike the other bindings there is
 * no inflate and the constructor is public, so the screen inflates the layout itself, or builds
 * the binding from views it already holds. bind looks up the nineteen views in declaration order.
 * The first null ends the labelled block, and a NullPointerException names that id's resource
 * name. Any binding bind returns has every field non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.allania.voicetyping.keyboard.speechtotext.converter.R;

/**
 * The root stays a plain View, so any layout root class is accepted.
 */
public final class FragmentTranslateBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout adFrameTranslation;

  @NonNull
  public final View copyInputText;

  @NonNull
  public final View copyOutputText;

  @NonNull
  public final View deleteInputText;

  @NonNull
  public final View imageView17;

  @NonNull
  public final EditText inputET;

  @NonNull
  public final TextView inputLanguage;

  @NonNull
  public final View inputLanguageLayout;

  @NonNull
  public final TextView outputLanguage;

  @NonNull
  public final View outputLanguageLayout;

  @NonNull
  public final View progressBarTranslation;

  @NonNull
  public final View shareInputText;

  @NonNull
  public final View shareOutputText;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final View speakInputText;

  @NonNull
  public final View speakOutputText;

  @NonNull
  public final View swapLanguage;

  @NonNull
  public final View translateBtn;

  @NonNull
  public final TextView translatedtv;

  /**
   * Public, so code outside bind can build a binding; nothing here checks the arguments, so the
   * non-null rule then rests on the caller.
   */
  public FragmentTranslateBinding(@NonNull View rootView, @NonNull FrameLayout adFrameTranslation,
      @NonNull View copyInputText, @NonNull View copyOutputText, @NonNull View deleteInputText,
      @NonNull View imageView17, @NonNull EditText inputET, @NonNull TextView inputLanguage,
      @NonNull View inputLanguageLayout, @NonNull TextView outputLanguage,
      @NonNull View outputLanguageLayout, @NonNull View progressBarTranslation,
      @NonNull View shareInputText, @NonNull View shareOutputText,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull View speakInputText,
      @NonNull View speakOutputText, @NonNull View swapLanguage, @NonNull View translateBtn,
      @NonNull TextView translatedtv) {
    this.rootView = rootView;
    this.adFrameTranslation = adFrameTranslation;
    this.copyInputText = copyInputText;
    this.copyOutputText = copyOutputText;
    this.deleteInputText = deleteInputText;
    this.imageView17 = imageView17;
    this.inputET = inputET;
    this.inputLanguage = inputLanguage;
    this.inputLanguageLayout = inputLanguageLayout;
    this.outputLanguage = outputLanguage;
    this.outputLanguageLayout = outputLanguageLayout;
    this.progressBarTranslation = progressBarTranslation;
    this.shareInputText = shareInputText;
    this.shareOutputText = shareOutputText;
    this.shimmerViewContainer = shimmerViewContainer;
    this.speakInputText = speakInputText;
    this.speakOutputText = speakOutputText;
    this.swapLanguage = swapLanguage;
    this.translateBtn = translateBtn;
    this.translatedtv = translatedtv;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds fragment_translate. Views the screen only clicks, shows or hides are typed View, so the
   * layout may use any view class for them.
   */
  @NonNull
  public static FragmentTranslateBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so breaking out names the first view that is
    // missing.
    int id;
    missingId: {
      id = R.id.adFrameTranslation;
      // A view with this id but of another class throws ClassCastException here instead of taking
      // the missing-id path.
      FrameLayout adFrameTranslation = (FrameLayout) rootView.findViewById(id);
      if (adFrameTranslation == null) {
        break missingId;
      }

      id = R.id.copyInputText;
      View copyInputText = rootView.findViewById(id);
      if (copyInputText == null) {
        break missingId;
      }

      id = R.id.copyOutputText;
      View copyOutputText = rootView.findViewById(id);
      if (copyOutputText == null) {
        break missingId;
      }

      id = R.id.deleteInputText;
      View deleteInputText = rootView.findViewById(id);
      if (deleteInputText == null) {
        break missingId;
      }

      id = R.id.imageView17;
      View imageView17 = rootView.findViewById(id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.inputET;
      // inputET must be an EditText, since the screen reads and clears typed text through it.
      EditText inputET = (EditText) rootView.findViewById(id);
      if (inputET == null) {
        break missingId;
      }

      id = R.id.inputLanguage;
      TextView inputLanguage = (TextView) rootView.findViewById(id);
      if (inputLanguage == null) {
        break missingId;
      }

      id = R.id.inputLanguageLayout;
      View inputLanguageLayout = rootView.findViewById(id);
      if (inputLanguageLayout == null) {
        break missingId;
      }

      id = R.id.outputLanguage;
      TextView outputLanguage = (TextView) rootView.findViewById(id);
      if (outputLanguage == null) {
        break missingId;
      }

      id = R.id.outputLanguageLayout;
      View outputLanguageLayout = rootView.findViewById(id);
      if (outputLanguageLayout == null) {
        break missingId;
      }

      id = R.id.progressBarTranslation;
      View progressBarTranslation = rootView.findViewById(id);
      if (progressBarTranslation == null) {
        break missingId;
      }

      id = R.id.shareInputText;
      View shareInputText = rootView.findViewById(id);
      if (shareInputText == null) {
        break missingId;
      }

      id = R.id.shareOutputText;
      View shareOutputText = rootView.findViewById(id);
      if (shareOutputText == null) {
        break missingId;
      }

      // The layout id is shimmer_view_container, while the field drops the underscores; renaming
      // either one means changing this lookup.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.speakInputText;
      View speakInputText = rootView.findViewById(id);
      if (speakInputText == null) {
        break missingId;
      }

      id = R.id.speakOutputText;
      View speakOutputText = rootView.findViewById(id);
      if (speakOutputText == null) {
        break missingId;
      }

      id = R.id.swapLanguage;
      View swapLanguage = rootView.findViewById(id);
      if (swapLanguage == null) {
        break missingId;
      }

      id = R.id.translateBtn;
      View translateBtn = rootView.findViewById(id);
      if (translateBtn == null) {
        break missingId;
      }

      id = R.id.translatedtv;
      TextView translatedtv = (TextView) rootView.findViewById(id);
      if (translatedtv == null) {
        break missingId;
      }

      // Arguments follow the constructor order. Most of them are View, so swapping two would
      // compile yet attach clicks or visibility changes to the wrong control.
      return new FragmentTranslateBinding(rootView, adFrameTranslation, copyInputText,
          copyOutputText, deleteInputText, imageView17, inputET, inputLanguage, inputLanguageLayout,
          outputLanguage, outputLanguageLayout, progressBarTranslation, shareInputText,
          shareOutputText, shimmerViewContainer, speakInputText, speakOutputText, swapLanguage,
          translateBtn, translatedtv);
    }
    // getResourceName turns the first missing id into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
