/*
 * Static helpers that start the platform actions behind the feedback flow: showing a
 * FeedbackDialog, composing an email, and opening a link taken from a string resource.
 */
package app.feedback;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.calrovik.musictheoryscales.R;

import app.feedback.FeedbackPrompt.DialogType;

public class FeedbackIntents {

  public static void showFeedbackDialog(FragmentManager fragmentManager, DialogType type) {
    // The type travels as its ordinal, which FeedbackDialog turns back into a DialogType.
    FeedbackDialog.newInstance(type.ordinal()).show(fragmentManager, "feedback");
  }

  public static void sendFeedbackEmail(Context context, PackageManager packageManager, String emailAddress, String subject, String missingClientMessage) {
    // A null or empty address does nothing at all, not even the toast.
    if (emailAddress != null && !emailAddress.isEmpty()) {
      String[] addresses = {emailAddress};
      Intent intent = new Intent(Intent.ACTION_SENDTO);
      // This flag is required when the context is not an Activity, such as the application
      // context.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // ACTION_SENDTO with a bare mailto: URI matches only email apps; the recipient comes from
      // EXTRA_EMAIL.
      intent.setData(Uri.parse("mailto:"));
      intent.putExtra(Intent.EXTRA_EMAIL, addresses);
      intent.putExtra(Intent.EXTRA_SUBJECT, subject);
      // Checks that some app can handle the intent before starting it; otherwise the toast tells
      // the user.
      if (intent.resolveActivity(packageManager) != null) {
        context.startActivity(intent);
      } else {
        Toast.makeText(context, missingClientMessage, Toast.LENGTH_SHORT).show();
      }
    }
  }

  public static void openPlayStore(Context context) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setData(Uri.parse(context.getString(R.string.GooglePlayAndroidLink)));
    context.startActivity(intent);
  }
}
