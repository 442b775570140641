/*
 * Holds the fragment_dictionary layout and typed references to its search box, input and output
 * texts, shimmer container, ad frame, and its copy, share, swap, mic, listen and search controls.
 * inflate builds the layout without a parent and passes it to bind. bind looks up the views one
 * after another in declaration order; the first null leaves the labelled block, with id naming
 * that view, and a NullPointerException is thrown carrying its resource name. Only when all
 * thirteen views are found is the binding built, so every public field of a returned binding is
 * non-null. The controls that are only clicked or hidden are typed View, so the layout may use any
 * view class for them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allania.voicetyping.keyboard.speechtotext.converter.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding for fragment_dictionary, the Dictionary tab (DictionaryFragment).
 */
public final class FragmentDictionaryBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed AutoCompleteTextView, so the layout must use that class or a subclass for this id, or
   * the lookup fails with a cast error instead of reaching the missing-id path.
   */
  @NonNull
  public final AutoCompleteTextView dictionarySearchEng;

  @NonNull
  public final TextView inputTextTV;

  @NonNull
  public final TextView outputTextTV;

  @NonNull
  public final TextView inputText;

  @NonNull
  public final TextView outputText;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final FrameLayout adFrameDic;

  @NonNull
  public final View copyDicText;

  @NonNull
  public final View shareDicText;

  @NonNull
  public final View swapLanguage;

  @NonNull
  public final View micBtn;

  @NonNull
  public final View listenDic;

  @NonNull
  public final View search;

  private FragmentDictionaryBinding(@NonNull View rootView,
      @NonNull AutoCompleteTextView dictionarySearchEng,
      @NonNull TextView inputTextTV,
      @NonNull TextView outputTextTV,
      @NonNull TextView inputText,
      @NonNull TextView outputText,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull FrameLayout adFrameDic,
      @NonNull View copyDicText,
      @NonNull View shareDicText,
      @NonNull View swapLanguage,
      @NonNull View micBtn,
      @NonNull View listenDic,
      @NonNull View search) {
    this.rootView = rootView;
    this.dictionarySearchEng = dictionarySearchEng;
    this.inputTextTV = inputTextTV;
    this.outputTextTV = outputTextTV;
    this.inputText = inputText;
    this.outputText = outputText;
    this.shimmerViewContainer = shimmerViewContainer;
    this.adFrameDic = adFrameDic;
    this.copyDicText = copyDicText;
    this.shareDicText = shareDicText;
    this.swapLanguage = swapLanguage;
    this.micBtn = micBtn;
    this.listenDic = listenDic;
    this.search = search;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached, so the fragment must return or
    // add getRoot() itself.
    return bind(inflater.inflate(R.layout.fragment_dictionary, null, false));
  }

  @NonNull
  public static FragmentDictionaryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before calling findViewById, so a break out of this block leaves id on
    // the missing view.
    missingId: {
      id = R.id.dictionarySearchEng;
      AutoCompleteTextView dictionarySearchEng = rootView.findViewById(id);
      if (dictionarySearchEng == null) {
        break missingId;
      }

      id = R.id.inputTextTV;
      TextView inputTextTV = rootView.findViewById(id);
      if (inputTextTV == null) {
        break missingId;
      }

      id = R.id.outputTextTV;
      TextView outputTextTV = rootView.findViewById(id);
      if (outputTextTV == null) {
        break missingId;
      }

      id = R.id.inputText;
      TextView inputText = rootView.findViewById(id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.outputText;
      TextView outputText = rootView.findViewById(id);
      if (outputText == null) {
        break missingId;
      }

      // The layout id is shimmer_view_container, while the field drops the underscores; renaming
      // either one means changing this lookup.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.adFrameDic;
      FrameLayout adFrameDic = rootView.findViewById(id);
      if (adFrameDic == null) {
        break missingId;
      }

      id = R.id.copyDicText;
      View copyDicText = rootView.findViewById(id);
      if (copyDicText == null) {
        break missingId;
      }

      id = R.id.shareDicText;
      View shareDicText = rootView.findViewById(id);
      if (shareDicText == null) {
        break missingId;
      }

      id = R.id.swapLanguage;
      View swapLanguage = rootView.findViewById(id);
      if (swapLanguage == null) {
        break missingId;
      }

      id = R.id.micBtn;
      View micBtn = rootView.findViewById(id);
      if (micBtn == null) {
        break missingId;
      }

      id = R.id.listenDic;
      View listenDic = rootView.findViewById(id);
      if (listenDic == null) {
        break missingId;
      }

      id = R.id.search;
      View search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, since several
      // neighbouring parameters share a type and a swap would still compile.
      return new FragmentDictionaryBinding(rootView, dictionarySearchEng, inputTextTV, outputTextTV,
          inputText, outputText, shimmerViewContainer, adFrameDic, copyDicText, shareDicText,
          swapLanguage, micBtn, listenDic, search);
    }
    // This code is reached only through a break, so id always holds a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
