/*
 * A dialog fragment that asks one yes/no feedback question and reports the tapped answer to its
 * host. newInstance stores the dialog type's ordinal in the arguments. onCreateDialog turns that
 * ordinal back into a DialogType, picks the question text, and builds an AlertDialog with a
 * positive YES button and a negative NO button. Both buttons call the FeedbackListener captured in
 * onAttach, so the hosting context must implement that interface.
 */
package app.feedback;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.calrovik.musictheoryscales.R;

import app.feedback.FeedbackPrompt.Answer;
import app.feedback.FeedbackPrompt.ButtonRole;
import app.feedback.FeedbackPrompt.DialogType;

public class FeedbackDialog extends DialogFragment {
  /**
   * Set in onAttach from the host context; each button click calls it.
   */
  private FeedbackListener listener;
  /**
   * Restored from the arguments in onCreateDialog and read again when a button is clicked.
   */
  private DialogType feedbackType;

  // The "LISTENER" argument carries the ordinal of the dialog type to show.
  public static FeedbackDialog newInstance(int dialogType) {
    FeedbackDialog frag = new FeedbackDialog();
    Bundle args = new Bundle();
    args.putInt("LISTENER", dialogType);
    frag.setArguments(args);
    return frag;
  }

  private ButtonSpec createNegativeButton() {
    return new ButtonSpec(getString(R.string.feedback_no), Answer.NO, ButtonRole.NEGATIVE);
  }

  private ButtonSpec createPositiveButton() {
    return new ButtonSpec(getString(R.string.feedback_yes), Answer.YES, ButtonRole.POSITIVE);
  }


  @Override
  public void onAttach(Context activity) {
    super.onAttach(activity);

    try {
      // Throws ClassCastException when the host context does not implement FeedbackListener, so
      // the fragment cannot attach to such a host.
      listener = (FeedbackListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(" must implement FeedbackListener");
    }
  }


  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    if (getArguments() != null) {
      int index = getArguments().getInt("LISTENER");
      // Reverses newInstance: ordinal 2 maps back to HOW_ABOUT_RATING, and an index outside 0 to 2
      // throws ArrayIndexOutOfBoundsException. Without arguments the field stays null, and the
      // switch below throws NullPointerException.
      feedbackType = DialogType.values()[index];
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertFeedbackDialogTheme);
    ButtonSpec[] buttons = {createPositiveButton(), createNegativeButton()};
    String question;

    switch (feedbackType) {
      case SEND_FEEDBACK_DIALOG:
        question = getResources().getString(R.string.feedback_question_send_to_the_developer);
        break;
      case HOW_ABOUT_RATING:
        question = getResources().getString(R.string.feedback_question_give_rating);
        break;
      // Covers ENJOY_THE_APP_DIALOG, the opening question of the flow.
      default:
        question = getResources().getString(R.string.feedback_question_enjoy_the_app);
    }
    addButtons(builder, question, buttons);
    return builder.create();
  }

  private void addButtons(AlertDialog.Builder builder, String question, ButtonSpec[] buttons) {
    builder.setMessage(question);
    for (ButtonSpec buttonSpec : buttons) {
      String label = buttonSpec.getLabel();
      Answer answer = buttonSpec.getAnswer();

      if (buttonSpec.getRole() == ButtonRole.POSITIVE) {
        // The lambda captures this button's answer, so the positive button reports YES and the
        // negative button reports NO, each together with the dialog type.
        builder.setPositiveButton(label, (dialogInterface, which) -> listener.onFeedbackChoice(FeedbackDialog.this, feedbackType, answer));
      } else if (buttonSpec.getRole() == ButtonRole.NEGATIVE) {
        builder.setNegativeButton(label, (dialogInterface, which) -> listener.onFeedbackChoice(FeedbackDialog.this, feedbackType, answer));
      }
    }
  }

  public interface FeedbackListener {
    void onFeedbackChoice(DialogFragment dialog, DialogType dialogType, Answer answer);
  }

  /**
   * Pairs a label with the answer it reports and the AlertDialog slot it goes in; addButtons
   * places each button by its role.
   */
  private class ButtonSpec {

    private final String label;
    private final Answer answer;
    private final ButtonRole role;

    ButtonSpec(String label, Answer answer, ButtonRole role) {
      this.label = label;
      this.answer = answer;
      this.role = role;
    }

    String getLabel() {
      return label;
    }

    ButtonRole getRole() {
      return role;
    }

    Answer getAnswer() {
      return answer;
    }
  }
}
