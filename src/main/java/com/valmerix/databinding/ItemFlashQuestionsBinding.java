/*
 * Resolves the views of an inflated item_flash_questions card into final fields. These cover the
 * question as a TextView and a WebView, and five option rows A to E, each with a row LinearLayout,
 * a TextView and a WebView. They also cover an answer EditText, a check control, and the answer
 * and solution areas. inflate builds the view tree and passes it to bind, bind casts the root to
 * ScrollView, and the private constructor performs every lookup with findViewById.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.valmerix.R;

/** Typed references into R.layout.item_flash_questions, a question card of the deck. */
public final class ItemFlashQuestionsBinding implements ViewBinding {

  /**
   * Declared as ScrollView, which is also the type getRoot returns, so callers need no cast to use
   * it as one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final WebView wvQuestion;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvMultipleMsg;

  @NonNull
  public final LinearLayout llOptionLayout;

  /**
   * The A to E rows repeat the same three fields in the same order: row container, text and web
   * view.
   */
  @NonNull
  public final LinearLayout llOptionALayout;

  @NonNull
  public final TextView tvOptionA;

  @NonNull
  public final WebView wvOptionA;

  @NonNull
  public final LinearLayout llOptionBLayout;

  @NonNull
  public final TextView tvOptionB;

  @NonNull
  public final WebView wvOptionB;

  @NonNull
  public final LinearLayout llOptionCLayout;

  @NonNull
  public final TextView tvOptionC;

  @NonNull
  public final WebView wvOptionC;

  @NonNull
  public final LinearLayout llOptionDLayout;

  @NonNull
  public final TextView tvOptionD;

  @NonNull
  public final WebView wvOptionD;

  @NonNull
  public final LinearLayout llOptionELayout;

  @NonNull
  public final TextView tvOptionE;

  @NonNull
  public final WebView wvOptionE;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final LinearLayout llOneTimeButtonLayout;

  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final LinearLayout llSolution;

  @NonNull
  public final TextView tvSolution;

  /**
   * findViewById searches every level under rootView, so views nested inside option rows, such as
   * tvOptionA, are found directly without going through their row.
   */
  private ItemFlashQuestionsBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
    llMain = rootView.findViewById(R.id.llMain);
    tvQuestion = rootView.findViewById(R.id.tvQuestion);
    wvQuestion = rootView.findViewById(R.id.wvQuestion);
    space = rootView.findViewById(R.id.space);
    tvMultipleMsg = rootView.findViewById(R.id.tvMultipleMsg);
    llOptionLayout = rootView.findViewById(R.id.llOptionLayout);
    llOptionALayout = rootView.findViewById(R.id.llOptionALayout);
    tvOptionA = rootView.findViewById(R.id.tvOptionA);
    wvOptionA = rootView.findViewById(R.id.wvOptionA);
    llOptionBLayout = rootView.findViewById(R.id.llOptionBLayout);
    tvOptionB = rootView.findViewById(R.id.tvOptionB);
    wvOptionB = rootView.findViewById(R.id.wvOptionB);
    llOptionCLayout = rootView.findViewById(R.id.llOptionCLayout);
    tvOptionC = rootView.findViewById(R.id.tvOptionC);
    wvOptionC = rootView.findViewById(R.id.wvOptionC);
    llOptionDLayout = rootView.findViewById(R.id.llOptionDLayout);
    tvOptionD = rootView.findViewById(R.id.tvOptionD);
    wvOptionD = rootView.findViewById(R.id.wvOptionD);
    llOptionELayout = rootView.findViewById(R.id.llOptionELayout);
    tvOptionE = rootView.findViewById(R.id.tvOptionE);
    wvOptionE = rootView.findViewById(R.id.wvOptionE);
    etAnswer = rootView.findViewById(R.id.etAnswer);
    llOneTimeButtonLayout = rootView.findViewById(R.id.llOneTimeButtonLayout);
    btnCheck = rootView.findViewById(R.id.btnCheck);
    llAnswer = rootView.findViewById(R.id.llAnswer);
    tvAnswer = rootView.findViewById(R.id.tvAnswer);
    llSolution = rootView.findViewById(R.id.llSolution);
    tvSolution = rootView.findViewById(R.id.tvSolution);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * attachToParent true needs a non-null parent, since addView is then called on it; with false,
   * parent may be null.
   */
  @NonNull
  public static ItemFlashQuestionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the card's own root rather than parent, which
    // bind needs to cast to ScrollView. A non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_flash_questions, parent, false);
    if (attachToParent) {
      // Attaching by hand afterwards gives the same tree as attaching during inflation, while root
      // stays the card.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashQuestionsBinding bind(@NonNull View rootView) {
    // A root of another type throws ClassCastException before any lookup is made.
    return new ItemFlashQuestionsBinding((ScrollView) rootView);
  }
}
