/*
 * Holds the feedback email settings and turns each dialog answer into the next step of a short
 * flow. The opening question leads to the rating question on YES or to the send-feedback question
 * on NO. YES to either of those sends the email or opens the rating page through the
 * FeedbackActions callbacks. Instances come only from Builder, which copies its values in through
 * private setters.
 */
package app.feedback;

public class FeedbackPrompt {
  private final FeedbackActions listener;
  private String emailAddress;
  private String subject;
  private String body;

  private FeedbackPrompt(FeedbackActions listener) {
    // These start as empty strings rather than null until build sets them.
    emailAddress = "";
    subject = "";
    body = "";
    this.listener = listener;
  }

  private void setEmailAddress(String emailAddress) {
    this.emailAddress = emailAddress;
  }

  public void setEnabled(boolean detectFeedback) {
  }

  private void setPromptCount(int promptCount) {
  }

  private void setSubject(String subject) {
    this.subject = subject;
  }

  private void setBody(String body) {
    this.body = body;
  }

  /**
   * Only YES and NO lead anywhere; UNKNOWN and NO_AUTO_PROMPT produce no callback. A null
   * dialogType throws NullPointerException.
   */
  public void handleChoice(DialogType dialogType, Answer answer) {
    switch (dialogType) {
      // The opening question branches: YES asks for a rating, NO offers to send feedback.
      case ENJOY_THE_APP_DIALOG:
        if (answer == Answer.YES) {
          listener.showDialog(DialogType.HOW_ABOUT_RATING);
        } else if (answer == Answer.NO) {
          listener.showDialog(DialogType.SEND_FEEDBACK_DIALOG);
        }
        break;

      case SEND_FEEDBACK_DIALOG:
        if (answer == Answer.YES) {
          // Passes the values that Builder.build copied in.
          listener.sendEmail(emailAddress, subject, body);
        }
        break;

      case HOW_ABOUT_RATING:
        if (answer == Answer.YES) {
          listener.openRatingPage();
        }
        break;
    }
  }

  /**
   * FeedbackDialog reports only NO and YES.
   */
  public enum Answer {NO, YES, UNKNOWN, NO_AUTO_PROMPT}

  public enum ButtonRole {POSITIVE, NEGATIVE}

  /**
   * FeedbackDialog passes these by ordinal through its arguments, so the index-to-dialog mapping
   * depends on the order of the constants.
   */
  public enum DialogType {ENJOY_THE_APP_DIALOG, SEND_FEEDBACK_DIALOG, HOW_ABOUT_RATING}


  /**
   * Defaults apply to any value not set; each setter returns this so calls can be chained.
   */
  public static class Builder {
    private final FeedbackActions listener;
    private int promptCount = 5;
    private String emailAddress = "";
    private String subject = "";
    private String missingClientMessage = "Missing email client";

    public Builder(FeedbackActions listener) {
      this.listener = listener;
    }

    public Builder setPromptCount(int promptCount) {
      this.promptCount = promptCount;
      return this;
    }

    public Builder setEmailAddress(String emailAddress) {
      this.emailAddress = emailAddress;
      return this;
    }

    public Builder setSubject(String subject) {
      this.subject = subject;
      return this;
    }

    public Builder setMissingClientMessage(String missingClientMessage) {
      this.missingClientMessage = missingClientMessage;
      return this;
    }

    public FeedbackPrompt build() {
      FeedbackPrompt prompt = new FeedbackPrompt(listener);
      prompt.setEmailAddress(emailAddress);
      prompt.setPromptCount(promptCount);
      prompt.setSubject(subject);
      prompt.setBody(missingClientMessage);
      return prompt;
    }
  }
}
