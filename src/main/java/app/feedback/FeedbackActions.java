/*
 * Callbacks a feedback flow uses to show a dialog, send email, or open a rating page.
 */
package app.feedback;

import app.feedback.FeedbackPrompt.DialogType;

public interface FeedbackActions {
  void showDialog(DialogType type);

  void sendEmail(String emailAddress, String subject, String body);

  void openRatingPage();
}
